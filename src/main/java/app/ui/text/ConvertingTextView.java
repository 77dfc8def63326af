/*
 * A TextView whose text can be converted by AppUtils.convertText before display, depending on
 * global settings.
 */
package app.ui.text;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import app.essay.config.AppSettings;
import app.text.util.AppUtils;

/**
 * 设置文本时按全局设置转换文本的TextView
 */
@SuppressLint("AppCompatCustomView")
public class ConvertingTextView extends TextView {
    public ConvertingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // 模式为1且尚未加载时，先转换文本再显示
        if (text != null && text.length() > 0 && AppSettings.languageIndex == 1 && !AppSettings.hasLoaded) {
            text = AppUtils.convertText(text.toString());
        }
        super.setText(text, type);
    }
}
