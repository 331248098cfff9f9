package f.a.a.a.a.j;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;

/**
 * Stand-in name: GPUImage's GPUImageSharpenFilter under the obfuscated name the code uses.
 */
public class y extends GPUImageSharpenFilter {
    public y(float value) {
        super(value);
    }
}
