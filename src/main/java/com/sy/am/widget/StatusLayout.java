/*
 * Overlay that builds its centered column of progress bar, icon and hint lazily on the first
 * show() call, then toggles that column visible or invisible. The column is clickable, so it takes
 * taps meant for the content below and passes them to the listener given through
 * setOnClickListener. setLoading, setIcon and setHint dereference the child views, so show() has
 * to run first.
 */
package com.sy.am.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 盖在内容上的状态布局：加载中、空数据、出错（可点击重试）或自定义图标和提示。
 */
public final class StatusLayout extends FrameLayout {

    /**
     * Null until initLayout runs. isShow and hide treat null as not shown.
     */
    private LinearLayout mainLayout;
    private ProgressBar progressView;
    private ImageView iconView;
    private TextView hintView;
    private View.OnClickListener retryListener;

    public StatusLayout(Context context) {
        this(context, null);
    }

    public StatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void initLayout() {
        Context context = getContext();
        mainLayout = new LinearLayout(context);
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        mainLayout.setGravity(Gravity.CENTER);
        mainLayout.setClickable(true);
        mainLayout.setBackgroundColor(0xFFF5F5F5);
        progressView = new ProgressBar(context);
        iconView = new ImageView(context);
        hintView = new TextView(context);
        hintView.setTextColor(0xFF666666);
        hintView.setGravity(Gravity.CENTER);
        mainLayout.addView(progressView);
        mainLayout.addView(iconView);
        mainLayout.addView(hintView);
        // The listener is read at click time, so setOnClickListener may be called before or after
        // show.
        mainLayout.setOnClickListener(v -> {
            if (retryListener != null) {
                retryListener.onClick(v);
            }
        });
        addView(mainLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void show() {
        if (mainLayout == null) {
            initLayout();
        }
        // The outer layout is made visible as well, while hide leaves it visible and only hides
        // the column.
        if (!isShow()) {
            mainLayout.setVisibility(VISIBLE);
            setVisibility(VISIBLE);
        }
    }

    public void hide() {
        if (mainLayout != null && isShow()) {
            // INVISIBLE keeps the column's space in the layout.
            mainLayout.setVisibility(INVISIBLE);
        }
    }

    public boolean isShow() {
        return mainLayout != null && mainLayout.getVisibility() == VISIBLE;
    }

    /** 加载中时显示进度圈，不显示图标 */
    public void setLoading(boolean loading) {
        progressView.setVisibility(loading ? VISIBLE : GONE);
        iconView.setVisibility(loading ? GONE : VISIBLE);
    }

    public void setIcon(Drawable drawable) {
        iconView.setImageDrawable(drawable);
    }

    public void setHint(CharSequence text) {
        hintView.setText(text);
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        // Replaces the view's own click handling. The listener is stored for the column and never
        // attached to this layout itself.
        retryListener = listener;
    }
}
