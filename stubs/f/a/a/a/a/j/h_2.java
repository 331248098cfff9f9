package f.a.a.a.a.j;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageExclusionBlendFilter;

/**
 * Stand-in name: GPUImage's GPUImageExclusionBlendFilter under the obfuscated name the code uses.
 */
public class h_2 extends GPUImageExclusionBlendFilter {
}
