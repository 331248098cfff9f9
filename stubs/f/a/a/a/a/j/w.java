package f.a.a.a.a.j;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;

/**
 * Stand-in name: GPUImage's GPUImageSaturationFilter under the obfuscated name the code uses.
 */
public class w extends GPUImageSaturationFilter {
    public w(float value) {
        super(value);
    }
}
