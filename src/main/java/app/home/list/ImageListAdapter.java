/*
 * Binds UniversalData rows to a card that shows the main text, its character count and a row of
 * action buttons, with an optional drawable image per row. When showImages is set, the drawable is
 * picked through imageIds at the same position as the row. Each bind sets up every listener again,
 * because holders are recycled across positions. The image tap shares the tapped view with the
 * rest of the app through AppSettings.previewImage.
 */
package app.home.list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.essay.app.common.BaseListAdapter;
import app.essay.config.AppSettings;
import app.essay.style.MessageMenus;
import app.text.util.AppUtils;

import com.essay.app.image.glide.GlideApp;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.hjq.toast.ToastUtils;
import com.shenyang.student.high.school.classification.composition.R;
import com.sy.am.app.AppApplication;
import com.sy.am.shenyang.data.UniversalData;
import com.sy.am.ui.activity.my.CardMakeActivity;

import java.util.List;

public final class ImageListAdapter extends BaseListAdapter {

	public boolean showImages = false;
	/**
	 * Read by adapter position, so when showImages is true it must hold an entry for every
	 * position that gets bound.
	 */
	public List<Integer> imageIds;

	public ImageListAdapter(Context context, boolean showImages, List<Integer> imageIds) {
		super(context);
		this.showImages = showImages;
		this.imageIds = imageIds;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new ImageViewHolder();
	}

	public final class ImageViewHolder extends BaseViewHolder {

		public TextView titleView;
		public TextView numberView;
		public ImageView collectButton, copyButton, moreButton, saveButton, sendButton, heartButton;
		public ImageView imageView;

		public ImageViewHolder() {
			// Font size and letter spacing are read from AppSettings only here, so a change to
			// them reaches only holders created after it.
			super(R.layout.data1_list_item);
			titleView = (TextView) findViewById(R.id.tv_data1_list_test);
			titleView.setTextSize(AppSettings.defaultFontSize);
			titleView.setLetterSpacing((float) AppSettings.letterSpacing);
			numberView = (TextView) findViewById(R.id.tv_data1_list_test_number);

			collectButton = (ImageView) findViewById(R.id.image_shoucang_title2);
			moreButton = (ImageView) findViewById(R.id.image_more);
			saveButton = (ImageView) findViewById(R.id.image_save);
			copyButton = (ImageView) findViewById(R.id.image_copy);
			sendButton = (ImageView) findViewById(R.id.image_send);
			heartButton = (ImageView) findViewById(R.id.image_heka);

			imageView = (ImageView) findViewById(R.id.image_data1_list);
		}

		@Override
		public void onBindView(int position) {
			// The items list must hold UniversalData; any other type fails this cast.
			UniversalData d = (UniversalData) items.get(position);
			// 主内容
			String data1 = d.getData1();
			// 收藏篇名
			String collectionData1 = d.getCollectionData1();
			if (showImages) {
				imageView.setVisibility(View.VISIBLE);
				// The drawable is found by name, for example imageIds entry 7 loads drawable
				// "fotor_7". It is center-cropped first, then its corners are rounded by 3 dp
				// converted to pixels for the screen density, so the rounding follows the cropped
				// frame.
				GlideApp.with(AppApplication.instance)
						.load(AppUtils.getResourceId(context, "drawable", "fotor_" + imageIds.get(position)))
						.transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3.0f, getResources().getDisplayMetrics()))))
						.into(imageView);
			} else {
				// Hiding the view here stops a recycled holder from keeping an image from an
				// earlier bind.
				imageView.setVisibility(View.GONE);
			}

			titleView.setText(data1);
			titleView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Each tap flips between bold and normal by comparing against the shared
					// default bold Typeface instance.
					if (titleView.getTypeface() == Typeface.defaultFromStyle(Typeface.BOLD)) {
						titleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
					} else {
						titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
					}
				}
			});
			titleView.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					MessageMenus.showWriteDialog(context, data1, false);
					// The long click is consumed, so no plain click follows to toggle the bold state.
					return true;
				}
			});

			saveButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// A failure while saving the image shows the error toast.
					try {
						// Saves the on-screen ll_image_text container as an image.
						AppUtils.saveViewImage(context, findViewById(R.id.ll_image_text), null, null, null);
					} catch (Exception e) {
						ToastUtils.show(R.string.string_err);
					}
				}
			});
			copyButton.setOnClickListener(new CopyArticleClickListener(this));
			sendButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// With images on, the send menu also gets the image container; without images,
					// only the text is shared.
					if (showImages) {
						MessageMenus.showSendMenu(context, titleView.getText().toString(), findViewById(R.id.ll_image_text), null, null, null);
					} else {
						AppUtils.shareText(context, titleView.getText().toString());
					}
				}
			});
			// The starting icon comes from the row's collection title: null or empty shows grey,
			// any other value shows red.
			if (collectionData1 == null || collectionData1.equals("")) {
				collectButton.setImageResource(R.drawable.ic_shoucang_huise_48);
			} else {
				collectButton.setImageResource(R.drawable.ic_shoucang_red_48);
			}
			collectButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// A tap asks AppUtils about data1 at that moment instead of using
					// collectionData1, so repeated taps toggle correctly, and the icon changes at
					// once.
					if (AppUtils.isCollected(data1)) {
						AppUtils.clearCollection(data1);
						collectButton.setImageResource(R.drawable.ic_shoucang_huise_48);
					} else {
						AppUtils.addCollection(data1);
						collectButton.setImageResource(R.drawable.ic_shoucang_red_48);
					}
				}
			});
			moreButton.setOnClickListener(new ShareArticleClickListener(this));
			imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The tapped view is stored in AppSettings.previewImage before the menu opens;
					// context must be an Activity for this cast.
					AppSettings.previewImage = imageView;
					MessageMenus.showImageMenu((Activity) context, imageView);
				}
			});
			heartButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(context, CardMakeActivity.class);
					// Sends the text currently shown as the "data1" extra.
					intent.putExtra("data1", titleView.getText().toString());
					context.startActivity(intent);
				}
			});
			if (this.titleView != null) {
				// The count is the length of the shown text in chars, for example "abc" gives 3 in
				// the string_text_number format; empty text hides the count.
				int size = this.titleView.getText().toString().length();
				if (size > 0) {
					String numberStr = String.format(getString(R.string.string_text_number), size);
					numberView.setText(numberStr);
					numberView.setVisibility(View.VISIBLE);
				} else {
					numberView.setVisibility(View.GONE);
				}
			}
		}
	}
}
