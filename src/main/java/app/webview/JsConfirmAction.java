/*
 * Dismiss listener that confirms the stored JavaScript dialog result when the setting item is
 * dismissed.
 */
package app.webview;

import android.webkit.JsResult;

import com.common.base.SettingItem;

public final class JsConfirmAction implements SettingItem.OnDismissListener {
    public final JsResult result;

    public JsConfirmAction(JsResult result) {
        this.result = result;
    }

    @Override
    public final void onDismiss(SettingItem item) {
        result.confirm();
    }
}
