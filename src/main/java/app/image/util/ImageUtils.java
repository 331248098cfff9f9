/*
 * Static helpers with no shared state, grouped around image editing. The tone-curve path runs
 * createCurveLookup, which gets quadratic control points from calculateControlPoints (built on
 * solveTridiagonal), traces them as an Android Path, samples 256 output levels, and has
 * toByteLookup clamp them to 0–255. Other helpers crop transparent margins from bitmaps, build a
 * grayscale-contrast-tint ColorFilter or a two-input GPUImage blend, upload shaders and textures
 * to OpenGL ES 2.0, slide views in and out, and capture a view into a bitmap. The rest cover
 * permission requests, routing RxJava errors to the thread's uncaught handler, reflection and
 * content-provider lookups.
 */
package app.image.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.net.Uri;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.animation.PathInterpolator;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.DeviceUtils;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import app.camera.filters.HideViewRunnable;
import app.camera.filters.HideViewTask;

import app.tonecurve.spline.model.CurvePoint;

import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.exceptions.UndeliverableException;

import java.lang.reflect.Field;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageOverlayBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSoftLightBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageTwoInputFilter;

import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.reflect.KClass;

public final class ImageUtils {

    /**
     * Slides a shown view up and out over 300 ms and posts a HideViewTask for it 200 ms later. The
     * no-argument Handler binds to the calling thread's Looper, so this must run on a thread that
     * has one, such as the main thread. Views that are not shown are left untouched.
     */
    public static void slideOutUp(View view){
        if (view.isShown()){
            YoYo.with(Techniques.SlideOutUp)
                    .duration(300)
                    .playOn(view);
            new Handler().postDelayed(new HideViewTask(view), 200);
        }
    }

    /**
     * Returns one control point per segment between consecutive knots (points.length - 1 of them),
     * used as quadTo controls in createCurveLookup. With two knots the control sits a third of the
     * way from the first to the second, so (0,0),(255,255) gives (85,85). Otherwise x and y are
     * solved separately through the same tridiagonal system. At least two points are required, and
     * createCurveLookup checks this before calling.
     */
    public static CurvePoint[] calculateControlPoints(CurvePoint[] points) {
        int n = points.length - 1;

        CurvePoint[] cpoints = new CurvePoint[n];

        if (n == 1) {
            cpoints[0] = new CurvePoint((2 * points[0].x + points[1].x) / 3f,
                    (2 * points[0].y + points[1].y) / 3f);
        } else {
            // r is the right-hand side: first row p0 + 2·p1, middle rows 4·pi + 2·p(i+1), last row
            // (8·p(n-1) + pn)/2. For knot x values 0, 128, 255 this gives r = {256, 639.5}.
            float[] r = new float[n];
            for (int i = 1; i < n - 1; i++) {
                r[i] = 4 * points[i].x + 2 * points[i + 1].x;
            }
            r[0] = points[0].x + 2 * points[1].x;

            r[n - 1] = (8 * points[n - 1].x + points[n].x) / 2f;

            float[] cx = solveTridiagonal(r);
            // The same r is refilled with the y terms after cx is taken; this relies on
            // solveTridiagonal returning a new array rather than working in place.
            for (int i = 1; i < n - 1; i++) {
                r[i] = 4 * points[i].y + 2 * points[i + 1].y;
            }
            r[0] = points[0].y + 2 * points[1].y;

            r[n - 1] = (8 * points[n - 1].y + points[n].y) / 2f;

            float[] cy = solveTridiagonal(r);

            for (int i = 0; i < n; i++) {
                cpoints[i] = new CurvePoint(cx[i], cy[i]);
            }
        }

        return cpoints;
    }

