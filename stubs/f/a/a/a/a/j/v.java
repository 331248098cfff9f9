package f.a.a.a.a.j;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageOverlayBlendFilter;

/**
 * Stand-in name: GPUImage's GPUImageOverlayBlendFilter under the obfuscated name the code uses.
 */
public class v extends GPUImageOverlayBlendFilter {
}
