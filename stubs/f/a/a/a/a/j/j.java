package f.a.a.a.a.j;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;

/**
 * Stand-in name: GPUImage's GPUImageFilter under the obfuscated name the code uses. The code
 * types every obfuscated filter as a j, so each one is a group around the real GPUImage filter it
 * names; an empty j passes the image through as GPUImageFilter does.
 */
public class j extends GPUImageFilterGroup {
    public j() {
    }

    public j(GPUImageFilter filter) {
        addFilter(filter);
    }
}
