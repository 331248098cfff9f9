package f.a.a.a.a.j;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;

/**
 * Stand-in name: GPUImage's GPUImageFilterGroup under the obfuscated name the code uses.
 */
public class p extends GPUImageFilterGroup {
    /** addFilter. */
    public void l(GPUImageFilter filter) {
        addFilter(filter);
    }
}
