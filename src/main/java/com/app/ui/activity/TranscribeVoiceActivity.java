package com.app.ui.activity;

import android.os.Bundle;

import com.app.R;
import com.app.constants.KeyConstants;
import com.app.ui.MediaPlayerActivity;
import com.app.ui.fragment.TranscribeVoiceFragment;
import com.wbtech.ums.UmsAgent;

/**
 * The voice introduction on a screen of its own; the extra "from" says who asked for it.
 */
public class TranscribeVoiceActivity extends MediaPlayerActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fragment_host);
		initActionBar(getString(R.string.transcribe_voice_title));
		// Logs the show with the caller's "from" value on every creation, including after a
		// restore.
		UmsAgent.onCBtn(this, "transcribeVoiceShow", getIntent().getStringExtra(KeyConstants.KEY_FROM));
		// Added only on first creation. After a restore the fragment manager brings the fragment
		// back itself, so adding again would stack a second one.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, new TranscribeVoiceFragment()).commit();
		}
	}
}
