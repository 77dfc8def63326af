/*
 * Login screen with phone and password fields. The commit button, or the done action on the
 * password field, checks that the phone number has 11 characters, hides the keyboard and replaces
 * this screen with HomeActivity. The register action passes the current input to RegisterActivity.
 * When RegisterActivity reports back, the returned values are filled in and submitted. Keyboard
 * callbacks animate the form and the logo.
 */
package com.sy.am.ui.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.essay.app.base.BaseActivity;
import com.hjq.toast.ToastUtils;
import com.shenyang.student.high.school.classification.composition.R;

import app.ui.callback.LoginInitRunnable;
import app.util.KeyboardListener;

/**
 *    desc   : 登录界面
 */
public final class LoginActivity extends BaseActivity
        implements KeyboardListener.OnKeyboardChangeListener, TextView.OnEditorActionListener {

    public ImageView logoView;
    public View bodyLayout;
    public EditText phoneInput;
    public EditText passwordInput;
    public Button commitView;

    @Override
    public int getLayoutId() {
        return R.layout.login_activity;
    }

    @Override
    public void initView() {
        setTitle(R.string.login_title);
        setRightTitle(R.string.login_register);
        logoView = findViewById(R.id.iv_login_logo);
        bodyLayout = findViewById(R.id.ll_login_body);
        phoneInput = findViewById(R.id.et_login_phone);
        passwordInput = findViewById(R.id.et_login_password);
        commitView = findViewById(R.id.btn_login_commit);
        // Only the commit button gets this listener; onClick ignores every other view.
        commitView.setOnClickListener(this);
        passwordInput.setOnEditorActionListener(this);
    }

    @Override
    public void initData() {
        postDelayed(new LoginInitRunnable(this), 500);
    }

    /** Register, then fill in the registered account and log in with it. */
    @Override
    public void onRightClick(View view) {
        RegisterActivity.start(this, phoneInput.getText().toString(), passwordInput.getText().toString(), (phone, password) -> {
            phoneInput.setText(phone);
            passwordInput.setText(password);
            // performClick runs the same length check as a manual tap.
            commitView.performClick();
        });
    }

    @Override
    public void onClick(View view) {
        if (view != commitView) {
            return;
        }
        // Only the phone length is tested; for example, 10 or 12 characters show the error.
        if (phoneInput.getText().toString().length() != 11) {
            ToastUtils.show(R.string.common_phone_input_error);
            return;
        }
        hideKeyboard(getCurrentFocus());
        startActivity(new Intent(this, HomeActivity.class));
        // finish removes login from the back stack, so pressing back on the home screen does not
        // return here.
        finish();
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Other actions return false, so the field keeps its default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            onClick(commitView);
            return true;
        }
        return false;
    }

    /** Moves the form up and shrinks the logo so the keyboard covers nothing. */
    @Override
    public void onKeyboardShown(int keyboardHeight) {
        // With a 200 px logo, the body rises 100 px while the logo halves and rises 50 px.
        bodyLayout.animate().translationY(-logoView.getHeight() / 2f).setDuration(300).start();
        logoView.animate().scaleX(0.5f).scaleY(0.5f).translationY(-logoView.getHeight() / 4f).setDuration(300).start();
    }

    @Override
    public void onKeyboardHidden() {
        // Restores the rest values set before onKeyboardShown.
        bodyLayout.animate().translationY(0).setDuration(300).start();
        logoView.animate().scaleX(1f).scaleY(1f).translationY(0).setDuration(300).start();
    }
}
