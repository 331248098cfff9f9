/*
 * Turns slider settings into a GPUImageFilterGroup for the camera preview and supplies the helpers
 * that build two-input blend stages. createFilterChain stores the mirror flag in the static
 * frontCamera, adds the adjustment stages, then appends one preset picked by filterIndex. Each
 * preset either wraps a color-matrix or texture stage in its own group, or hands a group to
 * WindowUtils helpers together with color codes and blend classes. createColorFilter and
 * createImageFilter instantiate a blend class reflectively and attach a 1x1 color bitmap or a
 * drawable texture after applyAlpha gives it uniform opacity. Because createImageFilter reads
 * frontCamera, texture orientation depends on the most recent createFilterChain call.
 */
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

import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorMatrixFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDarkenBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDifferenceBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExclusionBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLightenBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMultiplyBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageNormalBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageOverlayBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageScreenBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSoftLightBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageTwoInputFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;

import maa.girlscam_girls_camera_photo_editor.R;

/**
 * Builds the filter chain for the camera preview from the current settings. Every stage is
 * appended with addFilter, so the order of the calls below is the order in the chain.
 */
public class FilterFactory {

    // When neither flipped nor set, texture overlays are rotated by -90 degrees
    public static boolean frontCamera;

    /**
     * Appends stages in a fixed order: optional vignette, contrast, exposure, saturation,
     * optional BeautyFilter, then the preset chosen by filterIndex. Slider values are expected in
     * 0..100, and each one is mapped with scaleValue.
     */
    public static GPUImageFilterGroup createFilterChain(final int filterIndex, final int effectValue, final int contrastValue, final int exposureValue, final int saturationValue, final boolean vignetteEnabled, final boolean beautyEnabled, final boolean mirrorTexture, final boolean mirrorEnabled, final Resources resources) {
        // Written before any stage is built because the texture presets 32 to 34 read it inside
        // createImageFilter. It also stays set for any later direct call to createImageFilter.
        frontCamera = mirrorEnabled;
        // A new group is created on every call, so an earlier chain is never modified by a later
        // call.
        final GPUImageFilterGroup chain = new GPUImageFilterGroup();
        if (vignetteEnabled) {
            new GPUImageVignetteFilter().setVignetteEnd(80 * -0.75f / 100.0f + 0.75f);
            final PointF vig_center = new PointF();
            vig_center.x = 0.5F;
            vig_center.y = 0.5F;
            // The library arguments are center, color, start and end. Here that is (0.5, 0.5),
            // black, 0.3 and 0.75, fixed regardless of any slider.
            chain.addFilter(new GPUImageVignetteFilter(vig_center, new float[]{0.0F, 0.0F, 0.0F}, 0.3F, 0.75F));
        }
        // Contrast 0..100 maps to 0.5..1.5, so 50 gives 1.0.
        final GPUImageContrastFilter contrast = new GPUImageContrastFilter(scaleValue(contrastValue, 0.5f, 1.5f));
        chain.addFilter(contrast);

        // Exposure 0..100 maps to -2..2, so 50 gives 0.
        final GPUImageExposureFilter exposure = new GPUImageExposureFilter(scaleValue(exposureValue, -2f, 2f));
        chain.addFilter(exposure);

        // Saturation 0..100 maps to 0..2, so 50 gives 1.0 and 0 gives 0.
        final GPUImageSaturationFilter saturation = new GPUImageSaturationFilter(scaleValue(saturationValue, 0, 2f));
        chain.addFilter(saturation);

        // The beauty stage uses the fixed inputs 70 and 80 rather than effectValue, giving a
        // beauty level of 0.7 and a strength of 0.8.
        if (beautyEnabled) {
            final BeautyFilter beautyFaceEnhancer = new BeautyFilter();
            float effectScale = scaleValue(70, 0f, 1.0f);
            // The assignment inside the argument list runs first, so beautyLevel already holds 0.7
            // when setLevels receives it together with the unchanged toneLevel.
            beautyFaceEnhancer.setLevels(beautyFaceEnhancer.beautyLevel = effectScale, beautyFaceEnhancer.toneLevel);
            float beautyValue = scaleValue(80, 0f, 1.0f);
            beautyFaceEnhancer.setStrength(beautyValue);

            chain.addFilter(beautyFaceEnhancer);
        }
        // Exactly one preset stage is appended for each index 0 to 34. An index with no case
        // leaves the chain ending at the saturation stage, or at the beauty stage when it is
        // enabled.
        switch (filterIndex) {
            case 0:
                // A plain GPUImageFilter passes the image through unchanged, so index 0 means no
                // color preset.
                final GPUImageFilter noFilter = new GPUImageFilter();
                chain.addFilter(noFilter);
                break;
            case 1: {
                final GPUImageFilterGroup filterGroup = new GPUImageFilterGroup();
                // Java finishes the inner addColorFilterAndScale call before the outer
                // addColorFilterGroup starts, and the inner result is cast to int and passed on.
                // The innermost value is scaleValue(effectValue, 0, 128), so 50 gives 64, while
                // the inner call also receives the range 0..255. This case never calls
                // chain.addFilter itself; chain is handed to the helper together with filterGroup.
                WindowUtils.addColorFilterGroup("eadbff", GPUImageSoftLightBlendFilter.class,
                        (int) WindowUtils.addColorFilterAndScale("fcdbff", GPUImageOverlayBlendFilter.class,
                                (int) scaleValue(effectValue, 0f, 128f), filterGroup, effectValue, 0f, 255f),
                        filterGroup, chain, filterGroup);
                break;
            }
            case 2: {
                final GPUImageFilterGroup filterGroup = new GPUImageFilterGroup();
                // Cases 2 to 5, 7 and 9 share this shape, and only the outer color code and blend
                // class differ. Every inner call in them gets c0c0c0, GPUImageColorBlendFilter,
                // scaleValue(effectValue, 0, 102) and the range 0..200. With effectValue 50 the
                // scaled value is 51.0, cast to 51; at 100 it is 102.
                WindowUtils.addColorFilterGroup("432261", GPUImageScreenBlendFilter.class,
                        (int) WindowUtils.addColorFilterAndScale("c0c0c0", GPUImageColorBlendFilter.class,
                                (int) scaleValue(effectValue, 0f, 102f), filterGroup, effectValue, 0f, 200f),
                        filterGroup, chain, filterGroup);
                break;
            }
            case 3: {
                final GPUImageFilterGroup filterGroup = new GPUImageFilterGroup();
                WindowUtils.addColorFilterGroup("614022", GPUImageScreenBlendFilter.class,
                        (int) WindowUtils.addColorFilterAndScale("c0c0c0", GPUImageColorBlendFilter.class,
                                (int) scaleValue(effectValue, 0f, 102f), filterGroup, effectValue, 0f, 200f),
                        filterGroup, chain, filterGroup);
                break;
            }
            case 4: {
                final GPUImageFilterGroup filterGroup = new GPUImageFilterGroup();
                WindowUtils.addColorFilterGroup("61223e", GPUImageScreenBlendFilter.class,
                        (int) WindowUtils.addColorFilterAndScale("c0c0c0", GPUImageColorBlendFilter.class,
                                (int) scaleValue(effectValue, 0f, 102f), filterGroup, effectValue, 0f, 200f),
                        filterGroup, chain, filterGroup);
                break;
            }
            case 5: {
                final GPUImageFilterGroup filterGroup = new GPUImageFilterGroup();
                WindowUtils.addColorFilterGroup("22614a", GPUImageScreenBlendFilter.class,
                        (int) WindowUtils.addColorFilterAndScale("c0c0c0", GPUImageColorBlendFilter.class,
                                (int) scaleValue(effectValue, 0f, 102f), filterGroup, effectValue, 0f, 200f),
                        filterGroup, chain, filterGroup);
                break;
            }
            case 6: {
                final GPUImageFilterGroup filterGroup = new GPUImageFilterGroup();
                // Three levels of nesting. The innermost color-blend call runs first, its int
                // result feeds the multiply call, and that result feeds the outer screen call.
                // Cases 8, 10 and 11 follow the same shape with other colors and blend classes,
                // and both inner calls get the range 0..200.
                WindowUtils.addColorFilterGroup("612222", GPUImageScreenBlendFilter.class,
                        (int) WindowUtils.addColorFilterAndScale("432261", GPUImageMultiplyBlendFilter.class,
                                (int) WindowUtils.addColorFilterAndScale("c0c0c0", GPUImageColorBlendFilter.class,
                                        (int) scaleValue(effectValue, 0f, 102f), filterGroup, effectValue, 0f, 200f),
                                filterGroup, effectValue, 0f, 200f),
                        filterGroup, chain, filterGroup);
                break;
            }
            case 7: {
                final GPUImageFilterGroup filterGroup = new GPUImageFilterGroup();
                // Same shape as case 2, with a darken blend as the outer call.
                WindowUtils.addColorFilterGroup("dfc59c", GPUImageDarkenBlendFilter.class,
                        (int) WindowUtils.addColorFilterAndScale("c0c0c0", GPUImageColorBlendFilter.class,
                                (int) scaleValue(effectValue, 0f, 102f), filterGroup, effectValue, 0f, 200f),
                        filterGroup, chain, filterGroup);
                break;
            }
            case 8: {
                final GPUImageFilterGroup filterGroup = new GPUImageFilterGroup();
                // Three levels as in case 6, with a soft-light blend outermost and a darken blend
                // in the middle.
                WindowUtils.addColorFilterGroup("73aec1", GPUImageSoftLightBlendFilter.class,
                        (int) WindowUtils.addColorFilterAndScale("efbeeb", GPUImageDarkenBlendFilter.class,
                                (int) WindowUtils.addColorFilterAndScale("c0c0c0", GPUImageColorBlendFilter.class,
                                        (int) scaleValue(effectValue, 0f, 102f), filterGroup, effectValue, 0f, 200f),
                                filterGroup, effectValue, 0f, 200f),
                        filterGroup, chain, filterGroup);
                break;
            }
            case 9: {
                final GPUImageFilterGroup filterGroup = new GPUImageFilterGroup();
                WindowUtils.addColorFilterGroup("908867", GPUImageOverlayBlendFilter.class,
                        (int) WindowUtils.addColorFilterAndScale("c0c0c0", GPUImageColorBlendFilter.class,
                                (int) scaleValue(effectValue, 0f, 102f), filterGroup, effectValue, 0f, 200f),
                        filterGroup, chain, filterGroup);
                break;
            }
            case 10: {
                final GPUImageFilterGroup filterGroup = new GPUImageFilterGroup();
                // Three levels with darken outermost and multiply in the middle.
                WindowUtils.addColorFilterGroup("a1945c", GPUImageDarkenBlendFilter.class,
                        (int) WindowUtils.addColorFilterAndScale("512a4a", GPUImageMultiplyBlendFilter.class,
                                (int) WindowUtils.addColorFilterAndScale("c0c0c0", GPUImageColorBlendFilter.class,
                                        (int) scaleValue(effectValue, 0f, 102f), filterGroup, effectValue, 0f, 200f),
                                filterGroup, effectValue, 0f, 200f),
                        filterGroup, chain, filterGroup);
                break;
            }
            case 11: {
                final GPUImageFilterGroup filterGroup = new GPUImageFilterGroup();
                // Three levels with a normal blend outermost and multiply in the middle.
                WindowUtils.addColorFilterGroup("f6bdec", GPUImageNormalBlendFilter.class,
                        (int) WindowUtils.addColorFilterAndScale("2f314d", GPUImageMultiplyBlendFilter.class,
                                (int) WindowUtils.addColorFilterAndScale("c0c0c0", GPUImageColorBlendFilter.class,
                                        (int) scaleValue(effectValue, 0f, 102f), filterGroup, effectValue, 0f, 200f),
                                filterGroup, effectValue, 0f, 200f),
                        filterGroup, chain, filterGroup);
                break;
            }
            case 12: {
                final GPUImageFilterGroup filterGroup = new GPUImageFilterGroup();
                // Both calls use the same color code and the range 0..255. The innermost value is
                // scaleValue(effectValue, 0, 255), so 50 gives 127.5, which the cast truncates to
                // 127.
                WindowUtils.addColorFilterGroup("2f314d", GPUImageMultiplyBlendFilter.class,
                        (int) WindowUtils.addColorFilterAndScale("2f314d", GPUImageExclusionBlendFilter.class,
                                (int) scaleValue(effectValue, 0f, 255f), filterGroup, effectValue, 0f, 255f),
                        filterGroup, chain, filterGroup);
                break;
            }
            case 13: {
                final GPUImageFilterGroup filterGroup = new GPUImageFilterGroup();
                // Single-call form: the scaled value goes straight to addColorFilterGroup with no
                // inner call. Cases 14, 18 to 20, 26, 29 and 30 use this form with other colors,
                // blend classes and upper bounds.
                WindowUtils.addColorFilterGroup("4d3c2f", GPUImageColorBlendFilter.class,
                        (int) scaleValue(effectValue, 0f, 255f), filterGroup, chain, filterGroup);
                break;
            }
            case 14: {
                final GPUImageFilterGroup filterGroup = new GPUImageFilterGroup();
                WindowUtils.addColorFilterGroup("4d3c2f", GPUImageExclusionBlendFilter.class,
                        (int) scaleValue(effectValue, 0f, 255f), filterGroup, chain, filterGroup);
                break;
            }
            case 15: {
                final GPUImageFilterGroup filterGroup = new GPUImageFilterGroup();

                // GPUImageColorMatrixFilter takes an intensity and a matrix. Intensity 0..100 maps
                // to 0..0.9, so 50 gives 0.45 and even 100 stops at 0.9; BlendModes.blend supplies
                // the matrix.
                final GPUImageColorMatrixFilter blendFilter = new GPUImageColorMatrixFilter(scaleValue(effectValue, 0, 0.9f),
                        BlendModes.blend);

                filterGroup.addFilter(blendFilter);

                // Unlike the helper-based presets, this case attaches its group to chain directly.
                chain.addFilter(filterGroup);
                break;
            }
            case 16: {
                final GPUImageFilterGroup filterGroup = new GPUImageFilterGroup();

                // A fixed GPUImageSaturationFilter(1.0f) stage is placed ahead of the screen blend in the same group.
                filterGroup.addFilter(new GPUImageSaturationFilter(1.0f));

                // Intensity maps 0..100 onto 0..1, so 50 gives 0.5.
                final GPUImageColorMatrixFilter screenFilter = new GPUImageColorMatrixFilter(scaleValue(effectValue, 0, 1),
                        BlendModes.screen);
                filterGroup.addFilter(screenFilter);

                chain.addFilter(filterGroup);
                break;
            }
            case 17: {
                final GPUImageFilterGroup filterGroup = new GPUImageFilterGroup();

                // Same leading saturation and screen stages as case 16.
                filterGroup.addFilter(new GPUImageSaturationFilter(1.0f));

                final GPUImageColorMatrixFilter screenFilter = new GPUImageColorMatrixFilter(scaleValue(effectValue, 0, 1),
                        BlendModes.screen);
                filterGroup.addFilter(screenFilter);

                // filterGroup already holds the saturation and screen stages when it reaches the
                // helper, so those two precede any stage added to the group afterwards.
                WindowUtils.addColorFilterGroup("3a2c22", GPUImageScreenBlendFilter.class,
                        (int) scaleValue(effectValue, 0f, 255f), filterGroup, chain, filterGroup);
                break;
            }
            case 18: {
                final GPUImageFilterGroup filterGroup = new GPUImageFilterGroup();
                WindowUtils.addColorFilterGroup("8c245f", GPUImageExclusionBlendFilter.class,
                        (int) scaleValue(effectValue, 0f, 130f), filterGroup, chain, filterGroup);
                break;
            }
            case 19: {
                final GPUImageFilterGroup filterGroup = new GPUImageFilterGroup();
                WindowUtils.addColorFilterGroup("7b009e", GPUImageExclusionBlendFilter.class,
                        (int) scaleValue(effectValue, 0f, 100f), filterGroup, chain, filterGroup);
                break;
            }
            case 20: {
                final GPUImageFilterGroup filterGroup = new GPUImageFilterGroup();
                // Same bounds as case 19, with a different color code.
                WindowUtils.addColorFilterGroup("5e8100", GPUImageExclusionBlendFilter.class,
                        (int) scaleValue(effectValue, 0f, 100f), filterGroup, chain, filterGroup);
                break;
            }
            case 21: {
                final GPUImageFilterGroup filterGroup = new GPUImageFilterGroup();
                // The innermost value uses 0..130, so 50 gives 65, and the inner call also
                // receives the range 0..130. Both calls share one color code.
                WindowUtils.addColorFilterGroup("c468ff", GPUImageDifferenceBlendFilter.class,
                        (int) WindowUtils.addColorFilterAndScale("c468ff", GPUImageOverlayBlendFilter.class,
                                (int) scaleValue(effectValue, 0f, 130f), filterGroup, effectValue, 0f, 130f),
                        filterGroup, chain, filterGroup);
                break;
            }
            case 22: {
                final GPUImageFilterGroup filterGroup = new GPUImageFilterGroup();
                // The innermost bound of 200 differs from the range 0..170 passed alongside it; 50
                // gives 100.
                WindowUtils.addColorFilterGroup("866453", GPUImageOverlayBlendFilter.class,
                        (int) WindowUtils.addColorFilterAndScale("e8f1c8", GPUImageDarkenBlendFilter.class,
                                (int) scaleValue(effectValue, 0f, 200f), filterGroup, effectValue, 0f, 170f),
                        filterGroup, chain, filterGroup);
                break;
            }
            case 23: {
                final GPUImageFilterGroup filterGroup = new GPUImageFilterGroup();
                // The order is reversed compared with case 2. The c0c0c0 color-blend call is outer
                // and the overlay call is inner, and both use 102 as the bound.
                WindowUtils.addColorFilterGroup("c0c0c0", GPUImageColorBlendFilter.class,
                        (int) WindowUtils.addColorFilterAndScale("7a6a10", GPUImageOverlayBlendFilter.class,
                                (int) scaleValue(effectValue, 0f, 102f), filterGroup, effectValue, 0f, 102f),
                        filterGroup, chain, filterGroup);
                break;
            }
            case 24: {
                final GPUImageFilterGroup filterGroup = new GPUImageFilterGroup();
                // Three levels again. The range 0..85 goes to both inner calls, while the
                // innermost scaled value still uses 102.
                WindowUtils.addColorFilterGroup("104c7a", GPUImageColorBlendFilter.class,
                        (int) WindowUtils.addColorFilterAndScale("7a6a10", GPUImageOverlayBlendFilter.class,
                                (int) WindowUtils.addColorFilterAndScale("c0c0c0", GPUImageColorBlendFilter.class,
                                        (int) scaleValue(effectValue, 0f, 102f), filterGroup, effectValue, 0f, 85f),
                                filterGroup, effectValue, 0f, 85f),
                        filterGroup, chain, filterGroup);
                break;
            }
            case 25: {
                final GPUImageFilterGroup filterGroup = new GPUImageFilterGroup();
                // The range bounds differ by level: 70 for the innermost call and 130 for the
                // middle one.
                WindowUtils.addColorFilterGroup("104c7a", GPUImageColorBlendFilter.class,
                        (int) WindowUtils.addColorFilterAndScale("5783a5", GPUImageMultiplyBlendFilter.class,
                                (int) WindowUtils.addColorFilterAndScale("c0c0c0", GPUImageColorBlendFilter.class,
                                        (int) scaleValue(effectValue, 0f, 102f), filterGroup, effectValue, 0f, 70f),
                                filterGroup, effectValue, 0f, 130f),
                        filterGroup, chain, filterGroup);
                break;
            }
            case 26: {
                final GPUImageFilterGroup filterGroup = new GPUImageFilterGroup();
                // Full 0..255 bound: 50 gives 127 after truncation, and 100 gives 255.
                WindowUtils.addColorFilterGroup("c3c3c3", GPUImageLightenBlendFilter.class,
                        (int) scaleValue(effectValue, 0f, 255f), filterGroup, chain, filterGroup);
                break;
            }
            case 27: {
                final GPUImageFilterGroup filterGroup = new GPUImageFilterGroup();
                // The same color code feeds both the inner lighten call and the outer overlay
                // call.
                WindowUtils.addColorFilterGroup("c3c3c3", GPUImageOverlayBlendFilter.class,
                        (int) WindowUtils.addColorFilterAndScale("c3c3c3", GPUImageLightenBlendFilter.class,
                                (int) scaleValue(effectValue, 0f, 255f), filterGroup, effectValue, 0f, 255f),
                        filterGroup, chain, filterGroup);
                break;
            }
            case 28: {
                final GPUImageFilterGroup filterGroup = new GPUImageFilterGroup();
                // The inner lighten call matches case 27; only the outer color and the multiply
                // blend differ.
                WindowUtils.addColorFilterGroup("393939", GPUImageMultiplyBlendFilter.class,
                        (int) WindowUtils.addColorFilterAndScale("c3c3c3", GPUImageLightenBlendFilter.class,
                                (int) scaleValue(effectValue, 0f, 255f), filterGroup, effectValue, 0f, 255f),
                        filterGroup, chain, filterGroup);
                break;
            }
            case 29: {
                final GPUImageFilterGroup filterGroup = new GPUImageFilterGroup();
                // Bound 127: 50 gives 63.5, which the cast truncates to 63.
                WindowUtils.addColorFilterGroup("0f407b", GPUImageColorBlendFilter.class,
                        (int) scaleValue(effectValue, 0f, 127f), filterGroup, chain, filterGroup);
                break;
            }
            case 30: {
                final GPUImageFilterGroup filterGroup = new GPUImageFilterGroup();
                // Same bound as case 29, with a different color code.
                WindowUtils.addColorFilterGroup("944791", GPUImageColorBlendFilter.class,
                        (int) scaleValue(effectValue, 0f, 127f), filterGroup, chain, filterGroup);
                break;
            }
            case 31: {
                final GPUImageFilterGroup filterGroup = new GPUImageFilterGroup();
                // The bound 127 is used both for the scaled value and for the range given to the
                // inner call.
                WindowUtils.addColorFilterGroup("cdac9f", GPUImageLightenBlendFilter.class,
                        (int) WindowUtils.addColorFilterAndScale("475694", GPUImageColorBlendFilter.class,
                                (int) scaleValue(effectValue, 0f, 127f), filterGroup, effectValue, 0f, 127f),
                        filterGroup, chain, filterGroup);
                break;
            }
            case 32: {
                final GPUImageFilterGroup filterGroup = new GPUImageFilterGroup();

                // Texture presets: alpha 0..255, so effectValue 50 gives 127. The mirror flag
                // comes from mirrorTexture, and frontCamera was set at the start of
                // createFilterChain.
                final GPUImageFilter blendFilter = createImageFilter(resources, R.drawable.texture5,
                        GPUImageScreenBlendFilter.class, (int) scaleValue(effectValue, 0f, 255f), mirrorTexture);
                filterGroup.addFilter(blendFilter);

                chain.addFilter(filterGroup);
                break;
            }
            case 33: {
                final GPUImageFilterGroup filterGroup = new GPUImageFilterGroup();

                // Same as case 32 but with texture2.
                final GPUImageFilter blendFilter = createImageFilter(resources, R.drawable.texture2,
                        GPUImageScreenBlendFilter.class, (int) scaleValue(effectValue, 0f, 255f), mirrorTexture);
                filterGroup.addFilter(blendFilter);

                chain.addFilter(filterGroup);
                break;
            }
            case 34: {
                final GPUImageFilterGroup filterGroup = new GPUImageFilterGroup();

                // Only the drawable differs among cases 32 to 34.
                final GPUImageFilter blendFilter = createImageFilter(resources, R.drawable.texture4,
                        GPUImageScreenBlendFilter.class, (int) scaleValue(effectValue, 0f, 255f), mirrorTexture);
                filterGroup.addFilter(blendFilter);

                chain.addFilter(filterGroup);
                break;
            }

        }
        // The chain is returned even when filterIndex matched no case.
        return chain;
    }

