package f.a.a.a.a.j;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;

/**
 * Stand-in name: GPUImage's GPUImageExposureFilter under the obfuscated name the code uses.
 */
public class i_2 extends GPUImageExposureFilter {
    public i_2(float value) {
        super(value);
    }
}
