/*
 * The constructor gives Volley the queue from newRequestQueue and a 40-entry LRU memory cache. On
 * a cache miss, the custom Network downloads the whole body into one byte array; Volley then
 * decodes it and puts it in the cache. The extra get overloads wrap the caller's listener so that
 * each non-null bitmap is redrawn into a rounded copy before the caller sees it. The cache
 * therefore keeps the unrounded bitmap, and one URL can be shown with different radii.
 */
package com.yy.util.image;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.LruCache;

import com.android.volley.Header;
import com.android.volley.Network;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.NoCache;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;

/**
 * Volley's image loader with a memory cache, and corners rounded as the caller asks. Pictures are
 * fetched with HttpURLConnection: Volley's own stacks need the Apache HTTP classes.
 */
public class ImageLoader extends com.android.volley.toolbox.ImageLoader {

	public ImageLoader() {
		super(newRequestQueue(), new ImageCache() {
			// sizeOf is not overridden, so the limit is 40 bitmaps by count, not by bytes. The
			// least recently used entry is dropped first. The key is the string Volley passes in.
			private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(40);

			@Override
			public Bitmap getBitmap(String url) {
				return cache.get(url);
			}

			@Override
			public void putBitmap(String url, Bitmap bitmap) {
				cache.put(url, bitmap);
			}
		});
	}

	private static RequestQueue newRequestQueue() {
		// NoCache means nothing is kept on disk, so every miss in the memory cache is downloaded
		// again.
		RequestQueue queue = new RequestQueue(new NoCache(), new Network() {

			@Override
			public NetworkResponse performRequest(Request<?> request) throws VolleyError {
				try {
					HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
					// Any status other than 200 fails the request as a ServerError, so a 204 or
					// 304 also counts as a failure.
					if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
						throw new ServerError();
					}
					InputStream in = connection.getInputStream();
					ByteArrayOutputStream out = new ByteArrayOutputStream();
					byte[] buffer = new byte[8192];
					int n;
					// Copies the body into memory chunk by chunk until read signals the end of the
					// stream.
					while ((n = in.read(buffer)) > 0) {
						out.write(buffer, 0, n);
					}
					in.close();
					// Reports status 200 with the whole body, notModified false, zero network time
					// and no headers.
					return new NetworkResponse(HttpURLConnection.HTTP_OK, out.toByteArray(), false, 0,
							Collections.<Header>emptyList());
				} catch (IOException e) {
					// An I/O failure while connecting or reading reaches Volley's error listener
					// as a NoConnectionError.
					throw new NoConnectionError(e);
				}
			}
		});
		// Starts the queue's dispatcher threads; without this, requests would sit in the queue.
		queue.start();
		return queue;
	}

	/**
	 * Loads url with its corners rounded by radius.
	 */
	public ImageContainer get(String url, ImageListener listener, int maxWidth, int maxHeight, float radius) {
		return get(url, rounded(listener, radius), maxWidth, maxHeight);
	}

	/**
	 * Loads url, cut to a circle when round.
	 */
	public ImageContainer get(String url, ImageListener listener, int maxWidth, int maxHeight, boolean round) {
		// A radius of -1 tells round() to use half the shorter side, which turns a square picture
		// into a circle.
		return get(url, round ? rounded(listener, -1) : listener, maxWidth, maxHeight);
	}

	private ImageListener rounded(final ImageListener listener, final float radius) {
		return new ImageListener() {

			@Override
			public void onResponse(ImageContainer response, boolean isImmediate) {
				Bitmap bitmap = response.getBitmap();
				if (bitmap != null) {
					// Puts the rounded copy in a new container with the same request URL. A null
					// bitmap passes through unchanged; Volley gives one when a load begins before
					// the picture is ready.
					response = new ImageContainer(round(bitmap, radius), response.getRequestUrl(), null, null);
				}
				listener.onResponse(response, isImmediate);
			}

			@Override
			public void onErrorResponse(VolleyError error) {
				listener.onErrorResponse(error);
			}
		};
	}

	private static Bitmap round(Bitmap source, float radius) {
		int width = source.getWidth();
		int height = source.getHeight();
		// For example, a 200x100 bitmap with radius -1 gets r = 50, so its short ends become half
		// circles.
		float r = radius < 0 ? Math.min(width, height) / 2f : radius;
		Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// The shader fills the rounded rectangle with the source's pixels. The corners outside it
		// stay transparent in the ARGB_8888 output.
		paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
		new Canvas(output).drawRoundRect(new RectF(0, 0, width, height), r, r, paint);
		return output;
	}
}
