package f.a.a.a.a.j;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageScreenBlendFilter;

/**
 * Stand-in name: GPUImage's GPUImageScreenBlendFilter under the obfuscated name the code uses.
 */
public class x extends GPUImageScreenBlendFilter {
}
