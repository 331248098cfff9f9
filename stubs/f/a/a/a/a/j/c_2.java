package f.a.a.a.a.j;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorBlendFilter;

/**
 * Stand-in name: GPUImage's GPUImageColorBlendFilter under the obfuscated name the code uses.
 */
public class c_2 extends GPUImageColorBlendFilter {
}
