package c.k.a.b;

import android.graphics.Bitmap;

import java.util.function.IntUnaryOperator;

/**
 * Replacement for the photo-filter library's imageprocessors.SubFilter (not served): one step of a
 * filter, done in Java on the pixels instead of the library's native code.
 */
public interface b_2 {
    /** process: returns the processed picture. */
    Bitmap a(Bitmap bitmap);

    /** Maps every ARGB pixel of bitmap (a mutable copy if it is not mutable) and returns it. */
    static Bitmap map(Bitmap bitmap, IntUnaryOperator pixel) {
        Bitmap out = bitmap.isMutable() ? bitmap : bitmap.copy(Bitmap.Config.ARGB_8888, true);
        int width = out.getWidth();
        int height = out.getHeight();
        int[] pixels = new int[width * height];
        out.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = pixel.applyAsInt(pixels[i]);
        }
        out.setPixels(pixels, 0, width, 0, 0, width, height);
        return out;
    }

    static int clamp(float value) {
        return value < 0 ? 0 : value > 255 ? 255 : (int) value;
    }

    /** The pixel with its red, green and blue replaced, alpha kept. */
    static int rgb(int pixel, float red, float green, float blue) {
        return (pixel & 0xFF000000) | clamp(red) << 16 | clamp(green) << 8 | clamp(blue);
    }
}
