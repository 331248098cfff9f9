/*
 * Robolectric tests, with native graphics, for three screens the editor opens for a result:
 * RainBowGPU (7777), BokehGPU (6666) and Adjuster (5555). Before each test the editor opens on a
 * photo split red and blue. open() clicks an editor button, checks the request code and target
 * class, keeps the intent in request and builds the screen in a visible window. The preview's
 * filter is inspected by unwrapping GPUImageFilterGroup stages, reading private float fields by
 * reflection and sampling the first pixel of each blend layer's bitmap. doneBackInEditor routes a
 * saved result back to the editor and checks that the file, the editor's view and baseBitmap
 * agree.
 */
package maa.girlscam_girls_camera_photo_editor.Activities;

import static maa.girlscam_girls_camera_photo_editor.Activities.CreateFrameTest.halves;
import static maa.girlscam_girls_camera_photo_editor.Activities.CreateFrameTest.idle;
import static maa.girlscam_girls_camera_photo_editor.Activities.CreateFrameTest.waitFor;
import static maa.girlscam_girls_camera_photo_editor.Activities.EditorPanelsTest.png;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.camera.tools.effects.FilterUtils;
import app.view.RevealView;

import com.rey.material.widget.Slider;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageAddBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDarkenBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHardLightBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageScreenBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSoftLightBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageTwoInputFilter;

