package f.a.a.a.a.j;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSoftLightBlendFilter;

/**
 * Stand-in name: GPUImage's GPUImageSoftLightBlendFilter under the obfuscated name the code uses.
 */
public class z extends GPUImageSoftLightBlendFilter {
}
