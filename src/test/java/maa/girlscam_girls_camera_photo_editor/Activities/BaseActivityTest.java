/*
 * Drives BaseActivity, the photo editor screen, end to end under Robolectric. Before each test a
 * 120 x 80 photo that is red on the left and blue on the right is put into a media-store provider,
 * and an editor is started on its URI and polled until the decoded photo and the menu are in
 * place. Helpers come from CreateFrameTest (galleryPhoto, idle, waitFor) and EditorPanelsTest
 * (png). Tool buttons are tested by catching the activity started for a result and answering it
 * with a one-colour PNG path. Saving is driven by calling onRequestPermissionsResult directly with
 * request code 1995.
 */
package maa.girlscam_girls_camera_photo_editor.Activities;

import static maa.girlscam_girls_camera_photo_editor.Activities.CreateFrameTest.galleryPhoto;
import static maa.girlscam_girls_camera_photo_editor.Activities.CreateFrameTest.idle;
import static maa.girlscam_girls_camera_photo_editor.Activities.CreateFrameTest.waitFor;
import static maa.girlscam_girls_camera_photo_editor.Activities.EditorPanelsTest.png;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import maa.girlscam_girls_camera_photo_editor.R;
import maa.girlscam_girls_camera_photo_editor.Utils.Bubble.BubbleControl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import standin.ImageHosts;
import standin.MediaStoreProvider;

