package f.a.a.a.a.j;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageDifferenceBlendFilter;

/**
 * Stand-in name: GPUImage's GPUImageDifferenceBlendFilter under the obfuscated name the code uses.
 */
public class g_2 extends GPUImageDifferenceBlendFilter {
}
