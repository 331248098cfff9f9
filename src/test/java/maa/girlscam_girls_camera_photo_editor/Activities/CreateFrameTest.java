/*
 * Drives createFrame, the frame-making screen, and BubbleControl, the speech-bubble screen, under
 * Robolectric, and provides static helpers that BaseActivityTest reuses: idle, tap, pickColor,
 * galleryPhoto, halves and waitFor. Before each test the media-store provider is registered and a
 * fresh createFrame is built and idled. Tests then act through clicks, synthetic touch events and
 * answers to activities started for a result. Image loads finish on other threads, so tests poll
 * with waitFor, which sleeps and idles the main looper in turn. The nested PhoneMediaBitmaps
 * shadow is installed for every test in the class, so picked photos decode to their real pixels.
 */
package maa.girlscam_girls_camera_photo_editor.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ImageDecoder;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import app.filter.adapter.FontAdapter;
import app.sticker.ui.BackgroundFragment;
import app.sticker.ui.StickerFragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.rey.material.widget.Slider;

import maa.girlscam_girls_camera_photo_editor.R;
import maa.girlscam_girls_camera_photo_editor.Utils.Bubble.BubbleControl;
import maa.girlscam_girls_camera_photo_editor.Utils.cropper.CropImageActivity;
import maa.girlscam_girls_camera_photo_editor.sticker.StickerItem;
import maa.girlscam_girls_camera_photo_editor.sticker.StickerView;
import maa.girlscam_girls_camera_photo_editor.Utils.colorpicker.LineColorPicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.time.Duration;

