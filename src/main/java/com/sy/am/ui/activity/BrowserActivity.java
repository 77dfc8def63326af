/*
 * In-app web page viewer. start passes the URL as the "url" extra, initView binds the views and
 * registers pull-to-refresh, and initData shows the loading state, attaches the two WebView
 * clients below and loads that URL. The chrome client feeds progress, title and icon to the UI.
 * The page client toggles the progress bar, ends the refresh and switches the status layout to
 * complete or error. Both refresh and the error retry end in reload.
 */
package com.sy.am.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.shenyang.student.high.school.classification.composition.R;
import com.sy.am.action.StatusAction;
import com.sy.am.aop.CheckNet;
import com.sy.am.aop.DebugLog;
import com.essay.app.base.BaseActivity;
import com.sy.am.widget.BrowserView;
import com.sy.am.widget.StatusLayout;

public final class BrowserActivity extends BaseActivity implements StatusAction, OnRefreshListener {

    @CheckNet
    @DebugLog
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.browser_activity;
    }

    public ProgressBar progressBar;
    public SmartRefreshLayout refreshLayout;
    public BrowserView browserView;
    public StatusLayout statusLayout;

    @Override
    public void initView() {
        statusLayout = findViewById(R.id.hl_browser_hint);
        progressBar = findViewById(R.id.pb_browser_progress);
        refreshLayout = findViewById(R.id.sl_browser_refresh);
        browserView = findViewById(R.id.wv_browser_view);
        BrowserViewHelper.setup(browserView);
        //下拉刷新监听
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void initData() {

        // The loading state stays until onPageFinished calls showComplete or a load error replaces
        // it with the error view.
        showLoading();

        browserView.setViewClient(new BrowserPageClient());
        browserView.setChromeClient(new BrowserChromeClient(browserView));

        browserView.loadUrl(getString("url"));
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        reload();
    }

    @CheckNet
    public final void reload() {
        browserView.reload();
    }

    @Override
    public void onLeftClick(View v) {
        finish();
    }

    @Override
    public void onRightClick(View v) {
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the WebView history. Only when there is no earlier page does
        // the key fall through to the activity's default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (browserView.canGoBack()) {
                browserView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 自定义WebChromeClient
     */
    public class BrowserChromeClient extends BrowserView.BaseChromeClient {

        public BrowserChromeClient(BrowserView webView) {
            super(webView);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // WebView reports progress from 0 to 100, which matches the progress bar's default
            // maximum.
            progressBar.setProgress(newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (title != null)
                setTitle(title);
        }

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            if (icon != null)
                setLeftIcon(new BitmapDrawable(getResources(), icon));
        }
    }

    /**
     * 自定义WebViewClient
     */
    public class BrowserPageClient extends BrowserView.BaseViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            progressBar.setVisibility(View.GONE);
            // Stops the pull-to-refresh animation that onRefresh left running.
            refreshLayout.finishRefresh();
            showComplete();
        }

        /**
         * Posting with zero delay runs showError on a later turn of the main message loop instead
         * of inside this WebView callback. The retry click reloads the same page.
         */
        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            // 加载网页失败才显示失败状态
            postDelayed(() -> showError(v -> reload()), 0L);
        }
    }
}
