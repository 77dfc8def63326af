/*
 * Around advice reached through the static aspectOf instance, so one last-click time and tag are
 * shared by every SingleClick method. Each call is identified by a tag built from the declaring
 * type, the method name and the arguments. A call with the same tag as the last one within
 * singleClick.value() milliseconds is logged and dropped; any other call proceeds.
 */
package com.sy.am.aop;

import android.util.Log;
import android.view.View;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.CodeSignature;

import app.util.ViewHelper;

/**
 * Drops a second click on the same target within the {@link SingleClick} interval.
 */
public final class SingleClickAspect {

    private static final SingleClickAspect INSTANCE = new SingleClickAspect();

    /** Time of the last click that went through. */
    private long mLastTime;

    /** Tag of the last click that went through. */
    private String mLastTag;

    public static SingleClickAspect aspectOf() {
        return INSTANCE;
    }

    /**
     * Public static setters that let other classes write mLastTime and mLastTag on a given
     * instance.
     */
    public static void ajc$inlineAccessFieldSet$com_sy_am_aop_SingleClickAspect$com_sy_am_aop_SingleClickAspect$mLastTime(SingleClickAspect aspect, long value) {
        aspect.mLastTime = value;
    }

    public static void ajc$inlineAccessFieldSet$com_sy_am_aop_SingleClickAspect$com_sy_am_aop_SingleClickAspect$mLastTag(SingleClickAspect aspect, String value) {
        aspect.mLastTag = value;
    }

    public void aroundJoinPoint(ProceedingJoinPoint joinPoint, SingleClick singleClick) throws Throwable {
        View view = null;
        StringBuilder builder = new StringBuilder();
        CodeSignature signature = (CodeSignature) joinPoint.getSignature();
        // For com.x.Main.onClick called with "a" and 3, the tag is com.x.Main.onClick(a, 3);
        // arguments are rendered with their toString.
        builder.append(signature.getDeclaringTypeName()).append('.').append(signature.getName()).append('(');
        Object[] args = joinPoint.getArgs();
        for (int i = 0; i < args.length; i++) {
            if (view == null && args[i] instanceof View) {
                view = (View) args[i];
            }
            if (i > 0) {
                builder.append(", ");
            }
            builder.append(args[i]);
        }
        String tag = builder.append(')').toString();
        long now = System.currentTimeMillis();
        // Both conditions must hold: with value 1000, the same tag 400 ms later is dropped, while
        // a different tag at once goes through.
        if (now - mLastTime < singleClick.value() && tag.equals(mLastTag)) {
            Log.i("SingleClick", String.format("%s 毫秒内发生快速点击：%s", singleClick.value(), tag));
            return;
        }
        // With a View argument the fields are not set here; ViewHelper.logSingleClick receives the
        // aspect, the time, the tag and the view.
        if (view != null) {
            ViewHelper.logSingleClick(this, now, this, tag, view);
        } else {
            mLastTime = now;
            mLastTag = tag;
        }
        joinPoint.proceed();
    }
}
