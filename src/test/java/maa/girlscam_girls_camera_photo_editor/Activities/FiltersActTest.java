/*
 * Robolectric tests, with native graphics, for the filters screen the editor opens and for the
 * bitmap effect classes it renders with. open() loads a 300×200 PNG filled with PHOTO into the
 * editor and clicks its Filters button. It then keeps the captured request (code 9999), builds
 * Filters_Act from that intent and waits until the screen holds its source bitmap. The helpers tap
 * rows or drag the seek bar, then wait until the view shows a different Bitmap instance, so they
 * depend on each render producing a new object. The last two tests feed one-pixel bitmaps to the
 * effect classes and check each channel within 1.
 */
package maa.girlscam_girls_camera_photo_editor.Activities;

import static maa.girlscam_girls_camera_photo_editor.Activities.CreateFrameTest.idle;
import static maa.girlscam_girls_camera_photo_editor.Activities.CreateFrameTest.waitFor;
import static maa.girlscam_girls_camera_photo_editor.Activities.EditorPanelsTest.png;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import app.effect.BitmapEffects;
import app.photo.editor.effect.EffectKeys;
import c.k.a.a.a_2;

import maa.girlscam_girls_camera_photo_editor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.wysaid.nativePort.CGENativeLibrary;

import java.io.File;
import java.time.Duration;

