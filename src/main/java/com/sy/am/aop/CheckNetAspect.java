/*
 * Around advice for CheckNet methods, reached through the static aspectOf instance. It asks the
 * ConnectivityManager of the Application held by AppRuntime for the active network, and shows a
 * hint instead of running the method when there is none.
 */
package com.sy.am.aop;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.core.content.ContextCompat;

import com.essay.app.core.AppRuntime;
import com.hjq.toast.ToastUtils;
import com.shenyang.student.high.school.classification.composition.R;

import org.aspectj.lang.ProceedingJoinPoint;

/**
 *    desc   : 网络检测切面（由切点闭包直接调用）
 */
public final class CheckNetAspect {

    private static final CheckNetAspect INSTANCE = new CheckNetAspect();

    public static CheckNetAspect aspectOf() {
        return INSTANCE;
    }

    /**
     * 没有可用网络时提示并不再执行方法
     */
    public Object aroundJoinPoint(ProceedingJoinPoint joinPoint, CheckNet checkNet) throws Throwable {
        Application application = AppRuntime.getInstance().application;
        // With no Application yet, or no ConnectivityManager, the check is skipped and the method
        // runs.
        if (application != null) {
            ConnectivityManager manager = ContextCompat.getSystemService(application, ConnectivityManager.class);
            if (manager != null) {
                NetworkInfo info = manager.getActiveNetworkInfo();
                if (info == null || !info.isConnected()) {
                    ToastUtils.show(R.string.common_network_hint);
                    // The method is skipped and its caller gets null.
                    return null;
                }
            }
        }
        return joinPoint.proceed();
    }
}
