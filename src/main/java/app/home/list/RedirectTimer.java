/*
 * A countdown that, when it ends, closes the adapter's loading dialog, starts the waiting intent,
 * and clears the adapter's countdownTimer field to null. Ticks only log the time left.
 */
package app.home.list;

import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;

public class RedirectTimer extends CountDownTimer {
	public final TitleListAdapter adapter;
	public final Intent intent;

	// 构造函数，初始化界面容器和跳转目标Intent
	public RedirectTimer(TitleListAdapter adapter, long millisInFuture, long countDownInterval, Intent intent) {
		super(millisInFuture, countDownInterval);
		this.adapter = adapter;
		this.intent = intent;
	}

	/*
	 * 当倒计时结束后执行的操作
	 */
	@Override
	public void onFinish() {
		// Runs once the full millisInFuture has passed, whatever the tick interval.
		adapter.loadingDialog.dismiss();
		adapter.context.startActivity(intent);
		// 取消并清空倒计时器
		adapter.countdownTimer.cancel();
		adapter.countdownTimer = null;
	}

	/*
	 * 每隔一个间隔（countDownInterval）执行的操作
	 */
	@Override
	public void onTick(long millisUntilFinished) {
		Log.e("NB", "加载倒计时剩余时间" + millisUntilFinished);
	}
}
