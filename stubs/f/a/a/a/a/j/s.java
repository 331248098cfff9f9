package f.a.a.a.a.j;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageLightenBlendFilter;

/**
 * Stand-in name: GPUImage's GPUImageLightenBlendFilter under the obfuscated name the code uses.
 */
public class s extends GPUImageLightenBlendFilter {
}
