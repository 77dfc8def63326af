/*
 * Drawable for popup backgrounds that fills one path made of a rounded rectangle and a triangle
 * arrow on one of its edges. The path is rebuilt only in onBoundsChange from the Builder's fields,
 * so changing those fields later has no visible effect until the bounds change again. The paint
 * color is taken once in the constructor, and draw just fills the cached path.
 */
package app.main.core.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.Gravity;

/**
 * 弹窗背景：圆角矩形加一个指向锚点的三角箭头。
 */
public final class PopupBackgroundDrawable extends android.graphics.drawable.Drawable {

    private final Builder builder;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public PopupBackgroundDrawable(Builder builder, Object unused) {
        this.builder = builder;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(builder.backgroundColor);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        int arrow = builder.topOffset;
        float pad = builder.padding / 2f;
        // Half the padding is inset on each side. The arrow height is then taken from the edge
        // that carries the arrow, so the triangle fits inside the bounds.
        rect.set(bounds.left + pad, bounds.top + pad, bounds.right - pad, bounds.bottom - pad);
        // 为箭头留出位置
        switch (builder.popupGravity) {
            case Gravity.LEFT: rect.left += arrow; break;
            case Gravity.RIGHT: rect.right -= arrow; break;
            case Gravity.BOTTOM: rect.bottom -= arrow; break;
            // Only exact LEFT, RIGHT and BOTTOM match; any other value, START included, puts the
            // arrow on the top edge.
            default: rect.top += arrow; break;
        }
        path.reset();
        path.addRoundRect(rect, builder.radius, builder.radius, Path.Direction.CW);
        // The arrow's half-width equals its height, so its base is twice as wide as it is tall.
        float half = arrow;
        float cx;
        float cy;
        switch (builder.popupGravity) {
            case Gravity.LEFT:
            case Gravity.RIGHT:
                cy = builder.anchorGravity == Gravity.TOP ? rect.top + builder.radius + half
                        : builder.anchorGravity == Gravity.BOTTOM ? rect.bottom - builder.radius - half : rect.centerY();
                float edge = builder.popupGravity == Gravity.LEFT ? rect.left : rect.right;
                float tip = builder.popupGravity == Gravity.LEFT ? rect.left - arrow : rect.right + arrow;
                path.moveTo(edge, cy - half);
                path.lineTo(tip, cy);
                path.lineTo(edge, cy + half);
                break;
            default:
                // An arrow anchored LEFT or RIGHT starts after the corner radius, and any other
                // anchor centres it. For example, with the rect's left at 0, radius 12 and arrow
                // 18, cx = 30, so the base runs from 12 to 48 and clears the rounded corner.
                cx = builder.anchorGravity == Gravity.LEFT ? rect.left + builder.radius + half
                        : builder.anchorGravity == Gravity.RIGHT ? rect.right - builder.radius - half : rect.centerX();
                float side = builder.popupGravity == Gravity.BOTTOM ? rect.bottom : rect.top;
                float point = builder.popupGravity == Gravity.BOTTOM ? rect.bottom + arrow : rect.top - arrow;
                path.moveTo(cx - half, side);
                path.lineTo(cx, point);
                path.lineTo(cx + half, side);
                break;
        }
        path.close();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Translucent, because the corners and the space beside the arrow stay transparent.
        return PixelFormat.TRANSLUCENT;
    }

    public static final class Builder {
        /** 箭头所在的边 */
        public int popupGravity;
        /** 箭头在边上的位置 */
        public int anchorGravity;
        /** 四周留白 */
        public int padding;
        /** 箭头高度 */
        public int topOffset;
        public int backgroundColor;
        public int radius;

        public Builder(Context context) {
            // The arrow height of 6 dp and the corner radius of 4 dp are converted to pixels for
            // this screen and truncated to whole pixels.
            topOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, context.getResources().getDisplayMetrics());
            radius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, context.getResources().getDisplayMetrics());
        }
    }
}
