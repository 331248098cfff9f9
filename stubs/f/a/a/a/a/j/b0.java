package f.a.a.a.a.j;

import android.graphics.PointF;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;

/**
 * Stand-in name: GPUImage's GPUImageVignetteFilter under the obfuscated name the code uses.
 */
public class b0 extends GPUImageVignetteFilter {
    public b0() {
    }

    public b0(PointF center, float[] color, float start, float end) {
        super(center, color, start, end);
    }

    /** setVignetteEnd. */
    public void l(float end) {
        setVignetteEnd(end);
    }
}
