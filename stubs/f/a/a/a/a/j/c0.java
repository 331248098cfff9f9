package f.a.a.a.a.j;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;

/**
 * Stand-in name: GPUImage's GPUImageWhiteBalanceFilter under the obfuscated name the code uses.
 */
public class c0 extends GPUImageWhiteBalanceFilter {
    public c0() {
    }

    public c0(float temperature, float tint) {
        super(temperature, tint);
    }

    /** setTemperature. */
    public void l(float temperature) {
        setTemperature(temperature);
    }
}
