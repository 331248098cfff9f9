/*
 * Robolectric tests of BaseActivity's sticker layer: a sticker from the emoji sheet and its corner
 * icons, text stickers from the text dialog, a cropped photo with a square or round border, the
 * magic pen with undo and redo, and saving. open() writes a 300 x 200 photo with png(), starts the
 * editor on its URI, and waits until the original bitmap is loaded and imageWidth is set; canvas
 * then points at the editor's StickerView. Colour picking, grid lookup, taps and waits come from
 * CreateFrameTest helpers, and saving goes through EditorPanelsTest.save. Glide is torn down after
 * every test.
 */
package maa.girlscam_girls_camera_photo_editor.Activities;

import static maa.girlscam_girls_camera_photo_editor.Activities.CreateFrameTest.alphaSliderSetsAlphaThenHides;
import static maa.girlscam_girls_camera_photo_editor.Activities.CreateFrameTest.grid;
import static maa.girlscam_girls_camera_photo_editor.Activities.CreateFrameTest.halves;
import static maa.girlscam_girls_camera_photo_editor.Activities.CreateFrameTest.idle;
import static maa.girlscam_girls_camera_photo_editor.Activities.CreateFrameTest.pickColor;
import static maa.girlscam_girls_camera_photo_editor.Activities.CreateFrameTest.tap;
import static maa.girlscam_girls_camera_photo_editor.Activities.CreateFrameTest.waitFor;
import static maa.girlscam_girls_camera_photo_editor.Activities.EditorPanelsTest.png;
import static maa.girlscam_girls_camera_photo_editor.Activities.EditorPanelsTest.save;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.filter.adapter.FontAdapter;
import app.image.util.ImageUtils;

import com.bumptech.glide.Glide;
import com.rey.material.widget.Slider;

import maa.girlscam_girls_camera_photo_editor.R;
import maa.girlscam_girls_camera_photo_editor.Utils.Views.CustomView;
import maa.girlscam_girls_camera_photo_editor.Utils.cropper.CropImageActivity;
import maa.girlscam_girls_camera_photo_editor.sticker.DrawableSticker;
import maa.girlscam_girls_camera_photo_editor.sticker.StickerItem;
import maa.girlscam_girls_camera_photo_editor.sticker.StickerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import standin.ImageHosts;