    public static void requestPermissionWithRationale(final Activity activity, final String permission, final int requestCode, final String permissionRationale) {
        // Runtime permissions start at API 23; earlier versions grant them at install, so nothing
        // is requested.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        if (activity.getApplicationContext() != null) {
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                // Already has permission.
            } else {
                final String[] permissions = {permission};
                // The rationale check uses permissionRationale, not permission. When it is true,
                // only a toast is shown and no dialog opens. Otherwise the system dialog reports
                // back through the activity's onRequestPermissionsResult with requestCode.
                if (activity.shouldShowRequestPermissionRationale(permissionRationale)) {
                    // Ask the user to allow the permissions in the app settings.
                    Toast.makeText(activity, "Write External Storage & Camera permissions are necessary to use " +
                            "PixelStudio app. Please allow this permission in App Settings.", Toast.LENGTH_LONG).show();
                } else {
                    // Show the permission dialog.
                    ActivityCompat.requestPermissions(activity, permissions, requestCode);
                }
            }
        }
    }

    /**
     * Only filterType 1 is accepted; anything else throws IllegalStateException. filterPosition 0
     * selects soft light, any other value overlay. An exception while building prints and
     * returns null.
     */
    public static GPUImageFilter createFilter(int filterType, Bitmap bmp, float strength, int filterStyle, int filterPosition) {
        GPUImageTwoInputFilter filter = null;
        switch (filterType) {
            case 1:
                if (filterStyle == 1) {
                    try {
                        if (filterPosition == 0) {
                            filter = new GPUImageSoftLightBlendFilter();
                            // setBitmap supplies bmp as the second input that the blend mixes with
                            // the filtered image.
                            filter.setBitmap(bmp);
                        } else {
                            filter = new GPUImageOverlayBlendFilter();
                            filter.setBitmap(bmp);
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        return null;
                    }
                    break;
                } else {
                    try {
                        if (filterPosition == 0) {
                            filter = new GPUImageSoftLightBlendFilter();
                            filter.setBitmap(bmp);
                        } else {
                            filter = new GPUImageOverlayBlendFilter();
                            filter.setBitmap(bmp);
                        }
                    } catch (Exception e22) {
                        e22.printStackTrace();
                        return null;
                    }
                    break;
                }
            default:
                throw new IllegalStateException("No filter of that type!");
        }
        return filter;
    }

    /**
     * Scans every pixel and keeps, among non-zero pixels (any pixel other than fully transparent
     * black), the smallest x and y and the smallest distances width - x and height - y. The crop
     * width (width - left) - right + 1 then equals maxX - minX + 1. For example, a 10×10 bitmap
     * whose only content is at (3,4) gives left 3, right 7, top 4, bottom 6, and a 1×1 result at
     * (3,4). With no content the levels stay at width and height, which Bitmap.createBitmap
     * rejects with IllegalArgumentException.
     */
    public static Bitmap cropBitmapToContent(Bitmap bmp) {
        int left = 0;
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        int color;
        // padding kept around the content
        int i = 0;
        int bottomBinLevel = height;
        int rightBinLevel = width;
        int topBinLevel = bottomBinLevel;
        int leftBinLevel = rightBinLevel;
        while (left < width) {
            int k = 0;
            while (k < height) {
                color = bmp.getPixel(left, k);
                if (color != 0) {
                    if (left + i < leftBinLevel) {
                        leftBinLevel = left + i;
                    }
                    if ((width - left) - i < rightBinLevel) {
                        rightBinLevel = (width - left) - i;
                    }
                    if (k + i < topBinLevel) {
                        topBinLevel = k + i;
                    }
                    if ((height - k) - i < bottomBinLevel) {
                        bottomBinLevel = (height - k) - i;
                    }
                }
                k++;
            }
            // The column step is i + 1, so with i at 0 every column is read.
            left += i + 1;
        }
        return Bitmap.createBitmap(bmp, leftBinLevel, topBinLevel, (width - leftBinLevel) - rightBinLevel + 1, (height - topBinLevel) - bottomBinLevel + 1);
    }

    // Builds a 256-entry lookup table from the spline through the given knots.
    public static int[] createCurveLookup(CurvePoint[] knots) {
        if (knots == null) {
            throw new NullPointerException("Knots cannot be null");
        } else if (knots.length - 1 < 1) {
            throw new IllegalArgumentException("Atleast two points are required");
        } else if (Build.VERSION.SDK_INT >= 21) {
            Path splinePath;
            CurvePoint[] controlPoints = calculateControlPoints(knots);
            Path path = new Path();
            path.moveTo(0.0f, 0.0f);
            path.lineTo(knots[0].x / 255.0f, knots[0].y / 255.0f);
            path.moveTo(knots[0].x / 255.0f, knots[0].y / 255.0f);
            for (int i = 1; i < knots.length; i++) {
                path.quadTo(controlPoints[i - 1].x / 255.0f, controlPoints[i - 1].y / 255.0f, knots[i].x / 255.0f, knots[i].y / 255.0f);
                path.moveTo(knots[i].x / 255.0f, knots[i].y / 255.0f);
            }
            path.lineTo(1.0f, 1.0f);
            path.moveTo(1.0f, 1.0f);
            splinePath = path;
            PathInterpolator interpolator = new PathInterpolator(splinePath);
            float[] yValues = new float[256];
            for (int x = 0; x < 256; x++) {
                yValues[x] = interpolator.getInterpolation(((float) x) / 255.0f) * 255.0f;
            }
            // Both ends are pinned to the first and last knot's y. A curve starting at (0,20)
            // therefore maps input 0 to 20, whatever the corner segments give.
            yValues[0] = (float) knots[0].y;
            yValues[255] = (float) knots[knots.length - 1].y;
            return toByteLookup(yValues);
        } else {
            // Below API 21 the path stays in 0–255 units and is walked with PathMeasure, sampling
            // every 0.08 units of length across each contour that a moveTo started.
            CurvePoint[] controlPoints = calculateControlPoints(knots);
            Path path = new Path();
            path.moveTo(0.0f, 0.0f);
            path.lineTo((float) knots[0].x, (float) knots[0].y);
            path.moveTo((float) knots[0].x, (float) knots[0].y);
            for (int i = 1; i < knots.length; i++) {
                path.quadTo((float) controlPoints[i - 1].x, (float) controlPoints[i - 1].y, (float) knots[i].x, (float) knots[i].y);
                path.moveTo((float) knots[i].x, (float) knots[i].y);
            }
            path.lineTo(255.0f, 255.0f);
            path.moveTo(255.0f, 255.0f);
            int i2 = 0;
            float[] yValues = new float[256];
            float step = 0.08f;
            PathMeasure pm = new PathMeasure(path, false);
            for (int x = 0; x < 256; x++) {
                // -1 marks entries that no sample reached; the fill loop below replaces them.
                yValues[x] = -1.0f;
            }
            float[] point = new float[]{0.0f, 0.0f};
            do {
                float contourLength = pm.getLength();
                for (float distance = 0.0f; distance <= contourLength && i2 < 256; distance += step) {
                    pm.getPosTan(distance, point, null);
                    // An entry is written when a sample's truncated x first exceeds its index, so
                    // yValues[i2] takes the y where x reaches about i2 + 1. At most one entry
                    // advances per sample.
                    if (((int) point[0]) > i2 && i2 < 256) {
                        yValues[i2] = point[1];
                        i2++;
                    }
                    if (i2 > 255) {
                        break;
                    }
                }
            } while (pm.nextContour());
            // Setting index 0 before the fill loop means j = 0 never holds the -1 marker, unless
            // the first knot's y is -1, so the loop does not read yValues[-1].
            yValues[0] = (float) knots[0].y;
            // Fill the entries the path did not reach with the previous value.
            for (int j = 0; j < 256; j++) {
                if (yValues[j] == -1.0f) {
                    yValues[j] = yValues[j - 1];
                }
            }
            yValues[255] = (float) knots[knots.length - 1].y;
            return toByteLookup(yValues);
        }
    }

    /**
     * Builds one matrix applied in three stages: grayscale, then contrast, then tint. postConcat
     * places each new matrix after those already in cm, so the order of the three calls is the
     * order in which they act on a pixel.
     */
    public static ColorFilter createTintFilter(int color, int ownColor, float mix) {
        ColorMatrix cm = new ColorMatrix();
        ColorMatrix saturationMatrix = new ColorMatrix();
        // Each colour channel becomes the luminance 0.2125·R + 0.7154·G + 0.0721·B, so all three
        // carry the same gray value; alpha passes through.
        saturationMatrix.set(new float[]{0.2125f, 0.7154f, 0.0721f, 0.0f, 0.0f, 0.2125f, 0.7154f, 0.0721f, 0.0f, 0.0f, 0.2125f, 0.7154f, 0.0721f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f});
        ColorMatrix contrastMatrix = new ColorMatrix();
        // Contrast scales channels around mid-gray. With mix 0.5, contrast is 1.5 and the offset
        // is -0.25·255 = -63.75, so 128 maps to 128.25, 0 to -63.75 and 255 to 318.75. Mix 0
        // leaves values unchanged.
        float contrast = mix + 1.0f;
        float translate = (-0.5f * contrast) + 0.5f;
        float[] f = new float[20];
        f[0] = contrast;
        f[1] = 0.0f;
        f[2] = 0.0f;
        f[3] = 0.0f;
        f[4] = translate * 255.0f;
        f[5] = 0.0f;
        f[6] = contrast;
        f[7] = 0.0f;
        f[8] = 0.0f;
        f[9] = translate * 255.0f;
        f[10] = 0.0f;
        f[11] = 0.0f;
        f[12] = contrast;
        f[13] = 0.0f;
        f[14] = translate * 255.0f;
        f[15] = 0.0f;
        f[16] = 0.0f;
        f[17] = 0.0f;
        f[18] = 1.0f;
        f[19] = 0.0f;
        contrastMatrix.set(f);
        ColorMatrix tintMatrix = new ColorMatrix();
        float destR = (float) Color.red(ownColor);
        float destG = (float) Color.green(ownColor);
        float destB = (float) Color.blue(ownColor);
        float srcR = (float) Color.red(color);
        float srcG = (float) Color.green(color);
        float srcB = (float) Color.blue(color);
        float[] f2 = new float[20];
        // Tint maps gray g to color + g·(ownColor - color)/255 per channel. Gray 0 gives color,
        // gray 255 gives ownColor, and values between fall linearly. For example, red 200 in color
        // and 100 in ownColor give 150 at g = 127.5.
        f2[0] = (destR - srcR) / 255.0f;
        f2[1] = 0.0f;
        f2[2] = 0.0f;
        f2[3] = 0.0f;
        f2[4] = srcR;
        f2[5] = (destG - srcG) / 255.0f;
        f2[6] = 0.0f;
        f2[7] = 0.0f;
        f2[8] = 0.0f;
        f2[9] = srcG;
        f2[10] = (destB - srcB) / 255.0f;
        f2[11] = 0.0f;
        f2[12] = 0.0f;
        f2[13] = 0.0f;
        f2[14] = srcB;
        f2[15] = 0.0f;
        f2[16] = 0.0f;
        f2[17] = 0.0f;
        f2[18] = 1.0f;
        f2[19] = 0.0f;
        tintMatrix.set(f2);
        cm.postConcat(saturationMatrix);
        cm.postConcat(contrastMatrix);
        cm.postConcat(tintMatrix);
        return new ColorMatrixColorFilter(cm);
    }

    public static boolean isEmulator(Activity activity) {
        try {
            // If reading the setting throws, only DeviceUtils.isEmulator() decides.
            return "true".equals(Settings.System.getString(activity.getContentResolver(), "firebase.test.lab")) || DeviceUtils.isEmulator();
        } catch (Exception e) {
            Log.d("isEmulator", "Error: " + e.getMessage());
            return DeviceUtils.isEmulator();
        }
    }

    /**
     * Compiles a shader of the given GL type, such as GLES20.GL_VERTEX_SHADER, in the GL context
     * current on the calling thread. It returns the shader name on success; on failure it logs the
     * info log and returns 0, which is not a valid shader name, so callers can test for it.
     */
    public static int loadShader(String code, int type) {
        int[] compiled = new int[1];
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, code);
        GLES20.glCompileShader(shader);
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
        if (compiled[0] != 0) {
            return shader;
        }
        Log.d("Load Shader Failed", "Compilation\n" + GLES20.glGetShaderInfoLog(shader));
        return 0;
    }

    /**
     * texId -1 creates a new texture with linear filtering and edge clamping, sized to the bitmap.
     * Any other id is bound and overwritten from (0,0) with texSubImage2D, so the bitmap must fit
     * inside that texture's existing size. Both paths leave the texture bound to GL_TEXTURE_2D.
     * With recycle true the bitmap is recycled after upload, and the caller must not use it again.
     */
    public static int loadTexture(Bitmap bitmap, int texId, boolean recycle) {
        int[] textures = new int[1];
        if (texId == -1) {
            GLES20.glGenTextures(1, textures, 0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0]);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        } else {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texId);
            GLUtils.texSubImage2D(GLES20.GL_TEXTURE_2D, 0, 0, 0, bitmap);
            textures[0] = texId;
        }
        if (recycle) {
            bitmap.recycle();
        }
        return textures[0];
    }

    /**
     * A null throwable becomes a NullPointerException. IllegalStateException,
     * NullPointerException, IllegalArgumentException and OnErrorNotImplementedException pass
     * through unchanged. The result is printed, then handed directly to the current thread's
     * uncaught exception handler.
     */
    public static void printUncaught(Throwable exception) {
        Throwable throwable;
        if (exception == null) {
            throwable = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        } else {
            boolean isBug = (exception instanceof IllegalStateException) || (exception instanceof NullPointerException) || (exception instanceof IllegalArgumentException) || (exception instanceof OnErrorNotImplementedException);
            if (!isBug) {
                // Other kinds are wrapped in UndeliverableException before reporting.
                throwable = new UndeliverableException(exception);
            } else {
                throwable = exception;
            }
        }
        throwable.printStackTrace();
        Thread currentThread = Thread.currentThread();
        currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, throwable);
    }

    /**
     * Mirrors slideOutUp downward, posting a HideViewRunnable instead of a HideViewTask; it
     * likewise needs a thread with a Looper.
     */
    public static void slideOutDown(View view){
        if (view.isShown()){
            YoYo.with(Techniques.SlideOutDown)
                    .duration(300)
                    .playOn(view);
            new Handler().postDelayed(new HideViewRunnable(view), 200);
        }
    }

    /**
     * Visibility is set just after the animation starts so the slide can be seen. isShown is also
     * false when an ancestor is hidden; in that case the view becomes VISIBLE but still does not
     * appear.
     */
    public static void slideInUp(View view){
        if (!view.isShown()){
            YoYo.with(Techniques.SlideInUp)
                    .duration(300)
                    .playOn(view);
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Finds the tight bounds of non-zero pixels in four scans, each narrowed by bounds already
     * found: left column first, then top row from minx rightward, then right column from the
     * bottom up to miny, then bottom row from the right back to minx. A 10×10 bitmap whose only
     * non-zero pixel is (3,4) gives minx 3, miny 4, maxx 3, maxy 4, and a 1×1 copy.
     */
    public static Bitmap trimBitmapBorders(Bitmap bitmap) {
        int minx = 0;
        int maxx = bitmap.getWidth() - 1;
        int miny = 0;
        int maxy = bitmap.getHeight() - 1;
        // Reading all pixels once with getPixels lets the scans index the array as y·width + x
        // instead of calling getPixel per pixel.
        int[] pixels = new int[(bitmap.getWidth() * bitmap.getHeight())];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        boolean found = false;

        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if (pixels[(bitmap.getWidth() * y) + x] != 0) {
                    minx = x;
                    found = true;
                    break;
                }
            }
            if (found)
                break;
        }

        found = false;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = minx; x < bitmap.getWidth(); x++) {
                if (pixels[(bitmap.getWidth() * y) + x] != 0) {
                    miny = y;
                    found = true;
                    break;
                }
            }
            if (found)
                break;
        }

        found = false;
        for (int x = bitmap.getWidth() - 1; x >= minx; x--) {
            for (int y = bitmap.getHeight() - 1; y >= miny; y--) {
                if (pixels[(bitmap.getWidth() * y) + x] != 0) {
                    maxx = x;
                    found = true;
                    break;
                }
            }
            if (found)
                break;
        }

        found = false;
        for (int y = bitmap.getHeight() - 1; y >= miny; y--) {
            for (int x = bitmap.getWidth() - 1; x >= minx; x--) {
                if (pixels[(bitmap.getWidth() * y) + x] != 0) {
                    maxy = y;
                    found = true;
                    break;
                }
            }
            if (found)
                break;
        }

        // With no content the bounds stay at the first and last pixel, so the whole bitmap is kept.
        return Bitmap.createBitmap(bitmap, minx, miny, maxx - minx + 1, maxy - miny + 1);
    }

    // Solves the tridiagonal system used to compute the curve's control points.
    public static float[] solveTridiagonal(float[] rhs) {
        // Thomas algorithm for ones beside the diagonal and diagonal 2, 4, …, 4, 3.5; tmp keeps
        // the eliminated coefficients. An empty rhs throws at rhs[0].
        int n = rhs.length;
        // Example: for rhs {256, 639.5}, x0 = 128, the second pivot is 3.5 - 0.5 = 3, and x1 =
        // (639.5 - 128)/3 = 170.5. Back substitution then gives x0 = 128 - 0.5·170.5 = 42.75. A
        // one-element rhs returns rhs[0]/2.
        float[] x = new float[n];
        float[] tmp = new float[n];
        float b = 2.0f;
        x[0] = rhs[0] / b;
        for (int i = 1; i < n; i++) {
            tmp[i] = 1.0f / b;
            b = (i < n - 1 ? 4.0f : 3.5f) - tmp[i];
            x[i] = (rhs[i] - x[i - 1]) / b;
        }
        // Back substitution runs from the second-to-last entry down to 0, each step using the
        // already final entry after it.
        for (int i2 = 1; i2 < n; i2++) {
            x[(n - i2) - 1] = x[(n - i2) - 1] - (tmp[n - i2] * x[n - i2]);
        }
        return x;
    }

    /**
     * Reads exactly the first 256 entries, so array must hold at least that many. Values above 255
     * become 255, values below 0 become 0, and the rest round to the nearest integer, so 127.5
     * becomes 128.
     */
    public static int[] toByteLookup(float[] array) {
        int[] lookup = new int[256];
        for (int i = 0; i < 256; i++) {
            if (array[i] > 255.0f) {
                lookup[i] = 255;
            } else if (array[i] < 0.0f) {
                lookup[i] = 0;
            } else {
                lookup[i] = Math.round(array[i]);
            }
        }
        return lookup;
    }

    /**
     * Moves linearly from base toward percent as step goes from 0 to 100. For example, base 10,
     * percent 30 and step 50 give 20; steps past 100 overshoot.
     */
    public static float interpolate(int step, float base, float percent) {
        return base + ((((float) step) * (percent - base)) / 100.0f);
    }

    /**
     * Maps primitive Java classes to their boxed types, so int::class gives Integer.class; any
     * non-primitive class is returned as is. The cast needs a KClass that implements
     * ClassBasedDeclarationContainer, or it throws ClassCastException.
     */
    public static  final <T> Class<T> toJavaObjectType(KClass<T> kClass) {
        Class javaClass = ((ClassBasedDeclarationContainer) kClass).getJClass();
        if (javaClass.isPrimitive()) {
            String name = javaClass.getName();
            switch (name) {
                case "void": return (Class) Void.class;
                case "boolean": return (Class) Boolean.class;
                case "char": return (Class) Character.class;
                case "byte": return (Class) Byte.class;
                case "short": return (Class) Short.class;
                case "int": return (Class) Integer.class;
                case "float": return (Class) Float.class;
                case "long": return (Class) Long.class;
                case "double": return (Class) Double.class;
                default: break;
            }
        }
        return javaClass;
    }

    /**
     * Turns an expected entry count into a table size. Counts under 3 get one added. Counts up to
     * 2^30 are divided by 0.75 and incremented, so 12 gives 17 and that many entries stay under a
     * 0.75 load factor. Counts of 2^30 and above give Integer.MAX_VALUE, and negative values come
     * back unchanged.
     */
    public static final int nextCapacity(int capacity) {
        return (capacity >= 0)
                ?(capacity < 3)
                    ?capacity + 1
                    :(capacity < 1073741824)
                    ?(int) ((float) capacity / 0.75f + 1.0f)
                    :Integer.MAX_VALUE
                :capacity;
    }

    /**
     * Only IllegalAccessException is swallowed; a wrong target object or value type still throws
     * IllegalArgumentException from Field.set.
     */
    public static final void setFieldQuietly(Field field, Object obj, Object value) {
        try {
            field.set(obj, value);
        } catch (IllegalAccessException e) { }
    }

    /**
     * Rethrows VirtualMachineError (such as OutOfMemoryError), ThreadDeath and LinkageError, so
     * callers that catch Throwable still let these propagate. Anything else, including null,
     * returns normally.
     */
    public static void throwIfFatal(Throwable t) {
        if (t instanceof VirtualMachineError) {
            throw (VirtualMachineError) t;
        } else if (t instanceof ThreadDeath) {
            throw (ThreadDeath) t;
        } else if (t instanceof LinkageError) {
            throw (LinkageError) t;
        }
    }

    /**
     * Measures with UNSPECIFIED specs so the view takes its natural size, lays it out at the
     * origin, and draws it into a new ARGB_8888 bitmap shifted by its scroll offset. On
     * OutOfMemoryError the allocation is retried once after System.gc(). A zero-sized view makes
     * createBitmap throw; this is logged and the method returns null.
     */
    public static Bitmap captureView(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        int w = view.getWidth();
        int h = view.getHeight();
        Bitmap.Config conf = Bitmap.Config.ARGB_8888;
        Bitmap bmp = null;
        try {
            bmp = Bitmap.createBitmap(w, h, conf);
        } catch (OutOfMemoryError e) {
            System.gc();
            try {
                bmp = Bitmap.createBitmap(w, h, conf);
            } catch (OutOfMemoryError e2) {
                Log.wtf("BITMAP", "Out of Memory even after System.gc");
            } catch (Exception e3) {
                Log.e("BITMAP", " Exception in createBitmap : ", e3);
            }
        } catch (Exception e4) {
            Log.e("BITMAP", "Exception in createBitmap : ", e4);
        }
        if (bmp == null) {
            return null;
        }
        Canvas canvas = new Canvas(bmp);
        canvas.translate((float) (-view.getScrollX()), (float) (-view.getScrollY()));
        view.draw(canvas);
        // When a drawing cache exists, a mutable ARGB_8888 copy of it is returned and the cache is
        // recycled and destroyed; the bitmap drawn above is then not returned.
        view.setDrawingCacheEnabled(true);
        Bitmap bmp2 = view.getDrawingCache();
        // A view larger than the drawing cache allows has no cache; the bitmap drawn above holds it.
        if (bmp2 == null) {
            return bmp;
        }
        Bitmap bmp1 = bmp2.copy(Bitmap.Config.ARGB_8888, true);
        bmp2.recycle();
        view.destroyDrawingCache();
        return bmp1;
    }

    /**
     * Returns the "_data" column of the first row matched by the query, or null when the provider
     * gives no cursor or no rows. The finally block closes the cursor on every exit, including
     * when getColumnIndexOrThrow throws because the column is absent.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        String[] projection = new String[]{"_data"};
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow("_data"));
            }
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

}
