package f.a.a.a.a.j;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorMatrixFilter;

/**
 * Stand-in name: GPUImage's GPUImageColorMatrixFilter under the obfuscated name the code uses.
 */
public class d_2 extends GPUImageColorMatrixFilter {
    public d_2(float intensity, float[] colorMatrix) {
        super(intensity, colorMatrix);
    }
}
