package app.camera.filters;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;

import app.sticker.data.BlendModes;

import common.util.shared.helper.WindowUtils;

import f.a.a.a.a.j.b0;
import f.a.a.a.a.j.c_2;
import f.a.a.a.a.j.d_2;
import f.a.a.a.a.j.e_2;
import f.a.a.a.a.j.f_2;
import f.a.a.a.a.j.g_2;
import f.a.a.a.a.j.h_2;
import f.a.a.a.a.j.i_2;
import f.a.a.a.a.j.p;
import f.a.a.a.a.j.s;
import f.a.a.a.a.j.t;
import f.a.a.a.a.j.u;
import f.a.a.a.a.j.v;
import f.a.a.a.a.j.w;
import f.a.a.a.a.j.x;
import f.a.a.a.a.j.z;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageTwoInputFilter;

import maa.girlscam_girls_camera_photo_editor.R;

/**
 * Builds the filter chain for the camera preview from the current settings. Every stage is
 * appended with l, so the order of the calls below is the order in the chain.
 */
public class FilterFactory {

    // When neither flipped nor set, texture overlays are rotated by -90 degrees
    public static boolean frontCamera;

    /**
     * Appends stages in a fixed order: optional vignette, brightness, contrast, saturation,
     * optional BeautyFilter, then the preset chosen by filterIndex. Slider values are expected in
     * 0..100, and each one is mapped with scaleValue.
     */
    public static p createFilterChain(final int filterIndex, final int effectValue, final int brightnessValue, final int contrastValue, final int saturationValue, final boolean vignetteEnabled, final boolean beautyEnabled, final boolean mirrorTexture, final boolean mirrorEnabled, final Resources resources) {
        // Must be set before the switch, because createImageFilter (presets 32-34) reads
        // frontCamera rather than taking it as a parameter.
        frontCamera = mirrorEnabled;
        final p chain = new p();
        if (vignetteEnabled) {
            new b0().l(80 * -0.75f / 100.0f + 0.75f);
            final PointF vig_center = new PointF();
            vig_center.x = 0.5F;
            vig_center.y = 0.5F;
            // Vignette centred at (0.5, 0.5), with colour {0, 0, 0}.
            chain.l(new b0(vig_center, new float[]{0.0F, 0.0F, 0.0F}, 0.3F, 0.75F));
        }
        // Brightness 0..100 maps to 0.5..1.5, so 50 gives 1.0.
        final e_2 brightness = new e_2(scaleValue(brightnessValue, 0.5f, 1.5f));
        chain.l(brightness);

        // Contrast 0..100 maps to -2..2, so 50 gives 0.
        final i_2 contrast = new i_2(scaleValue(contrastValue, -2f, 2f));
        chain.l(contrast);

        // Saturation 0..100 maps to 0..2, so 50 gives 1.0.
        final w saturation = new w(scaleValue(saturationValue, 0, 2f));
        chain.l(saturation);

        // The beauty stage uses fixed values, not a slider: 70 gives level 0.7 and 80 gives
        // strength 0.8.
        if (beautyEnabled) {
            final BeautyFilter beautyFaceEnhancer = new BeautyFilter();
            float effectScale = scaleValue(70, 0f, 1.0f);
            // The assignment inside the argument stores beautyLevel before setLevels runs.
            // toneLevel is passed through unchanged.
            beautyFaceEnhancer.setLevels(beautyFaceEnhancer.beautyLevel = effectScale, beautyFaceEnhancer.toneLevel);
            float beautyValue = scaleValue(80, 0f, 1.0f);
            beautyFaceEnhancer.setStrength(beautyValue);

            chain.l(beautyFaceEnhancer);
        }
        // An index with no case (negative or above 34) adds no preset, so only the adjustments
        // above apply.
        switch (filterIndex) {
            case 0:
                final GPUImageFilter noFilter = new GPUImageFilter();
                chain.l(noFilter);
                break;
            case 1: {
                final p filterGroup = new p();
                // Java evaluates the arguments first, so the inner addColorFilterAndScale call
                // runs before the outer addColorFilterGroup. Its result, cast to int, becomes the
                // outer call's int argument. The innermost value is 0..128, so effectValue 50
                // gives 64.
                WindowUtils.addColorFilterGroup("eadbff", z.class,
                        (int) WindowUtils.addColorFilterAndScale("fcdbff", v.class,
                                (int) scaleValue(effectValue, 0f, 128f), filterGroup, effectValue, 0f, 255f),
                        filterGroup, chain, filterGroup);
                break;
            }
            case 2: {
                final p filterGroup = new p();
                // Cases 2-5 share one shape and differ only in the outer colour. The inner value
                // 0..102 truncates to an int: effectValue 50 gives 51.
                WindowUtils.addColorFilterGroup("432261", x.class,
                        (int) WindowUtils.addColorFilterAndScale("c0c0c0", c_2.class,
                                (int) scaleValue(effectValue, 0f, 102f), filterGroup, effectValue, 0f, 200f),
                        filterGroup, chain, filterGroup);
                break;
            }
            case 3: {
                final p filterGroup = new p();
                WindowUtils.addColorFilterGroup("614022", x.class,
                        (int) WindowUtils.addColorFilterAndScale("c0c0c0", c_2.class,
                                (int) scaleValue(effectValue, 0f, 102f), filterGroup, effectValue, 0f, 200f),
                        filterGroup, chain, filterGroup);
                break;
            }
            case 4: {
                final p filterGroup = new p();
                WindowUtils.addColorFilterGroup("61223e", x.class,
                        (int) WindowUtils.addColorFilterAndScale("c0c0c0", c_2.class,
                                (int) scaleValue(effectValue, 0f, 102f), filterGroup, effectValue, 0f, 200f),
                        filterGroup, chain, filterGroup);
                break;
            }
            case 5: {
                final p filterGroup = new p();
                WindowUtils.addColorFilterGroup("22614a", x.class,
                        (int) WindowUtils.addColorFilterAndScale("c0c0c0", c_2.class,
                                (int) scaleValue(effectValue, 0f, 102f), filterGroup, effectValue, 0f, 200f),
                        filterGroup, chain, filterGroup);
                break;
            }
            case 6: {
                final p filterGroup = new p();
                // Three levels of nesting: the c0c0c0 call runs first, then 432261, then the outer
                // group.
                WindowUtils.addColorFilterGroup("612222", x.class,
                        (int) WindowUtils.addColorFilterAndScale("432261", t.class,
                                (int) WindowUtils.addColorFilterAndScale("c0c0c0", c_2.class,
                                        (int) scaleValue(effectValue, 0f, 102f), filterGroup, effectValue, 0f, 200f),
                                filterGroup, effectValue, 0f, 200f),
                        filterGroup, chain, filterGroup);
                break;
            }
            case 7: {
                final p filterGroup = new p();
                WindowUtils.addColorFilterGroup("dfc59c", f_2.class,
                        (int) WindowUtils.addColorFilterAndScale("c0c0c0", c_2.class,
                                (int) scaleValue(effectValue, 0f, 102f), filterGroup, effectValue, 0f, 200f),
                        filterGroup, chain, filterGroup);
                break;
            }
            case 8: {
                final p filterGroup = new p();
                WindowUtils.addColorFilterGroup("73aec1", z.class,
                        (int) WindowUtils.addColorFilterAndScale("efbeeb", f_2.class,
                                (int) WindowUtils.addColorFilterAndScale("c0c0c0", c_2.class,
                                        (int) scaleValue(effectValue, 0f, 102f), filterGroup, effectValue, 0f, 200f),
                                filterGroup, effectValue, 0f, 200f),
                        filterGroup, chain, filterGroup);
                break;
            }
            case 9: {
                final p filterGroup = new p();
                WindowUtils.addColorFilterGroup("908867", v.class,
                        (int) WindowUtils.addColorFilterAndScale("c0c0c0", c_2.class,
                                (int) scaleValue(effectValue, 0f, 102f), filterGroup, effectValue, 0f, 200f),
                        filterGroup, chain, filterGroup);
                break;
            }
            case 10: {
                final p filterGroup = new p();
                WindowUtils.addColorFilterGroup("a1945c", f_2.class,
                        (int) WindowUtils.addColorFilterAndScale("512a4a", t.class,
                                (int) WindowUtils.addColorFilterAndScale("c0c0c0", c_2.class,
                                        (int) scaleValue(effectValue, 0f, 102f), filterGroup, effectValue, 0f, 200f),
                                filterGroup, effectValue, 0f, 200f),
                        filterGroup, chain, filterGroup);
                break;
            }
            case 11: {
                final p filterGroup = new p();
                WindowUtils.addColorFilterGroup("f6bdec", u.class,
                        (int) WindowUtils.addColorFilterAndScale("2f314d", t.class,
                                (int) WindowUtils.addColorFilterAndScale("c0c0c0", c_2.class,
                                        (int) scaleValue(effectValue, 0f, 102f), filterGroup, effectValue, 0f, 200f),
                                filterGroup, effectValue, 0f, 200f),
                        filterGroup, chain, filterGroup);
                break;
            }
            case 12: {
                final p filterGroup = new p();
                // Uses the full 0..255 range, so effectValue 100 gives 255 and 50 gives 127 after
                // truncation.
                WindowUtils.addColorFilterGroup("2f314d", t.class,
                        (int) WindowUtils.addColorFilterAndScale("2f314d", h_2.class,
                                (int) scaleValue(effectValue, 0f, 255f), filterGroup, effectValue, 0f, 255f),
                        filterGroup, chain, filterGroup);
                break;
            }
            case 13: {
                final p filterGroup = new p();
                WindowUtils.addColorFilterGroup("4d3c2f", c_2.class,
                        (int) scaleValue(effectValue, 0f, 255f), filterGroup, chain, filterGroup);
                break;
            }
            case 14: {
                final p filterGroup = new p();
                WindowUtils.addColorFilterGroup("4d3c2f", h_2.class,
                        (int) scaleValue(effectValue, 0f, 255f), filterGroup, chain, filterGroup);
                break;
            }
            case 15: {
                final p filterGroup = new p();

                // Blend strength spans 0..0.9, so even 100 stops at 0.9.
                final d_2 blendFilter = new d_2(scaleValue(effectValue, 0, 0.9f),
                        BlendModes.blend);

                filterGroup.l(blendFilter);

                chain.l(filterGroup);
                break;
            }
            case 16: {
                final p filterGroup = new p();

                // A fixed w(1.0f) stage is placed ahead of the screen blend in the same group.
                filterGroup.l(new w(1.0f));

                final d_2 screenFilter = new d_2(scaleValue(effectValue, 0, 1),
                        BlendModes.screen);
                filterGroup.l(screenFilter);

                chain.l(filterGroup);
                break;
            }
            case 17: {
                final p filterGroup = new p();

                filterGroup.l(new w(1.0f));

                final d_2 screenFilter = new d_2(scaleValue(effectValue, 0, 1),
                        BlendModes.screen);
                filterGroup.l(screenFilter);

                // Adds a colour layer to the same filterGroup, after the saturation and screen
                // stages.
                WindowUtils.addColorFilterGroup("3a2c22", x.class,
                        (int) scaleValue(effectValue, 0f, 255f), filterGroup, chain, filterGroup);
                break;
            }
            case 18: {
                final p filterGroup = new p();
                WindowUtils.addColorFilterGroup("8c245f", h_2.class,
                        (int) scaleValue(effectValue, 0f, 130f), filterGroup, chain, filterGroup);
                break;
            }
            case 19: {
                final p filterGroup = new p();
                WindowUtils.addColorFilterGroup("7b009e", h_2.class,
                        (int) scaleValue(effectValue, 0f, 100f), filterGroup, chain, filterGroup);
                break;
            }
            case 20: {
                final p filterGroup = new p();
                WindowUtils.addColorFilterGroup("5e8100", h_2.class,
                        (int) scaleValue(effectValue, 0f, 100f), filterGroup, chain, filterGroup);
                break;
            }
            case 21: {
                final p filterGroup = new p();
                WindowUtils.addColorFilterGroup("c468ff", g_2.class,
                        (int) WindowUtils.addColorFilterAndScale("c468ff", v.class,
                                (int) scaleValue(effectValue, 0f, 130f), filterGroup, effectValue, 0f, 130f),
                        filterGroup, chain, filterGroup);
                break;
            }
            case 22: {
                final p filterGroup = new p();
                WindowUtils.addColorFilterGroup("866453", v.class,
                        (int) WindowUtils.addColorFilterAndScale("e8f1c8", f_2.class,
                                (int) scaleValue(effectValue, 0f, 200f), filterGroup, effectValue, 0f, 170f),
                        filterGroup, chain, filterGroup);
                break;
            }
            case 23: {
                final p filterGroup = new p();
                WindowUtils.addColorFilterGroup("c0c0c0", c_2.class,
                        (int) WindowUtils.addColorFilterAndScale("7a6a10", v.class,
                                (int) scaleValue(effectValue, 0f, 102f), filterGroup, effectValue, 0f, 102f),
                        filterGroup, chain, filterGroup);
                break;
            }
            case 24: {
                final p filterGroup = new p();
                WindowUtils.addColorFilterGroup("104c7a", c_2.class,
                        (int) WindowUtils.addColorFilterAndScale("7a6a10", v.class,
                                (int) WindowUtils.addColorFilterAndScale("c0c0c0", c_2.class,
                                        (int) scaleValue(effectValue, 0f, 102f), filterGroup, effectValue, 0f, 85f),
                                filterGroup, effectValue, 0f, 85f),
                        filterGroup, chain, filterGroup);
                break;
            }
            case 25: {
                final p filterGroup = new p();
                WindowUtils.addColorFilterGroup("104c7a", c_2.class,
                        (int) WindowUtils.addColorFilterAndScale("5783a5", t.class,
                                (int) WindowUtils.addColorFilterAndScale("c0c0c0", c_2.class,
                                        (int) scaleValue(effectValue, 0f, 102f), filterGroup, effectValue, 0f, 70f),
                                filterGroup, effectValue, 0f, 130f),
                        filterGroup, chain, filterGroup);
                break;
            }
            case 26: {
                final p filterGroup = new p();
                WindowUtils.addColorFilterGroup("c3c3c3", s.class,
                        (int) scaleValue(effectValue, 0f, 255f), filterGroup, chain, filterGroup);
                break;
            }
            case 27: {
                final p filterGroup = new p();
                WindowUtils.addColorFilterGroup("c3c3c3", v.class,
                        (int) WindowUtils.addColorFilterAndScale("c3c3c3", s.class,
                                (int) scaleValue(effectValue, 0f, 255f), filterGroup, effectValue, 0f, 255f),
                        filterGroup, chain, filterGroup);
                break;
            }
            case 28: {
                final p filterGroup = new p();
                WindowUtils.addColorFilterGroup("393939", t.class,
                        (int) WindowUtils.addColorFilterAndScale("c3c3c3", s.class,
                                (int) scaleValue(effectValue, 0f, 255f), filterGroup, effectValue, 0f, 255f),
                        filterGroup, chain, filterGroup);
                break;
            }
            case 29: {
                final p filterGroup = new p();
                WindowUtils.addColorFilterGroup("0f407b", c_2.class,
                        (int) scaleValue(effectValue, 0f, 127f), filterGroup, chain, filterGroup);
                break;
            }
            case 30: {
                final p filterGroup = new p();
                WindowUtils.addColorFilterGroup("944791", c_2.class,
                        (int) scaleValue(effectValue, 0f, 127f), filterGroup, chain, filterGroup);
                break;
            }
            case 31: {
                final p filterGroup = new p();
                WindowUtils.addColorFilterGroup("cdac9f", s.class,
                        (int) WindowUtils.addColorFilterAndScale("475694", c_2.class,
                                (int) scaleValue(effectValue, 0f, 127f), filterGroup, effectValue, 0f, 127f),
                        filterGroup, chain, filterGroup);
                break;
            }
            case 32: {
                final p filterGroup = new p();

                // Texture presets: alpha 0..255, so effectValue 50 gives 127. The mirror flag
                // comes from mirrorTexture, and frontCamera was set at the start of
                // createFilterChain.
                final GPUImageFilter blendFilter = createImageFilter(resources, R.drawable.texture5,
                        x.class, (int) scaleValue(effectValue, 0f, 255f), mirrorTexture);
                filterGroup.l(blendFilter);

                chain.l(filterGroup);
                break;
            }
            case 33: {
                final p filterGroup = new p();

                final GPUImageFilter blendFilter = createImageFilter(resources, R.drawable.texture2,
                        x.class, (int) scaleValue(effectValue, 0f, 255f), mirrorTexture);
                filterGroup.l(blendFilter);

                chain.l(filterGroup);
                break;
            }
            case 34: {
                final p filterGroup = new p();

                final GPUImageFilter blendFilter = createImageFilter(resources, R.drawable.texture4,
                        x.class, (int) scaleValue(effectValue, 0f, 255f), mirrorTexture);
                filterGroup.l(blendFilter);

                chain.l(filterGroup);
                break;
            }

        }
        return chain;
    }

