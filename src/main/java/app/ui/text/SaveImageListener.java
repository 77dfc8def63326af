/*
 * Handles the buttons of a save-image dialog. Cancel shows a failure toast. Confirm asks
 * XXPermissions for the two external storage permissions and, once both are granted, saves the
 * target view as a PNG in the public Downloads folder. If the denial is permanent, a tip dialog
 * offers to open the app's permission settings.
 */
package app.ui.text;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import support.util.PermissionUtils;

import app.text.util.AppUtils;
import app.ui.dialog.DialogButtonListener;
import app.ui.dialog.ErrorDialog;
import app.ui.dialog.TipDialog;
import com.common.base.SettingItem;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;

import com.shenyang.student.high.school.classification.composition.R;

import java.util.List;

public final class SaveImageListener implements DialogButtonListener {

    public final View targetView;
    public final Context context;

    public SaveImageListener(Context context, View view) {
        this.context = context;
        this.targetView = view;
    }

    @Override
    public void onNegative(SettingItem settingItem) {
        // Declining counts as a failed save for the user.
        ToastUtils.show(context.getString(R.string.string_save_fail));
    }

    @Override
    public void onPositive(SettingItem settingItem) {
        XXPermissions request = new XXPermissions(context);
        request.permission(Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE);
        request.request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // With only some permissions granted nothing is saved and nothing is shown.
                if (all) {
                    try {
                        // The file name is sy, then four random characters, then .png; a context
                        // that is not an Activity fails the cast here and lands in the catch
                        // below.
                        AppUtils.saveViewToFile((Activity) context, targetView,
                            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) +
                                "/sy" + AppUtils.randomString(4) + ".png");
                        ToastUtils.show(context.getString(R.string.string_save_ok));
                    } catch (Exception e) {
                        // Any exception from saving, including that cast, ends in this error
                        // dialog instead of the success toast.
                        ErrorDialog dialog = new ErrorDialog(context);
                        dialog.iconView.setImageResource(R.drawable.error_ic);
                        dialog.messageView.setText(context
                            .getString(R.string.string_save_fail));
                        dialog.show();
                    }
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                // A plain denial does nothing; only a permanent one offers the settings page.
                if (never) {
                    TipDialog dialog = new TipDialog(context);
                    //定义对话框段落文字
                    dialog.messageView.setText(context
                        .getString(R.string.string_request_permission_denial_description));
                    //定义按钮文字
                    dialog.confirmView.setText(context.getString(R.string.common_confirm));
                    dialog.setCancel(context.getString(R.string.common_cancel));
                    dialog.listener = new DialogButtonListener() {
                        @Override
                        public void onPositive(SettingItem dialog) {
                            // 跳转到应用权限设置页面
                            Activity activity = PermissionUtils.getActivity(context);
                            if (activity != null) {
                                // Started for a result with XXPermissions' request code.
                                activity.startActivityForResult(
                                    PermissionUtils.getSettingIntent(activity, permissions), XXPermissions.REQUEST_CODE);
                            } else {
                                Intent intent = PermissionUtils.getSettingIntent(context, permissions);
                                // Starting an activity from a context that is not an Activity
                                // needs FLAG_ACTIVITY_NEW_TASK.
                                if (!(context instanceof Activity)) {
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                }
                                context.startActivity(intent);
                            }
                        }

                        @Override
                        public void onNegative(SettingItem dialog) {
                        }
                    };
                    dialog.show();
                }
            }
        });
    }
}
