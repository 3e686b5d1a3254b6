/*
 * The host's part of the start command (Robolectric stands in for the Android device): starts the
 * stand-in server, runs the app from its launcher activity as Android would, and prints what the
 * screen shows. Run it with: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.YYApplication;
import com.app.constants.ConfigConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	@SuppressWarnings("unchecked")
	public void start() throws Exception {
		BackendServer server = BackendServer.start(0);
		ConfigConstants.URL_HOST = server.getUrl();
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.app");
		Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
		long end = System.currentTimeMillis() + 3000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		if (YYApplication.getInstance().getCurrentUser() == null) {
			System.out.println("(the app did not load its user from " + server.getUrl() + ")");
		}
		print(activity);
		Intent next = shadowOf(activity).getNextStartedActivity();
		if (next != null) {
			Class<? extends Activity> opened = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
			print(Robolectric.buildActivity(opened, next).setup().get());
		}
		server.stop();
	}

	private static void print(Activity activity) {
		System.out.println("==== " + activity.getClass().getSimpleName() + " ====");
		print(activity.getWindow().getDecorView());
	}

	private static void print(View view) {
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
