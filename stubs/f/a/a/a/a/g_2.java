package f.a.a.a.a;

import jp.co.cyberagent.android.gpuimage.GPUImage;

/**
 * Stand-in name: GPUImage's renderer (the plain stand-in GPUImage.Renderer) under the obfuscated
 * name the code uses.
 */
public class g_2 extends GPUImage.Renderer {
    /** runOnDraw. */
    public void e(Runnable runnable) {
        runOnDraw(runnable);
    }
}
