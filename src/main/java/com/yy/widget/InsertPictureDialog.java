/*
 * Shows a two-item chooser that starts either the gallery picker or the camera for a result from
 * the host activity. It then writes the returned picture to a JPEG-named file in the cache
 * directory. The host must forward its onActivityResult calls to this class. The listener receives
 * the file path and a bitmap decoded from that file.
 */
package com.yy.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;

import com.yy.util.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Asks whether to pick a picture from the gallery or take one with the camera, and hands the
 * chosen picture, saved to a file, to the listener.
 */
public class InsertPictureDialog {

	/**
	 * These request codes let onActivityResult tell this class's results apart, so the host's
	 * other request codes must differ from them.
	 */
	private static final int REQUEST_GALLERY = 101;
	private static final int REQUEST_CAMERA = 102;

	private final Activity activity;
	private final InsertionPictureOnFinishListener listener;

	public InsertPictureDialog(Activity activity, InsertionPictureOnFinishListener listener) {
		this.activity = activity;
		this.listener = listener;
	}

	public void show() {
		new AlertDialog.Builder(activity).setTitle("上传照片")
				.setItems(new String[] { "从相册选择", "拍照" }, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Item 0 is the gallery and item 1 is the camera.
						if (which == 0) {
							activity.startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), REQUEST_GALLERY);
						} else {
							activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
						}
					}
				}).show();
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled picks, results with no data and other request codes end here without calling
		// the listener.
		if (resultCode != Activity.RESULT_OK || data == null
				|| (requestCode != REQUEST_GALLERY && requestCode != REQUEST_CAMERA)) {
			return;
		}
		// The current time in milliseconds is part of the name, so pictures saved in different
		// milliseconds get different files.
		File file = new File(activity.getCacheDir(), "picture-" + System.currentTimeMillis() + ".jpg");
		try {
			OutputStream out = new FileOutputStream(file);
			// A gallery result is copied byte for byte, so the file keeps the source's format
			// despite its .jpg name. A camera result is the bitmap in the "data" extra, compressed
			// to JPEG at quality 90.
			if (requestCode == REQUEST_GALLERY) {
				InputStream in = activity.getContentResolver().openInputStream(data.getData());
				byte[] buffer = new byte[8192];
				int n;
				while ((n = in.read(buffer)) > 0) {
					out.write(buffer, 0, n);
				}
				in.close();
			} else {
				((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
			}
			// The stream is closed before decoding so the file is complete when it is read back.
			out.close();
			listener.onAddImageFinish(file.getAbsolutePath(), BitmapFactory.decodeFile(file.getAbsolutePath()));
		} catch (IOException e) {
			// Only IOException is caught and logged here; in that case the listener is not called.
			LogUtils.e(e);
		}
	}

	public interface InsertionPictureOnFinishListener {
		void onAddImageFinish(String imagePath, Bitmap bitmap);
	}
}
