package f.a.a.a.a;

import android.content.Context;
import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * Stand-in name: GPUImage's engine (the plain stand-in GPUImage) under the obfuscated name the
 * code uses.
 */
public class c_2 extends GPUImage {
    /** The renderer. */
    public final g_2 b = new g_2();
    /** The filter field. */
    public GPUImageFilter f_3;

    public c_2(Context context) {
        super(context);
        renderer = b;
    }

    /** requestRender. */
    public void c() {
        requestRender();
    }

    /** setFilter. */
    public void d(GPUImageFilter filter) {
        setFilter(filter);
    }

    /** getBitmapWithFilterApplied. */
    public Bitmap b(Bitmap bitmap) {
        return getBitmapWithFilterApplied(bitmap);
    }

    /** deleteImage. */
    public void a() {
        deleteImage();
    }

    /** ScaleType. */
    public static final class d_2 {
        public static final ScaleType CENTER_INSIDE = ScaleType.CENTER_INSIDE;
    }
}
