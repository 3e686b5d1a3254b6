/*
 * Keeps its own list of images, appended through addListImage. Each item shows either the
 * thumbnail or, for the item flagged as empty, the add view. The add view appears only when
 * isMySpace is true, so elsewhere the flagged item shows nothing. Clicks go to the listener with
 * the live adapter position.
 */
package com.app.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.R;
import com.app.constants.Constants;
import com.app.model.Image;
import com.app.ui.adapter.viewholder.listener.ItemListener;
import com.yy.util.image.VolleyUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The album strip; an item whose thumbnail is "empty" is the add button, shown in my own space.
 */
public class SpaceImageListAdapter extends RecyclerView.Adapter<SpaceImageListAdapter.ViewHolder> {

	/**
	 * Filled only through addAll, so later changes to a caller's list do not change this one.
	 */
	private final List<Image> listImage = new ArrayList<Image>();
	private final Context context;
	private final boolean isMySpace;
	private ItemListener itemListener;

	public SpaceImageListAdapter(List<Image> listImage, Context context, boolean isMySpace) {
		this.context = context;
		this.isMySpace = isMySpace;
		addListImage(listImage);
	}

	public void setOnItemListener(ItemListener itemListener) {
		this.itemListener = itemListener;
	}

	/**
	 * Neither clearData nor addListImage notifies the RecyclerView, so the caller must call a
	 * notify method after changing the data.
	 */
	public void clearData() {
		listImage.clear();
	}

	public void addListImage(List<Image> images) {
		listImage.addAll(images);
	}

	@Override
	public int getItemCount() {
		return listImage.size();
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.space_image_item, parent, false));
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, int position) {
		String url = listImage.get(position).getThumbnailUrl();
		boolean isAdd = Constants.FLAG_EMPTY_IMAGE.equals(url);
		holder.addView.setVisibility(isAdd && isMySpace ? View.VISIBLE : View.GONE);
		holder.imageView.setVisibility(isAdd ? View.GONE : View.VISIBLE);
		if (!isAdd) {
			VolleyUtil.showImage(holder.imageView, url);
		}
		holder.itemView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (itemListener != null) {
					// The position is read at click time, so it stays right after items above it
					// move. The listener is also checked then, so one set after binding still gets
					// clicks.
					itemListener.onItemClick(v, holder.getAdapterPosition());
				}
			}
		});
	}

	static class ViewHolder extends RecyclerView.ViewHolder {
		final ImageView imageView;
		final View addView;

		ViewHolder(View itemView) {
			super(itemView);
			imageView = (ImageView) itemView.findViewById(R.id.space_image);
			addView = itemView.findViewById(R.id.space_image_add);
		}
	}
}
