/*
 * Opens VideoSelectActivity for a result. It takes the context, maxCount and listener from the
 * closure state and rejects counts below 1. It sends the count as the amount extra and wraps the
 * listener in a VideoSelectCallback.
 */
package app.ui.callback;

import android.content.Intent;

import com.essay.app.base.BaseActivity;
import app.text.util.AppUtils;

import com.sy.am.ui.activity.VideoSelectActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VideoSelectStarter extends AroundClosure {
    public VideoSelectStarter(Object[] state) { super(state);}
    @Override public Object run(Object[] args) {
        Object[] values = state;
        BaseActivity context = (BaseActivity)values[0];
        int maxCount = AppUtils.toInt(values[1]);
        VideoSelectActivity.ResultListener listener = (VideoSelectActivity.ResultListener)values[2];
        JoinPoint joinPoint = (JoinPoint)values[3];
        // A maxCount of 0 or less throws IllegalArgumentException, so no activity is started.
        if (maxCount < 1) {
            throw new IllegalArgumentException("are you ok?");
        }
        Intent intent = new Intent(context, VideoSelectActivity.class);
        intent.putExtra("amount", maxCount);
        context.startActivityForResult(intent, new VideoSelectCallback(listener));
        return null;
    }
}
