package f.a.a.a.a.j;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageAddBlendFilter;

/**
 * Stand-in name: GPUImage's GPUImageAddBlendFilter under the obfuscated name the code uses.
 */
public class a_2 extends GPUImageAddBlendFilter {
}
