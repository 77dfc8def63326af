/*
 * A registration form with phone, verification code and a repeated password. initData prefills the
 * phone and both password fields from the "phone" and "password" extras. The countdown button
 * needs an 11-character phone and then disables itself for 60 seconds. The commit button checks
 * phone length, a 6-character code and matching passwords, then posts RegisterResultRunnable one
 * second later. start packs its arguments and an AspectJ join point into RegisterStarter, and
 * results come back through ResultListener.
 */
package com.sy.am.ui.activity;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.essay.app.base.BaseActivity;
import com.hjq.toast.ToastUtils;
import com.shenyang.student.high.school.classification.composition.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.ui.callback.RegisterHelper;
import app.ui.callback.RegisterResultRunnable;
import app.ui.callback.RegisterStarter;

/**
 *    desc   : 注册界面
 */
public final class RegisterActivity extends BaseActivity {

    public static JoinPoint.StaticPart startJoinPoint;

    static {
        Factory factory = new Factory("RegisterActivity.java", RegisterActivity.class);
        startJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("9", "start",
                "com.sy.am.ui.activity.RegisterActivity",
                "com.essay.app.base.BaseActivity:java.lang.String:java.lang.String:com.sy.am.ui.activity.RegisterActivity$ResultListener",
                "activity:phone:password:listener", "", "void"), 0);
    }

    /**
     * Opens the register screen prefilled with phone and password; the registered phone and
     * password reach the listener.
     */
    public static void start(BaseActivity activity, String phone, String password, ResultListener listener) {
        // The listener rides in the argument array along with the join point, so RegisterStarter
        // receives everything start was given.
        JoinPoint joinPoint = Factory.makeJP(startJoinPoint, null, null, new Object[]{activity, phone, password, listener});
        new RegisterStarter(new Object[]{activity, phone, password, listener, joinPoint}).run(new Object[0]);
    }

    public EditText phoneInput;
    public EditText codeInput;
    public EditText passwordInput;
    public EditText passwordAgainInput;
    public Button countdownView;
    public Button commitView;

    @Override
    public int getLayoutId() {
        return R.layout.register_activity;
    }

    @Override
    public void initView() {
        setTitle(R.string.register_title);
        phoneInput = findViewById(R.id.et_register_phone);
        codeInput = findViewById(R.id.et_register_code);
        passwordInput = findViewById(R.id.et_register_password1);
        passwordAgainInput = findViewById(R.id.et_register_password2);
        countdownView = findViewById(R.id.cv_register_countdown);
        commitView = findViewById(R.id.btn_register_commit);
        countdownView.setOnClickListener(this);
        commitView.setOnClickListener(this);
    }

    @Override
    public void initData() {
        phoneInput.setText(getString("phone"));
        passwordInput.setText(getString("password"));
        // Both password fields get the same value, so an unedited prefill already passes the match
        // check on commit.
        passwordAgainInput.setText(getString("password"));
    }

    @Override
    public void onClick(View view) {
        if (view == countdownView) {
            // The countdown only needs a phone of exactly 11 characters; no other field is looked
            // at here.
            if (phoneInput.getText().toString().length() != 11) {
                ToastUtils.show(R.string.common_phone_input_error);
                return;
            }
            ToastUtils.show(R.string.register_code_sent);
            countdownView.setEnabled(false);
            // This countdown works the same way as on the other reset screens: 60 s, 1 s ticks,
            // button disabled until onFinish. The seconds value is cast to int before formatting.
            new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    countdownView.setText(getString(R.string.register_countdown, (int) (millisUntilFinished / 1000)));
                }

                @Override
                public void onFinish() {
                    countdownView.setText(R.string.register_code_send);
                    countdownView.setEnabled(true);
                }
            }.start();
        } else if (view == commitView) {
            // The commit checks run in order phone, code, passwords, and the first failure shows
            // its toast and stops.
            if (phoneInput.getText().toString().length() != 11) {
                ToastUtils.show(R.string.common_phone_input_error);
                return;
            }
            // The code must be exactly 6 characters, e.g. "12345" or "1234567" shows the code
            // error.
            if (codeInput.getText().toString().length() != 6) {
                ToastUtils.show(R.string.register_code_error);
                return;
            }
            // Equality is the only password rule applied here.
            if (!passwordInput.getText().toString().equals(passwordAgainInput.getText().toString())) {
                ToastUtils.show(R.string.register_password_error);
                return;
            }
            hideKeyboard(getCurrentFocus());
            // The result step runs one second later through RegisterResultRunnable, which is given
            // this activity.
            postDelayed(new RegisterResultRunnable(this), 1000);
        }
    }

    /** The registered account. */
    public interface ResultListener {
        void onSucceed(String phone, String password);

        /**
         * The default cancel passes the listener to RegisterHelper.ignore, so implementers only
         * have to supply onSucceed.
         */
        default void onCancel() {
            RegisterHelper.ignore(this);
        }
    }
}
