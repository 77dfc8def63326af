/*
 * Lists UniversalData rows as a title plus body, and a tap on either opens a detail activity keyed
 * by the title. A non-empty keyword puts binding into search mode, where the first match in each
 * text is colored red. highlightKeyword tries the keyword as given and then its traditional form.
 * A dot image marks rows as read or unread, and openDetail switches it to blank when a row is
 * opened.
 */
package app.home.list;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.essay.app.common.BaseListAdapter;
import app.essay.config.AppSettings;
import app.text.util.AppUtils;

import com.shenyang.student.high.school.classification.composition.R;
import com.sy.am.shenyang.data.UniversalData;

public class MessageListAdapter extends BaseListAdapter {

	/**
	 * Left empty for plain listing; any non-empty value turns on search highlighting in
	 * onBindView.
	 */
	public String keyword = "";
	public boolean hideDataRow = false;
	public boolean showReadStatus = false;
	/**
	 * Activity class started for the detail screen.
	 */
	public Class targetActivity;

	/**
	 * Only the dot image changes to blank; no stored read state is touched here. The title goes to
	 * targetActivity as the "title2" extra.
	 */
	public static void openDetail(MessageListAdapter adapter, String title2,  ImageView readStatusImage) {
		readStatusImage.setImageDrawable(adapter.getResources().getDrawable(R.drawable.ic_message_blank_dot));
		Intent intent = new Intent(adapter.context, adapter.targetActivity);
		intent.putExtra("title2", title2);
		adapter.context.startActivity(intent);
	}

	public MessageListAdapter(Context context, boolean hideDataRow, boolean showReadStatus, Class targetActivity) {
		super(context);
		this.hideDataRow = hideDataRow;
		this.showReadStatus = showReadStatus;
		this.targetActivity = targetActivity;
	}

	public MessageListAdapter(Context context, String keyword, boolean hideDataRow, boolean showReadStatus, Class targetActivity) {
		super(context);
		this.keyword = keyword;
		this.hideDataRow = hideDataRow;
		this.showReadStatus = showReadStatus;
		this.targetActivity = targetActivity;
	}

	/**
	 * Returns null when either string is null or empty, or when neither form of the keyword
	 * occurs, and callers then fall back to plain text. Only the first match is colored, for
	 * example "abcabc" with "bc" colors chars 1 to 3.
	 */
	public static SpannableString highlightKeyword(MessageListAdapter adapter, String sourceStr, String keyword) {
		SpannableString spannableString = null;
		if (sourceStr != null && !sourceStr.equals("") && keyword != null && !keyword.equals("")) {
			// The traditional form is used only when the keyword as given is not found.
			String keywordTW = AppUtils.toTraditional(keyword);
			if (sourceStr.indexOf(keyword) != -1) {
				int start = sourceStr.indexOf(keyword);
				spannableString = new SpannableString(sourceStr);
				spannableString.setSpan(new ForegroundColorSpan(Color.RED), start, start + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			} else if (sourceStr.indexOf(keywordTW) != -1) {
				int start = sourceStr.indexOf(keywordTW);
				spannableString = new SpannableString(sourceStr);
				spannableString.setSpan(new ForegroundColorSpan(Color.RED), start, start + keywordTW.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		return spannableString;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new MessageViewHolder();
	}

	public final class MessageViewHolder extends BaseViewHolder {

		public TextView titleView;
		public TextView dataView;
		public ImageView readStatusImage;
		public RelativeLayout messageRelativeLayout;

		public MessageViewHolder() {
			super(R.layout.title2_list_item);
			titleView = (TextView) findViewById(R.id.tv_list_title);
			dataView = (TextView) findViewById(R.id.data_tv);
			readStatusImage = (ImageView) findViewById(R.id.image_message_red_dot);
			messageRelativeLayout = (RelativeLayout) findViewById(R.id.data_rl);
		}

		@Override
		public void onBindView(int position) {
			UniversalData d = (UniversalData) items.get(position);
			String title2 = d.getTitle2();
			String data1 = d.getData1();
			String isArticlesRead = d.getIsArticlesRead();

			// The row is only ever set to GONE here, for every row when the flag is set.
			if (hideDataRow) {
				messageRelativeLayout.setVisibility(View.GONE);
			}
			titleView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					String title2RealTW;
					// When languageIndex is 1, the title is converted to traditional script before it
					// is passed to the detail screen.
					if (AppSettings.languageIndex == 1) {
						title2RealTW = AppUtils.toTraditional(title2);
					} else {
						title2RealTW = title2;
					}
					openDetail(MessageListAdapter.this, title2RealTW, readStatusImage);
				}
			});
			// Repeats the title's conversion, so tapping either view opens the same detail.
			dataView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					String title2RealTW;
					if (AppSettings.languageIndex == 1) {
						title2RealTW = AppUtils.toTraditional(title2);
					} else {
						title2RealTW = title2;
					}
					openDetail(MessageListAdapter.this, title2RealTW, readStatusImage);
				}
			});

			// 是否有显示图标的开关
			if (showReadStatus) {
				// A null or empty read marker means unread and shows the red dot.
				if (isArticlesRead == null || isArticlesRead.equals("")) {
					// 未阅读状态
					readStatusImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_message_red_dot));
				} else { // 已阅读
					// 空白点
					readStatusImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_message_blank_dot));
				}
			} else {
				// With read status off, every row shows the red dot whatever its marker says.
				readStatusImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_message_red_dot));
			}

			// 主要是处理查询事件
			if (keyword != null && !keyword.equals("")) {
				// Binding any row in search mode sets the global hasLoaded flag.
				AppSettings.hasLoaded = true;
				String keywordCN = AppUtils.toSimplified(keyword);
				String title2CN = AppUtils.toSimplified(title2);
				String data1CN = AppUtils.toSimplified(data1);
				SpannableString spannableStringContent;
				// When languageIndex is 1, the keyword, title and body are all converted to
				// simplified script, so the match compares the same script and the simplified text
				// is what gets shown. Otherwise the raw strings are used.
				if (AppSettings.languageIndex == 1) {
					spannableStringContent = highlightKeyword(MessageListAdapter.this, title2CN, keywordCN);
					if (spannableStringContent != null) {
						titleView.setText(spannableStringContent);
					} else {
						titleView.setText(title2CN);
					}

					spannableStringContent = highlightKeyword(MessageListAdapter.this, data1CN, keywordCN);
					if (spannableStringContent != null) {
						dataView.setText(spannableStringContent);
					} else {
						dataView.setText(data1CN);
					}
				} else {
					spannableStringContent = highlightKeyword(MessageListAdapter.this, title2, keyword);
					if (spannableStringContent != null) {
						titleView.setText(spannableStringContent);
					} else {
						titleView.setText(title2);
					}

					spannableStringContent = highlightKeyword(MessageListAdapter.this, data1, keyword);
					if (spannableStringContent != null) {
						dataView.setText(spannableStringContent);
					} else {
						dataView.setText(data1);
					}
				}
				// Returning here keeps the plain setText calls below from overwriting the
				// highlighted text.
				return;
			}

			titleView.setText(title2);
			dataView.setText(data1);
		}
	}
}
