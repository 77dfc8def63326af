/*
 * Static helpers for permission flows: finding the Activity behind a possibly wrapped Context, and
 * building an intent for this app's details page in system settings.
 */
package support.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import java.util.List;

/**
 * 权限相关的工具方法
 */
public final class PermissionUtils {

    private PermissionUtils() {
    }

    /** 从 Context 中找到所在的 Activity，没有时返回 null */
    public static Activity getActivity(Context context) {
        // Unwraps one ContextWrapper layer per pass. Reaching a context that is not a wrapper ends
        // the loop with null. For a ContextThemeWrapper around an Activity, the second pass
        // returns the Activity.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** 应用详情设置页，用户可在那里手动授予权限 */
    public static Intent getSettingIntent(Context context, List<String> permissions) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A package: URI with this app's package name points the settings screen at this app.
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        return intent;
    }
}
