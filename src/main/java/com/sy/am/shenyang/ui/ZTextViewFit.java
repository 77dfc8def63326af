/*
 * AutoSizeTextView that picks its typeface once, in the constructor, from the global
 * AppSettings.fontIndex. Values 1, 2 and 3 each load one bundled font file from assets, and any
 * other value keeps the inherited font. Views that are already inflated keep their font when the
 * setting changes.
 */
package com.sy.am.shenyang.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import app.essay.config.AppSettings;
import app.ui.text.AutoSizeTextView;

/**
 * 设置字体
 */
@SuppressLint("AppCompatCustomView")
public class ZTextViewFit extends AutoSizeTextView {

    public ZTextViewFit(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Any failure while loading an asset is swallowed, so the view still inflates, just with
        // the default font.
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
