package gl.image.core.base.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * Stand-in for GPUImage's engine (jp.co.cyberagent.android.gpuimage.GPUImage) under the name the
 * camera gives it: a plain renderer without OpenGL. It holds the surface, the camera, the image
 * and the filter the code sets, starts the camera's preview, and getFilteredBitmap hands back a
 * same-size mutable copy.
 */
public class ProgressLayoutTask {
    public final Context context;
    public final Renderer renderer = new Renderer();
    public GPUImageFilter filterResult = new GPUImageFilter();
    public Bitmap image;
    public GLSurfaceView surfaceView;
    public Camera camera;

    public ProgressLayoutTask(Context context) {
        this.context = context;
    }

    /** setGLSurfaceView. */
    public void setSurfaceView(GLSurfaceView view) {
        surfaceView = view;
    }

    /** Shows the camera's frames: the preview starts. */
    public void setUpCamera(Camera camera, int degrees, boolean flipHorizontal, boolean flipVertical) {
        this.camera = camera;
        camera.startPreview();
    }

    /** No GL surface to draw on. */
    public void requestRender() {
    }

    public void setImage(Bitmap bitmap) {
        image = bitmap;
    }

    /** deleteImage. */
    public void clearImage() {
        image = null;
    }

    /** getBitmapWithFilterApplied. */
    public Bitmap getFilteredBitmap(Bitmap bitmap) {
        return bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }

    /** GPUImageRenderer: without a GL thread, queued work runs at once. */
    public static class Renderer {
        public GPUImageFilter filter = new GPUImageFilter();

        public void runOnDraw(Runnable runnable) {
            runnable.run();
        }
    }
}
