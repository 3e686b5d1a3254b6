package com.app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;
import android.os.Looper;

import com.app.YYApplication;
import com.app.model.MsgBox;

/**
 * The local database: the message boxes that pushes delivered.
 */
public class YouYuanDb extends SQLiteOpenHelper {

	private static final String TABLE_MSG_BOX = "msg_box";

	private static YouYuanDb instance;

	private final Context context;

	private YouYuanDb(Context context) {
		// onUpgrade does nothing, so raising this version leaves the existing table as it is.
		super(context, "youyuan.db", null, 1);
		this.context = context;
	}

	public static synchronized YouYuanDb getInstance() {
		// The helper is rebuilt when the application object is not the context it was built with.
		if (instance == null || instance.context != YYApplication.getInstance()) {
			instance = new YouYuanDb(YYApplication.getInstance());
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// id is the primary key, which lets CONFLICT_REPLACE in insertMsgBox replace a box.
		db.execSQL("CREATE TABLE " + TABLE_MSG_BOX
				+ " (id TEXT PRIMARY KEY, type INTEGER, name TEXT, text TEXT, unread INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * Keeps a box; a box with the same id is replaced.
	 */
	public void insertMsgBox(MsgBox msgBox) {
		ContentValues values = new ContentValues();
		values.put("id", msgBox.getId());
		values.put("type", msgBox.getType());
		values.put("name", msgBox.getName());
		values.put("text", msgBox.getText());
		values.put("unread", msgBox.getUnread());
		// A replace deletes the old row and inserts the new one, so every column takes the new
		// values.
		getWritableDatabase().insertWithOnConflict(TABLE_MSG_BOX, null, values, SQLiteDatabase.CONFLICT_REPLACE);
	}

	/**
	 * How many boxes of the type there are, or only the unread ones.
	 */
	public int countMsgBox(int type, boolean onlyUnread) {
		// Arguments are bound as text; the INTEGER columns make the comparisons numeric. "0"
		// counts every row with unread of 0 or more, and "1" counts only the unread rows.
		return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), TABLE_MSG_BOX, "type = ? AND unread >= ?",
				new String[] { String.valueOf(type), onlyUnread ? "1" : "0" });
	}

	/**
	 * Marks the unread boxes of the type read and reports how many on the main thread.
	 */
	public void filterUnreadMsgBox(int type, final IFilterOkListener listener) {
		ContentValues values = new ContentValues();
		values.put("unread", 0);
		// The update runs on the calling thread. The count is taken before the post.
		final int count = getWritableDatabase().update(TABLE_MSG_BOX, values, "type = ? AND unread > 0",
				new String[] { String.valueOf(type) });
		new Handler(Looper.getMainLooper()).post(new Runnable() {

			@Override
			public void run() {
				// Called on the main thread even when no row changed, with 0.
				listener.onFilterOk(count);
			}
		});
	}

	public interface IFilterOkListener {
		void onFilterOk(int filterCout);
	}
}
