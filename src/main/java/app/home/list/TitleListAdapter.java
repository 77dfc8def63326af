/*
 * Shows TitleItem cards with a blurred, rounded image and opens targetActivity with the title when
 * the image is tapped. Article data that is not yet set up is imported on a worker thread started
 * by loadAndOpen, which is tracked in the global AppSettings.pendingTask and workerThread. When
 * nothing has been added yet, a loading dialog shows and a RedirectTimer opens the activity three
 * seconds later. loadingDialog and countdownTimer are public because RedirectTimer reads and
 * resets them.
 */
package app.home.list;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.essay.app.common.BaseListAdapter;
import app.essay.config.AppSettings;
import app.essay.style.BitmapBlur;
import app.text.util.AppUtils;
import app.ui.dialog.LoadingDialog;
import app.ui.adapter.model.TitleItem;
import com.common.base.SettingItem;

import com.essay.app.image.glide.GlideApp;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.shenyang.student.high.school.classification.composition.R;
import com.sy.am.app.AppApplication;

import java.io.InputStream;

public final class TitleListAdapter extends BaseListAdapter {

	public Class targetActivity;

	// 等待框
	public SettingItem loadingDialog;
	/**
	 * Set when the dialog is shown and reset to null by RedirectTimer.onFinish.
	 */
	public CountDownTimer countdownTimer = null;

	public TitleListAdapter(Context context, Class targetActivity) {
		super(context);
		this.targetActivity = targetActivity;
	}

	/**
	 * Only one load runs at a time across the whole app, because it uses global fields. A new
	 * request interrupts the previous worker thread, and that thread stops only if importArticlesFromAssets
	 * checks for interruption.
	 */
	public final void loadAndOpen(final String title, final boolean exists) {
		if (AppSettings.pendingTask != null) {
			AppSettings.pendingTask = null;
		}
		if (AppSettings.workerThread != null && !AppSettings.workerThread.isInterrupted()) {
			// interrupt only sends a signal, so the old thread may keep running alongside the new
			// one.
			AppSettings.workerThread.interrupt();
			AppSettings.workerThread = null;
		}
		AppSettings.pendingTask = new Runnable() {
			@Override
			public void run() {
				AppUtils.importArticlesFromAssets(context, title, exists);
			}
		};

		AppSettings.workerThread = new Thread(AppSettings.pendingTask);
		AppSettings.workerThread.start();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new TitleViewHolder();
	}

	public final class TitleViewHolder extends BaseViewHolder {

		public TextView titleView;
		public AppCompatImageView imageView;

		public TitleViewHolder() {
			super(com.shenyang.student.high.school.classification.composition.R.layout.title1_list_item);
			titleView = (TextView) findViewById(R.id.title);
			imageView = (AppCompatImageView) findViewById(com.shenyang.student.high.school.classification.composition.R.id.imgTitle);
		}

		@Override
		public void onBindView(int position) {
			TitleItem item = (TitleItem) items.get(position);
			final String title1 = item.title;
			final String title2 = item.subtitle;
			// Only the subtitle is shown; the title is kept for the intent and the import.
			titleView.setText(title2);

			int resourceId = item.imageId;
			try {
				// Decodes the raw image and blurs it with BitmapBlur. If any step throws, the
				// catch loads the plain resource id with the same crop and 10 dp corners, but no
				// blur.
				InputStream inputStream = context.getResources().openRawResource(resourceId);
				BitmapDrawable drawable = new BitmapDrawable(getResources(), inputStream);
				inputStream.close();
				Bitmap bitmap = BitmapBlur.blur(drawable.getBitmap(), 2, 2);
				GlideApp.with(AppApplication.instance).asDrawable().load(bitmap).transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f, getResources().getDisplayMetrics())))).into(imageView);
			} catch (Exception e) {
				GlideApp.with(AppApplication.instance).load(resourceId).transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f, getResources().getDisplayMetrics())))).into(imageView);
			}

			imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(context, targetActivity);
					intent.putExtra("title1", title1);
					intent.putExtra("title1_language", title2);

					// Three cases: initialized data opens at once; added data opens at once and
					// re-imports with exists true; otherwise it imports with exists false and
					// opens after the dialog timer.
					if (AppUtils.isDataInitialized(context, title1)) {
						context.startActivity(intent);
					} else {
						if (AppUtils.isDataAdded(context, title1)) {
							context.startActivity(intent);
							loadAndOpen(title1, true);
						} else {
							loadAndOpen(title1, false);
							// 创建等待框
							if (loadingDialog == null) {
								LoadingDialog.Builder builder = new LoadingDialog.Builder(context);
								builder.setMessage(getString(com.shenyang.student.high.school.classification.composition.R.string.common_loading));
								loadingDialog = builder.create();
							}
							// A tap while the dialog is up still restarts the import, since
							// loadAndOpen runs first, but it starts no second timer. The timer is
							// 3000 ms with 1000 ms ticks.
							if (!loadingDialog.isShowing()) {
								loadingDialog.show();
								countdownTimer = new RedirectTimer(TitleListAdapter.this, 3000, 1000, intent);
								countdownTimer.start();
							}
						}
					}

				}
			});
		}
	}
}
