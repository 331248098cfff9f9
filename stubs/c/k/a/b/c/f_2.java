package c.k.a.b.c;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;

import c.k.a.b.b_2;

/**
 * Replacement for the photo-filter library's VignetteSubFilter (not served): instead of the
 * library's vignette picture, a radial gradient from clear in the middle to black at the corners
 * is drawn over the image at the given alpha (0..255).
 */
public class f_2 implements b_2 {
    public final Context context;
    public final int alpha;

    public f_2(Context context, int alpha) {
        this.context = context;
        this.alpha = alpha;
    }

    @Override
    public Bitmap a(Bitmap bitmap) {
        Bitmap out = bitmap.isMutable() ? bitmap : bitmap.copy(Bitmap.Config.ARGB_8888, true);
        float cx = out.getWidth() / 2f, cy = out.getHeight() / 2f;
        Paint paint = new Paint();
        paint.setShader(new RadialGradient(cx, cy, (float) Math.hypot(cx, cy), new int[]{Color.TRANSPARENT, Color.TRANSPARENT, Color.BLACK}, new float[]{0f, 0.5f, 1f}, Shader.TileMode.CLAMP));
        paint.setAlpha(Math.max(0, Math.min(255, alpha)));
        new Canvas(out).drawRect(0, 0, out.getWidth(), out.getHeight(), paint);
        return out;
    }
}
