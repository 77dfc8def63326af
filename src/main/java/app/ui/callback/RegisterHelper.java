/*
 * Accepts a register result listener and does nothing with it.
 */
package app.ui.callback;

import com.sy.am.ui.activity.RegisterActivity;

public final class RegisterHelper {
    public static void ignore(RegisterActivity.ResultListener listener) {
        return;
    }
}
