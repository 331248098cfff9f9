package f.a.a.a.a.j;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;

/**
 * Stand-in name: GPUImage's GPUImageContrastFilter under the obfuscated name the code uses.
 */
public class e_2 extends GPUImageContrastFilter {
    public e_2(float value) {
        super(value);
    }
}
