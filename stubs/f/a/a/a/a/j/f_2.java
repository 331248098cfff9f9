package f.a.a.a.a.j;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageDarkenBlendFilter;

/**
 * Stand-in name: GPUImage's GPUImageDarkenBlendFilter under the obfuscated name the code uses.
 */
public class f_2 extends GPUImageDarkenBlendFilter {
}
