/*
 * Box-blurs a bitmap cheaply. It first shrinks the image by the scale factor, then averages each
 * channel over a window of radius pixels, first along rows and then along columns, and writes into
 * a new mutable copy.
 */
package app.essay.style;

import android.graphics.Bitmap;

/**
 * 图片模糊：先按倍数缩小，再做半径为 radius 的均值模糊（横竖各一遍），返回新的位图，原图不动。
 */
public final class BitmapBlur {

    private BitmapBlur() {
    }

    public static Bitmap blur(Bitmap src, int scale, int radius) {
        // A scale of 1 or less keeps the size, and each side is at least one pixel; for example, a
        // 1080-pixel width with scale 4 becomes 270.
        int w = Math.max(1, src.getWidth() / Math.max(1, scale));
        int h = Math.max(1, src.getHeight() / Math.max(1, scale));
        // copy returns a mutable ARGB_8888 bitmap, which setPixels needs.
        Bitmap bitmap = Bitmap.createScaledBitmap(src, w, h, true).copy(Bitmap.Config.ARGB_8888, true);
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] temp = new int[w * h];
        pass(pixels, temp, w, h, radius, 1, w);
        // The second pass reads the row results and swaps the strides so it walks down columns.
        pass(temp, pixels, h, w, radius, w, 1);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /** 沿一个方向做均值：len 为每行长度，lines 为行数，step 为行内步长，lineStep 为行间步长 */
    private static void pass(int[] in, int[] out, int len, int lines, int radius, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < len; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // The window is clipped at the edges, so with radius 2 the pixel at i = 0 averages
                // only k = 0..2 and divides by n = 3.
                for (int k = Math.max(0, i - radius); k <= Math.min(len - 1, i + radius); k++) {
                    int c = in[base + k * step];
                    a += c >>> 24;
                    r += (c >> 16) & 0xFF;
                    g += (c >> 8) & 0xFF;
                    b += c & 0xFF;
                    n++;
                }
                out[base + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }
}
