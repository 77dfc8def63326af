/*
 * Dialog positive-button handler that opens the phone dialer prefilled from the stored URL. The
 * SettingItem argument is ignored.
 */
package app.webview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.common.base.SettingItem;
import app.ui.dialog.DialogButtonListener;

public final class DialAction implements DialogButtonListener {
    public final String url;
    public final Context context;

    public DialAction(String url, Context context) {
        this.url = url;
        this.context = context;
    }

    @Override
    public final void onPositive(SettingItem item) {
        // FLAG_ACTIVITY_NEW_TASK is needed because the stored context may not be an Activity.
        context.startActivity(new Intent(Intent.ACTION_DIAL).setData(Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
