/*
 * Opens ImageSelectActivity for a result. It reads the context, maxCount and listener from the
 * closure state and rejects counts below 1. It passes the count as the amount extra and wraps the
 * listener in an ImageSelectResultListener to receive the result.
 */
package app.ui.callback;

import android.content.Intent;

import com.essay.app.base.BaseActivity;
import app.text.util.AppUtils;

import com.sy.am.ui.activity.ImageSelectActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 *    desc   : 选择图片
 */
public class ImageSelectStarter extends AroundClosure {
    public ImageSelectStarter(Object[] state) { super(state);}
    @Override public Object run(Object[] args) {
        Object[] values = state;
        BaseActivity context = (BaseActivity)values[0];
        int maxCount = AppUtils.toInt(values[1]);
        ImageSelectActivity.ResultListener listener = (ImageSelectActivity.ResultListener)values[2];
        JoinPoint joinPoint = (JoinPoint)values[3];
        // A maxCount of 0 or less throws IllegalArgumentException before any activity starts; 1
        // and above are accepted.
        if (maxCount < 1) {
            throw new IllegalArgumentException("are you ok?");
        }
        Intent intent = new Intent(context, ImageSelectActivity.class);
        intent.putExtra("amount", maxCount);
        context.startActivityForResult(intent, new ImageSelectResultListener(listener));
        return null;
    }
}