import standin.ImageHosts;
import standin.MediaStoreProvider;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = CreateFrameTest.PhoneMediaBitmaps.class)
public class CreateFrameTest {
    /** Robolectric fakes MediaStore's getBitmap with a blank picture; the phone decodes the image, and so does this. */
    @Implements(MediaStore.Images.Media.class)
    public static class PhoneMediaBitmaps {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws java.io.IOException {
            // The software allocator keeps the bitmap out of hardware memory, so getPixel and
            // drawing it on a software Canvas both work.
            return ImageDecoder.decodeBitmap(ImageDecoder.createSource(resolver, uri), (decoder, info, source) -> decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE));
        }
    }

    /**
     * The screen under test, rebuilt by open() before each test.
     */
    private createFrame frame;

    @Before
    public void open() {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        ImageHosts.install(RuntimeEnvironment.getApplication());
        // setup() runs create through resume; the idle after it runs work the screen posted during
        // creation.
        frame = Robolectric.buildActivity(createFrame.class).setup().get();
        idle();
    }

    public static void idle() {
        // Moves the main looper's clock 50 ms ahead and runs everything due by then, including
        // posts delayed by up to 50 ms; longer delays need a larger idleFor.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Taps the view at (x, y) of its own coordinates. */
    static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // DOWN and then UP at the same point 10 ms apart, well below the long-press timeout, so
        // the view handles it as a plain tap.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Picks the n-th colour cell of the open colour dialog and presses OK. */
    static void pickColor(int cell) {
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        LineColorPicker picker = dialog.findViewById(R.id.picker);
        // A negative cell skips the tap, so OK is pressed with nothing chosen. Otherwise the
        // picker is treated as 15 equal cells and the tap lands in the middle of one; for example,
        // cell 5 is at 5.5/15 of the width.
        if (cell >= 0) {
            tap(picker, picker.getWidth() * (cell + 0.5f) / 15, picker.getHeight() / 2f);
        }
        dialog.findViewById(R.id.ok).performClick();
        idle();
    }

    /** A gallery app answering ACTION_PICK, and one photo in the media store: left half red, right half blue. */
    static Uri galleryPhoto(int w, int h) throws Exception {
        // Registers an activity with an ACTION_PICK filter for content URIs, so the app's pick
        // intent has an activity to resolve to.
        ComponentName gallery = new ComponentName("com.android.gallery3d", "com.android.gallery3d.Pick");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(gallery);
        IntentFilter filter = new IntentFilter(Intent.ACTION_PICK);
        filter.addDataScheme("content");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(gallery, filter);
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, "photo.png");
        // The insert returns the new row's URI; the PNG is then written through the resolver, and
        // try-with-resources closes the stream before the URI is returned.
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream out = resolver.openOutputStream(uri)) {
            halves(w, h).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return uri;
    }

    /** A w x h picture, left half red and right half blue. */
    static Bitmap halves(int w, int h) {
        Bitmap photo = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // Blue fills the whole picture first, and the clip then limits red to columns 0 to w/2 -
        // 1, for example 0 to 59 when w is 120.
        photo.eraseColor(Color.BLUE);
        Canvas left = new Canvas(photo);
        left.clipRect(0, 0, w / 2, h);
        left.drawColor(Color.RED);
        return photo;
    }

    /** The picker the app started (a chooser over ACTION_PICK) answers with the photo. */
    private void pickFromGallery(int requestCode, Uri photo) {
        ShadowActivity.IntentForResult pick = shadowOf(frame).getNextStartedActivityForResult();
        assertEquals(requestCode, pick.requestCode);
        // The started intent is a chooser, so the pick intent itself is read from its
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_PICK, ((Intent) pick.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        // The answer carries the photo as the result's data URI.
        shadowOf(frame).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo));
        idle();
    }

    /** Idles the main looper until the condition holds, while Glide and AsyncTask work on their threads. */
    public static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Runs at most 300 rounds of a 20 ms sleep plus a 50 ms idle; the final assert fails the
        // test if the condition never held.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** The bottom sheet's grid after its tiles have loaded. */
    static androidx.recyclerview.widget.RecyclerView grid(BottomSheetDialogFragment sheet, int id) throws InterruptedException {
        idle();
        // The idle lets the sheet's pending fragment transaction run first, so getView does not
        // return null.
        androidx.recyclerview.widget.RecyclerView grid = sheet.getView().findViewById(id);
        // Waits for the first tile's image, not just for the first tile, because images arrive
        // from another thread after the rows are bound.
        waitFor(() -> grid.getChildCount() > 0 && ((ImageView) grid.getChildAt(0).findViewById(R.id.imgSticker)).getDrawable() != null);
        return grid;
    }

    @Test
    public void onlineBackgroundFromTheSheetsTabs() throws Exception {
        frame.findViewById(R.id.framebg).performClick();
        BackgroundFragment sheet = frame.mbackgroundChooser;
        androidx.recyclerview.widget.RecyclerView tiles = grid(sheet, R.id.backgournd_recyclerview);
        // Each tab reloads the grid, so grid is called again after every tab click to wait for
        // that tab's tiles.
        assertEquals(18, tiles.getAdapter().getItemCount());
        assertEquals(View.GONE, tiles.getChildAt(0).findViewById(R.id.progressbar).getVisibility());
        sheet.getView().findViewById(R.id.gradient).performClick();
        assertEquals(11, grid(sheet, R.id.backgournd_recyclerview).getAdapter().getItemCount());
        sheet.getView().findViewById(R.id.gride).performClick();
        tiles = grid(sheet, R.id.backgournd_recyclerview);
        assertEquals(17, tiles.getAdapter().getItemCount());

        // The expected colour comes from ImageHosts.colorOf on the tile's own URL, which ties the
        // shown background to the image behind the third tile.
        tiles.getChildAt(2).performClick();
        waitFor(() -> frame.framesource.getDrawable() != null);
        Bitmap shown = ((android.graphics.drawable.BitmapDrawable) frame.framesource.getDrawable()).getBitmap();
        assertEquals(ImageHosts.colorOf(sheet.backgroundUrls.get(2)), shown.getPixel(10, 10));
        assertEquals(View.VISIBLE, frame.framell.getVisibility());
        // Choosing a background also dismisses the sheet.
        assertTrue(!sheet.isAdded());
    }

    @Test
    public void ownPhotoBackgroundIsCroppedSquare() throws Exception {
        // A 200 x 100 photo, so a square crop has to drop part of its width.
        Uri photo = galleryPhoto(200, 100);
        frame.findViewById(R.id.framebg).performClick();
        idle();
        frame.mbackgroundChooser.getView().findViewById(R.id.mybg).performClick();
        // Request code 22 belongs to the own-photo background pick.
        pickFromGallery(22, photo);

        ShadowActivity.IntentForResult crop = shadowOf(frame).getNextStartedActivityForResult();
        assertEquals(203, crop.requestCode);
        // Before the crop starts, CROP_KEY is stored as true in SHARED_PREFS_CROP; the cropper is
        // then really run on the started intent and its result is passed back.
        assertTrue(frame.getSharedPreferences("SHARED_PREFS_CROP", 0).getBoolean("CROP_KEY", false));
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        // The cropper sets RESULT_OK during setup, so no crop gestures are needed.
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        shadowOf(frame).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());

        Bitmap shown = ((BitmapDrawable) frame.framesource.getDrawable()).getBitmap();
        assertEquals(100, shown.getWidth());
        assertEquals(100, shown.getHeight());
        // Column 40 is red and column 60 is blue, so the photo's red/blue edge falls inside the
        // 100 px crop, which therefore straddles the middle of the photo rather than taking one
        // end.
        assertEquals(Color.RED, shown.getPixel(40, 50));
        assertEquals(Color.BLUE, shown.getPixel(60, 50));
        assertEquals(View.VISIBLE, frame.frameType.getVisibility());
    }

    @Test
    public void onlineAndOwnPhotoStickers() throws Exception {
        frame.findViewById(R.id.addStickers).performClick();
        StickerFragment sheet = frame.mStickerBSFragment;
        // Tabs and expected tile counts pair up by index.
        int[] tabs = {R.id.animal, R.id.food, R.id.text, R.id.crowns, R.id.recent};
        int[] sizes = {51, 60, 17, 45, 108};
        // The first call waits for the default tab before any tab is clicked.
        androidx.recyclerview.widget.RecyclerView tiles = grid(sheet, R.id.rvEmoji);
        for (int t = 0; t < tabs.length; t++) {
            sheet.getView().findViewById(tabs[t]).performClick();
            tiles = grid(sheet, R.id.rvEmoji);
            assertEquals(sizes[t], tiles.getAdapter().getItemCount());
        }
        // tiles now holds the grid of the last tab visited.
        tiles.getChildAt(1).performClick();
        waitFor(() -> frame.stickerView.getStickerCount() == 1);
        // The host's 200 px picture has a 40 px transparent margin, which is trimmed off.
        assertEquals(120, frame.stickerView.getCurrentSticker().getWidth());
        idle();
        // Picking a sticker dismisses the sheet.
        assertTrue(!sheet.isAdded());

        Uri photo = galleryPhoto(80, 60);
        frame.findViewById(R.id.addStickers).performClick();
        idle();
        // The same fragment object is shown again, so the earlier sheet reference still reaches
        // its new view.
        sheet.getView().findViewById(R.id.mystickers).performClick();
        // Request code 99 belongs to the own-photo sticker pick; the 80 x 60 photo becomes a
        // second sticker at its own size, with nothing trimmed.
        pickFromGallery(99, photo);
        assertEquals(2, frame.stickerView.getStickerCount());
        assertEquals(80, frame.stickerView.getCurrentSticker().getWidth());
        assertEquals(60, frame.stickerView.getCurrentSticker().getHeight());
    }

    @Test
    public void textStickerWithColoursFontStyleAndShadow() throws Exception {
        View addText = frame.findViewById(R.id.addtext);
        addText.performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // OK with an empty box shows a toast and still closes the dialog.
        dialog.findViewById(R.id.ok).performClick();
        assertEquals("Please add text", ShadowToast.getTextOfLatestToast());
        assertTrue(!dialog.isShowing());

        addText.performClick();
        idle();
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edittext)).setText("Hi");
        // The preview follows whatever is typed into the edit box.
        TextView preview = dialog.findViewById(R.id.text);
        assertEquals("Hi", preview.getText().toString());
        dialog.findViewById(R.id.txtcolor).performClick();
        // Cells 5, 10 and 2 give material blue, yellow and red 500 in the picker's palette.
        pickColor(5);
        assertEquals(frame.getColor(R.color.md_blue_500), preview.getCurrentTextColor());
        dialog.findViewById(R.id.bgcolor).performClick();
        pickColor(10);
        assertEquals(frame.getColor(R.color.md_yellow_500), ((ColorDrawable) preview.getBackground()).getColor());
        dialog.findViewById(R.id.strokecolor).performClick();
        pickColor(2);
        // The stroke colour is applied as the preview's shadow colour.
        assertEquals(frame.getColor(R.color.md_red_500), preview.getShadowColor());
        dialog.findViewById(R.id.shadow).performClick();
        assertEquals(0f, preview.getShadowRadius(), 0);
        dialog.findViewById(R.id.shadow).performClick();
        assertEquals(1f, preview.getShadowRadius(), 0);

        dialog.findViewById(R.id.font).performClick();
        idle();
        Dialog fonts = ShadowDialog.getLatestDialog();
        androidx.recyclerview.widget.RecyclerView list = fonts.findViewById(R.id.listview);
        // Every asset in the fonts folder except Vaporwave.ttf is expected in the list.
        long listed = java.util.Arrays.stream(frame.getAssets().list("fonts")).filter(f -> !f.equals("Vaporwave.ttf")).count();
        assertEquals(listed, list.getAdapter().getItemCount());
        // The row is found by its index in the adapter's fonts list;
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so that
        // font must fall within the visible rows.
        list.findViewHolderForAdapterPosition(((FontAdapter) list.getAdapter()).fonts.indexOf("speech_accent.ttf")).itemView.performClick();
        assertEquals(android.graphics.Typeface.createFromAsset(frame.getAssets(), "fonts/speech_accent.ttf"), preview.getTypeface());
        assertTrue(!fonts.isShowing());

        dialog.findViewById(R.id.style).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The popup is not tapped on screen; its listener is called directly with the italic item.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.italicText));
        assertTrue(preview.getTypeface().isItalic());

        dialog.findViewById(R.id.ok).performClick();
        idle();
        assertEquals(1, frame.stickerView.getStickerCount());
        assertEquals(preview.getWidth(), frame.stickerView.getCurrentSticker().getWidth());
    }

    @Test
    public void bubbleSideTappedFirstKeepsThePinkSet() {
        // Built without a result intent, so only the screen's own state is checked.
        BubbleControl bubble = Robolectric.buildActivity(BubbleControl.class).setup().get();
        bubble.rightSelector.performClick();
        // getCreatedFromResId shows which drawable resource the text box background was loaded
        // from.
        assertEquals(R.drawable.pink_pixel_bubble_right, shadowOf(bubble.textInput.getBackground()).getCreatedFromResId());
    }

    @Test
    public void speechBubbleComesBackAsASticker() throws Exception {
        frame.findViewById(R.id.pixel_bubble).performClick();
        ShadowActivity.IntentForResult started = shadowOf(frame).getNextStartedActivityForResult();
        assertEquals(7070, started.requestCode);
        BubbleControl bubble = Robolectric.buildActivity(BubbleControl.class, started.intent).setup().get();
        idle();
        // Sending with empty text only shows a toast, and the screen stays open.
        bubble.imageButton.performClick();
        assertEquals("Empty Text !!", ShadowToast.getTextOfLatestToast());

        bubble.textInput.setText("Hello!");
        // After changeColorView, the right side uses pixel_bubble_right instead of the pink set
        // checked in the test above, and selectedSide becomes 1.
        bubble.changeColorView.performClick();
        bubble.rightSelector.performClick();
        assertEquals(R.drawable.pixel_bubble_right, bubble.rightBubbleRes);
        assertEquals(1, bubble.selectedSide);
        bubble.colorTextView.performClick();
        pickColor(9);
        assertEquals(frame.getColor(R.color.md_green_500), bubble.textInput.getCurrentTextColor());
        bubble.fontView.performClick();
        idle();
        androidx.recyclerview.widget.RecyclerView fonts = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        fonts.getChildAt(0).performClick();
        idle();

        bubble.imageButton.performClick();
        // The screen does not finish straight after the click, so waitFor polls isFinishing.
        waitFor(bubble::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(bubble).getResultCode());
        Intent result = shadowOf(bubble).getResultIntent();
        // The result carries a PNG file path under bitmapBubble, the same key BaseActivityTest
        // answers with for this tool.
        Bitmap png = BitmapFactory.decodeFile(result.getStringExtra("bitmapBubble"));
        assertEquals(bubble.stickerLayout.getWidth(), png.getWidth());
        // The PNG is square, with a side equal to the sticker layout's width.
        assertEquals(png.getWidth(), png.getHeight());

        // The bubble screen's own result intent is passed to createFrame, linking the two screens
        // as a real result would.
        shadowOf(frame).receiveResult(started.intent, Activity.RESULT_OK, result);
        idle();
        assertEquals(1, frame.stickerView.getStickerCount());
        assertEquals(png.getWidth(), frame.stickerView.getCurrentSticker().getWidth());
    }

    /** The transparency slider opens at 255, sets the sticker's alpha and hides itself 3 s later. */
    static void alphaSliderSetsAlphaThenHides(Slider slider, StickerItem sticker) {
        assertEquals(View.VISIBLE, slider.getVisibility());
        assertEquals(255, slider.getValue());
        // Half a second passes before the slider is moved and three seconds after it; the slider
        // is only checked as gone after the full wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The false argument turns off animation, so the value and the sticker's alpha change at
        // once.
        slider.setValue(100, false);
        assertEquals(100, sticker.getAlpha());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.GONE, slider.getVisibility());
    }

    private static void touch(View view, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // Sends a single event, so a drag is built from separate DOWN, MOVE and UP calls.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    @Test
    public void stickerIsDraggedTappedAndMadeTransparent() throws Exception {
        Uri photo = galleryPhoto(80, 80);
        frame.findViewById(R.id.addStickers).performClick();
        idle();
        frame.mStickerBSFragment.getView().findViewById(R.id.mystickers).performClick();
        pickFromGallery(99, photo);
        StickerView canvas = frame.stickerView;
        StickerItem sticker = canvas.getCurrentSticker();
        // The mapped centre is in the canvas's own coordinates, so it can be used directly as a
        // touch position.
        PointF center = sticker.getMappedCenter();

        touch(canvas, MotionEvent.ACTION_DOWN, center.x, center.y);
        // A 30, 20 drag moves the centre by the same amount, checked within half a pixel.
        touch(canvas, MotionEvent.ACTION_MOVE, center.x + 30, center.y + 20);
        touch(canvas, MotionEvent.ACTION_UP, center.x + 30, center.y + 20);
        assertEquals(center.x + 30, sticker.getMappedCenter().x, 0.5);
        assertEquals(center.y + 20, sticker.getMappedCenter().y, 0.5);

        // A tap takes the corner icons away, the next brings them back.
        tap(canvas, center.x + 30, center.y + 20);
        // The second tap, on the same point, shows the icons again.
        assertTrue(canvas.iconsHidden);
        tap(canvas, center.x + 30, center.y + 20);

        // The corners are x, y pairs, so indices 4 and 5 are the third corner, whose icon is the
        // one that brings up the transparency slider.
        float[] corners = sticker.getMappedCorners();
        tap(canvas, corners[4], corners[5]);
        Slider slider = frame.findViewById(R.id.sliderTransparent);
        alphaSliderSetsAlphaThenHides(slider, sticker);
    }

    @Test
    public void saveWritesTheFrameAddsItToMyFramesAndReturnsIt() throws Exception {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(frame);
        // An earlier frame is stored first, so the save has to append to myframes rather than
        // overwrite it.
        prefs.edit().putString("myframes", "/old/frame.png").apply();
        frame.findViewById(R.id.framecolor).performClick();
        // Cell 5 gives a blue background, checked later at the centre of the saved picture.
        pickColor(5);
        frame.save.performClick();
        // Saving ends by finishing the screen with the file path as its result, so waiting for
        // isFinishing also waits for the file.
        waitFor(frame::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(frame).getResultCode());
        String path = shadowOf(frame).getResultIntent().getStringExtra("frame");
        // The file is written in the app's external cache folder, named by frame.imageFileName.
        assertEquals(Environment.getExternalStorageDirectory() + "/Android/data/maa.girlscam_girls_camera_photo_editor/cache/" + frame.imageFileName, path);
        Bitmap saved = BitmapFactory.decodeFile(path);
        assertEquals(frame.stickerView.getWidth(), saved.getWidth());
        assertEquals(frame.getColor(R.color.md_blue_500), saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
        // The corner pixel is fully transparent while the centre is blue, so the saved picture
        // keeps the mask's cut-out shape.
        assertEquals(0, Color.alpha(saved.getPixel(1, 1)));
        // The new path is appended after the old one, joined by a fixed separator string.
        assertEquals("/old/frame.png\u201a\u2017\u201a" + path, prefs.getString("myframes", null));
    }

    @Test
    public void saveNeedsABackgroundOrASticker() throws Exception {
        frame.save.performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Please add some sticker and background", ShadowToast.getTextOfLatestToast());
        assertTrue(!frame.isFinishing());
        // A refused save writes nothing to myframes.
        assertNull(PreferenceManager.getDefaultSharedPreferences(frame).getString("myframes", null));

        Uri photo = galleryPhoto(40, 40);
        frame.findViewById(R.id.addStickers).performClick();
        idle();
        frame.mStickerBSFragment.getView().findViewById(R.id.mystickers).performClick();
        pickFromGallery(99, photo);
        // A sticker alone, with no background, is enough for the save to go ahead.
        frame.save.performClick();
        waitFor(frame::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(frame).getResultCode());
    }

    @Test
    public void opensWithASquareCanvasTheFirstMaskAndNoFrameControls() {
        View canvas = frame.stickerView;
        assertTrue(canvas.getWidth() > 0);
        // The canvas is laid out square during setup.
        assertEquals(canvas.getWidth(), canvas.getHeight());
        assertNotNull(frame.logo.getDrawable());
        assertEquals(View.GONE, frame.frameType.getVisibility());
        assertEquals(View.GONE, frame.framell.getVisibility());
        assertNull(frame.framesource.getDrawable());
    }

    @Test
    public void solidColourBackgroundAndNoPickToast() {
        frame.findViewById(R.id.framecolor).performClick();
        // With -1, OK is pressed without choosing a colour.
        pickColor(-1);
        assertEquals("Please Select color", ShadowToast.getTextOfLatestToast());
        assertNull(frame.framesource.getDrawable());

        frame.findViewById(R.id.framecolor).performClick();
        pickColor(2);
        assertEquals(frame.getColor(R.color.md_red_500), ((ColorDrawable) frame.framesource.getDrawable()).getColor());
        assertEquals(View.VISIBLE, frame.frameType.getVisibility());
        // Picking a colour shows both the next-mask button and textframe.
        assertEquals(View.VISIBLE, frame.textframe.getVisibility());
    }

    /** Which cells of an 8x8 grid over the canvas show the background. */
    private long maskSignature() {
        Bitmap shot = frame.stickerView.createBitmap();
        long bits = 0;
        for (int i = 0; i < 64; i++) {
            // Samples a point 2 px in from the top-left of each of the 64 cells, row by row.
            int x = (i % 8) * shot.getWidth() / 8 + 2, y = (i / 8) * shot.getHeight() / 8 + 2;
            // Each sample shifts in one bit, so the first cell ends up as bit 63; a cell counts as
            // set when its sample is not fully transparent.
            bits = bits << 1 | (Color.alpha(shot.getPixel(x, y)) > 0 ? 1 : 0);
        }
        return bits;
    }

    @Test
    public void nextMaskCyclesThroughFiveShapes() {
        frame.findViewById(R.id.framecolor).performClick();
        pickColor(1);
        // Six signatures: one per shape, plus the one taken after the fifth click, which should
        // wrap back to the first shape.
        long[] seen = new long[6];
        for (int i = 0; i < 6; i++) {
            seen[i] = maskSignature();
            frame.frameType.performClick();
            idle();
        }
        // Only the first five must all differ from each other, and the sixth must equal the first,
        // so the cycle has exactly five shapes.
        for (int i = 0; i < 5; i++) {
            for (int j = i + 1; j < 5; j++) {
                assertNotEquals("mask " + i + " vs " + j, seen[i], seen[j]);
            }
        }
        assertEquals(seen[0], seen[5]);
        // The loop clicks six times, one more than the last sample, so the index ends at 6 mod 5 =
        // 1.
        assertEquals(1, frame.maskIndex);
    }
}
