package f.a.a.a.a.j;

import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageTwoInputFilter;

/**
 * Stand-in name: GPUImage's GPUImageTwoInputFilter under the obfuscated name the code uses.
 */
public class a0 extends j {
    public final GPUImageTwoInputFilter twoInputFilter;

    public a0(GPUImageTwoInputFilter filter) {
        super(filter);
        twoInputFilter = filter;
    }

    /** setBitmap. */
    public void l(Bitmap bitmap) {
        twoInputFilter.setBitmap(bitmap);
    }
}
