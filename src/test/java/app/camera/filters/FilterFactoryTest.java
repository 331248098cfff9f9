/*
 * Checks the GPUImage filter chain that FilterFactory.createFilterChain builds from a preset
 * number, slider values and boolean toggles. The stages helper unwraps each result as a
 * GPUImageFilterGroup, so nested groups such as the preset's colour layers can be opened the same
 * way. Individual stages are then checked in two ways: value reads a private float field of a
 * filter by reflection, and layer reads the top-left pixel of a two-input filter's second bitmap,
 * which holds the colour and strength of a blend layer.
 */
package app.camera.filters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.graphics.Color;

import java.util.List;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageOverlayBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageScreenBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSoftLightBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageTwoInputFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

/**
 * NATIVE graphics mode gives bitmaps real pixel storage, which the getPixel checks on blend layers
 * depend on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FilterFactoryTest {
    private final Resources res = RuntimeEnvironment.getApplication().getResources();

    /**
     * The cast throws if the factory hands back a single filter instead of a group, which fails
     * the test.
     */
    private static List<GPUImageFilter> stages(GPUImageFilter group) {
        return ((GPUImageFilterGroup) group).getFilters();
    }

    private static float value(GPUImageFilter stage, String field) {
        // The field is named as a string and unboxed as Float, so it must be a float field
        // declared on the filter's own class.
        return (Float) ReflectionHelpers.getField(stage, field);
    }

    private static int layer(GPUImageFilter stage) {
        // One pixel is enough only because each layer is a single flat colour; the alpha of that
        // pixel carries the layer's strength.
        return ((GPUImageTwoInputFilter) stage).getBitmap().getPixel(0, 0);
    }

    /** Contrast, exposure and saturation from the sliders, then the preset's colour layers at the strength. */
    @Test
    public void presetAndSliderValuesMakeTheChain() {
        // The chain is the three slider stages in a fixed order, followed by one nested group that
        // holds the preset's layers.
        List<GPUImageFilter> chain = stages(FilterFactory.createFilterChain(1, 50, 35, 100, 0, false, false, true, false, res));
        assertEquals(4, chain.size());
        assertTrue(chain.get(0) instanceof GPUImageContrastFilter && chain.get(1) instanceof GPUImageExposureFilter && chain.get(2) instanceof GPUImageSaturationFilter);
        assertEquals(0.85f, value(chain.get(0), "contrast"), 1e-4);
        assertEquals(2f, value(chain.get(1), "exposure"), 1e-4);
        assertEquals(0f, value(chain.get(2), "saturation"), 1e-4);
        List<GPUImageFilter> preset = stages(chain.get(3));
        assertTrue(preset.get(0) instanceof GPUImageOverlayBlendFilter && preset.get(1) instanceof GPUImageSoftLightBlendFilter);
        // Alpha is checked within 1 and the colour channels within 2, which allows for rounding
        // when a float strength or colour becomes an 8-bit channel.
        assertEquals(64, Color.alpha(layer(preset.get(0))), 1);
        assertEquals(127, Color.alpha(layer(preset.get(1))), 1);
        assertEquals(0xea, Color.red(layer(preset.get(1))), 2);
        assertEquals(0xdb, Color.green(layer(preset.get(1))), 2);

        // Preset 35 with these values gives three stages rather than four, so the length of the
        // chain depends on the arguments and is not fixed.
        assertEquals(3, stages(FilterFactory.createFilterChain(35, 50, 50, 50, 50, false, false, true, false, res)).size());
    }

    /** Vignette leads and beauty precedes the preset; texture presets blend the decoded texture. */
    @Test
    public void togglesAndTexturePresets() {
        // With the first two toggles on, the vignette comes first and the beauty filter sits at
        // index 4, directly before the preset group at index 5; stages 1 to 3 are not checked
        // here.
        List<GPUImageFilter> chain = stages(FilterFactory.createFilterChain(32, 100, 50, 50, 50, true, true, true, false, res));
        assertTrue(chain.get(0) instanceof GPUImageVignetteFilter);
        assertTrue(chain.get(4) instanceof BeautyFilter);
        assertEquals(0.7f, ((BeautyFilter) chain.get(4)).beautyLevel, 1e-4);
        // The first stage inside the preset group is the texture blend, not a flat colour layer.
        GPUImageFilter texture = stages(chain.get(5)).get(0);
        assertTrue(texture instanceof GPUImageScreenBlendFilter);
        // The texture keeps its decoded 16 px width, and its top-left pixel matches the expected
        // opaque pink.
        assertEquals(16, ((GPUImageTwoInputFilter) texture).getBitmap().getWidth());
        assertEquals(Color.rgb(255, 110, 180), layer(texture));
    }
}
