/*
 * Wraps an AlertDialog in a DialogFragment. A public factory stores the type and string array in
 * the fragment arguments and keeps the caller's listener in a field. onCreateDialog reads the
 * arguments back and builds either a two-button message dialog or a tappable list, and each button
 * or row calls back into the stored listener.
 */
package com.app.widget.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.Html;

import com.app.constants.Constants;

/**
 * The app's dialogs, chosen by type: FLAG_RECORD_SELECT_TYPE shows objs = title, HTML text,
 * question, OK text and cancel text with two buttons; the others list objs and report the one picked.
 */
public class CommonDiaLog extends DialogFragment {

	/**
	 * Only one of the two listeners is set, by whichever factory made the dialog. The list form
	 * calls itemListener and the two-button form calls dialogListener, so the type passed must
	 * match the listener given.
	 */
	private DialogItemListener itemListener;
	private DialogListener dialogListener;

	public static CommonDiaLog newInstance(int type, String[] objs, DialogItemListener listener) {
		CommonDiaLog dialog = newInstance(type, objs);
		dialog.itemListener = listener;
		return dialog;
	}

	public static CommonDiaLog newInstance(int type, String[] objs, DialogListener listener) {
		CommonDiaLog dialog = newInstance(type, objs);
		dialog.dialogListener = listener;
		return dialog;
	}

	/**
	 * The type and strings go into the arguments so onCreateDialog can read them when it builds
	 * the dialog.
	 */
	private static CommonDiaLog newInstance(int type, String[] objs) {
		CommonDiaLog dialog = new CommonDiaLog();
		Bundle args = new Bundle();
		args.putInt(Constants.FLAG_COMMOM_DIALOG_TYPE, type);
		args.putStringArray(Constants.FLAG_COMMOM_DIALOG_OBJS, objs);
		dialog.setArguments(args);
		return dialog;
	}

	/**
	 * Shows the dialog under the fixed tag "CommonDiaLog".
	 */
	public void show(FragmentManager manager) {
		show(manager, "CommonDiaLog");
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		int type = getArguments().getInt(Constants.FLAG_COMMOM_DIALOG_TYPE);
		final String[] objs = getArguments().getStringArray(Constants.FLAG_COMMOM_DIALOG_OBJS);
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		if (type == Constants.FLAG_RECORD_SELECT_TYPE) {
			// objs needs at least five entries here. The question is appended to the HTML text
			// after a line break, so {"T","a","b","OK","No"} shows "a" and "b" on two lines under
			// the title "T".
			builder.setTitle(objs[0]).setMessage(Html.fromHtml(objs[1] + "<br/>" + objs[2]))
					.setPositiveButton(objs[3], new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialogListener.onClickOk();
						}
					}).setNegativeButton(objs[4], new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialogListener.onClickCancal();
						}
					});
		} else {
			builder.setItems(objs, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					// which is the index of the tapped row, so objs[which] is the text that row
					// shows.
					itemListener.onItemClickListener(which, objs[which]);
				}
			});
		}
		return builder.create();
	}

	public interface DialogItemListener {
		void onItemClickListener(int position, String text);
	}

	public interface DialogListener {
		void onClickOk();

		void onClickCancal();
	}
}
