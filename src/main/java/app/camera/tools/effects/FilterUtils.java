package app.camera.tools.effects;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import app.camera.filters.FilterFactory;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageTwoInputFilter;

/**
 * Builds the rainbow screen's overlay layers: textures and colours blended onto the photo.
 */
public class FilterUtils {

    /** Maps a 0..100 value linearly onto [min, max]: FilterFactory.scaleValue. */
    public static float scale(int value, float min, float max) {
        return FilterFactory.scaleValue(value, min, max);
    }

    /** A one-colour layer at the given alpha: FilterFactory.createColorFilter. */
    public static GPUImageFilter createColorFilter(String colorHex, Class<? extends GPUImageTwoInputFilter> blendType, int alpha) {
        return FilterFactory.createColorFilter(colorHex, blendType, alpha);
    }

    /**
     * Loads a texture, turns it -90 degrees and flips it as asked, and puts it at the given alpha
     * (0..255) into a new blendType instance. A failed decode or a type without a no-arg
     * constructor is printed and gives null.
     */
    public static GPUImageFilter createTextureFilter(Resources resources, int textureRes, Class<? extends GPUImageTwoInputFilter> blendType, int alpha, boolean rotate, boolean flipHorizontal, boolean flipVertical) {
        try {
            GPUImageTwoInputFilter filter = blendType.newInstance();
            Bitmap bitmap = BitmapFactory.decodeResource(resources, textureRes);
            Matrix matrix = new Matrix();
            if (rotate) {
                matrix.postRotate(-90);
            }
            matrix.postScale(flipHorizontal ? -1.0f : 1.0f, flipVertical ? -1.0f : 1.0f);
            Bitmap oriented = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            filter.setBitmap(FilterFactory.applyAlpha(oriented, alpha));
            return filter;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
