/*
 * Shows a settings list from a byte array of item ids, one row per byte. getCount and getItem read
 * that array, and getView turns each id into a row. It reuses a recycled view through a ViewHolder
 * kept in the view's tag, picks a top, middle or bottom background by position, and fills the
 * icon, title and right-hand label from the id through a switch. The order of the bytes sets the
 * order of the rows, while the ids, not the positions, decide what each row shows.
 */
package com.app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.R;

public class SettingAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Item ids in display order; may be null, which getCount treats as an empty list.
	 */
	private byte[] settingItems;

	public SettingAdapter(Context context, byte[] settingItems) {
		this.context = context;
		this.settingItems = settingItems;

	}

	@Override
	public int getCount() {
		// A null array shows an empty list.
		return settingItems == null ? 0 : settingItems.length;
	}

	@Override
	public Byte getItem(int position) {
		// The -1 fallback is a byte constant, so both branches have type byte and the result is
		// boxed as Byte. The position must lie within the array, and getCount returns 0 for a null
		// array, so the list asks for no positions then.
		return settingItems != null ? settingItems[position] : -1;
	}

	@Override
	public long getItemId(int position) {
		// Row ids are the positions themselves and do not follow the item ids.
		return position;
	}

	/**
	 * Caches the four child views of a row so a recycled view skips the findViewById lookups.
	 */
	public static class ViewHolder {
		private ImageView settingItemIcon;
		private TextView settingItemName;
		private TextView settingItemArrows;
		private View settingItemDivider;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		byte itemId = getItem(position);
		if(itemId==-1){
			return null;
		}
		ViewHolder holder;
		View view;
		// A new row is inflated and gets its holder as tag; a recycled row brings back the holder
		// it got when it was first inflated.
		if (convertView == null){
			view = View.inflate(context, R.layout.setting_list_item, null);
			holder = new ViewHolder();
			holder.settingItemIcon = (ImageView) view
					.findViewById(R.id.setting_item_icon);
			holder.settingItemName = (TextView) view
					.findViewById(R.id.setting_item_name);
			holder.settingItemArrows = (TextView) view
					.findViewById(R.id.setting_item_arrows);
			holder.settingItemDivider = view
					.findViewById(R.id.setting_item_divider);
			view.setTag(holder);
		}else{
			view = convertView;
			holder = (ViewHolder) view.getTag();
		}
			// Position 0 is tested first, so a one-row list gets the top background; with three
			// rows, positions 0, 1 and 2 get top, middle and bottom.
			if(position == 0){
				view.setBackgroundResource(R.drawable.search_view_top);
				// Every row but the last shows the divider, as a recycled row may have hidden it.
				holder.settingItemDivider.setVisibility(View.VISIBLE);
			}else if(position == settingItems.length -1){
				view.setBackgroundResource(R.drawable.search_view_buttom);
				// INVISIBLE hides the last row's divider while it still takes up layout space.
				holder.settingItemDivider.setVisibility(View.INVISIBLE);
			}else{
				view.setBackgroundResource(R.drawable.search_view_certen);
				holder.settingItemDivider.setVisibility(View.VISIBLE);
			}
			// Each case sets icon, title, label text and label background together, so a recycled
			// row shows nothing from the item it held before.
			switch (itemId) {
			case 0:
				holder.settingItemIcon
						.setBackgroundResource(R.drawable.set_icons_01_);
				holder.settingItemName.setText(context.getResources().getString(
						R.string.setting_user_info));
				// Arrow rows clear the label text and show the arrow image as the label's
				// background.
				holder.settingItemArrows.setText("");
				holder.settingItemArrows
				.setBackgroundResource(R.drawable.right_nor);
				break;
			case 1:
				holder.settingItemIcon
						.setBackgroundResource(R.drawable.set_icons_02_);
				holder.settingItemName.setText(context.getResources().getString(
						R.string.setting_integity_auth));
				holder.settingItemArrows.setText("");
				holder.settingItemArrows
				.setBackgroundResource(R.drawable.right_nor);
				break;
			case 3:
				holder.settingItemIcon
						.setBackgroundResource(R.drawable.set_icons_07_);
				holder.settingItemName.setText(context.getResources().getString(
						R.string.setting_about));
				holder.settingItemArrows.setText("");
				holder.settingItemArrows
				.setBackgroundResource(R.drawable.right_nor);
				break;
			case 4:
				holder.settingItemIcon
						.setBackgroundResource(R.drawable.set_icons_08_);
				holder.settingItemName.setText(context.getResources().getString(
						R.string.setting_check_update));
				holder.settingItemArrows.setText(context.getResources().getString(
						R.string.setting_click_update));
				// Action rows drop the arrow background and show a text label instead; cases 4 and
				// 9 work this way.
				holder.settingItemArrows
				.setBackgroundDrawable(null);
				break;
			case 5:
				holder.settingItemIcon
						.setBackgroundResource(R.drawable.set_icons_04_);
				holder.settingItemName.setText(context.getResources().getString(
						R.string.setting_avodi_interference));
				holder.settingItemArrows.setText("");
				holder.settingItemArrows
				.setBackgroundResource(R.drawable.right_nor);
				break;
			case 6:
				holder.settingItemIcon
						.setBackgroundResource(R.drawable.set_icons_05_);
				holder.settingItemName.setText(context.getResources().getString(
						R.string.setting_reply));
				holder.settingItemArrows.setText("");
				holder.settingItemArrows
				.setBackgroundResource(R.drawable.right_nor);
				break;
			case 7:
				holder.settingItemIcon
						.setBackgroundResource(R.drawable.set_icons_06_);
				holder.settingItemName.setText(context.getResources().getString(
						R.string.setting_lover_women));
				holder.settingItemArrows.setText("");
				holder.settingItemArrows
				.setBackgroundResource(R.drawable.right_nor);
				break;
			case 8:
				holder.settingItemIcon
						.setBackgroundResource(R.drawable.set_icons_09_);
				holder.settingItemName.setText(context.getResources().getString(
						R.string.setting_custom_call));
				holder.settingItemArrows.setText("");
				holder.settingItemArrows
						.setBackgroundResource(R.drawable.right_nor);
				break;
			case 9:
				holder.settingItemIcon
						.setBackgroundResource(R.drawable.set_icons_10_);
				holder.settingItemName.setText(context.getResources()
						.getString(R.string.setting_cancel_qq));
				holder.settingItemArrows.setText(context.getResources().getString(
						R.string.setting_click_cancel));
				holder.settingItemArrows
				.setBackgroundDrawable(null);
				break;
			default:
				break;
			}

		return view;
	}
}
