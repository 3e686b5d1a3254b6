package com.app.model;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.YYApplication;
import com.app.ui.activity.HomeActivity;
import com.yy.util.image.VolleyUtil;
import com.yy.util.string.StringUtils;

/**
 * An advert: its picture and the page it links to.
 */
public class Advert {

	private String imgUrl;
	private String linkUrl;
	private String title;

	public static class Tool {

		/**
		 * Opens the advert's page in the web screen.
		 */
		public static void execAdvert(Advert advert, View view, HomeActivity activity) {
			// Does nothing without an advert, an activity or a link.
			if (advert != null && activity != null && !StringUtils.isEmpty(advert.linkUrl)) {
				activity.showWebViewActivity(advert.linkUrl, advert.title);
			}
		}

		/**
		 * Shows the advert's picture at the given height, or hides the view when there is none.
		 */
		public static void bindAdView(Advert advert, View view, int height) {
			// view must not be null, because it is hidden on every failed check.
			if (advert == null || StringUtils.isEmpty(advert.imgUrl) || !(view instanceof ImageView)) {
				view.setVisibility(View.GONE);
				return;
			}
			// The view must already have layout params, or setting the height fails.
			ViewGroup.LayoutParams params = view.getLayoutParams();
			params.height = height;
			view.setLayoutParams(params);
			view.setVisibility(View.VISIBLE);
			view.setTag(advert.imgUrl);
			YYApplication.getInstance().getImageLoader().get(advert.imgUrl,
					VolleyUtil.getImageListener((ImageView) view, true), 0, height, false);
		}
	}
}