    /**
     * Wraps a single-pixel bitmap of colorHex, with alpha applied, in a new blendType instance.
     * colorHex is hex digits without '#'. A colour that does not parse, or a type without an
     * accessible no-arg constructor, is printed and gives null.
     */
    public static GPUImageFilter createColorFilter(final String colorHex, final Class<? extends GPUImageTwoInputFilter> blendType, final int alpha) {
        try {
            final GPUImageTwoInputFilter filter = blendType.newInstance();
            final Bitmap bitmap =
                    Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            int colorInt;

            // Color.parseColor accepts only 6 or 8 hex digits after the '#'.
            colorInt = Color.parseColor("#" + colorHex);
            bitmap.eraseColor(colorInt);
            filter.setBitmap(applyAlpha(bitmap, alpha));

            return filter;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Loads a texture, orients it, and applies alpha into a new blendType instance. Any exception,
     * such as a failed decode, is printed and gives null.
     */
    public static GPUImageFilter createImageFilter(final Resources resources, final int textureRes, final Class<? extends GPUImageTwoInputFilter> blendType, final int alpha, boolean isMirror) {
        try {
            final GPUImageTwoInputFilter filter = blendType.newInstance();
            Bitmap bitmap = BitmapFactory.decodeResource(
                    resources, textureRes);
          if (isMirror){

              Matrix matrix = new Matrix();
              // Scaling y by -1 flips the texture top to bottom; it is not rotated.
              matrix.preScale(1.0f, -1.0f);
              bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

          }
          else {
              // Reads the static flag set by createFilterChain. When it is false, the texture is
              // turned -90 degrees, swapping width and height.
              if (!frontCamera){
                  Matrix matrix = new Matrix();
                  matrix.postRotate(-90);
                  bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
              }
          }
            filter.setBitmap(applyAlpha(bitmap, alpha));
            // The filter holds the copy that applyAlpha made, so this bitmap is no longer needed
            // once setBitmap returns.
            bitmap.recycle();
            System.gc();
            return filter;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Returns a new ARGB_8888 bitmap of the same size, with the source drawn at the given alpha
     * (0..255). The source bitmap is left unchanged.
     */
    public static Bitmap applyAlpha(final Bitmap bmpOriginal, final int alpha) {
        final int width, height;
        height = bmpOriginal.getHeight();
        width = bmpOriginal.getWidth();

        final Bitmap result = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(result);
        canvas.drawARGB(0, 0, 0, 0);

        final Paint paint = new Paint();
        paint.setAlpha(alpha);
        canvas.drawBitmap(bmpOriginal, 0, 0, paint);
        return result;
    }

    // Maps a 0..100 value linearly onto [min, max]
    public static float scaleValue(final int value, final float min, final float max) {
        // Example: value 50 on [-2, 2] gives 0. Values outside 0..100 are not clamped: 150 on [0,
        // 2] gives 3.
        return min + (max - min) * value / 100.0f;
    }
}
