package f.a.a.a.a.j;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageHardLightBlendFilter;

/**
 * Stand-in name: GPUImage's GPUImageHardLightBlendFilter under the obfuscated name the code uses.
 */
public class q extends GPUImageHardLightBlendFilter {
}