/**
 * NATIVE graphics lets decoded and scaled bitmaps hold real pixels, so the colour checks below
 * read actual image content.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BaseActivityTest {
    /**
     * Kept so that start() can open a second editor on the same picture.
     */
    private Uri photo;
    private BaseActivity editor;

    /** The photo picked on the launch screen (left half red, right half blue), opened as MainActivity opens it. */
    @Before
    public void open() throws Exception {
        // MediaStore content URIs resolve through the "media" authority, so the provider must be
        // registered before galleryPhoto inserts into EXTERNAL_CONTENT_URI.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        ImageHosts.install(RuntimeEnvironment.getApplication());
        photo = galleryPhoto(120, 80);
        editor = start();
    }

    private BaseActivity start() throws InterruptedException {
        // The photo goes in as the string form of its URI under the URI extra, not as the intent's
        // data.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("URI", photo.toString());
        BaseActivity started = Robolectric.buildActivity(BaseActivity.class, intent).setup().visible().get();
        // Decoding finishes after setup() returns, so waitFor idles the main looper until
        // originalBitmap is set and Menu is visible, giving up after 300 rounds.
        waitFor(() -> started.originalBitmap != null && started.Menu.getVisibility() == View.VISIBLE);
        return started;
    }

    private static Bitmap shown(ImageView view) {
        // The cast fails if the view shows anything other than a BitmapDrawable.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    private static void touch(View view, int action) {
        long t = SystemClock.uptimeMillis();
        // Sends one event at (5, 5) with equal down and event times; callers send DOWN and UP as
        // separate calls so they can check state in between.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 5, 5, 0));
    }

    /** Taps the button, checks the screen it starts, and has that screen answer with a one-colour picture. */
    private void toolAnswers(int button, Class<?> screen, int code, String key, int color) throws Exception {
        editor.findViewById(button).performClick();
        // Reading the started activity consumes it, so each call sees only the activity its own
        // click started.
        ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        assertEquals(code, started.requestCode);
        // The answer carries only a file path under the tool's key, so the editor has to decode
        // the PNG from disk itself.
        shadowOf(editor).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra(key, png(key + ".png", 60, 40, color).getPath()));
        // Runs work due on the main looper within 50 ms, so the result handling is done before the
        // caller inspects the views.
        idle();
    }

    @Test
    public void opensThePickedPhotoWithMenuToolbarAndTheSaveTipOnce() throws Exception {
        Bitmap shown = shown(editor.photoView);
        // The view shows the static baseBitmap object itself, so code that replaces baseBitmap
        // changes what is on screen.
        assertSame(BaseActivity.baseBitmap, shown);
        // Glide's default fit for the 1800 x 1800 request brings the short side to 1800.
        assertEquals(2700, shown.getWidth());
        assertEquals(1800, shown.getHeight());
        // In the 2700 px wide bitmap, column 400 lies in the red half and column 2300 in the blue
        // half, since the edge falls at 1350.
        assertEquals(Color.RED, shown.getPixel(400, 900));
        assertEquals(Color.BLUE, shown.getPixel(2300, 900));
        // originalBitmap keeps the photo's own 120 px width, while the displayed copy is scaled
        // up.
        assertEquals(120, editor.originalBitmap.getWidth());
        assertEquals(View.VISIBLE, editor.toolbarLayout.getVisibility());
        assertEquals(View.VISIBLE, editor.compareView.getVisibility());
        assertEquals(View.GONE, editor.loadingSpinner.getVisibility());

        // The save tip appears only after a delay; one second of looper time lets it attach to the
        // decor view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View tip = editor.animationHelper.revealView;
        assertSame(editor.getWindow().getDecorView(), tip.getParent());
        assertEquals(View.VISIBLE, tip.getVisibility());
        // The tip's reveal starts from the save button.
        assertSame(editor.saveButton, editor.animationHelper.revealView.revealOrigin.view);

        // A second editor in the same test gets a tip view with no parent, so the tip shows on the
        // first open only.
        BaseActivity again = start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(again.animationHelper.revealView.getParent());
    }

    @Test
    public void holdingCompareShowsTheOriginal() throws Exception {
        // The filter answer is green so the edited photo can be told apart from the red and blue
        // original.
        toolAnswers(R.id.filters, Filters_Act.class, 9999, "bitmapFilter", Color.GREEN);
        touch(editor.compareView, MotionEvent.ACTION_DOWN);
        // While compare is held, pixel (20, 40) comes from the red left half of the original.
        assertEquals(Color.RED, shown(editor.photoView).getPixel(20, 40));
        touch(editor.compareView, MotionEvent.ACTION_UP);
        // Releasing compare brings back the 60 x 40 green result, and (20, 20) lies inside it.
        assertEquals(Color.GREEN, shown(editor.photoView).getPixel(20, 20));
    }

    @Test
    public void touchingThePhotoHidesTheChrome() {
        touch(editor.viewImage, MotionEvent.ACTION_DOWN);
        // Menu becomes INVISIBLE and so keeps its layout space, while the toolbar becomes GONE;
        // the UP event brings both back to VISIBLE.
        assertEquals(View.INVISIBLE, editor.Menu.getVisibility());
        assertEquals(View.GONE, editor.toolbarLayout.getVisibility());
        touch(editor.viewImage, MotionEvent.ACTION_UP);
        assertEquals(View.VISIBLE, editor.Menu.getVisibility());
        assertEquals(View.VISIBLE, editor.toolbarLayout.getVisibility());
    }

    @Test
    public void eachToolScreenOpensAndItsPictureComesBack() throws Exception {
        // Each row holds the button id, the expected screen, its request code, the result extra
        // key and the fill colour of the answer.
        Object[][] tools = {
                {R.id.filters, Filters_Act.class, 9999, "bitmapFilter", Color.GREEN},
                {R.id.rainbow, RainBowGPU.class, 7777, "bitmapRainBow", Color.YELLOW},
                {R.id.bokeh, BokehGPU.class, 6666, "bitmapBokeh", Color.CYAN},
                {R.id.edit, Adjuster.class, 5555, "bitmapAdjuster", Color.MAGENTA}};
        for (Object[] tool : tools) {
            toolAnswers((int) tool[0], (Class<?>) tool[1], (int) tool[2], (String) tool[3], (int) tool[4]);
            Bitmap shown = shown(editor.photoView);
            // Each of the four results replaces baseBitmap and is shown at its returned 60 px
            // width, not scaled to the photo's size.
            assertSame(BaseActivity.baseBitmap, shown);
            assertEquals(60, shown.getWidth());
            assertEquals((int) tool[4], shown.getPixel(30, 20));
        }

        // The bubble tool's answer is added as a sticker at its own 60 px width instead of
        // replacing the photo.
        toolAnswers(R.id.pixel_bubble, BubbleControl.class, 7070, "bitmapBubble", Color.WHITE);
        assertEquals(1, editor.stickerView.getStickerCount());
        assertEquals(60, editor.stickerView.getCurrentSticker().getWidth());

        // The add-frame button is inside the frame panel, which this click opens first.
        editor.findViewById(R.id.frame).performClick();
        assertEquals(View.VISIBLE, editor.frameConfig.getVisibility());
        toolAnswers(R.id.addframe, createFrame.class, 8080, "frame", Color.BLACK);
        assertEquals(View.VISIBLE, editor.frameImage.getVisibility());
        assertEquals(Color.BLACK, shown(editor.frameImage).getPixel(30, 20));
    }

    @Test
    public void saveWritesTheJpegAndOpensTheShareScreen() throws Exception {
        long before = System.currentTimeMillis();
        // Clicking save asks for the ad before it requests the storage permission.
        editor.saveButton.performClick();
        // The ad was asked for and had no fill: its loading dialog came and went.
        assertTrue(editor.helper.loadingDialog.dialog != null && !editor.helper.loadingDialog.isShowing());
        // Only the request is recorded, so the test grants the permission and then calls
        // onRequestPermissionsResult itself with the same code.
        assertEquals(1995, shadowOf(editor).getLastRequestedPermission().requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        editor.onRequestPermissionsResult(1995, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        // The toast does not appear straight away, so waitFor polls for it while the looper is
        // idled.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Image saved successfully", ShadowToast.getTextOfLatestToast());

        Intent share = shadowOf(editor).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        // The share screen gets the saved file's path under the "path" extra.
        File saved = new File(share.getStringExtra("path"));
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "GIRLSCAM");
        assertEquals(folder, saved.getParentFile());
        // The file name is GIRLSCAM followed only by digits, and those digits form a millisecond
        // time no earlier than the one taken before the click.
        assertTrue(saved.getName().matches("GIRLSCAM\\d+\\.jpg"));
        assertTrue(Long.parseLong(saved.getName().replaceAll("\\D", "")) >= before);
        Bitmap jpeg = BitmapFactory.decodeFile(saved.getPath());
        // The JPEG keeps the original 120 x 80 size, not the 2700 x 1800 displayed bitmap; red is
        // checked as above 240 because JPEG compression can shift it slightly.
        assertEquals(120, jpeg.getWidth());
        assertEquals(80, jpeg.getHeight());
        assertTrue(Color.red(jpeg.getPixel(20, 40)) > 240);

        // The first broadcast asks the media scanner to index the saved file by its file URI.
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(saved), scan.getData());
    }

    /** Saves with the storage permission and checks that nothing was shared or scanned, and the toast says so. */
    private void saveFails() throws InterruptedException {
        // Clears old toasts and then drains every recorded started activity, so waitFor and the
        // assertNull below see only what this save attempt produces.
        ShadowToast.reset();
        while (shadowOf(editor).getNextStartedActivity() != null) ;
        editor.onRequestPermissionsResult(1995, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(editor).getNextStartedActivity());
        // Expects no broadcast at all, which holds only if no earlier save in the same test
        // succeeded.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().isEmpty());
    }

    @Test
    public void saveThatCannotWriteOpensNoShareScreen() throws Exception {
        // The permission is granted up front, so both failing saves fail on the file system and
        // not on permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File folder = new File(pictures, "GIRLSCAM");
        // Before any crop has run, the GIRLSCAM folder can't be made: its name is taken by a link
        // into a plain file (a folder without write rights would not stop a root user).
        assertTrue(new File(pictures, "blocker").createNewFile());
        Files.createSymbolicLink(folder.toPath(), Paths.get("blocker", "GIRLSCAM"));
        // First failure: the folder cannot be created.
        saveFails();
        // The GIRLSCAM folder is a plain file, so the JPEG can't be opened for writing.
        Files.delete(folder.toPath());
        assertTrue(folder.createNewFile());
        // Second failure: the folder path exists but is a plain file.
        saveFails();
    }

    @Test
    public void leavingAsksFirst() {
        // The back-home button and the back key each open a fresh confirmation dialog.
        editor.findViewById(R.id.backhome).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(editor.getString(R.string.confirmation_exit), ((TextView) ask.findViewById(R.id.txt)).getText().toString());
        assertEquals("NO", ((Button) ask.findViewById(R.id.close)).getText().toString());
        ask.findViewById(R.id.close).performClick();
        assertTrue(!ask.isShowing() && !editor.isFinishing());

        editor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        editor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // The back key created a new dialog instead of showing the dismissed one again.
        assertTrue(ShadowDialog.getLatestDialog() != ask && !editor.isFinishing());
        ask = ShadowDialog.getLatestDialog();
        assertEquals("YES", ((Button) ask.findViewById(R.id.ok)).getText().toString());
        // Only YES finishes the editor; NO just dismisses the dialog.
        ask.findViewById(R.id.ok).performClick();
        assertTrue(editor.isFinishing());
    }
}
