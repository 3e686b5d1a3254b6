/*
 * Plays one voice at a time. Each playVoice call releases the previous player before building a
 * new one, and onDestroy releases the last. prepare blocks the calling thread until the source is
 * ready, and any failure is only logged.
 */
package com.app.ui;

import android.media.MediaPlayer;

import com.yy.util.LogUtils;

/**
 * A screen that plays recorded voices.
 */
public class MediaPlayerActivity extends YYBaseActivity {

	private MediaPlayer mediaPlayer;

	public void playVoice(String path) {
		releasePlayer();
		try {
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setDataSource(path);
			mediaPlayer.prepare();
			mediaPlayer.start();
		} catch (Exception e) {
			LogUtils.e(e);
		}
	}

	private void releasePlayer() {
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	@Override
	protected void onDestroy() {
		releasePlayer();
		super.onDestroy();
	}
}
