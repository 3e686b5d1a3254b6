/*
 * Routes every API call through send. Each public method picks a path, an optional query and a
 * body. send builds the URL, calls onResponeStart on the caller's thread, and then posts on a
 * cached thread pool. An InputStream body goes as raw octet-stream bytes; any other body goes as
 * JSON. On HTTP 200 the reply is parsed with Gson into the caller's class; otherwise it is read as
 * an error object. Each outcome is posted to the main looper, so only the start callback can run
 * off the UI thread.
 */
package com.app.api;

import android.os.Handler;
import android.os.Looper;

import com.app.constants.ConfigConstants;
import com.app.constants.KeyConstants;
import com.app.model.request.BatchSayHelloRequest;
import com.app.model.request.FilterUnreadRequest;
import com.app.model.request.GetPushMsgRequest;
import com.app.model.request.SendLeaveMsgRequest;
import com.app.model.request.SetDisturbStateRequest;
import com.app.model.request.SetQARequest;
import com.app.model.request.UploadImgRequest;
import com.app.model.request.UploadMyInfoRequest;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.yy.util.net.NewHttpResponeCallBack;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The server's API. Each call posts JSON (or a file's bytes) to URL_HOST + path + ".gy" and
 * answers on the main thread: onResponeStart first, then onSuccess with the parsed answer or
 * onFailure with the server's error.
 */
public class RequestApiData {

	private static final RequestApiData instance = new RequestApiData();

	/**
	 * The cached pool gives each request that runs at the same time its own thread and reuses idle
	 * ones.
	 */
	private final ExecutorService executor = Executors.newCachedThreadPool();
	private final Gson gson = new Gson();

	public static RequestApiData getInstance() {
		return instance;
	}

	public void getPushMsg(GetPushMsgRequest request, Class<?> cls, NewHttpResponeCallBack callBack) {
		send(InterfaceUrlConstants.URL_GETPUSHMSG, "", request, cls, callBack);
	}

	public void getConfigInfo(Class<?> cls, NewHttpResponeCallBack callBack) {
		// Calls with no request object pass null, which send turns into an empty JSON object.
		send(InterfaceUrlConstants.URL_GETCONFIGINFO, "", null, cls, callBack);
	}

	public void getQaTemplate(Class<?> cls, NewHttpResponeCallBack callBack) {
		send(InterfaceUrlConstants.URL_GETQATEMPLATE, "", null, cls, callBack);
	}

	public void setQA(SetQARequest request, Class<?> cls, NewHttpResponeCallBack callBack) {
		send(InterfaceUrlConstants.URL_SETQA, "", request, cls, callBack);
	}

	public void filterUnread(FilterUnreadRequest request, Class<?> cls, NewHttpResponeCallBack callBack) {
		send(InterfaceUrlConstants.URL_FILTERUNREAD, "", request, cls, callBack);
	}

	public void setDisturbState(SetDisturbStateRequest request, Class<?> cls, NewHttpResponeCallBack callBack) {
		send(InterfaceUrlConstants.URL_SETDISTURBSTATE, "", request, cls, callBack);
	}

	public void uploadMyInfo(UploadMyInfoRequest request, Class<?> cls, NewHttpResponeCallBack callBack) {
		send(InterfaceUrlConstants.URL_UPLOADMYINFO, "", request, cls, callBack);
	}

	public void sendLeaveMsg(SendLeaveMsgRequest request, Class<?> cls, NewHttpResponeCallBack callBack) {
		send(InterfaceUrlConstants.URL_SENDLEAVEMSG, "", request, cls, callBack);
	}

	public void batchSayHello(BatchSayHelloRequest request, Class<?> cls, NewHttpResponeCallBack callBack) {
		send(InterfaceUrlConstants.URL_BATCHSAYHELLO, "", request, cls, callBack);
	}

	/**
	 * Uploads a recorded voice; the answer holds its URL.
	 */
	public void sendVoiceMsg(InputStream voice, Class<?> cls, NewHttpResponeCallBack callBack) {
		// Passing the stream as the body makes send post its raw bytes, and readAll closes the
		// stream.
		send(InterfaceUrlConstants.URL_SENDVOICEMSG, "", voice, cls, callBack);
	}