/**
 * The PhoneMediaBitmaps shadow from CreateFrameTest applies to every test in this class.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = CreateFrameTest.PhoneMediaBitmaps.class)
public class EditorStickersTest {
    private BaseActivity editor;
    /**
     * The editor's StickerView, taken in open(); touches are sent to it and it renders stickers
     * and pen strokes.
     */
    private StickerView canvas;

    /** The editor as MainActivity opens it, on a 300x200 photo (left half red, right half blue); storage allowed. */
    @Before
    public void open() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ImageHosts.install(app);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File file = png("photo.png", halves(300, 200));
        Intent intent = new Intent(app, BaseActivity.class).putExtra("URI", Uri.fromFile(file).toString());
        // Unlike EditorPanelsTest, visible() is not called; the wait below needs imageWidth as
        // well as the loaded bitmap.
        editor = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
        waitFor(() -> editor.originalBitmap != null && editor.imageWidth > 0);
        canvas = editor.stickerView;
    }

    /** Glide outlives the test: its cached stickers would reach the next test's sheet at once. */
    @After
    public void forgetGlide() {
        Glide.tearDown();
    }

    /**
     * Does not call idle(), unlike EditorPanelsTest.click; tests call idle() themselves where
     * posted work such as a dialog must appear first.
     */
    private void click(int id) {
        editor.findViewById(id).performClick();
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
    }

    /**
     * One DOWN, one MOVE and one UP share a down time and are 10 ms apart, so views see a single
     * straight stroke between the two points.
     */
    private static void drag(View view, float fromX, float fromY, float toX, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, toX, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    private static void assertNear(int expected, int actual) {
        // Compares the four 8-bit channels in turn (shifts 0, 8, 16 and 24), each within 3;
        // 0xFFFF0000 and 0xFFFD0201 pass.
        for (int shift = 0; shift < 32; shift += 8) {
            assertEquals(expected >>> shift & 0xff, actual >>> shift & 0xff, 3);
        }
    }

    private static Bitmap pictureOf(StickerItem sticker) {
        // Assumes the sticker is a DrawableSticker whose drawable is a BitmapDrawable.
        return ((BitmapDrawable) ((DrawableSticker) sticker).drawable).getBitmap();
    }

    /**
     * Opens the sheet, taps its second tile, and waits until one sticker is on the canvas and the
     * sheet fragment is gone.
     */
    private StickerItem stickerFromTheSheet() throws Exception {
        click(R.id.stickers);
        RecyclerView tiles = grid(editor.stickerFragment, R.id.rvEmoji);
        tiles.getChildAt(1).performClick();
        waitFor(() -> canvas.getStickerCount() == 1 && !editor.stickerFragment.isAdded());
        return canvas.getCurrentSticker();
    }

    @Test
    public void sheetStickerWithItsCornerIcons() throws Exception {
        StickerItem sticker = stickerFromTheSheet();
        // The host's 200 px picture has a 40 px transparent margin, which is trimmed off.
        assertEquals(120, sticker.getWidth());

        // Icons sit on the sticker's own corners: delete 0, flip 1, transparency 2, zoom 3.
        float[] c = sticker.getMappedCorners();
        // Mapped corners are x,y pairs in icon order, so c[0]..c[1] is the delete corner and
        // c[6]..c[7] the zoom corner.
        float width = c[2] - c[0];
        tap(canvas, c[2], c[3]);
        assertTrue(sticker.flippedHorizontally);
        c = sticker.getMappedCorners();
        float centerX = (c[0] + c[6]) / 2;
        // The zoom icon is dragged to twice its distance from the sticker's centre; a corner 60 px
        // right of centre ends up 120 px right of it.
        drag(canvas, c[6], c[7], 2 * c[6] - centerX, 2 * c[7] - (c[1] + c[7]) / 2);
        c = sticker.getMappedCorners();
        // abs() keeps the check independent of which side each corner maps to after the flip; the
        // width must double within 1 px.
        assertEquals(2 * width, Math.abs(c[2] - c[0]), 1);

        tap(canvas, c[4], c[5]);
        Slider slider = editor.transparencySlider;
        alphaSliderSetsAlphaThenHides(slider, sticker);

        tap(canvas, c[0], c[1]);
        // The delete icon on corner 0 removes the only sticker.
        assertEquals(0, canvas.getStickerCount());
    }

    @Test
    public void textStickerFromTheTextDialog() {
        click(R.id.text);
        idle();
        // OK with no text shows a toast and adds no sticker.
        click(ShadowDialog.getLatestDialog(), R.id.ok);
        assertEquals("Please add text", ShadowToast.getTextOfLatestToast());
        assertEquals(0, canvas.getStickerCount());

        click(R.id.text);
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edittext)).setText("Hi");
        TextView preview = dialog.findViewById(R.id.text);
        click(dialog, R.id.txtcolor);
        pickColor(5);
        // Each picker index gives one material colour; the text colour, background and shadow of
        // the preview follow the picks.
        assertEquals(editor.getColor(R.color.md_blue_500), preview.getCurrentTextColor());
        click(dialog, R.id.bgcolor);
        pickColor(10);
        assertEquals(editor.getColor(R.color.md_yellow_500), ((ColorDrawable) preview.getBackground()).getColor());
        click(dialog, R.id.strokecolor);
        pickColor(2);
        // The stroke colour button sets the preview's shadow colour.
        assertEquals(editor.getColor(R.color.md_red_500), preview.getShadowColor());
        click(dialog, R.id.shadow);
        assertEquals(1f, preview.getShadowRadius(), 0);

        click(dialog, R.id.font);
        idle();
        RecyclerView fonts = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        // The font row is found by its index in the adapter's font list and must already be laid
        // out to have a holder.
        fonts.findViewHolderForAdapterPosition(((FontAdapter) fonts.getAdapter()).fonts.indexOf("speech_accent.ttf")).itemView.performClick();
        assertEquals(Typeface.createFromAsset(editor.getAssets(), "fonts/speech_accent.ttf"), preview.getTypeface());
        click(dialog, R.id.style);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's item listener is called directly with the italic item rather than through a
        // touch.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.italicText));
        assertTrue(preview.getTypeface().isItalic());

        click(dialog, R.id.ok);
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(1, canvas.getStickerCount());
        Bitmap rendered = pictureOf(canvas.getCurrentSticker());
        // The sticker is a picture of the preview view: the same width, with the yellow background
        // at its corner.
        assertEquals(preview.getWidth(), rendered.getWidth());
        assertEquals(editor.getColor(R.color.md_yellow_500), rendered.getPixel(1, 1));
    }

    /** Thirty lines at 28sp are more than the view's drawing cache takes; the sticker is still made from them. */
    @Test
    public void longTextBeyondTheDrawingCacheStillMakesASticker() {
        click(R.id.text);
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edittext)).setText(String.join("\n", Collections.nCopies(30, "Happy birthday to you, my dear friend")));
        click(dialog, R.id.ok);
        idle();
        assertEquals(1, canvas.getStickerCount());
        // All thirty lines survive: the picture is as tall as the preview view.
        assertEquals(dialog.findViewById(R.id.text).getHeight(), pictureOf(canvas.getCurrentSticker()).getHeight());
    }

    /** Taps "overlay", lets PrepareCropTask write the cache file and the cropper answer; the border dialog is left open. */
    private Dialog cropThePhoto() throws Exception {
        click(R.id.overlay);
        // The crop activity is started only after the cache file is written, so the test waits for
        // it.
        waitFor(() -> shadowOf(editor).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult crop = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(203, crop.requestCode);
        // The cropper runs for real on the same intent, and its result code and data are fed back
        // to the editor.
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        shadowOf(editor).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        idle();
        assertTrue(editor.borderDialog.isShowing());
        return editor.borderDialog;
    }

    @Test
    public void croppedPhotoWithASquareOrRoundBorder() throws Exception {
        Dialog border = cropThePhoto();
        File cache = new File(Environment.getExternalStorageDirectory(), "Android/data/maa.girlscam_girls_camera_photo_editor/cache/GIRLSCAMCACHE_CROP.png");
        Bitmap written = BitmapFactory.decodeFile(cache.getPath());
        int w = BaseActivity.baseBitmap.getWidth(), h = BaseActivity.baseBitmap.getHeight();
        // The cache file is written at the base bitmap's full size.
        assertEquals(w, written.getWidth());
        assertEquals(h, written.getHeight());

        ((Slider) border.findViewById(R.id.seedBorder)).setValue(10, false);
        click(border, R.id.borderColor);
        pickColor(9);
        click(border, R.id.ok);
        assertFalse(border.isShowing());
        Bitmap square = pictureOf(canvas.getCurrentSticker());
        // A border value of 10 adds 10 px on each side, so the sticker is w + 20 by h + 20.
        assertEquals(w + 20, square.getWidth());
        assertEquals(h + 20, square.getHeight());
        assertEquals(editor.getColor(R.color.md_green_500), square.getPixel(5, h / 2));
        // x = 5 lies in the green border; x = 15 is 5 px into the photo's red left half.
        assertEquals(Color.RED, square.getPixel(15, h / 2));

        border = cropThePhoto();
        click(border, R.id.circleChecker);
        click(border, R.id.ok);
        // The second crop adds a second sticker rather than replacing the first.
        assertEquals(2, canvas.getStickerCount());
        Bitmap round = pictureOf(canvas.getCurrentSticker());
        View circle = border.findViewById(R.id.borderCircleimg);
        assertEquals(circle.getWidth(), round.getWidth());
        // The round sticker is as wide as the dialog's circle image, and its corner outside the
        // circle is transparent.
        assertEquals(0, Color.alpha(round.getPixel(1, 1)));
    }

    @Test
    public void magicPenDrawsInItsStyleAndColourAndDoneKeepsIt() {
        click(R.id.magicpen);
        idle();
        CustomView pen = editor.magicPenView;
        assertEquals(View.VISIBLE, editor.magicConfig.getVisibility());
        assertEquals(View.VISIBLE, pen.getVisibility());
        // The pen view is sized to cover the sticker view exactly.
        assertEquals(canvas.getWidth(), pen.getLayoutParams().width);
        assertEquals(canvas.getHeight(), pen.getLayoutParams().height);

        editor.thicknessSlider.setValue(30, false);
        editor.spaceSlider.setValue(5, false);
        assertEquals("30", editor.thicknessValue.getText().toString());
        assertEquals("5", editor.SpaceValue.getText().toString());
        int[] styles = {R.id.emboss, R.id.deboss, R.id.inner, R.id.solid};
        String[] names = {"Emboss", "Deboss", "Inner", "Solid"};
        for (int i = 0; i < styles.length; i++) {
            click(styles[i]);
            // Each style button names itself in the title; Solid is clicked last.
            assertEquals(names[i], editor.titleText.getText().toString());
        }
        click(R.id.magicColors);
        pickColor(9);
        int green = editor.getColor(R.color.md_green_500);

        drag(canvas, 20, 20, 200, 150);
        assertEquals(1, pen.paths.size());
        Paint paint = pen.paths.get(0).paint;
        // The stroke keeps the picked colour and the slider's width, with a blur mask filter and a
        // path effect on its paint.
        assertEquals(green, paint.getColor());
        assertEquals(30, paint.getStrokeWidth(), 0);
        assertTrue(paint.getMaskFilter() instanceof BlurMaskFilter);
        assertTrue(paint.getPathEffect() != null);

        click(R.id.clear);
        idle();
        assertEquals("Do you want to clear all drawn paths?", ((TextView) editor.confirmationDialog.findViewById(R.id.txt)).getText().toString());
        click(editor.confirmationDialog, R.id.close);
        // Closing the confirmation keeps the stroke; only OK clears all paths.
        assertEquals(1, pen.paths.size());
        click(R.id.clear);
        click(editor.confirmationDialog, R.id.ok);
        assertEquals(0, pen.paths.size());

        drag(canvas, 20, 20, 200, 150);
        click(R.id.PenDone);
        idle();
        assertFalse(editor.penActive);
        assertEquals(View.VISIBLE, editor.Menu.getVisibility());
        assertEquals(View.GONE, editor.magicConfig.getVisibility());
        assertEquals(View.VISIBLE, pen.getVisibility());
        // After done, rendering the sticker view includes the pen strokes.
        Bitmap shown = canvas.createBitmap();
        boolean drawn = false;
        for (int i = 0; i <= 90; i++) {
            // Samples 91 points along the stroke from (20, 20) to (200, 150): x = 20 + 2i and y =
            // 20 + 13i/9, so i = 90 gives (200, 150). One green hit is enough.
            drawn |= shown.getPixel(20 + 2 * i, 20 + 13 * i / 9) == green;
        }
        assertTrue(drawn);
        // Done ends drawing: a touch now draws nothing.
        drag(canvas, 20, 150, 200, 20);
        assertEquals(1, pen.paths.size());
    }

    @Test
    public void undoAndRedoAreStacksAndBackDiscardsTheDrawing() {
        click(R.id.magicpen);
        idle();
        CustomView pen = editor.magicPenView;
        drag(canvas, 20, 20, 200, 150);
        drag(canvas, 20, 150, 200, 20);
        CustomView.Stroke first = pen.paths.get(0), second = pen.paths.get(1);
        click(R.id.undo);
        click(R.id.undo);
        // Undo pushes onto the end of undonePaths: undoing second and then first leaves [second,
        // first].
        assertEquals(Arrays.asList(second, first), pen.undonePaths);
        click(R.id.undo);
        assertEquals("Can't undo", ShadowToast.getTextOfLatestToast());
        click(R.id.redo);
        // Redo takes from the end of undonePaths, so first comes back before second.
        assertEquals(Arrays.asList(first), pen.paths);
        click(R.id.redo);
        assertEquals(Arrays.asList(first, second), pen.paths);
        click(R.id.redo);
        assertEquals("Can't redo", ShadowToast.getTextOfLatestToast());

        click(R.id.undo);
        click(R.id.PenBack);
        // Back drops both drawn and undone strokes and hides the pen view.
        assertTrue(pen.paths.isEmpty() && pen.undonePaths.isEmpty());
        assertEquals(View.GONE, pen.getVisibility());
        assertEquals(View.VISIBLE, editor.Menu.getVisibility());
    }

    @Test
    public void savingWritesStickersAtThePhotosSizeAndTheDrawingAtTheViews() throws Exception {
        StickerItem sticker = stickerFromTheSheet();
        // Centre of the 120 px sticker picture, compared with the centre of the saved photo.
        int color = pictureOf(sticker).getPixel(60, 60);
        Bitmap saved = save(editor);
        assertEquals(300, saved.getWidth());
        assertEquals(200, saved.getHeight());
        assertNear(color, saved.getPixel(150, 100));
        // Away from the sticker, the photo's red left half is unchanged in the file.
        assertNear(Color.RED, saved.getPixel(10, 100));

        click(R.id.magicpen);
        idle();
        drag(canvas, 10, 10, 30, 30);
        click(R.id.PenDone);
        saved = save(editor);
        // Once a pen stroke exists, the file takes the view's size instead of the photo's 300 x
        // 200.
        assertEquals(canvas.getWidth(), saved.getWidth());
        assertEquals(canvas.getHeight(), saved.getHeight());
        // The stroke from (10, 10) to (30, 30) crosses (20, 20), where it is saved as white.
        assertNear(Color.WHITE, saved.getPixel(20, 20));
        assertNear(color, saved.getPixel(canvas.getWidth() / 2, canvas.getHeight() / 2));
    }

    @Test
    public void bothTrimsKeepTheLastContentColumnAndRow() {
        // A transparent 10 x 8 bitmap with content at (2, 3) and (6, 5) has bounds x 2..6 and y
        // 3..5, so a trim that keeps both ends gives 5 x 3 with blue at (4, 2).
        Bitmap bitmap = Bitmap.createBitmap(10, 8, Bitmap.Config.ARGB_8888);
        bitmap.setPixel(2, 3, Color.RED);
        bitmap.setPixel(6, 5, Color.BLUE);
        for (Bitmap trimmed : new Bitmap[]{ImageUtils.trimBitmapBorders(bitmap), ImageUtils.cropBitmapToContent(bitmap)}) {
            assertEquals(5, trimmed.getWidth());
            assertEquals(3, trimmed.getHeight());
            assertEquals(Color.BLUE, trimmed.getPixel(4, 2));
        }
    }
}
