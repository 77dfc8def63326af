// Stand-in for com.hjq.permissions.XXPermissions (XXPermissions library, not served by Maven Central): checks and
// requests runtime permissions; the request goes through a headless fragment that receives the system's answer.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {

    /** 打开权限设置页时用的请求码 */
    public static final int REQUEST_CODE = 1025;

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    /**
     * The library builds its request with the static XXPermissions.with(context) rather than a
     * public constructor.
     */
    public XXPermissions(Context context) {
        this.context = context;
    }

    public static boolean hasPermission(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public XXPermissions permission(String... names) {
        permissions.addAll(Arrays.asList(names));
        return this;
    }

    /**
     * Every name goes through requestPermissions here; the library itself checks the manifest
     * first and sends special permissions, such as overlay or all-files access, to their settings
     * pages.
     */
    public void request(OnPermissionCallback callback) {
        if (hasPermission(context, permissions.toArray(new String[0]))) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        FragmentActivity activity = (FragmentActivity) context;
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = permissions.toArray(new String[0]);
        fragment.callback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    public static final class RequestFragment extends Fragment {

        String[] permissions;
        OnPermissionCallback callback;

        @Override
        public void onResume() {
            super.onResume();
            if (permissions != null && callback != null && !isRemoving()) {
                requestPermissions(permissions, REQUEST_CODE);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] results) {
            OnPermissionCallback target = callback;
            callback = null;
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (target == null || requestCode != REQUEST_CODE) {
                return;
            }
            Activity activity = getActivity();
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            for (int i = 0; i < names.length; i++) {
                (results[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(names[i]);
            }
            if (!denied.isEmpty()) {
                boolean never = false;
                for (String name : denied) {
                    if (activity != null && !activity.shouldShowRequestPermissionRationale(name)) {
                        never = true;
                    }
                }
                target.onDenied(denied, never);
            }
            if (!granted.isEmpty()) {
                target.onGranted(granted, denied.isEmpty());
            }
        }
    }
}
