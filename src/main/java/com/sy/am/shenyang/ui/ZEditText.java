package com.sy.am.shenyang.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.EditText;

import app.essay.config.AppSettings;

/**
 * 设置字体
 */
@SuppressLint("AppCompatCustomView")
public class ZEditText extends EditText {

    /**
     * The font is picked from AppSettings.fontIndex once, at construction. 1, 2 and 3 load
     * bundled assets; any other value keeps the default. A missing asset is silently ignored.
     */
    public ZEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        try {
            if (AppSettings.fontIndex == 1) {
                Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/fangzheng-beiwei-kaishu.TTF");
                setTypeface(typeface);
            } else if (AppSettings.fontIndex == 2) {
                Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/FZXKK.TTF");
                setTypeface(typeface);
            } else if (AppSettings.fontIndex == 3) {
                Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/fangzhengkangti.TTF");
                setTypeface(typeface);
            }
        } catch (Exception ignored) {
        }
    }
}
