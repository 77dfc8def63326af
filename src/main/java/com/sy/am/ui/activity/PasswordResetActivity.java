/*
 * A password reset form with two password fields and a commit button: on commit it requires a
 * non-empty first password equal to the second, then hides the keyboard, shows a success toast and
 * closes. The static start method builds an AspectJ join point for its own call and passes it,
 * with the arguments, to PasswordResetStarter to run.
 */
package com.sy.am.ui.activity;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.essay.app.base.BaseActivity;
import com.hjq.toast.ToastUtils;
import com.shenyang.student.high.school.classification.composition.R;
import com.sy.am.aop.DebugLog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.ui.callback.PasswordResetStarter;

/**
 *    desc   : 重置密码
 */
public final class PasswordResetActivity extends BaseActivity {

    /**
     * Describes the execution of start. It is built once in the static block and reused as the
     * static part of each call's join point.
     */
    public static JoinPoint.StaticPart startJoinPoint;

    static {
        Factory factory = new Factory("PasswordResetActivity.java", PasswordResetActivity.class);
        // The signature mirrors start: modifier bits 9 (public 1 + static 8), three parameters
        // named as in the method, and a void return.
        startJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("9", "start",
                "com.sy.am.ui.activity.PasswordResetActivity",
                "android.content.Context:java.lang.String:java.lang.String", "context:phone:code", "", "void"), 0);
    }

    @DebugLog
    public static void start(Context context, String phone, String code) {
        // There is no this or target because start is static; the arguments keep their declaration
        // order.
        JoinPoint joinPoint = Factory.makeJP(startJoinPoint, null, null, new Object[]{context, phone, code});
        // The join point travels as the fourth array element, after context, phone and code.
        new PasswordResetStarter(new Object[]{context, phone, code, joinPoint}).run(new Object[0]);
    }

    public EditText passwordView1;
    public EditText passwordView2;
    public View commitView;

    @Override
    public int getLayoutId() {
        return R.layout.password_reset_activity;
    }

    @Override
    public void initView() {
        setTitle(R.string.password_reset_title);
        passwordView1 = findViewById(R.id.et_password_reset_password1);
        passwordView2 = findViewById(R.id.et_password_reset_password2);
        commitView = findViewById(R.id.btn_password_reset_commit);
        // Only the commit button gets this activity as its listener, which is why onClick ignores
        // any other view.
        commitView.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View view) {
        if (view != commitView) {
            return;
        }
        String password = passwordView1.getText().toString();
        // Only the first field is checked for emptiness. If the first field is filled and the
        // second is empty, the equality check below catches it.
        if (password.isEmpty()) {
            ToastUtils.show(R.string.password_reset_empty);
            return;
        }
        // The fields must match exactly, e.g. "abc" against "abd" shows the mismatch toast and
        // leaves the screen open.
        if (!password.equals(passwordView2.getText().toString())) {
            ToastUtils.show(R.string.password_reset_unlike);
            return;
        }
        // The keyboard is hidden from the focused view before finish, so it does not stay up over
        // the previous screen.
        hideKeyboard(getCurrentFocus());
        ToastUtils.show(R.string.password_reset_succeed);
        finish();
    }
}
