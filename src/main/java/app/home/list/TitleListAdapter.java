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

import app.base.BaseListAdapter;
import app.essay.config.AppSettings;
import app.essay.style.BitmapBlur;
import app.essay.util.AppUtils;
import app.home.dialog.LoadingDialog;
import app.home.item.TitleItem;
import app.setting.SettingItem;

import b.y.s;

import c.c.a.p.l_2;
import c.c.a.p.v.c.i_2;
import c.c.a.p.v.c.z;

import com.google.firebase.R;
import com.sy.am.app.AppApplication;

import java.io.InputStream;

public final class TitleListAdapter extends BaseListAdapter {

	public Class targetActivity;

	// 等待框
	public SettingItem loadingDialog;
	public CountDownTimer countdownTimer = null;

	public TitleListAdapter(Context context, Class targetActivity) {
		super(context);
		this.targetActivity = targetActivity;
	}

	/**
	 * Only one load runs at a time across the whole app, because it uses global fields. A new
	 * request interrupts the previous worker thread, and that thread stops only if loadTitleData
	 * checks for interruption.
	 */
	public final void loadAndOpen(final String title, final boolean exists) {
		if (AppSettings.pendingTask != null) {
			AppSettings.pendingTask = null;
		}
		if (AppSettings.workerThread != null && !AppSettings.workerThread.isInterrupted()) {
			AppSettings.workerThread.interrupt();
			AppSettings.workerThread = null;
		}
		AppSettings.pendingTask = new Runnable() {
			@Override
			public void run() {
				AppUtils.loadTitleData(context, title, exists);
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
			TitleItem d = items.get(position);
			final String title1 = d.title1;
			final String title2 = d.title1Language;
			titleView.setText(title2);

			int resourceId = d.imageResId;
			try {
				// The raw image is blurred before display. If reading or decoding fails, the
				// resource is loaded directly with no blur.
				InputStream inputStream = context.getResources().openRawResource(resourceId);
				BitmapDrawable drawable = new BitmapDrawable(getResources(), inputStream);
				Bitmap bitmap = BitmapBlur.blur(drawable.getBitmap(), 2, 2);
				// The corner radius here is 10dp, converted to pixels for the current display
				// density.
				s.g0(AppApplication.instance).k().F(bitmap).v(new l_2<>(new i_2(), new z((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f, getResources().getDisplayMetrics()))), true).E(imageView);
			} catch (Exception e) {
				s.g0(AppApplication.instance).r(resourceId).v(new l_2<>(new i_2(), new z((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f, getResources().getDisplayMetrics()))), true).E(imageView);
			}

			imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(context, targetActivity);
					intent.putExtra("title1", title1);
					intent.putExtra("title1_language", title2);

					// With local data, the screen opens at once. With cached data, the screen
					// opens at once and a reload runs in the background. With neither, a load
					// starts and the screen opens after a 3-second wait.
					if (AppUtils.hasLocalTitle(context, title1)) {
						context.startActivity(intent);
					} else {
						if (AppUtils.hasCachedTitle(context, title1)) {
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
							// When the dialog is already showing, no second timer is started, so
							// repeated taps during a load only restart the background thread.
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
