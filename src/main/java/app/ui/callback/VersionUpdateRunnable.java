/*
 * Shows the update log once per stored version. It compares the hard-coded latest version with the
 * one saved in preferences. When the latest is greater, it saves the latest version and shows a
 * tip dialog titled with the update log message, with a v-prefixed version line as its message.
 */
package app.ui.callback;

import android.content.Context;
import android.view.Gravity;

import app.essay.style.NoOpListener;
import app.ui.dialog.TipDialog;

import com.shenyang.student.high.school.classification.composition.R;
import com.sy.am.ui.activity.HomeActivity;

public final class VersionUpdateRunnable implements Runnable {
    public final HomeActivity activity;
    public VersionUpdateRunnable(HomeActivity activity) { this.activity = activity;}
    @Override public final void run() {
        HomeActivity a = activity;
        String title = a.getString(R.string.string_up_log_msg);
        String latestVersion = "8.0";
        String currentVersion =  a.getSharedPreferences("shenyangAppVersion", Context.MODE_PRIVATE).getString("shenyangAppVersion", "1");
        // Both strings are parsed as floats. With the default "1", 8.0 is greater than 1.0, so
        // "8.0" is saved and the dialog shows; on the next run, 8.0 is not greater than 8.0, so
        // nothing shows. A stored value that is not numeric throws NumberFormatException.
        if (Float.valueOf(latestVersion).floatValue() > Float.valueOf(currentVersion).floatValue()) {
            a.getSharedPreferences("shenyangAppVersion", Context.MODE_PRIVATE).edit().putString("shenyangAppVersion", latestVersion).commit();
            TipDialog tipDialog = new TipDialog(a);
            tipDialog.titleView.setGravity(Gravity.LEFT);
            String content = new StringBuilder().append("v").append(latestVersion).append(" ").append(a.getString(R.string.string_update_log)).toString();
            tipDialog.messageView.setText(content);
            tipDialog.titleView.setText(title);
            tipDialog.confirmView.setText(a.getString(R.string.common_confirm));
            tipDialog.setListener(null);
            // A NoOpListener is assigned to the field after setListener(null), so the dialog is
            // shown with that listener.
            tipDialog.listener = new NoOpListener();
            tipDialog.show();
        }
    }
}
