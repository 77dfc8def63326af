// Stand-in for com.hjq.permissions.OnPermissionCallback (XXPermissions library, not served by Maven Central): result of a permission request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    void onGranted(List<String> permissions, boolean all);

    void onDenied(List<String> permissions, boolean never);
}
