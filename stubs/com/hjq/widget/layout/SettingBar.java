// Stand-in for com.hjq.widget.layout.SettingBar (AndroidProject widget library, not served by Maven Central):
// a settings row with a label on the left and its current value on the right.
package com.hjq.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class SettingBar extends FrameLayout {

    private final TextView leftView;
    private final TextView rightView;

    public SettingBar(Context context) {
        this(context, null);
    }

    public SettingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);
        setClickable(true);
        leftView = new TextView(context);
        leftView.setTextColor(0xFF333333);
        // Only android:text is read, as the left label; SettingBar's own attributes for the right
        // text, icons and divider line are ignored.
        if (attrs != null) {
            leftView.setText(attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "text"));
            int textId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "text", 0);
            if (textId != 0) {
                leftView.setText(textId);
            }
        }
        rightView = new TextView(context);
        rightView.setTextColor(0xFF888888);
        addView(leftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL));
        addView(rightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    public TextView getRightView() {
        return rightView;
    }

    public SettingBar setRightText(int id) {
        return setRightText(getResources().getString(id));
    }

    public SettingBar setRightText(CharSequence text) {
        rightView.setText(text);
        return this;
    }
}
