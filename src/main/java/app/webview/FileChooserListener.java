/*
 * Turns a file picker activity result into the Uri array a WebView file chooser callback expects.
 * A single picked item comes from getData, several come from the ClipData, and a cancel or an
 * empty result gives null.
 */
package app.webview;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;

import com.essay.app.base.BaseActivity;

public final class FileChooserListener implements BaseActivity.ActivityResultCallback {
    public final ValueCallback callback;

    public FileChooserListener(ValueCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onActivityResult(int resultCode, Intent intent) {
        Uri[] uris;
        // Any result other than RESULT_OK, or a missing intent, is treated as a cancel.
        if (resultCode == Activity.RESULT_OK && intent != null) {
            Uri uri = intent.getData();
            if (uri != null) {
                uris = new Uri[]{uri};
            } else {
                // With no single Uri, multi-select results are read from ClipData; for example,
                // three picked files give a three-element array.
                ClipData clipData = intent.getClipData();
                if (clipData != null) {
                    uris = new Uri[clipData.getItemCount()];
                    for (int index = 0; index < clipData.getItemCount(); index++) {
                        uris[index] = clipData.getItemAt(index).getUri();
                    }
                } else {
                    uris = null;
                }
            }
        } else {
            uris = null;
        }
        // The callback is called on every path, including with null, so the WebView learns the
        // selection has ended.
        callback.onReceiveValue(uris);
    }
}
