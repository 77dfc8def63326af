/*
 * Around advice reached through the static aspectOf instance. It takes the first Activity among
 * the method's arguments and checks the annotation's permissions with XXPermissions. It then
 * either runs the method straight away, or requests the permissions and runs it from the grant
 * callback. The method may therefore run later than the call, and nothing is returned to the
 * caller.
 */
package com.sy.am.aop;

import android.app.Activity;

import com.common.base.SettingItem;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.shenyang.student.high.school.classification.composition.R;

import org.aspectj.lang.ProceedingJoinPoint;

import java.util.List;

import app.ui.dialog.DialogButtonListener;
import app.ui.dialog.TipDialog;
import support.util.PermissionUtils;

/**
 * Asks for the permissions of a {@link Permissions} method before it runs (the join-point
 * closures call this advice directly; the build runs no weaver).
 */
public final class PermissionsAspect {

    private static final PermissionsAspect INSTANCE = new PermissionsAspect();

    public static PermissionsAspect aspectOf() {
        return INSTANCE;
    }

    /**
     * Proceeds at once when every permission is held; otherwise asks for them and proceeds only
     * when all are granted. A permanent denial offers the app's permission settings.
     */
    public void aroundJoinPoint(ProceedingJoinPoint joinPoint, Permissions permissions) {
        Activity activity = null;
        for (Object arg : joinPoint.getArgs()) {
            if (arg instanceof Activity) {
                activity = (Activity) arg;
                break;
            }
        }
        // Without an Activity argument, or with a finishing one, the method silently never runs.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        String[] values = permissions.value();
        if (XXPermissions.hasPermission(activity, values)) {
            proceed(joinPoint);
            return;
        }
        // activity is reassigned in the loop, so this effectively final copy is what the callbacks
        // capture.
        Activity context = activity;
        XXPermissions request = new XXPermissions(context);
        request.permission(values);
        request.request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> granted, boolean all) {
                // A partial grant runs nothing and shows nothing.
                if (all) {
                    proceed(joinPoint);
                }
            }

            @Override
            public void onDenied(List<String> denied, boolean never) {
                // A denial that can still be asked again only shows a toast.
                if (!never) {
                    ToastUtils.show(R.string.common_permission_fail);
                    return;
                }
                TipDialog dialog = new TipDialog(context);
                dialog.messageView.setText(context.getString(R.string.string_request_permission_denial_description));
                dialog.confirmView.setText(context.getString(R.string.common_confirm));
                dialog.setCancel(context.getString(R.string.common_cancel));
                dialog.listener = new DialogButtonListener() {
                    @Override
                    public void onPositive(SettingItem item) {
                        // Opens the settings screen for the denied permissions; the method is not
                        // run from here.
                        context.startActivityForResult(PermissionUtils.getSettingIntent(context, denied), XXPermissions.REQUEST_CODE);
                    }
                };
                dialog.show();
            }
        });
    }

    /**
     * Any Throwable from the method is printed and swallowed, so it never reaches the caller or
     * the permission callback.
     */
    private static void proceed(ProceedingJoinPoint joinPoint) {
        try {
            joinPoint.proceed();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
