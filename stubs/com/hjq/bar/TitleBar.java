// Stand-in for com.hjq.bar.TitleBar (TitleBar library, not served by Maven Central): a bar with a back
// button on the left, the title in the middle and an optional text on the right; clicks go to OnTitleBarListener.
package com.hjq.bar;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.shenyang.student.high.school.classification.composition.R;

public class TitleBar extends FrameLayout {

    private final TextView leftView;
    private final TextView titleView;
    private final TextView rightView;
    private OnTitleBarListener listener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = dp(12);
        leftView = new TextView(context);
        leftView.setText("返回");
        leftView.setGravity(Gravity.CENTER_VERTICAL);
        leftView.setPadding(padding, 0, padding, 0);
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTextColor(0xFF222222);
        titleView.setSingleLine();
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setGravity(Gravity.CENTER);
        rightView = new TextView(context);
        rightView.setGravity(Gravity.CENTER_VERTICAL);
        rightView.setPadding(padding, 0, padding, 0);
        int height = dp(48);
        addView(leftView, new LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.START | Gravity.CENTER_VERTICAL));
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.CENTER);
        titleParams.leftMargin = titleParams.rightMargin = dp(64);
        addView(titleView, titleParams);
        addView(rightView, new LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.END | Gravity.CENTER_VERTICAL));
        if (getBackground() == null) {
            setBackgroundColor(0xFFFFFFFF);
        }
        if (context instanceof Activity) {
            titleView.setText(((Activity) context).getTitle());
        }
        leftView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onLeftClick(v);
            }
        });
        titleView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onTitleClick(v);
            }
        });
        rightView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onRightClick(v);
            }
        });
        // Only rightTitle is read from the layout here; the library's other TitleBar attributes,
        // such as a title or left icon set in XML, are ignored, so the title stays the activity's
        // title set above.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        rightView.setText(array.getString(R.styleable.TitleBar_rightTitle));
        array.recycle();
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        this.listener = listener;
        return this;
    }

    public TitleBar setTitle(CharSequence title) {
        titleView.setText(title);
        return this;
    }

    public TitleBar setLeftIcon(Drawable drawable) {
        if (drawable != null) {
            drawable.setBounds(0, 0, dp(24), dp(24));
        }
        leftView.setCompoundDrawablesRelative(drawable, null, null, null);
        return this;
    }

    public TitleBar setRightTitle(CharSequence text) {
        rightView.setText(text);
        return this;
    }
}
