package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * Stand-in for GPUImage's engine: a plain renderer without OpenGL (the library's own class is left
 * out of the unpacked jar, see build/aapt.sh). It holds the surface, the camera, the image and the
 * filter the code sets, starts the camera's preview, and getBitmapWithFilterApplied hands back a
 * same-size mutable copy.
 */
public class GPUImage {
    public enum ScaleType { CENTER_INSIDE, CENTER_CROP }

    public final Context context;
    public Renderer renderer = new Renderer();
    public GPUImageFilter filter = new GPUImageFilter();
    public Bitmap image;
    public ScaleType scaleType = ScaleType.CENTER_CROP;
    public GLSurfaceView surfaceView;
    public Camera camera;

    public GPUImage(Context context) {
        this.context = context;
    }

    public void setGLSurfaceView(GLSurfaceView view) {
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

    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
        renderer.runOnDraw(new SetFilterTask(renderer, filter));
        requestRender();
    }

    public void setImage(Bitmap bitmap) {
        image = bitmap;
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    public void deleteImage() {
        image = null;
    }

    public Bitmap getBitmapWithFilterApplied(Bitmap bitmap) {
        return bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }

    /** GPUImageRenderer: without a GL thread, queued work runs at once. */
    public static class Renderer {
        public GPUImageFilter filter = new GPUImageFilter();

        public void runOnDraw(Runnable runnable) {
            runnable.run();
        }
    }

    /** The task GPUImageRenderer.setFilter queues: hands the filter to the renderer. */
    public static class SetFilterTask implements Runnable {
        public final Renderer renderer;
        public final GPUImageFilter filter;

        public SetFilterTask(Renderer renderer, GPUImageFilter filter) {
            this.renderer = renderer;
            this.filter = filter;
        }

        @Override
        public void run() {
            renderer.filter = filter;
        }
    }
}
