package f.a.a.a.a.j;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;

/**
 * Stand-in name: GPUImage's GPUImageSharpenFilter under the obfuscated name the code uses.
 */
public class y extends j {
    public y(float value) {
        super(new GPUImageSharpenFilter(value));
    }
}
