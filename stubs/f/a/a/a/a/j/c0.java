package f.a.a.a.a.j;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;

/**
 * Stand-in name: GPUImage's GPUImageWhiteBalanceFilter under the obfuscated name the code uses.
 */
public class c0 extends j {
    public final GPUImageWhiteBalanceFilter whiteBalanceFilter;

    public c0() {
        this(new GPUImageWhiteBalanceFilter());
    }

    public c0(float temperature, float tint) {
        this(new GPUImageWhiteBalanceFilter(temperature, tint));
    }

    private c0(GPUImageWhiteBalanceFilter filter) {
        super(filter);
        whiteBalanceFilter = filter;
    }

    /** setTemperature. */
    public void l(float temperature) {
        whiteBalanceFilter.setTemperature(temperature);
    }
}
