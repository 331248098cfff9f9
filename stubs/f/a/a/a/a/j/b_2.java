package f.a.a.a.a.j;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;

/**
 * Stand-in name: GPUImage's GPUImageBrightnessFilter under the obfuscated name the code uses.
 */
public class b_2 extends GPUImageBrightnessFilter {
    public b_2(float value) {
        super(value);
    }
}
