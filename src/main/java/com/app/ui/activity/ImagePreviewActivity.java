/*
 * Reads the picture list and an index from the intent and titles the screen with the 1-based
 * position over the count. It then loads that one picture into the image view.
 */
package com.app.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;

import com.app.R;
import com.app.constants.KeyConstants;
import com.app.model.Image;
import com.app.ui.YYBaseActivity;
import com.yy.util.image.VolleyUtil;

import java.util.ArrayList;

/**
 * The picture at "imagePosition" of the pictures handed under "listImage".
 */
public class ImagePreviewActivity extends YYBaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_preview);
		@SuppressWarnings("unchecked")
		ArrayList<Image> listImage = (ArrayList<Image>) getIntent().getSerializableExtra(KeyConstants.KEY_LISTIMAGE);
		int position = getIntent().getIntExtra(KeyConstants.KEY_IMAGEPOSITION, 0);
		// Example: index 2 of 5 pictures gives the title "3/5". A missing index extra reads as 0.
		initActionBar((position + 1) + "/" + listImage.size());
		Image image = listImage.get(position);
		// Falls back to the thumbnail only when no full-size URL is set.
		String url = image.getImageUrl() != null ? image.getImageUrl() : image.getThumbnailUrl();
		VolleyUtil.showImage((ImageView) findViewById(R.id.image_preview), url);
	}
}
