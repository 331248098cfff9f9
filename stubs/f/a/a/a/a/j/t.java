package f.a.a.a.a.j;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageMultiplyBlendFilter;

/**
 * Stand-in name: GPUImage's GPUImageMultiplyBlendFilter under the obfuscated name the code uses.
 */
public class t extends GPUImageMultiplyBlendFilter {
}
