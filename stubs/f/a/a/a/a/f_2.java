package f.a.a.a.a;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * Stand-in name: the task GPUImage's renderer queues to set a filter (GPUImage.SetFilterTask)
 * under the obfuscated name the code uses.
 */
public class f_2 extends GPUImage.SetFilterTask {
    public f_2(g_2 renderer, GPUImageFilter filter) {
        super(renderer, filter);
    }
}
