package com.app;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.app.api.RequestApiData;
import com.app.constants.ConfigConstants;
import com.app.model.response.GetConfigInfoResponse;
import com.app.model.response.MyInfoResponse;
import com.yy.util.net.NewHttpResponeCallBack;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Runs each test in the app against a fresh stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTestCase {

	protected BackendServer server;

	@Before
	public void startServer() throws Exception {
		// Port 0 lets the system choose a free port.
		server = BackendServer.start(0);
		// Must be set before any request, so the app talks to this server.
		ConfigConstants.URL_HOST = server.getUrl();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Runs the main looper until the condition holds: answers arrive from other threads. */
	public static void waitFor(BooleanSupplier condition) {
		// A condition that is not met within 10 seconds fails the test.
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			// Runs tasks posted to the main looper, where answers from background threads are
			// delivered.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				fail("timed out");
			}
			try {
				// The short sleep gives background threads time to move on between checks.
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** Loads the server's user as the current user, as the start does. */
	protected void loadUser() {
		// onSuccess runs on the main thread, so it takes effect only while waitFor idles the
		// looper.
		RequestApiData.getInstance().myInfo(MyInfoResponse.class, new NewHttpResponeCallBack.SimpleImpl() {
			@Override
			public void onSuccess(String apiName, Object object) {
				YYApplication.getInstance().setCurrentUser(((MyInfoResponse) object).getUser());
			}
		});
		waitFor(() -> YYApplication.getInstance().getCurrentUser() != null);
	}

	/** Loads the server config into the app, as the start does. */
	protected void loadConfig() {
		RequestApiData.getInstance().getConfigInfo(GetConfigInfoResponse.class, new NewHttpResponeCallBack.SimpleImpl() {
			@Override
			public void onSuccess(String apiName, Object object) {
				YYApplication.getInstance().setConfigInfo((GetConfigInfoResponse) object);
			}
		});
		waitFor(() -> YYApplication.getInstance().getConfigInfo() != null);
	}
}
