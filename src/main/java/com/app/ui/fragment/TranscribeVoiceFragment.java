/*
 * The recorder field holds the state: null means idle, non-null means recording. The record button
 * starts or stops by that state, and play and upload act only when idle and the file holds data.
 * After a successful upload, the new URL goes into the reply config. The fragment then either asks
 * a profile-flow host to move on or closes its activity.
 */
package com.app.ui.fragment;

import android.media.MediaRecorder;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.app.R;
import com.app.api.RequestApiData;
import com.app.listener.InterceptWomanInfoListener;
import com.app.model.ReplyCfg;
import com.app.model.response.SendVoiceMsgResponse;
import com.app.ui.MediaPlayerActivity;
import com.app.util.Tools;
import com.yy.util.LogUtils;
import com.yy.util.net.NewHttpResponeCallBack;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Records a voice introduction, plays it back and uploads it; the returned URL becomes the reply
 * config's voice.
 */
public class TranscribeVoiceFragment extends Fragment implements View.OnClickListener {

	/**
	 * startRecord's failure path, stopRecord and onDestroy each set it back to null.
	 */
	private MediaRecorder recorder;
	private File voiceFile;
	private Button recordButton;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.transcribe_voice_fragment, container, false);
		// One fixed file in the cache dir, so each recording replaces the last and only the latest
		// can be played or uploaded.
		voiceFile = new File(getActivity().getCacheDir(), "voice.amr");
		recordButton = (Button) view.findViewById(R.id.transcribe_voice_record);
		recordButton.setOnClickListener(this);
		view.findViewById(R.id.transcribe_voice_play).setOnClickListener(this);
		view.findViewById(R.id.transcribe_voice_upload).setOnClickListener(this);
		return view;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.transcribe_voice_record) {
			if (recorder == null) {
				startRecord();
			} else {
				stopRecord();
			}
		} else if (id == R.id.transcribe_voice_play) {
			// A file that does not exist has length 0, so nothing plays before the first
			// recording.
			if (recorder == null && voiceFile.length() > 0) {
				((MediaPlayerActivity) getActivity()).playVoice(voiceFile.getAbsolutePath());
			}
		} else if (id == R.id.transcribe_voice_upload) {
			upload();
		}
	}

	private void startRecord() {
		// Deletes the old file first, so the previous recording cannot be played or uploaded once
		// a new one is started.
		voiceFile.delete();
		recorder = new MediaRecorder();
		try {
			// MediaRecorder needs this order: source, format, encoder and file, then prepare, then
			// start.
			recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
			recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
			recorder.setOutputFile(voiceFile.getAbsolutePath());
			recorder.prepare();
			recorder.start();
			recordButton.setText(R.string.transcribe_voice_stop);
		} catch (IOException | RuntimeException e) {
			LogUtils.e(e);
			// Releases and clears on any failure, so the next tap tries a fresh start instead of
			// calling stop.
			recorder.release();
			recorder = null;
			Tools.showToast("录音失败");
		}
	}

	private void stopRecord() {
		recorder.stop();
		recorder.release();
		recorder = null;
		recordButton.setText(R.string.transcribe_voice_start);
	}

	private void upload() {
		if (recorder != null || voiceFile.length() == 0) {
			Tools.showToast("请先录音");
			return;
		}
		try {
			RequestApiData.getInstance().sendVoiceMsg(new FileInputStream(voiceFile), SendVoiceMsgResponse.class,
					new NewHttpResponeCallBack.SimpleImpl() {

						@Override
						public void onSuccess(String apiName, Object object) {
							ReplyCfg replyCfg = Tools.getReplyCfgVoice();
							if (replyCfg != null) {
								replyCfg.setVoiceUrl(((SendVoiceMsgResponse) object).getVoiceUrl());
							}
							Tools.showToast("上传成功");
							// A host in the profile flow gets the next step, and any other host is
							// closed. A fragment already detached does neither.
							if (getActivity() instanceof InterceptWomanInfoListener) {
								((InterceptWomanInfoListener) getActivity()).replaceFragment(R.layout.ask_4_info_content_sayhello);
							} else if (getActivity() != null) {
								getActivity().finish();
							}
						}

						@Override
						public void onFailure(String apiName, Throwable t, int errorNo, String strMsg) {
							Tools.showToast(strMsg);
						}
					});
		} catch (IOException e) {
			LogUtils.e(e);
		}
	}

	@Override
	public void onDestroy() {
		// Frees the recorder if the fragment goes away mid-recording. The partial file stays in
		// the cache.
		if (recorder != null) {
			recorder.release();
			recorder = null;
		}
		super.onDestroy();
	}
}