    /**
     * Builds a two-input blend whose second input is a 1x1 bitmap of one color at the given alpha.
     * blendType must have a public no-argument constructor for newInstance. A bad class, an
     * unparseable color string or any other exception is printed and turns into a null return.
     */
    public static GPUImageFilter createColorFilter(final String colorHex, final Class<? extends GPUImageTwoInputFilter> blendType, final int alpha) {
        try {
            final GPUImageTwoInputFilter filter = blendType.newInstance();
            final Bitmap bitmap =
                    Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            int colorInt;

            // colorHex is expected without the leading #, which is prepended here, so "c0c0c0"
            // becomes "#c0c0c0".
            colorInt = Color.parseColor("#" + colorHex);
            bitmap.eraseColor(colorInt);
            // The filter receives the copy made by applyAlpha, not the 1x1 bitmap erased above.
            filter.setBitmap(applyAlpha(bitmap, alpha));

            return filter;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Loads a drawable texture, orients it, applies the alpha and attaches it as the second input
     * of a new blend filter of blendType. When isMirror is set, the texture is flipped vertically.
     * Otherwise it is rotated -90 degrees unless frontCamera is set. Any exception, such as a
     * failed instantiation or a resource that does not decode, is printed and yields null.
     */
    public static GPUImageFilter createImageFilter(final Resources resources, final int textureRes, final Class<? extends GPUImageTwoInputFilter> blendType, final int alpha, boolean isMirror) {
        try {
            final GPUImageTwoInputFilter filter = blendType.newInstance();
            Bitmap bitmap = BitmapFactory.decodeResource(
                    resources, textureRes);
          if (isMirror){

              Matrix matrix = new Matrix();
              // preScale(1, -1) negates y, so the texture is flipped top to bottom while width and
              // height stay the same.
              matrix.preScale(1.0f, -1.0f);
              bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

          }
          else {
              if (!frontCamera){
                  Matrix matrix = new Matrix();
                  // A -90 degree rotation swaps the dimensions, so a 1080x1920 texture becomes
                  // 1920x1080. createBitmap with the matrix returns a new bitmap, which replaces
                  // the local reference.
                  matrix.postRotate(-90);
                  bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
              }
          }
            filter.setBitmap(applyAlpha(bitmap, alpha));
            // The filter holds the copy that applyAlpha made, so this bitmap is no longer needed
            // once setBitmap returns.
            bitmap.recycle();
            // This only requests a collection from the VM and has no effect on the returned
            // filter.
            System.gc();
            return filter;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Copies bmpOriginal into a new ARGB_8888 bitmap of the same size, drawing it through a Paint
     * whose alpha scales every pixel's opacity. At 255 the opacity is kept, at 127 it is roughly
     * halved, and at 0 the copy is fully transparent. The source is left untouched, so the caller
     * still owns it and may recycle it separately.
     */
    public static Bitmap applyAlpha(final Bitmap bmpOriginal, final int alpha) {
        final int width, height;
        height = bmpOriginal.getHeight();
        width = bmpOriginal.getWidth();

        final Bitmap result = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(result);
        // Starts the copy fully transparent so only the drawn source contributes to it.
        canvas.drawARGB(0, 0, 0, 0);

        final Paint paint = new Paint();
        paint.setAlpha(alpha);
        canvas.drawBitmap(bmpOriginal, 0, 0, paint);
        return result;
    }

    // Maps a 0..100 value linearly onto [min, max]
    public static float scaleValue(final int value, final float min, final float max) {
        // The arithmetic is done in float, so no integer truncation happens here. Values outside
        // 0..100 extrapolate past the bounds, so 150 with 0.5..1.5 gives 2.0.
        return min + (max - min) * value / 100.0f;
    }
}
