package f.a.a.a.a.j;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * Stand-in name: GPUImage's GPUImageFilterGroup under the obfuscated name the code uses.
 */
public class p extends j {
    /** addFilter. */
    public void l(GPUImageFilter filter) {
        addFilter(filter);
    }
}
