package gl.image.core.base.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * Stand-in name: GPUImage's engine (the plain stand-in GPUImage) under the name the camera gives
 * it.
 */
public class ProgressLayoutTask extends GPUImage {
    /** The filter field. */
    public GPUImageFilter filterResult = new GPUImageFilter();

    public ProgressLayoutTask(Context context) {
        super(context);
    }

    /** setGLSurfaceView. */
    public void setSurfaceView(GLSurfaceView view) {
        setGLSurfaceView(view);
    }

    /** deleteImage. */
    public void clearImage() {
        deleteImage();
    }

    /** getBitmapWithFilterApplied. */
    public Bitmap getFilteredBitmap(Bitmap bitmap) {
        return getBitmapWithFilterApplied(bitmap);
    }
}
