package f.a.a.a.a.j;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;

/**
 * Stand-in name: GPUImage's GPUImageHighlightShadowFilter under the obfuscated name the code uses.
 */
public class r extends GPUImageHighlightShadowFilter {
    public r(float shadows, float highlights) {
        super(shadows, highlights);
    }
}
