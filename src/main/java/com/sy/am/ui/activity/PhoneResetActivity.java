/*
 * A phone number change form: a send-code button starts a 60-second countdown, and a commit button
 * requires a code before it reports success and closes. Both buttons first require the phone field
 * to hold exactly 11 characters. The static start method wraps its call in an AspectJ join point
 * and hands it, with context and code, to PhoneResetStarter.
 */
package com.sy.am.ui.activity;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.essay.app.base.BaseActivity;
import com.hjq.toast.ToastUtils;
import com.shenyang.student.high.school.classification.composition.R;
import com.sy.am.aop.DebugLog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.ui.callback.PhoneResetStarter;

/**
 *    desc   : 设置手机号
 */
public final class PhoneResetActivity extends BaseActivity {

    /**
     * The static part for start's execution, built once and shared by every call.
     */
    public static JoinPoint.StaticPart startJoinPoint;

    static {
        Factory factory = new Factory("PhoneResetActivity.java", PhoneResetActivity.class);
        startJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("9", "start",
                "com.sy.am.ui.activity.PhoneResetActivity", "android.content.Context:java.lang.String",
                "context:code", "", "void"), 0);
    }

    @DebugLog
    public static void start(Context context, String code) {
        // This uses the varargs form of makeJP, passing context and code directly instead of in an
        // array.
        JoinPoint joinPoint = Factory.makeJP(startJoinPoint, null, null, context, code);
        new PhoneResetStarter(new Object[]{context, code, joinPoint}).run(new Object[0]);
    }

    public EditText phoneView;
    /**
     * This button shows the remaining seconds while disabled and the send label when idle.
     */
    public Button countdownView;
    public EditText codeView;
    public Button commitView;

    @Override
    public int getLayoutId() {
        return R.layout.phone_reset_activity;
    }

    @Override
    public void initView() {
        setTitle(R.string.phone_reset_title);
        phoneView = findViewById(R.id.et_phone_reset_phone);
        countdownView = findViewById(R.id.cv_phone_reset_countdown);
        codeView = findViewById(R.id.et_phone_reset_code);
        commitView = findViewById(R.id.btn_phone_reset_commit);
        countdownView.setOnClickListener(this);
        // Both buttons share this activity as listener; onClick tells them apart by identity.
        commitView.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View view) {
        // This runs before the button is checked, so neither the countdown nor the commit proceeds
        // until the phone field has 11 characters. Only the length is tested, not whether they are
        // digits.
        if (phoneView.getText().toString().length() != 11) {
            ToastUtils.show(R.string.phone_reset_phone_error);
            return;
        }
        if (view == countdownView) {
            // 发送验证码后倒计时 60 秒
            ToastUtils.show(R.string.phone_reset_code_sent);
            // Disabling stops further taps from starting overlapping timers until onFinish enables
            // it again.
            countdownView.setEnabled(false);
            // The timer runs for 60000 ms and ticks every 1000 ms. The label shows
            // millisUntilFinished / 1000 with truncation, so 59600 ms left reads 59.
            new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    countdownView.setText(getString(R.string.phone_reset_countdown, millisUntilFinished / 1000));
                }

                @Override
                public void onFinish() {
                    // Restores the send label and re-enables the button, so a new code can be
                    // requested.
                    countdownView.setText(R.string.phone_reset_send_code);
                    countdownView.setEnabled(true);
                }
            }.start();
        } else if (view == commitView) {
            // Only emptiness is checked; a code of any length passes.
            if (codeView.getText().toString().isEmpty()) {
                ToastUtils.show(R.string.phone_reset_code_error);
                return;
            }
            hideKeyboard(getCurrentFocus());
            ToastUtils.show(R.string.phone_reset_succeed);
            finish();
        }
    }
}