import maa.girlscam_girls_camera_photo_editor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GpuScreensTest {
    private final Resources res = RuntimeEnvironment.getApplication().getResources();
    private BaseActivity editor;
    /**
     * Intent of the last screen opened by open(); results are delivered to the editor against it.
     */
    private Intent request;

    /** The editor open on a photo, left half red, right half blue. */
    @Before
    public void editor() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File file = png("photo.png", halves(60, 40));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("URI", Uri.fromFile(file).toString());
        BaseActivity.baseBitmap = null;
        // visible() gives the views a real layout and window position, which tap() needs to hit
        // them.
        editor = Robolectric.buildActivity(BaseActivity.class, open).setup().visible().get();
        waitFor(() -> BaseActivity.baseBitmap != null);
    }

    /** A finger's tap on the view's centre, through the window as Android delivers it. */
    static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Window coordinates of the centre: a 100-px-wide view at x 40 is hit at 90.
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Sent to the root view, the touch is hit-tested like a real finger, so a view lying on
        // top, such as the tip, receives it instead of the target.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** The tip over the screen a second after it opened, or null when none shows. */
    static RevealView tip(Activity screen) {
        // The tip appears after a delay; one second of fake main-looper time lets it be added.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ViewGroup window = (ViewGroup) screen.getWindow().getDecorView();
        // The decor view's last child is drawn on top, which is where an added tip sits.
        View top = window.getChildAt(window.getChildCount() - 1);
        return top instanceof RevealView && top.isShown() ? (RevealView) top : null;
    }

    static List<GPUImageFilter> stages(GPUImageFilter group) {
        // Only valid on a GPUImageFilterGroup; any other filter fails the cast.
        return ((GPUImageFilterGroup) group).getFilters();
    }

    static float value(GPUImageFilter stage, String field) {
        // The field is a private float, read by name and unboxed from Float.
        return (Float) ReflectionHelpers.getField(stage, field);
    }

    /** The preset's stage, after the fixed contrast, exposure and saturation stages. */
    static GPUImageFilter preset(GPUImageFilter chain) {
        // The outer chain's stage 0 is itself a group: contrast, exposure and saturation at 0 to
        // 2, the preset at 3. A null chain gives null, so a wait can poll before any filter is
        // set.
        return chain == null ? null : stages(stages(chain).get(0)).get(3);
    }

    /** The preset's layers. */
    static List<GPUImageFilter> overlay(GPUImageFilter chain) {
        return stages(preset(chain));
    }

    static int layer(GPUImageFilter stage) {
        // A layer's second input is either a solid colour or a texture, and the tests identify it
        // by its top-left pixel.
        return ((GPUImageTwoInputFilter) stage).getBitmap().getPixel(0, 0);
    }

    /** The layer is of the blend type and holds the colour (ARGB; premultiplying rounds each channel by a few steps). */
    static void assertLayer(Class<?> type, int argb, GPUImageFilter stage) {
        assertSame(type, stage.getClass());
        // Compares byte by byte, blue first and alpha last, within 4 each; for 0x54ffaeae the
        // alpha is 0x54 = 84.
        for (int shift = 0; shift < 32; shift += 8) {
            assertEquals(argb >>> shift & 0xff, layer(stage) >>> shift & 0xff, 4);
        }
    }

    int texture(int id) {
        // Top-left pixel of the drawable, for comparing against a texture layer.
        return BitmapFactory.decodeResource(res, id).getPixel(0, 0);
    }

    /** The row's view, scrolled into sight as a user would. */
    static View row(RecyclerView list, int position, int id) {
        list.scrollToPosition(position);
        idle();
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // An id of 0 returns the whole row view.
        return id == 0 ? row : row.findViewById(id);
    }

    /** Taps the editor's button and opens the screen it starts, with the intent it sent. */
    private <T extends Activity> T open(int button, int code, Class<T> screen) {
        editor.findViewById(button).performClick();
        ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(code, started.requestCode);
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        request = started.intent;
        return Robolectric.buildActivity(screen, started.intent).setup().visible().get();
    }

    /** Taps the first run's tip away and ✓, hands the result back to the editor as Android does; the editor shows the saved file. */
    private void doneBackInEditor(Activity screen, int done, String key, String name) throws Exception {
        Bitmap before = BaseActivity.baseBitmap;
        // The first tap dismisses the tip; the second tip() confirms it is gone before ✓
        // underneath is tapped.
        tap(tip(screen));
        assertNull(tip(screen));
        tap(screen.findViewById(done));
        // The save runs in the background; the result is only read once the screen is finishing.
        waitFor(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        String path = shadowOf(screen).getResultIntent().getStringExtra(key);
        assertEquals(name, new File(path).getName());
        shadowOf(editor).receiveResult(request, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        idle();
        Bitmap shown = ((BitmapDrawable) editor.photoView.getDrawable()).getBitmap();
        // The editor must swap in a new bitmap, make it the shared baseBitmap and match the saved
        // file pixel for pixel.
        assertNotSame(before, shown);
        assertSame(BaseActivity.baseBitmap, shown);
        assertTrue(BitmapFactory.decodeFile(path).sameAs(shown));
        // The left quarter still reads red and the right quarter blue, so the saved picture keeps
        // the photo's layout.
        assertTrue(Color.red(shown.getPixel(shown.getWidth() / 4, shown.getHeight() / 2)) > 240);
        assertTrue(Color.blue(shown.getPixel(shown.getWidth() * 3 / 4, shown.getHeight() / 2)) > 240);
    }

    @Test
    public void rainbowPresetsIntensityLockedRowAndDone() throws Exception {
        // The rainbow list holds 35 rows, checked below once the result bitmap exists.
        RainBowGPU rainbow = open(R.id.rainbow, 7777, RainBowGPU.class);
        waitFor(() -> rainbow.resultBitmap != null);
        RecyclerView list = rainbow.galleryRecycler;
        assertEquals(35, list.getAdapter().getItemCount());

        row(list, 3, R.id.filter_btn).performClick();
        // Polls until the preset stage becomes a group of layers, since applying a row completes
        // asynchronously.
        waitFor(() -> preset(rainbow.gpuImageView.getFilter()) instanceof GPUImageFilterGroup);
        List<GPUImageFilter> layers = overlay(rainbow.gpuImageView.getFilter());
        assertLayer(GPUImageScreenBlendFilter.class, texture(R.drawable.t3), layers.get(0));
        // Preset 3: texture t3 through a screen blend, then a solid colour through a colour blend.
        assertLayer(GPUImageColorBlendFilter.class, 0x54ffaeae, layers.get(1));

        rainbow.seekBar.setValue(40, false);
        // Slider 40 sets the layer's alpha to 40% of 255 = 102.
        waitFor(() -> Color.alpha(layer(overlay(rainbow.gpuImageView.getFilter()).get(0))) == 102);

        assertEquals(View.VISIBLE, row(list, 6, R.id.ad).getVisibility());
        row(list, 6, R.id.filter_btn).performClick();
        waitFor(() -> overlay(rainbow.gpuImageView.getFilter()).get(0) instanceof GPUImageAddBlendFilter);
        layers = overlay(rainbow.gpuImageView.getFilter());
        // The locked row's layers are built at the slider's current strength: masking with
        // 0x66ffffff puts the texture's alpha at 102.
        assertLayer(GPUImageAddBlendFilter.class, texture(R.drawable.t6) & 0x66ffffff, layers.get(0));
        assertLayer(GPUImageScreenBlendFilter.class, 0x6643333d, layers.get(1));

        doneBackInEditor(rainbow, R.id.done, "bitmapRainBow", "RainBowImageTmp.png");
    }

    @Test
    public void bokehTexturesStrengthLockedRowAndDone() throws Exception {
        BokehGPU bokeh = open(R.id.bokeh, 6666, BokehGPU.class);
        waitFor(() -> bokeh.backgroundBitmap != null);
        RecyclerView list = bokeh.recyclerView;
        assertEquals(35, list.getAdapter().getItemCount());

        row(list, 5, R.id.filter_btn).performClick();
        waitFor(() -> preset(bokeh.gpuView.getFilter()) instanceof GPUImageFilterGroup);
        // Row labels read "Bokeh " followed by the position, here 5.
        assertEquals("Bokeh 5", ((TextView) row(list, 5, R.id.filterTxt)).getText().toString());
        assertLayer(GPUImageScreenBlendFilter.class, texture(R.drawable.bokeh5), overlay(bokeh.gpuView.getFilter()).get(0));

        bokeh.slider.setValue(40, false);
        waitFor(() -> Color.alpha(layer(overlay(bokeh.gpuView.getFilter()).get(0))) == 102);

        assertEquals(View.VISIBLE, row(list, 14, R.id.ad).getVisibility());
        // The new row also yields a screen-blend texture layer, so the wait compares filter
        // instances rather than classes.
        GPUImageFilter shown = bokeh.gpuView.getFilter();
        row(list, 14, R.id.filter_btn).performClick();
        waitFor(() -> bokeh.gpuView.getFilter() != shown);
        // Texture bokeh14 at alpha 0x66, the slider's 40 carried over to the new row.
        assertLayer(GPUImageScreenBlendFilter.class, texture(R.drawable.bokeh14) & 0x66ffffff, overlay(bokeh.gpuView.getFilter()).get(0));
        doneBackInEditor(bokeh, R.id.done, "bitmapBokeh", "BokehImageTmp.png");
    }

    /** Each tool row shows its own slider alone; moving it rebuilds the group with the new value in its stage. */
    @Test
    public void adjustToolsSlidersAndDone() throws Exception {
        Adjuster adjust = open(R.id.edit, 5555, Adjuster.class);
        waitFor(() -> adjust.adjustRecyclerView.getVisibility() == View.VISIBLE);
        Slider[] sliders = {adjust.brightnessSlider, adjust.contrastSlider, adjust.saturationSlider, adjust.temperatureSlider,
                adjust.shadowSlider, adjust.vignetteSlider, adjust.sharpenSlider};
        String[] names = {"Brightness", "Contrast", "Saturation", "Temperature", "Shadow", "Vignette", "Sharpen"};
        // Stage index in the rebuilt group for each slider, matched by the private field holding
        // its value there.
        int[] stage = {1, 0, 2, 4, 3, 5, 6};
        String[] fields = {"brightness", "contrast", "saturation", "temperature", "shadows", "vignetteEnd", "sharpness"};
        // Expected field values with the slider at 70, for example contrast 1.4 and temperature
        // 6800.
        float[] at70 = {0.2f, 1.4f, 1.4f, 6800f, 0.7f, 0.225f, 1.4f};
        // The photo as it stands is in the preview's group before any slider moves, so ✓ can save it.
        assertEquals(1f, value(stages(adjust.gpuImageView.getFilter()).get(0), "contrast"), 1e-6);
        for (int i = 0; i < 7; i++) {
            View tool = row(adjust.adjustRecyclerView, i, 0);
            assertEquals(names[i], ((TextView) tool.findViewById(R.id.txtNameToolAjust)).getText().toString());
            tool.performClick();
            assertEquals(View.VISIBLE, adjust.seekBarLayout.getVisibility());
            for (int k = 0; k < 7; k++) {
                // Only the selected tool's slider is visible; every other one is GONE.
                assertEquals(k == i ? View.VISIBLE : View.GONE, sliders[k].getVisibility());
            }
            GPUImageFilter before = adjust.gpuImageView.getFilter();
            sliders[i].setValue(70, false);
            // Each move replaces the preview's filter with a newly built group.
            assertNotSame(before, adjust.gpuImageView.getFilter());
            assertEquals(at70[i], value(stages(adjust.gpuImageView.getFilter()).get(stage[i]), fields[i]), 1e-4);
        }
        doneBackInEditor(adjust, R.id.controloneDone, "bitmapAdjuster", "AdjustableImage.png");
    }

    /** Either back icon leaves without a result and the editor keeps its photo; the tip shows on the first screen only. */
    @Test
    public void backLeavesWithoutResultAndTheTipShowsOnce() throws Exception {
        // Columns: editor button, request code, screen class, and two back-icon ids at indexes 3
        // and 4, which the inner loop walks.
        Object[][] screens = {{R.id.rainbow, 7777, RainBowGPU.class, R.id.colorsBack, R.id.backimg},
                {R.id.bokeh, 6666, BokehGPU.class, R.id.colorsBack, R.id.backimg},
                {R.id.edit, 5555, Adjuster.class, R.id.controloneBack, R.id.backimg}};
        Bitmap photo = BaseActivity.baseBitmap;
        boolean first = true;
        for (Object[] s : screens) {
            for (int back = 3; back < 5; back++) {
                Activity screen = open((Integer) s[0], (Integer) s[1], (Class<? extends Activity>) s[2]);
                RevealView tip = tip(screen);
                // Only the first screen opened in this test shows the tip; after it is tapped,
                // every later screen, of any of the three classes, opens with none.
                if (first) {
                    ArrayList<View> text = new ArrayList<>();
                    // The tip's text must contain the confirm hint exactly once.
                    tip.findViewsWithText(text, "if you want to confirm your edits", View.FIND_VIEWS_WITH_TEXT);
                    assertEquals(1, text.size());
                    tap(tip);
                    first = false;
                }
                assertNull(tip(screen));
                tap(screen.findViewById((Integer) s[back]));
                assertTrue(screen.isFinishing());
                assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
                assertNull(shadowOf(screen).getResultIntent());
                // The cancelled result goes to the editor, which must keep its existing
                // baseBitmap.
                shadowOf(editor).receiveResult(request, Activity.RESULT_CANCELED, null);
                assertSame(photo, BaseActivity.baseBitmap);
            }
        }
    }

    /** ✓ before the photo has arrived: each save task hands back no path and the screen stays open. */
    @Test
    public void doneBeforeThePhotoArrivedKeepsTheScreensOpen() throws Exception {
        // With the static cleared, screens built without an intent have no photo to save.
        BaseActivity.baseBitmap = null;
        BokehGPU bokeh = Robolectric.buildActivity(BokehGPU.class).setup().get();
        RainBowGPU rainbow = Robolectric.buildActivity(RainBowGPU.class).setup().get();
        Adjuster adjust = Robolectric.buildActivity(Adjuster.class).setup().get();
        // Each save task's get() blocks for its result; null means no file path.
        assertNull(bokeh.new SaveBokehTask(bokeh).execute().get());
        assertNull(rainbow.new SaveBitmapTask(rainbow).execute().get());
        assertNull(adjust.new SaveAdjustedTask(adjust).execute().get());
        // Runs the tasks' completion on the main looper, after which the screens must still be
        // open and the spinners hidden.
        idle();
        for (Activity screen : new Activity[]{bokeh, rainbow, adjust}) {
            assertFalse(screen.isFinishing());
            assertNull(shadowOf(screen).getResultIntent());
        }
        assertEquals(View.GONE, bokeh.spinKit.getVisibility());
        assertEquals(View.GONE, rainbow.spinKit.getVisibility());
    }

    /** Preset 19 at intensity 50: three colour layers, then its texture, each at its share of the intensity; then the fixed adjustments. */
    @Test
    public void presetChainsAndFilterUtils() {
        RainBowGPU rainbow = Robolectric.buildActivity(RainBowGPU.class).setup().get();
        rainbow.filterIndex = 19;
        rainbow.intensity = 50;
        List<GPUImageFilter> chain = stages(rainbow.createFilterGroup());
        // Seven stages: the base group, then six adjustments.
        assertEquals(7, chain.size());
        List<GPUImageFilter> base = stages(chain.get(0));
        assertEquals(1f, value(base.get(0), "contrast"), 1e-6);
        assertEquals(0f, value(base.get(1), "exposure"), 1e-6);
        assertEquals(1f, value(base.get(2), "saturation"), 1e-6);
        List<GPUImageFilter> layers = stages(base.get(3));
        // Colour layer alphas are 0x33 and 0x64; the texture's alpha 0x7f is half of 255, rounded
        // down, for intensity 50.
        assertLayer(GPUImageColorBlendFilter.class, 0x33c0c0c0, layers.get(0));
        assertLayer(GPUImageDarkenBlendFilter.class, 0x64efbeeb, layers.get(1));
        assertLayer(GPUImageSoftLightBlendFilter.class, 0x6473aec1, layers.get(2));
        assertLayer(GPUImageScreenBlendFilter.class, texture(R.drawable.t19) & 0x7fffffff, layers.get(3));
        String[] fields = {"contrast", "shadows", "brightness", "saturation", "sharpness", "temperature"};
        // The six adjustments sit at neutral values; stage 2 also holds highlights at 1.
        float[] values = {1f, 0f, 0f, 1f, 0f, 5000f};
        for (int i = 0; i < 6; i++) {
            assertEquals(values[i], value(chain.get(i + 1), fields[i]), 1e-6);
        }
        assertEquals(1f, value(chain.get(2), "highlights"), 1e-6);

        rainbow.filterIndex = 0;
        // Index 0 puts a plain GPUImageFilter, which passes the image through, in the preset slot.
        assertSame(GPUImageFilter.class, stages(stages(rainbow.createFilterGroup()).get(0)).get(3).getClass());

        // scale maps 0..100 linearly onto the range without clamping: 25 gives -2 + 4 × 0.25 = -1,
        // and 150 gives 0 + 2 × 1.5 = 3.
        assertEquals(-1f, FilterUtils.scale(25, -2f, 2f), 1e-6);
        assertEquals(3f, FilterUtils.scale(150, 0f, 2f), 1e-6);
        // The hex colour with alpha 64 becomes the layer's pixel 0x40ff0000.
        assertLayer(GPUImageHardLightBlendFilter.class, 0x40ff0000, FilterUtils.createColorFilter("ff0000", GPUImageHardLightBlendFilter.class, 64));
        GPUImageFilter texture = FilterUtils.createTextureFilter(res, R.drawable.t1, GPUImageHardLightBlendFilter.class, 200, false, false, true);
        // Alpha 200 sets the texture's alpha byte to 0xc8; with these flags the layer's bitmap is
        // 16 pixels wide.
        assertLayer(GPUImageHardLightBlendFilter.class, texture(R.drawable.t1) & 0xc8ffffff, texture);
        assertEquals(16, ((GPUImageTwoInputFilter) texture).getBitmap().getWidth());
    }
}
