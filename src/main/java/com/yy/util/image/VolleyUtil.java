package com.yy.util.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.android.volley.toolbox.ImageLoader.ImageListener;
import com.app.YYApplication;

public class VolleyUtil {

	/**
	 * Shows the loaded picture in view; with checkTag only while the view's tag is still that URL.
	 */
	public static ImageListener getImageListener(final ImageView view, final boolean checkTag) {
		return getImageListener(view, null, null, checkTag);
	}

	/**
	 * Shows the loaded picture in view while its tag is still that URL, the default one while
	 * loading and the error one on failure.
	 */
	public static ImageListener getImageListener(final ImageView view, final Bitmap defaultImage, final Bitmap errorImage) {
		return getImageListener(view, defaultImage, errorImage, true);
	}

	/**
	 * Shows a picture in view: a local file at once, a URL through the app's loader.
	 */
	public static void showImage(ImageView view, String url) {
		// The tag is set first, so answers for an earlier URL on a reused view are dropped.
		view.setTag(url);
		// A path starting with "/" is read as a local file and decoded at full size on the calling
		// thread. A failed decode gives null, which clears the view.
		if (url != null && url.startsWith("/")) {
			view.setImageBitmap(BitmapFactory.decodeFile(url));
		} else {
			// Width and height of 0 leave the size unlimited; corners get a radius of 10.
			YYApplication.getInstance().getImageLoader().get(url, getImageListener(view, true), 0, 0, 10.0F);
		}
	}

	private static ImageListener getImageListener(final ImageView view, final Bitmap defaultImage,
			final Bitmap errorImage, final boolean checkTag) {
		return new ImageListener() {

			@Override
			public void onResponse(ImageContainer response, boolean isImmediate) {
				// A view with a null tag accepts any answer.
				if (checkTag && view.getTag() != null && !view.getTag().equals(response.getRequestUrl())) {
					return;
				}
				// The bitmap is null on the immediate call while loading, so the default image
				// shows until the real one arrives.
				if (response.getBitmap() != null) {
					view.setImageBitmap(response.getBitmap());
				} else if (defaultImage != null) {
					view.setImageBitmap(defaultImage);
				}
			}

			@Override
			public void onErrorResponse(VolleyError error) {
				if (errorImage != null) {
					view.setImageBitmap(errorImage);
				}
			}
		};
	}
}
