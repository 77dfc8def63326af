/*
 * Around closure that opens RegisterActivity for a result. Its state holds the context, phone,
 * password, listener and join point. The two strings go in as the phone and password extras, and
 * the listener is wrapped in a RegisterCallback that receives the result.
 */
package app.ui.callback;

import android.content.Intent;

import com.essay.app.base.BaseActivity;

import com.sy.am.ui.activity.RegisterActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 *    desc   : 注册界面
 */
public class RegisterStarter extends AroundClosure {
    public RegisterStarter(Object[] state) { super(state);}
    @Override public Object run(Object[] args) {
        Object[] values = state;
        BaseActivity context = (BaseActivity)values[0];
        String phone = (String)values[1];
        String password = (String)values[2];
        RegisterActivity.ResultListener listener = (RegisterActivity.ResultListener)values[3];
        JoinPoint joinPoint = (JoinPoint)values[4];
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("password", password);
        context.startActivityForResult(intent, new RegisterCallback(listener));
        return null;
    }
}
