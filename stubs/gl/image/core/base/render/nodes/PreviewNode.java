package gl.image.core.base.render.nodes;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * Stand-in name: GPUImage's GPUImageFilter (the plain pass-through) under the name the camera
 * gives it.
 */
public class PreviewNode extends GPUImageFilter {
}
