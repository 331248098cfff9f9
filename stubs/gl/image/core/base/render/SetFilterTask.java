package gl.image.core.base.render;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * Stand-in for the task GPUImageRenderer.setFilter queues (GPUImageRenderer$3), under the name the
 * camera gives it: hands the filter to the renderer.
 */
public class SetFilterTask implements Runnable {
    public final ProgressLayoutTask.Renderer renderer;
    public final GPUImageFilter filter;

    public SetFilterTask(ProgressLayoutTask.Renderer renderer, GPUImageFilter filter) {
        this.renderer = renderer;
        this.filter = filter;
    }

    @Override
    public void run() {
        renderer.filter = filter;
    }
}
