/*
 * Base screen that inflates the layout from getLayoutId, finds the first TitleBar in it and routes
 * its clicks here, then calls initView and initData in that order. Delayed tasks share one
 * main-thread Handler and are tagged with a per-activity token, so onDestroy drops only this
 * screen's pending tasks. startActivityForResult with a callback stores the callback under a
 * random request code, and onActivityResult hands the result back once. Intent-extra getters,
 * title bar setters and keyboard helpers wrap these calls for subclasses.
 */
package com.essay.app.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.ui.base.action.KeyboardUtils;

import java.io.Serializable;
import java.util.Random;

/**
 * 所有界面的基类：布局、标题栏、延时任务、带回调的页面跳转、键盘。
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener, OnTitleBarListener {

    /** 页面返回结果的回调 */
    public interface ActivityResultCallback {
        void onActivityResult(int resultCode, Intent data);
    }

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private final Object handlerToken = new Object();

    private SparseArray<ActivityResultCallback> resultCallbacks;

    private TitleBar titleBar;

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A layout id of 0 or less skips inflation and the title bar lookup, but initView and
        // initData still run, with titleBar left null.
        if (getLayoutId() > 0) {
            setContentView(getLayoutId());
            titleBar = findTitleBar(findViewById(android.R.id.content));
            if (titleBar != null) {
                titleBar.setOnTitleBarListener(this);
            }
        }
        initView();
        initData();
    }

    /**
     * Depth-first, pre-order search: a TitleBar child is returned before later siblings' subtrees
     * are searched, and null comes back when none exists.
     */
    private static TitleBar findTitleBar(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i);
            if (view instanceof TitleBar) {
                return (TitleBar) view;
            }
            if (view instanceof ViewGroup) {
                TitleBar bar = findTitleBar((ViewGroup) view);
                if (bar != null) {
                    return bar;
                }
            }
        }
        return null;
    }

    @Override
    protected void onDestroy() {
        HANDLER.removeCallbacksAndMessages(handlerToken);
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onLeftClick(View view) {
        // The left title bar button acts as the back key.
        onBackPressed();
    }

    @Override
    public void onTitleClick(View view) {
    }

    @Override
    public void onRightClick(View view) {
    }

    public Activity getActivity() {
        return this;
    }

    public Context getContext() {
        return this;
    }

    public boolean postDelayed(Runnable runnable, long delayMillis) {
        // Negative delays are clamped, so -50 runs at the current uptime; the token is what lets
        // onDestroy remove the task. Returns false if the Handler could not queue it.
        return HANDLER.postAtTime(runnable, handlerToken, SystemClock.uptimeMillis() + Math.max(0, delayMillis));
    }

    public Bundle getBundle() {
        return getIntent().getExtras();
    }

    public String getString(String key) {
        Bundle bundle = getBundle();
        // Null when the intent carries no extras or the key is absent.
        return bundle == null ? null : bundle.getString(key);
    }

    @SuppressWarnings("unchecked")
    public <S extends Serializable> S getSerializable(String key) {
        Bundle bundle = getBundle();
        // Unchecked cast: a stored value of another type fails with ClassCastException where the
        // caller assigns the result.
        return bundle == null ? null : (S) bundle.getSerializable(key);
    }

    public void startActivityForResult(Intent intent, ActivityResultCallback callback) {
        if (resultCallbacks == null) {
            resultCallbacks = new SparseArray<>(1);
        }
        // 随机请求码，必须小于 2 的 16 次方
        int requestCode = new Random().nextInt((int) Math.pow(2, 16));
        // Registered before the launch so onActivityResult can match it; a code already in use
        // replaces the older callback.
        resultCallbacks.put(requestCode, callback);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        ActivityResultCallback callback;
        // Each callback fires once and is then removed; codes without a callback go to the default
        // handling.
        if (resultCallbacks != null && (callback = resultCallbacks.get(requestCode)) != null) {
            callback.onActivityResult(resultCode, data);
            resultCallbacks.remove(requestCode);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // titleBar is null when there is no layout or no TitleBar in it, and then only the window
        // title changes.
        if (titleBar != null) {
            titleBar.setTitle(title);
        }
    }

    public void setLeftIcon(Drawable drawable) {
        if (titleBar != null) {
            titleBar.setLeftIcon(drawable);
        }
    }

    public void setRightTitle(CharSequence title) {
        if (titleBar != null) {
            titleBar.setRightTitle(title);
        }
    }

    public void setRightTitle(int id) {
        setRightTitle(getResources().getString(id));
    }

    public void showKeyboard(View view) {
        KeyboardUtils.show(this, view);
    }

    public void hideKeyboard(View view) {
        KeyboardUtils.hide(this, view);
    }

    public void toggleSoftInput(View view) {
        KeyboardUtils.toggle(this, view);
    }
}
