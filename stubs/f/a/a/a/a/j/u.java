package f.a.a.a.a.j;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageNormalBlendFilter;

/**
 * Stand-in name: GPUImage's GPUImageNormalBlendFilter under the obfuscated name the code uses.
 */
public class u extends GPUImageNormalBlendFilter {
}
