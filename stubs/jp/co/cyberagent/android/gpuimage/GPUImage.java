package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * Stand-in for GPUImage's engine: a plain renderer without OpenGL (the library's own class is left
 * out of the unpacked jar, see build/aapt.sh). It holds the surface, the camera, the image and the
 * filter the code sets (the renderer, filter and currentBitmap under the real class's names),
 * starts the camera's preview, and getBitmapWithFilterApplied hands back a same-size mutable copy.
 */
public class GPUImage {
    public enum ScaleType { CENTER_INSIDE, CENTER_CROP }

    public final Context context;
    public Renderer renderer = new Renderer();
    public GPUImageFilter filter = new GPUImageFilter();
    public Bitmap currentBitmap;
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
        renderer.setFilter(filter);
        requestRender();
    }

    public void setImage(Bitmap bitmap) {
        currentBitmap = bitmap;
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    public void deleteImage() {
        currentBitmap = null;
    }

    public Bitmap getBitmapWithFilterApplied(Bitmap bitmap) {
        return bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }

    /** GPUImageRenderer without a GL thread: the filter set is taken at once, not at the next draw. */
    public static class Renderer extends GPUImageRenderer {
        public GPUImageFilter filter = new GPUImageFilter();

        public Renderer() {
            super(new GPUImageFilter());
        }

        @Override
        public void setFilter(GPUImageFilter filter) {
            this.filter = filter;
        }
    }
}
