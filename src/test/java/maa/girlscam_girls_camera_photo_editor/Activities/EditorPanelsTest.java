/*
 * Robolectric tests that open BaseActivity on a solid 300 x 200 PNG and drive its duo-tone,
 * light-leak and frame panels, then its save button. Each test clicks a panel button, taps a
 * RecyclerView row through row(), and checks two things: what photoView shows, and what the static
 * BaseActivity.baseBitmap holds after back (which restores) or done (which commits). Clicks run
 * posted work at once through idle(), while image loads are polled with waitFor. The static png
 * and save helpers are also used by EditorStickersTest.
 */
package maa.girlscam_girls_camera_photo_editor.Activities;

import static maa.girlscam_girls_camera_photo_editor.Activities.CreateFrameTest.idle;
import static maa.girlscam_girls_camera_photo_editor.Activities.CreateFrameTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.ColorTheme;
import app.filter.adapter.FrameAdapter;
import app.gallery.FlickrUrlList;
import app.gallery.LightLeakUrls;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageOverlayBlendFilter;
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

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import standin.ImageHosts;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorPanelsTest {
    /**
     * The activity under test, built afresh by open() before every test.
     */
    private BaseActivity editor;

    /**
     * Makes a solid-colour bitmap of the given size and hands it to the other overload, so the
     * file holds that one colour at every pixel.
     */
    static File png(String name, int w, int h, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return png(name, bitmap);
    }

    /** The picture written as a PNG file in the app's cache folder. */
    static File png(String name, Bitmap bitmap) throws Exception {
        // The file is named only by name in the cache folder, so a second call with the same name
        // overwrites the first.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless and ignores the quality argument, so decoding the file gives back
            // the exact pixels.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Opens the editor as MainActivity does, on a 300 x 200 photo, and waits for both loads. */
    @Before
    public void open() throws Exception {
        // Installed before the activity is built; later assertions compare loaded pixels with
        // ImageHosts.colorOf for each URL.
        ImageHosts.install(RuntimeEnvironment.getApplication());
        // The permission is granted before the activity exists, so any check of it during the test
        // passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // baseBitmap is static and survives from the previous test; clearing it keeps the wait
        // below from passing on an old bitmap.
        BaseActivity.baseBitmap = null;
        Uri photo = Uri.fromFile(png("photo.png", 300, 200, Color.rgb(200, 120, 60)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("URI", photo.toString());
        // setup() runs create, start and resume, and visible() attaches the window so views are
        // laid out and get real sizes.
        editor = Robolectric.buildActivity(BaseActivity.class, intent).setup().visible().get();
        // Both fields are set by loads that finish after setup returns, hence the wait rather than
        // a direct read.
        waitFor(() -> BaseActivity.baseBitmap != null && editor.originalBitmap != null);
    }

    private Bitmap shown() {
        // Assumes photoView holds a BitmapDrawable; tests compare this object by identity to tell
        // a preview from the committed bitmap.
        return ((BitmapDrawable) editor.photoView.getDrawable()).getBitmap();
    }

    /**
     * Runs pending layout, scrolls the row into view and waits until it is bound;
     * findViewHolderForAdapterPosition returns null while the row is off screen.
     */
    private RecyclerView.ViewHolder row(int id, int position) throws InterruptedException {
        RecyclerView list = editor.findViewById(id);
        idle();
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position);
    }

    /**
     * Each loaded frame is a single colour, so its centre pixel tells which frame URL was loaded.
     */
    private int frameColor() {
        Bitmap frame = ((BitmapDrawable) editor.frameImage.getDrawable()).getBitmap();
        return frame.getPixel(frame.getWidth() / 2, frame.getHeight() / 2);
    }

    /**
     * performClick only queues some work; idle() runs it so the assertions that follow see its
     * effect.
     */
    private void click(int id) {
        editor.findViewById(id).performClick();
        idle();
    }

    /** Taps save (the ad gate has no fill) and reads the file the share screen is sent. */
    static Bitmap save(BaseActivity editor) throws InterruptedException {
        while (shadowOf(editor).getNextStartedActivity() != null) ;
        // The while loop above drains every activity started earlier, so the next started activity
        // read here is the one this save opened.
        editor.findViewById(R.id.save).performClick();
        idle();
        // peek leaves the intent queued, so getNextStartedActivity below still returns it.
        waitFor(() -> shadowOf(editor).peekNextStartedActivity() != null);
        Intent share = shadowOf(editor).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        return BitmapFactory.decodeFile(share.getStringExtra("path"));
    }

    /**
     * Duo-tone: a row previews a tinted copy, back shows the original object again, and done makes
     * the tinted bitmap the new base.
     */
    @Test
    public void duoTonePreviewsCommitsAndRestores() throws Exception {
        Bitmap photo = BaseActivity.baseBitmap;
        click(R.id.duoColors);
        // One row per ColorTheme value, in enum order, so row 2 uses ColorTheme.values()[2].
        assertEquals(ColorTheme.values().length, ((RecyclerView) editor.findViewById(R.id.duoToneRecycler)).getAdapter().getItemCount());
        row(R.id.duoToneRecycler, 2).itemView.performClick();
        Bitmap tinted = shown();
        ColorTheme theme = ColorTheme.values()[2];
        // The preview must match applyTint run on the unedited photo with row 2's two colours and
        // a strength of 1.
        assertTrue(tinted.sameAs(editor.applyTint(photo, theme.primaryColor, theme.secondaryColor, 1)));
        assertTrue(!tinted.sameAs(photo));
        // Previewing leaves the shared base bitmap untouched; only done replaces it.
        assertSame(photo, BaseActivity.baseBitmap);
        click(R.id.colorsBack);
        // Back shows the very same bitmap object, not a copy of it.
        assertSame(photo, shown());
        assertEquals(View.GONE, editor.duoToneConfig.getVisibility());

        click(R.id.duoColors);
        row(R.id.duoToneRecycler, 2).itemView.performClick();
        click(R.id.colorsDone);
        // Done stores a bitmap with the previewed pixels as the base and shows that base object.
        assertTrue(BaseActivity.baseBitmap.sameAs(tinted));
        assertSame(BaseActivity.baseBitmap, shown());
        assertEquals(View.VISIBLE, editor.Menu.getVisibility());

        // NONE after a theme previews the photo as it is, and done keeps it so.
        Bitmap edited = BaseActivity.baseBitmap;
        click(R.id.duoColors);
        row(R.id.duoToneRecycler, 5).itemView.performClick();
        row(R.id.duoToneRecycler, 0).itemView.performClick();
        // Identity, not just equal pixels: the row-0 preview shows the committed bitmap itself.
        assertSame(edited, shown());
        click(R.id.colorsDone);
        assertSame(edited, BaseActivity.baseBitmap);
    }

    /**
     * finalBitmap is cleared first so the wait only ends on the render this tap starts, and the
     * progress view must be hidden too.
     */
    private void tapLeak(int position) throws InterruptedException {
        editor.finalBitmap = null;
        row(R.id.shaderRecycler, position).itemView.findViewById(R.id._imageView).performClick();
        waitFor(() -> editor.finalBitmap != null && editor.filterProgress.getVisibility() == View.GONE);
    }

    /**
     * Light leaks: the soft-light blend by default, the date toggle, switching to overlay, back, a
     * locked row, and "None".
     */
    @Test
    public void lightLeakBlendsWithDateStampCommitsAndRestores() throws Exception {
        Bitmap photo = BaseActivity.baseBitmap;
        String[] urls = new LightLeakUrls().lightLeakUrls;
        click(R.id.lens);
        RecyclerView strip = editor.findViewById(R.id.shaderRecycler);
        assertEquals(80, strip.getAdapter().getItemCount());
        ImageView thumb = row(R.id.shaderRecycler, 1).itemView.findViewById(R.id._imageView);
        // The thumbnail must have loaded before the row is tapped, so the tap works on a row whose
        // image is in place.
        waitFor(() -> thumb.getDrawable() != null);

        tapLeak(1);
        // The row at position 1 loads urls[1]; the leak bitmap's pixel matches that URL's colour.
        assertEquals(ImageHosts.colorOf(urls[1]), editor.selectedBitmap.getPixel(5, 5));
        GPUImageTwoInputFilter blend = (GPUImageTwoInputFilter) editor.imageFilter.renderer.filter;
        assertTrue(blend instanceof GPUImageSoftLightBlendFilter);
        // The blend's second input is the selected leak bitmap itself, not a copy.
        assertSame(editor.selectedBitmap, blend.getBitmap());
        // The date stamp is on by default: the result differs from the stand-in's plain copy.
        assertTrue(!editor.finalBitmap.sameAs(photo));
        assertSame(editor.finalBitmap, shown());

        // The date toggle takes a touch (its layout takes no more events of a tap than the DOWN).
        long t = SystemClock.uptimeMillis();
        editor.findViewById(R.id.datell).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // The blend is run again after the toggle; with the stamp off, the result equals the photo
        // pixel for pixel.
        tapLeak(1);
        assertTrue(editor.finalBitmap.sameAs(photo));

        TextView type = editor.findViewById(R.id.typefiltershader);
        editor.finalBitmap = null;
        // Clicking the type label switches the blend to overlay and renders again, so the wait
        // needs a fresh finalBitmap.
        type.performClick();
        waitFor(() -> editor.finalBitmap != null);
        assertEquals("[Light] Effect", type.getText().toString());
        assertTrue(editor.imageFilter.renderer.filter instanceof GPUImageOverlayBlendFilter);

        click(R.id.shaderBack);
        assertSame(photo, BaseActivity.baseBitmap);
        assertSame(photo, shown());

        // A locked leak plays the ad first (no fill here), then blends the same way.
        click(R.id.lens);
        assertTrue(new LightLeakUrls().buildItems().get(4).locked);
        tapLeak(4);
        assertEquals(ImageHosts.colorOf(urls[4]), editor.selectedBitmap.getPixel(5, 5));
        Bitmap leak = editor.finalBitmap;
        click(R.id.shaderDone);
        // Done commits the rendered finalBitmap object as the new base.
        assertSame(leak, BaseActivity.baseBitmap);

        // "None" after a leak: done keeps the photo as it was.
        click(R.id.lens);
        tapLeak(1);
        row(R.id.shaderRecycler, 0).itemView.findViewById(R.id._imageView).performClick();
        click(R.id.shaderDone);
        // After tapping "None", done leaves the earlier committed leak as the base.
        assertSame(leak, BaseActivity.baseBitmap);
    }

    /**
     * Frames: a list row, a locked row, an empty "my frames" list, a frame returned by the
     * creator, saving with a frame, and back.
     */
    @Test
    public void framesFromTheListLockedRowsMyFramesAndTheCreator() throws Exception {
        String[] urls = new FlickrUrlList().photoUrls;
        click(R.id.frame);
        assertEquals(View.VISIBLE, editor.frameConfig.getVisibility());
        // One row per URL in photoUrls.
        assertEquals(urls.length, ((RecyclerView) editor.findViewById(R.id.frameRecycler)).getAdapter().getItemCount());
        row(R.id.frameRecycler, 1).itemView.performClick();
        waitFor(() -> editor.frameLoaded);
        assertEquals(View.VISIBLE, editor.frameImage.getVisibility());
        assertEquals(800, editor.frameImage.getDrawable().getIntrinsicWidth());
        // Row 1 shows the frame for urls[1], with no offset for a header row.
        assertEquals(ImageHosts.colorOf(urls[1]), frameColor());
        // Row 2 is locked: the ad gate (no fill) hands on to the frame loader.
        row(R.id.frameRecycler, 2).itemView.performClick();
        // The locked row's frame arrives later than a plain row's, so the test waits for its
        // colour instead of reading it at once.
        waitFor(() -> frameColor() == ImageHosts.colorOf(urls[2]));

        click(R.id.myframes);
        // No frames are stored yet, so the list is hidden and the empty text shows.
        assertEquals("No Frames Found", editor.noFrameText.getText().toString());
        assertEquals(View.VISIBLE, editor.noFrameText.getVisibility());
        assertEquals(View.GONE, editor.frameRecycler.getVisibility());

        // The frame creator comes back with its PNG, which it also adds to "myframes".
        click(R.id.addframe);
        // The creator is started for a result, with the request code checked below.
        ShadowActivity.IntentForResult creator = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(8080, creator.requestCode);
        assertEquals(createFrame.class.getName(), creator.intent.getComponent().getClassName());
        String made = png("made.png", 80, 80, Color.GREEN).getPath();
        String old = png("old.png", 80, 80, Color.BLUE).getPath();
        // Three paths are stored before the result arrives, one of which names no file; the
        // expected list below drops that one and reverses the order.
        PreferenceManager.getDefaultSharedPreferences(editor).edit()
                .putString("myframes", String.join("\u201a\u2017\u201a", old, "/gone.png", made)).apply();
        // The result carries the new frame's path in the "frame" extra, and the editor shows it at
        // once.
        shadowOf(editor).receiveResult(creator.intent, android.app.Activity.RESULT_OK, new Intent().putExtra("frame", made));
        idle();
        assertEquals(Color.GREEN, frameColor());
        // My frames: the files that still exist, newest first.
        assertEquals(Arrays.asList(made, old), ((FrameAdapter) editor.frameRecycler.getAdapter()).paths);

        click(R.id.frameDone);
        assertEquals(View.GONE, editor.frameConfig.getVisibility());
        assertEquals(View.VISIBLE, editor.frameImage.getVisibility());
        Bitmap saved = save(editor);
        // With a frame on, the file takes the sticker view's width instead of the photo's 300
        // pixels.
        assertEquals(editor.stickerView.getWidth(), saved.getWidth());
        int center = saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2);
        // The frame's green covers the centre; the tolerance of 8 allows for compression error in
        // the saved file.
        assertTrue(Math.abs(Color.green(center) - 255) < 8 && Color.red(center) < 8);

        click(R.id.frame);
        row(R.id.frameRecycler, 1).itemView.performClick();
        waitFor(() -> frameColor() == ImageHosts.colorOf(urls[1]));
        // While a frame is loaded the sticker layer is square.
        assertEquals(editor.stickerView.getWidth(), editor.stickerView.getHeight());
        click(R.id.frameBack);
        assertEquals(View.GONE, editor.frameImage.getVisibility());
        assertTrue(!editor.frameLoaded);
        // The sticker layer takes the photo's shape again, so a later sticker save is not squeezed.
        assertEquals(editor.stickerView.getWidth() * 2 / 3, editor.stickerView.getHeight());
    }

    /**
     * Sums the absolute red, green and blue differences over all pixels and ignores alpha; a's
     * width is the stride for both, so b must be at least as large. A pure red pixel against pure
     * blue adds 255 + 0 + 255 = 510.
     */
    private static long distance(Bitmap a, Bitmap b) {
        int[] p = new int[a.getWidth() * a.getHeight()], q = new int[p.length];
        a.getPixels(p, 0, a.getWidth(), 0, 0, a.getWidth(), a.getHeight());
        b.getPixels(q, 0, a.getWidth(), 0, 0, a.getWidth(), a.getHeight());
        long sum = 0;
        for (int i = 0; i < p.length; i++) {
            sum += Math.abs(Color.red(p[i]) - Color.red(q[i])) + Math.abs(Color.green(p[i]) - Color.green(q[i])) + Math.abs(Color.blue(p[i]) - Color.blue(q[i]));
        }
        return sum;
    }

    @Test
    public void savingWritesTheCommittedEditsAtThePhotosSize() throws Exception {
        click(R.id.duoColors);
        row(R.id.duoToneRecycler, 3).itemView.performClick();
        click(R.id.colorsDone);
        // Snapshot of the committed duo-tone alone, taken before the leak, to compare with later.
        Bitmap tinted = Bitmap.createScaledBitmap(BaseActivity.baseBitmap, 300, 200, true);
        click(R.id.lens);
        tapLeak(1);
        click(R.id.shaderDone);
        Bitmap saved = save(editor);
        assertEquals(300, saved.getWidth());
        assertEquals(200, saved.getHeight());
        // What is shown (duo-tone with the leak's date stamp) at the photo's size, as JPEG keeps it.
        Bitmap shown = Bitmap.createScaledBitmap(BaseActivity.baseBitmap, 300, 200, true);
        long error = distance(shown, saved);
        // The total error must stay under 3 per pixel summed over the three channels, that is
        // 180,000 for 60,000 pixels.
        assertTrue(error < 300 * 200 * 3);
        // The file is closer to the leak result than to the plain duo-tone, so the leak and its
        // stamp reached the saved file.
        assertTrue(error < distance(tinted, saved));
    }
}
