/*
 * Drives the voice screen opened with from set to avoidAskForPhotos. Upload is refused until a
 * recording has been started and stopped with the recorder's file written. After that the upload
 * succeeds and the screen finishes by itself. The application's voice URL must then equal the one
 * the server saved.
 */
package com.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.app.BackendTestCase;
import com.app.R;
import com.app.YYApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

public class TranscribeVoiceActivityTest extends BackendTestCase {

	@Test
	public void recordsUploadsAndClosesOnItsOwn() throws Exception {
		loadConfig();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), TranscribeVoiceActivity.class).putExtra("from", "avoidAskForPhotos");
		TranscribeVoiceActivity activity = Robolectric.buildActivity(TranscribeVoiceActivity.class, intent).setup().get();
		activity.findViewById(R.id.transcribe_voice_upload).performClick();
		// Uploading before any recording is refused with a toast.
		assertEquals("请先录音", ShadowToast.getTextOfLatestToast());

		activity.findViewById(R.id.transcribe_voice_record).performClick();
		// Robolectric's recorder is the microphone's stand-in: the test speaks into the file it records to.
		try (FileOutputStream microphone = new FileOutputStream(new File(activity.getCacheDir(), "voice.amr"))) {
			microphone.write(new byte[] { 5, 6, 7 });
		}
		// Still refused while recording runs; the written file is not enough until the second
		// record click ends the recording.
		activity.findViewById(R.id.transcribe_voice_upload).performClick();
		assertEquals("请先录音", ShadowToast.getTextOfLatestToast());
		activity.findViewById(R.id.transcribe_voice_record).performClick();
		activity.findViewById(R.id.transcribe_voice_upload).performClick();
		// The test takes no close action, so finishing must come from the upload's completion.
		waitFor(activity::isFinishing);
		String voiceUrl = YYApplication.getInstance().getConfigInfo().getReplyCfg().getVoiceUrl();
		// The app's copy and the server's config must agree, and the URL must not be empty.
		assertEquals(voiceUrl, server.state().getAsJsonObject("config").getAsJsonObject("replyCfg").get("voiceUrl").getAsString());
		assertFalse(voiceUrl.isEmpty());
	}
}
