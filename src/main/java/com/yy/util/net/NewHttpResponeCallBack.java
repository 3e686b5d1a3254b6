/*
 * A callback for a named API request: a start event, progress as a total and a current count,
 * success with the parsed object, or failure with a throwable, an error number and a message.
 */
package com.yy.util.net;

/**
 * Callback of a request; every method runs on the main thread.
 */
public interface NewHttpResponeCallBack {

	void onResponeStart(String apiName);

	void onLoading(String apiName, long count, long current);

	void onSuccess(String apiName, Object object);

	void onFailure(String apiName, Throwable t, int errorNo, String strMsg);

	/**
	 * Does nothing for any event, so a caller overrides only the methods it needs.
	 */
	class SimpleImpl implements NewHttpResponeCallBack {

		@Override
		public void onResponeStart(String apiName) {
		}

		@Override
		public void onLoading(String apiName, long count, long current) {
		}

		@Override
		public void onSuccess(String apiName, Object object) {
		}

		@Override
		public void onFailure(String apiName, Throwable t, int errorNo, String strMsg) {
		}
	}
}
