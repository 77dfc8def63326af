package com.sy.am.shenyang.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import app.essay.config.AppSettings;
import app.ui.text.ConvertingTextView;

/**
 * 设置字体
 */
@SuppressLint("AppCompatCustomView")
public class ZTextView extends ConvertingTextView {

    /**
     * The typeface follows AppSettings.fontIndex when the view is inflated. Later changes to
     * the setting don't restyle existing views. Values outside 1 to 3 leave the default font.
     */
    public ZTextView(Context context, AttributeSet attributeSet) {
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