	public void myInfo(Class<?> cls, NewHttpResponeCallBack callBack) {
		send(InterfaceUrlConstants.URL_MYINFO, "", null, cls, callBack);
	}

	public void getFollowList(Class<?> cls, NewHttpResponeCallBack callBack) {
		send(InterfaceUrlConstants.URL_GETFOLLOWLIST, "", null, cls, callBack);
	}

	/**
	 * Uploads a picture; the stream is read and closed here.
	 */
	public void uploadImg(UploadImgRequest request, Class<?> cls, NewHttpResponeCallBack callBack) {
		String query;
		try {
			// A null file name becomes "null" through String.valueOf. For type 1 and name "a
			// b.jpg" the query is "?type=1&fileName=a+b.jpg".
			query = "?type=" + request.getType() + "&fileName=" + URLEncoder.encode(String.valueOf(request.getFileName()), "UTF-8");
		} catch (IOException e) {
			query = "?type=" + request.getType();
		}
		send(InterfaceUrlConstants.URL_UPLOADIMG, query, request.getStream(), cls, callBack);
	}

	private void send(final String apiName, final String query, final Object body, final Class<?> cls,
			final NewHttpResponeCallBack callBack) {
		// This runs on the caller's thread before the request is queued, so it always comes before
		// success or failure.
		callBack.onResponeStart(apiName);
		final String url = ConfigConstants.URL_HOST + apiName + InterfaceUrlConstants.URL_SUFFIX + query;
		executor.execute(new Runnable() {

			@Override
			public void run() {
				try {
					byte[] data;
					String type;
					// Only streams skip Gson; for example, a request object holding a stream would
					// be serialized, not streamed.
					if (body instanceof InputStream) {
						data = readAll((InputStream) body);
						type = "application/octet-stream";
					} else {
						// A null body becomes "{}", so the server always receives a JSON object.
						data = gson.toJson(body != null ? body : new JsonObject()).getBytes("UTF-8");
						type = "application/json; charset=utf-8";
					}
					HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
					connection.setRequestMethod("POST");
					connection.setDoOutput(true);
					connection.setRequestProperty("Content-Type", type);
					OutputStream out = connection.getOutputStream();
					out.write(data);
					// The body is written and closed before getResponseCode, which blocks until
					// the reply arrives.
					out.close();
					int code = connection.getResponseCode();
					// For codes of 400 and above the body sits in the error stream, and
					// getInputStream would throw.
					InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
					String text = new String(readAll(in), "UTF-8");
					// Only exactly 200 counts as success. A 201 or 204 goes to the error branch
					// and must carry an error object.
					if (code == HttpURLConnection.HTTP_OK) {
						// Parsing happens on the worker thread, so the main thread receives a
						// finished object.
						final Object result = gson.fromJson(text, cls);
						post(new Runnable() {

							@Override
							public void run() {
								callBack.onSuccess(apiName, result);
							}
						});
					} else {
						// The error body must be a JSON object with the code and message keys. If
						// a key is missing, or the body is not a JSON object, the exception is
						// caught below and reported as -1.
						JsonObject error = gson.fromJson(text, JsonObject.class);
						fail(apiName, null, error.get(KeyConstants.KEY_ERRORCODE).getAsInt(),
								error.get(KeyConstants.KEY_ERRORMSG).getAsString(), callBack);
					}
				} catch (Exception e) {
					// Network, parse and missing-key failures all report error number -1 with the
					// exception's message, which can be null.
					fail(apiName, e, -1, e.getMessage(), callBack);
				}
			}
		});
	}

	private void fail(final String apiName, final Throwable t, final int errorNo, final String msg,
			final NewHttpResponeCallBack callBack) {
		post(new Runnable() {

			@Override
			public void run() {
				callBack.onFailure(apiName, t, errorNo, msg);
			}
		});
	}

	private void post(Runnable runnable) {
		// Each post creates a Handler on the main looper, so it works from any thread.
		new Handler(Looper.getMainLooper()).post(runnable);
	}

	/**
	 * Reads until read returns 0 or less, and closes the stream even when reading throws. A stream
	 * of 20000 bytes is read as 8192, 8192 and 3616 bytes, then -1.
	 */
	private static byte[] readAll(InputStream in) throws IOException {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) > 0) {
				out.write(buffer, 0, n);
			}
			return out.toByteArray();
		} finally {
			in.close();
		}
	}
}
