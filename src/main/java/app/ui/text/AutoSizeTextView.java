/*
 * A single-line text view that shrinks its font until the text fits the width. Each fit starts
 * again from the size read at construction, and runs when the width changes or the text changes.
 */
package app.ui.text;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;

public class AutoSizeTextView extends ConvertingTextView {

    public Paint paint;
    public float originalTextSize;
    /**
     * Lower bound in pixels at which shrinking stops even if the text still overflows.
     */
    public float minTextSize = 3;

    public AutoSizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(getGravity() | Gravity.CENTER_VERTICAL);
        setLines(1); // 限制为单行显示
        // A separate paint copy lets sizes be tried without touching the paint used for drawing.
        paint = new TextPaint();
        paint.set(getPaint());
        originalTextSize = getTextSize(); // 获取原始字体大小
    }

    public final void fitTextToWidth(String text, int viewWidth) {
        if (viewWidth <= 0) {
            return; // 视图宽度无效
        }
        int availableWidth = viewWidth - getPaddingLeft() - getPaddingRight();
        float currentSize = originalTextSize;
        paint.setTextSize(currentSize);
        // Shrinks by one pixel per step: 40px text that first fits at 33px ends at 33.
        while (paint.measureText(text) > availableWidth) {
            currentSize -= 1;
            if (currentSize <= minTextSize) {
                currentSize = minTextSize;
                break;
            }
            paint.setTextSize(currentSize);
        }
        // Convert pixels to scaled pixels
        float scaledPixels = currentSize / getContext().getResources().getDisplayMetrics().scaledDensity;
        setTextSize(scaledPixels);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (w != oldw) {
            fitTextToWidth(getText().toString(), w);
        }
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        // Before layout getWidth is 0, so the fit returns early and onSizeChanged applies it
        // later.
        fitTextToWidth(text.toString(), getWidth());
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
    }
}