import standin.ImageHosts;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FiltersActTest {
    /**
     * Fill colour of every opened photo; a centre pixel still equal to it means nothing changed
     * the picture.
     */
    static final int PHOTO = Color.rgb(200, 120, 60);
    private BaseActivity editor;
    /**
     * The editor's captured request; its intent builds further Filters_Act instances as if the
     * editor had launched them again.
     */
    private ShadowActivity.IntentForResult started;
    private Filters_Act filters;
    private RecyclerView list;

    /** Opens the editor on a photo, taps its Filters button and starts the screen it asked for. */
    private void open() throws Exception {
        ImageHosts.install(RuntimeEnvironment.getApplication());
        // baseBitmap is static and outlives each test, so it is cleared first; otherwise the wait
        // below could pass on an earlier test's bitmap.
        BaseActivity.baseBitmap = null;
        File file = png("photo.png", 300, 200, PHOTO);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("URI", Uri.fromFile(file).toString());
        editor = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
        waitFor(() -> BaseActivity.baseBitmap != null);
        editor.findViewById(R.id.filters).performClick();
        // The editor must start the screen for a result with request code 9999; the started intent
        // is kept for later screens.
        started = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(9999, started.requestCode);
        filters = Robolectric.buildActivity(Filters_Act.class, started.intent).setup().get();
        // The source bitmap arrives after setup returns, so the list and preview are only read
        // once it is set.
        waitFor(() -> filters.sourceBitmap != null);
        list = filters.findViewById(R.id.recyclerViewDetailTool);
    }

    static Bitmap pixels(int color, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    static Bitmap dot(int color) {
        return pixels(color, 1, 1);
    }

    /**
     * Integer division picks the middle pixel: (150, 100) for the 300×200 photo, (0, 0) for a dot.
     */
    static int center(Bitmap bitmap) {
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /** Red, green and blue each within 1 of the expected ones. */
    static void assertColor(int red, int green, int blue, Bitmap bitmap) {
        int actual = center(bitmap);
        String message = Integer.toHexString(actual);
        // The hex string of the actual pixel is the failure message, so a mismatch shows the whole
        // colour.
        assertEquals(message, red, Color.red(actual), 1);
        assertEquals(message, green, Color.green(actual), 1);
        assertEquals(message, blue, Color.blue(actual), 1);
    }

    private Bitmap shown() {
        // Helpers compare this by reference to detect that a new render has been set on the view.
        return ((BitmapDrawable) filters.editPhotoView.getDrawable()).getBitmap();
    }

    /** The list row at position, scrolled into view. */
    private View row(int position) {
        // RecyclerView binds only rows near the viewport; without the scroll,
        // findViewHolderForAdapterPosition would return null for a far row.
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private void group(int button) throws InterruptedException {
        filters.findViewById(button).performClick();
        // Waits for the group's rows to be laid out before any of them is looked up.
        waitFor(() -> list.getChildCount() > 0);
    }

    /** Taps a row of an effect list and waits for the rendered picture. */
    private void apply(int position) throws InterruptedException {
        // Captured before the tap so the wait can tell the new render from the old one.
        Bitmap before = shown();
        row(position).performClick();
        waitFor(() -> shown() != before);
    }

    /** Drags the slider to the fraction and lets go, then waits for the new picture. */
    private void release(float fraction) throws InterruptedException {
        SeekBar bar = filters.filterSeekBar;
        // Maps the fraction onto the track between the paddings; for a 500-px bar with 20-px
        // paddings, 0.5 gives 20 + 460 × 0.5 = 250.
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * fraction;
        long t = SystemClock.uptimeMillis();
        Bitmap before = shown();
        // Down and up at the same x, ten milliseconds apart, set and release the progress in one
        // gesture.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
        waitFor(() -> shown() != before);
    }

    @Test
    public void opensOnThePhotoWithTheFourGroupsTheLogoAndTheTipOnce() throws Exception {
        open();
        assertEquals(View.VISIBLE, filters.editPhotoView.getVisibility());
        assertSame(filters.sourceBitmap, shown());
        assertEquals(PHOTO, center(shown()));
        for (int id : new int[]{R.id.imgFilter1, R.id.imgFilter2, R.id.imgFilter3, R.id.imgFilter4, R.id.logo}) {
            assertTrue(filters.findViewById(id).isShown());
        }
        // The effect list stays hidden until a group is chosen.
        assertEquals(View.GONE, filters.detailToolLayout.getVisibility());
        // The tip is added after a delay, so the main looper runs one second of fake time first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(filters.revealBuilder.revealView.isShown());

        // A second screen built from the same intent gets no tip: its tip view is never attached,
        // so the tip appears only once.
        Filters_Act again = Robolectric.buildActivity(Filters_Act.class, started.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(again.revealBuilder.revealView.getParent());
    }

    @Test
    public void africaShowsSeventeenPresetsOnTheSampleAndATapAppliesOneToThePhoto() throws Exception {
        open();
        filters.findViewById(R.id.imgFilter1).performClick();
        // Thumbnails are built off the main thread; both the full count and laid-out rows are
        // awaited.
        waitFor(() -> filters.thumbnails.size() == 17 && list.getChildCount() > 0);
        assertEquals(17, list.getAdapter().getItemCount());
        assertEquals(View.GONE, filters.filterSeekBar.getVisibility());
        // Row 0 is the unfiltered sample: scaled to the thumbnail_size dimension and, at its
        // centre, the africa_girl drawable's colour.
        Bitmap normal = filters.thumbnails.get(0).b;
        assertEquals((int) filters.getResources().getDimension(R.dimen.thumbnail_size), normal.getWidth());
        assertEquals(center(BitmapFactory.decodeResource(filters.getResources(), R.drawable.africa_girl)), center(normal));
        c.k.a.c.a_2 tunis = filters.thumbnails.get(2);
        assertEquals("Tunis", tunis.a);
        // The preset runs on a mutable copy, so the sample itself stays untouched for the
        // comparison.
        assertEquals(center(tunis.c.a(normal.copy(Bitmap.Config.ARGB_8888, true))), center(tunis.b));

        // No wait follows: the preset reaches the preview before the click returns.
        row(2).findViewById(R.id.filter_btn).performClick();
        assertEquals(center(tunis.c.a(filters.sourceBitmap.copy(Bitmap.Config.ARGB_8888, true))), center(shown()));
        assertNotEquals(PHOTO, center(shown()));
        assertEquals(View.VISIBLE, row(2).findViewById(R.id.selected_effect).getVisibility());
    }

    @Test
    public void effectListsApplyNormalRestoresAndLockedRowsPassTheAdGate() throws Exception {
        open();
        // group button, rows, a locked row and its config key
        int[][] groups = {{R.id.imgFilter2, 19, 4, 5}, {R.id.imgFilter3, 24, 3, 25}, {R.id.imgFilter4, 27, 2, 47}};
        for (int[] group : groups) {
            group(group[0]);
            assertEquals(group[1], list.getAdapter().getItemCount());
            apply(1);
            assertSame(filters.filteredBitmap, shown());
            // the stand-in engine hands the photo back; the neutral adjustments neither tint nor blur it
            assertEquals(PHOTO, center(shown()));
            assertEquals(View.VISIBLE, filters.filterSeekBar.getVisibility());
            // Any effect but Normal shows the slider at full strength, 100.
            assertEquals(100, filters.filterSeekBar.getProgress());

            assertEquals(View.VISIBLE, row(group[2]).findViewById(R.id.ad).getVisibility());
            // The locked row still renders and sets its config, so the ad gate lets the tap
            // through here.
            apply(group[2]);
            assertEquals(EffectKeys.filters[group[3]], filters.currentFilterName);

            // Row 0, Normal, puts the untouched original back at once and hides the slider, so no
            // wait is needed.
            row(0).performClick();
            assertSame(filters.originalBitmap, shown());
            assertEquals(View.GONE, filters.filterSeekBar.getVisibility());
            // Back to the groups so the next group's button can be clicked.
            filters.backToImage.performClick();
        }
    }

    @Test
    public void releasingTheSliderReRendersTheEffectAtThatIntensity() throws Exception {
        open();
        group(R.id.imgFilter3);
        apply(5);
        release(0.5f);
        // Releasing at half the track gives intensity 0.5, while the config name stays that of row
        // 5, key 27.
        assertEquals(0.5f, filters.intensity, 1e-6);
        assertEquals(EffectKeys.filters[27], filters.currentFilterName);
        assertSame(filters.filteredBitmap, shown());
        assertEquals(PHOTO, center(shown()));
    }

    @Test
    public void americaSketchAndBlendRowsCarryTheIntensityInTheirConfig() throws Exception {
        open();
        group(R.id.imgFilter2);
        // Rows 10 to 14 embed the intensity in their config: the sketch row as 0.5, the four blend
        // rows on a 0..100 scale as 50.0.
        String[] configs = {"#unpack @style sketch 0.5", "#unpack @krblend sr hehe.jpg 50.0", "#unpack @krblend ol hehe.jpg 50.0",
                "#unpack @krblend add hehe.jpg 50.0", "#unpack @krblend darken hehe.jpg 50.0"};
        for (int i = 0; i < configs.length; i++) {
            apply(10 + i);
            release(0.5f);
            assertEquals(configs[i], filters.currentFilterName);
            // The row's stored label is rewritten to the same config string.
            assertEquals(configs[i], filters.americaFilters.get(10 + i).label);
        }
        // the blend rows' texture, asked of the loader the way the engine asks for it
        Bitmap texture = CGENativeLibrary.loadImageCallback.loadImage("hehe.jpg", CGENativeLibrary.callbackArg);
        assertTrue(texture.getWidth() > 0 && texture.getHeight() > 0);
        // the other rows keep their config and take 0..1
        apply(2);
        release(0.3f);
        assertEquals(EffectKeys.filters[3], filters.currentFilterName);
        assertEquals(0.3f, filters.intensity, 1e-6);
    }

    @Test
    public void backReturnsToTheGroupsAndCloseOrBackLeaveWithoutAResult() throws Exception {
        open();
        group(R.id.imgFilter4);
        apply(3);
        Bitmap chosen = shown();
        // Going back to the groups keeps the chosen render on the preview and hides the list and
        // the slider.
        filters.backToImage.performClick();
        assertEquals(View.VISIBLE, filters.kindOfFilterLayout.getVisibility());
        assertEquals(View.GONE, filters.detailToolLayout.getVisibility());
        assertEquals(View.GONE, filters.filterSeekBar.getVisibility());
        assertSame(chosen, shown());

        for (int id : new int[]{R.id.close, R.id.backimg}) {
            // A fresh screen for each icon, since the icon tapped finishes its screen.
            Filters_Act screen = Robolectric.buildActivity(Filters_Act.class, started.intent).setup().get();
            screen.findViewById(id).performClick();
            assertTrue(screen.isFinishing());
            assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
            assertNull(shadowOf(screen).getResultIntent());
        }
    }

    @Test
    public void saveHandsTheShownPictureBackAndTheEditorShowsIt() throws Exception {
        open();
        filters.findViewById(R.id.imgFilter1).performClick();
        waitFor(() -> filters.thumbnails.size() == 17 && list.getChildCount() > 0);
        row(2).findViewById(R.id.filter_btn).performClick();
        int tunis = center(shown());
        filters.saveButton.performClick();
        // Saving runs in the background; the file is only read once the screen is finishing.
        waitFor(filters::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(filters).getResultCode());
        Intent result = shadowOf(filters).getResultIntent();
        String path = result.getStringExtra("bitmapFilter");
        // The file lands under a fixed name in the package's external cache directory.
        assertEquals(Environment.getExternalStorageDirectory() + "/Android/data/maa.maa.girlscam_girls_camera_photo_editor/cache/FilterBiImageTmp.png", path);
        Bitmap saved = BitmapFactory.decodeFile(path);
        assertEquals(shown().getWidth(), saved.getWidth());
        assertEquals(tunis, center(saved));

        // Hands the result back to the editor with its original request, as the system would; the
        // editor then shows the decoded file and stores it in baseBitmap.
        shadowOf(editor).receiveResult(started.intent, Activity.RESULT_OK, result);
        idle();
        assertEquals(tunis, center(((BitmapDrawable) editor.photoView.getDrawable()).getBitmap()));
        assertEquals(tunis, center(BaseActivity.baseBitmap));
    }

    @Test
    public void savingBeforeAnyChoiceHandsBackThePhoto() throws Exception {
        open();
        filters.saveButton.performClick();
        waitFor(filters::isFinishing);
        // With no effect chosen, the saved file holds the unaltered photo colour.
        assertEquals(PHOTO, center(BitmapFactory.decodeFile(shadowOf(filters).getResultIntent().getStringExtra("bitmapFilter"))));
    }

    /** ✓ tapped before the photo has arrived: the failed save keeps the screen open, without a result. */
    @Test
    public void savingBeforeThePhotoArrivedKeepsTheScreenOpen() throws Exception {
        open();
        // Clearing the static before building the next screen leaves it with no photo, as the null
        // drawable below shows.
        BaseActivity.baseBitmap = null;
        Filters_Act early = Robolectric.buildActivity(Filters_Act.class, started.intent).setup().get();
        assertNull(early.editPhotoView.getDrawable());
        early.saveButton.performClick();
        // The spinner going away marks the end of the save attempt, after which the screen must
        // still be open.
        waitFor(() -> early.loadingSpinner.getVisibility() == View.GONE);
        assertFalse(early.isFinishing());
        assertNull(shadowOf(early).getResultIntent());
    }

    @Test
    public void bitmapEffectsAdjustments() {
        BitmapEffects effects = new BitmapEffects(RuntimeEnvironment.getApplication());
        Bitmap photo = dot(PHOTO);
        // the values the screen passes are neutral: an equal copy
        Bitmap neutral = effects.applyFilters(photo, null, 0, 1f, 1f, 0, 0, 9, 0);
        assertNotSame(photo, neutral);
        assertEquals(PHOTO, center(neutral));
        // Temperature 9 is neutral and returns the very same bitmap; 0 lowers red and green
        // (200→160, 120→103), 18 lowers green and blue (120→26, 60→0).
        assertSame(photo, effects.applyTemperature(photo, 9));
        assertColor(160, 103, 60, effects.applyTemperature(photo, 0));
        assertColor(200, 26, 0, effects.applyTemperature(photo, 18));
        // brightness, contrast, saturation
        assertColor(220, 140, 80, effects.applyFilters(photo, null, 20, 1f, 1f, 0, 0, 9, 0));
        assertColor(236, 116, 26, effects.applyFilters(photo, null, 0, 1.5f, 1f, 0, 0, 9, 0));
        assertColor(200, 200, 200, effects.applyFilters(photo, null, 0, 1f, 0f, 0, 0, 9, 0));
        // a preset runs first, on a copy
        c.k.a.b.a_2 preset = new c.k.a.b.a_2();
        preset.a.add(new c.k.a.b.c.a_2(10));
        // The preset's +10 and brightness 10 add up to +20, giving the same 220, 140, 80, while
        // the photo keeps its colour.
        assertColor(220, 140, 80, effects.applyFilters(photo, preset, 10, 1f, 1f, 0, 0, 9, 0));
        assertEquals(PHOTO, center(photo));
    }

    @Test
    public void photoFilterSubfiltersOnKnownPixels() {
        // The brightness subfilter adds its value to each channel and clamps: +60 takes red 200 to
        // 255.
        assertColor(230, 150, 90, new c.k.a.b.c.a_2(30).a(dot(PHOTO)));
        assertColor(255, 180, 120, new c.k.a.b.c.a_2(60).a(dot(PHOTO)));
        assertColor(236, 116, 26, new c.k.a.b.c.c_2(1.5f).a(dot(PHOTO)));
        // Saturation 0.5 halves each channel's distance from 200 (120→160, 60→130); -100 gives
        // plain grey 200.
        assertColor(200, 160, 130, new c.k.a.b.c.d_2(0.5f).a(dot(PHOTO)));
        assertColor(200, 200, 200, new c.k.a.b.c.d_2(-100f).a(dot(PHOTO)));
        // The first number scales the three factors onto the channels: red and green gain 100 ×
        // 0.2 = 20, blue 100 × 0.1 = 10.
        assertColor(220, 140, 70, new c.k.a.b.c.b_2(100, 0.2f, 0.2f, 0.1f).a(dot(PHOTO)));
        // tone curves pass through their knots; the rgb curve goes first, then each channel's own
        a_2[] half = {new a_2(0, 0), new a_2(100, 50), new a_2(255, 255)};
        a_2[] lift = {new a_2(0, 0), new a_2(50, 180), new a_2(255, 255)};
        int grey = Color.rgb(100, 100, 100);
        // Grey 100 sits on the half curve's knot (100, 50), so every channel becomes 50; with lift
        // on red, red then goes 50 → 180 through its knot (50, 180).
        assertColor(50, 50, 50, new c.k.a.b.c.e_2(half, null, null, null).a(dot(grey)));
        assertColor(180, 50, 50, new c.k.a.b.c.e_2(half, lift, null, null).a(dot(grey)));
        // Only the blue curve is set, so blue 50 maps to 180 while red and green stay 100.
        assertColor(100, 100, 180, new c.k.a.b.c.e_2(null, null, null, lift).a(dot(Color.rgb(100, 100, 50))));
        // a filter runs its subfilters in order
        c.k.a.b.a_2 filter = new c.k.a.b.a_2();
        filter.a.add(new c.k.a.b.c.a_2(30));
        filter.a.add(new c.k.a.b.c.c_2(1.5f));
        // +30 first gives 230, 150, 90; contrast 1.5 then gives 128 + 102 × 1.5 clamped to 255,
        // 128 + 22 × 1.5 = 161 and 128 − 38 × 1.5 = 71.
        assertColor(255, 161, 71, filter.a(dot(PHOTO)));
    }
}
