package gl.image.core.base.render;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * Stand-in name: the task GPUImage's renderer queues to set a filter (GPUImage.SetFilterTask)
 * under the name the camera gives it.
 */
public class SetFilterTask extends GPUImage.SetFilterTask {
    public SetFilterTask(GPUImage.Renderer renderer, GPUImageFilter filter) {
        super(renderer, filter);
    }
}
