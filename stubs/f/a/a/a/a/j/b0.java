package f.a.a.a.a.j;

import android.graphics.PointF;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;

/**
 * Stand-in name: GPUImage's GPUImageVignetteFilter under the obfuscated name the code uses.
 */
public class b0 extends j {
    public final GPUImageVignetteFilter vignetteFilter;

    public b0() {
        this(new GPUImageVignetteFilter());
    }

    public b0(PointF center, float[] color, float start, float end) {
        this(new GPUImageVignetteFilter(center, color, start, end));
    }

    private b0(GPUImageVignetteFilter filter) {
        super(filter);
        vignetteFilter = filter;
    }

    /** setVignetteEnd. */
    public void l(float end) {
        vignetteFilter.setVignetteEnd(end);
    }
}
