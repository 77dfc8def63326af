/*
 * Wraps the platform WebView with JavaScript, DOM storage and file access turned on, and ties its
 * pausing, resuming and teardown to a lifecycle once it is registered as an observer. Two nested
 * client classes carry the page callbacks. BaseViewClient intercepts tel: links and asks through a
 * TipDialog before acting. BaseChromeClient answers JavaScript alerts with a TipDialog and routes
 * file picking through the hosting BaseActivity. Callers install them with setViewClient and
 * setChromeClient, which accept only these base types.
 */
package com.sy.am.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.essay.app.base.BaseActivity;
import com.shenyang.student.high.school.classification.composition.R;

import app.ui.dialog.TipDialog;
import app.webview.DialAction;
import app.webview.FileChooserListener;
import app.webview.JsConfirmAction;

/**
 *    desc   : 基于原生 WebView 的浏览器控件
 */
public class BrowserView extends WebView implements LifecycleEventObserver {

    public BrowserView(Context context) {
        this(context, null);
    }

    public BrowserView(Context context, AttributeSet attrs) {
        // Passes the platform webViewStyle attribute as the default style, so a view inflated from
        // XML picks up the theme's WebView styling.
        this(context, attrs, android.R.attr.webViewStyle);
    }

    public BrowserView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public BrowserView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        WebSettings settings = getSettings();
        // 允许 JavaScript、DOM 存储和访问文件
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        // 允许 https 页面加载 http 资源
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
    }

    /**
     * Narrows the accepted client to BaseViewClient, so any client set through this method
     * inherits the tel: handling below.
     */
    public void setViewClient(BaseViewClient client) {
        super.setWebViewClient(client);
    }

    public void setChromeClient(BaseChromeClient client) {
        super.setWebChromeClient(client);
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // Resumes on ON_RESUME but pauses on ON_STOP rather than ON_PAUSE, so a page keeps running
        // while the host is only paused. pauseTimers and resumeTimers act on every WebView in the
        // process, not just this one.
        switch (event) {
            case ON_RESUME:
                onResume();
                resumeTimers();
                break;
            case ON_STOP:
                onPause();
                pauseTimers();
                break;
            case ON_DESTROY:
                // After ON_DESTROY the view is destroyed and must not be used again.
                onDestroy();
                break;
            default:
                break;
        }
    }

    /**
     * 销毁：先从父布局移除，再停止加载并清空历史
     */
    public void onDestroy() {
        // The view is detached before destroy(), so its parent no longer lays it out or draws it.
        // A parent that is not a ViewGroup leaves it attached.
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this);
        }
        stopLoading();
        clearHistory();
        // Loading about:blank replaces the current page, so its scripts and media stop before
        // destroy() releases the WebView.
        loadUrl("about:blank");
        removeAllViews();
        destroy();
    }

    public static class BaseViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 电话链接先询问，确定后跳到拨号界面
            if (url.startsWith("tel:")) {
                TipDialog dialog = new TipDialog(view.getContext());
                dialog.titleView.setText(R.string.browser_call_phone_title);
                // substring(4) drops the four-character tel: prefix, so tel:10086 shows 10086 as
                // the message.
                dialog.messageView.setText(url.substring(4));
                dialog.listener = new DialAction(url, view.getContext());
                dialog.show();
                // Returning true tells the WebView the link is handled here, so it never tries to
                // load tel: as a page.
                return true;
            }
            // Other URLs fall through to the default, which lets the WebView load them itself.
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    public static class BaseChromeClient extends WebChromeClient {

        /**
         * The BrowserView whose context hosts the dialogs and the activity used for file picking.
         * The view argument of each callback is not read.
         */
        public final BrowserView webView;

        public BaseChromeClient(BrowserView webView) {
            this.webView = webView;
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // 对话框关闭后确认结果，网页才能继续执行
            TipDialog dialog = new TipDialog(webView.getContext());
            dialog.messageView.setText(message);
            dialog.setCancel(null);
            dialog.addOnDismissListener(new JsConfirmAction(result));
            dialog.show();
            // Returning true takes over the alert, so the WebView shows no default dialog of its
            // own.
            return true;
        }

        @Override
        public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
            // Without a BaseActivity host the method declines by returning false and never touches
            // callback, because the listener-taking startActivityForResult is only available on
            // that class.
            if (!(webView.getContext() instanceof BaseActivity)) {
                return false;
            }
            Intent intent = params.createIntent();
            // MODE_OPEN_MULTIPLE is mapped to EXTRA_ALLOW_MULTIPLE so the picker lets the user
            // select several files.
            if (params.getMode() == FileChooserParams.MODE_OPEN_MULTIPLE) {
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            }
            ((BaseActivity) webView.getContext()).startActivityForResult(
                    Intent.createChooser(intent, params.getTitle()), new FileChooserListener(callback));
            // Returning true commits to delivering a result to callback later, which is handed to
            // the FileChooserListener given to the activity.
            return true;
        }
    }
}
