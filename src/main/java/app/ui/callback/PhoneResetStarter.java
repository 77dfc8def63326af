/*
 * Around closure that opens PhoneResetActivity with the code extra. Its state holds the context,
 * code and join point, one entry fewer than the password reset closure.
 */
package app.ui.callback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sy.am.ui.activity.PhoneResetActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PhoneResetStarter extends AroundClosure {
    public PhoneResetStarter(Object[] state) { super(state);}
    @Override public Object run(Object[] args) {
        Object[] values = state;
        Context context = (Context)values[0];
        String code = (String)values[1];
        JoinPoint joinPoint = (JoinPoint)values[2];
        Intent intent = new Intent(context, PhoneResetActivity.class);
        intent.putExtra("code", code);
        // As in the other starters, a context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK
        // to start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return null;
    }
}
