/*
 * Callback an adapter calls with the clicked item view and that item's position.
 */
package com.app.ui.adapter.viewholder.listener;

import android.view.View;

public interface ItemListener {
	void onItemClick(View view, int position);
}
