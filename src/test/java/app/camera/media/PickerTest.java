package app.camera.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.gun0912.tedonactivityresult.ProxyActivity;

import java.io.File;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import maa.girlscam_girls_camera_photo_editor.Camera.CameraActivity;
import maa.girlscam_girls_camera_photo_editor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import standin.MediaStoreProvider;

/** The photo picker as the launch screen opens it, the chosen photo handed to the builder's callback. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = PhoneMediaScanner.class)
public class PickerTest {
    private final List<Uri> picked = new ArrayList<>();
    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
    private AppCompatActivity host;
    private CaptureFragment picker;
    private ProxyActivity proxyActivity;

    @Before
    public void phone() {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** A photo saved to the media store, in a solid colour. */
    private Uri photo(int color) throws Exception {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, "photo.png");
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Bitmap bitmap = Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (OutputStream out = resolver.openOutputStream(uri)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return uri;
    }

    private String pathOf(Uri uri) {
        return app.image.util.ImageUtils.getDataColumn(RuntimeEnvironment.getApplication(), uri, null, null);
    }

    /** Opens the picker the way MainActivity.openGalleryPicker does. */
    private void open() {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CaptureFragmentWithDefaults.CaptureFragmentBuilder builder = new CaptureFragmentWithDefaults.CaptureFragmentBuilder(host);
        builder.uriCallback = picked::add;
        picker = new CaptureFragment();
        picker.resultHolder = builder;
        b.m.b.a_2 transaction = new b.m.b.a_2(host.getSupportFragmentManager());
        transaction.f(0, picker, picker.getTag(), 1);
        transaction.d();
        idle();
    }

    private View tile(int position) {
        return picker.grid.findViewHolderForAdapterPosition(position).itemView;
    }

    /** An app that answers the action: a gallery for PICK, a camera for IMAGE_CAPTURE. */
    private static void install(String action) throws Exception {
        ComponentName app = new ComponentName("org.example.phone", "org.example.phone." + action);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(app);
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        if (action.equals(Intent.ACTION_PICK)) {
            filter.addDataType("image/*");
        }
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(app, filter);
    }

    /** ProxyActivity, which the picker starts, starts the system app for a result. */
    private ShadowActivity.IntentForResult systemApp() {
        Intent proxy = shadowOf(host).getNextStartedActivity();
        assertEquals(ProxyActivity.class.getName(), proxy.getComponent().getClassName());
        proxyActivity = Robolectric.buildActivity(ProxyActivity.class, proxy).setup().get();
        return shadowOf(proxyActivity).getNextStartedActivityForResult();
    }

    private void answer(ShadowActivity.IntentForResult request, int resultCode, Intent data) {
        shadowOf(proxyActivity).receiveResult(request.intent, resultCode, data);
        idle();
    }

    @Test
    public void recentPhotosAreListedNewestFirstAndATapDeliversOne() throws Exception {
        photo(Color.RED);
        Uri newest = photo(Color.BLUE);
        open();

        assertEquals(4, picker.grid.getAdapter().getItemCount());
        waitFor(() -> ((ImageView) tile(2).findViewById(R.id.picker_tile_image)).getDrawable() != null);
        assertEquals(View.GONE, tile(2).findViewById(R.id.picker_tile_progress).getVisibility());
        tile(2).performClick();
        idle();

        assertEquals(Uri.fromFile(new File(pathOf(newest))), picked.get(0));
        assertFalse(picker.isAdded());
    }

    @Test
    public void galleryTileWithoutAGalleryAppSaysSo() {
        open();
        tile(1).performClick();
        assertEquals("This Application do not have Gallery Application", ShadowToast.getTextOfLatestToast());
        assertTrue(picked.isEmpty());
    }

    @Test
    public void galleryTileDeliversThePickedPhotosFile() throws Exception {
        Uri chosen = photo(Color.GREEN);
        install(Intent.ACTION_PICK);
        open();
        tile(1).performClick();
        ShadowActivity.IntentForResult pick = systemApp();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        answer(pick, Activity.RESULT_OK, new Intent().setData(chosen));

        assertEquals(Uri.fromFile(new File(pathOf(chosen))), picked.get(0));
        assertFalse(picker.isAdded());
    }

    @Test
    public void galleryAnswerWithoutAFilePathDeliversThePickedUri() throws Exception {
        install(Intent.ACTION_PICK);
        open();
        tile(1).performClick();
        Uri cloud = Uri.parse("content://org.example.cloud/photos/7");
        answer(systemApp(), Activity.RESULT_OK, new Intent().setData(cloud));
        assertEquals(cloud, picked.get(0));
    }

    @Test
    public void cameraTileWithoutACameraAppSaysSo() {
        open();
        tile(0).performClick();
        assertEquals("This Application do not have Camera Application", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cameraTileTakesAPhotoIntoAFileScansItAndDeliversIt() throws Exception {
        install(MediaStore.ACTION_IMAGE_CAPTURE);
        open();
        tile(0).performClick();
        answer(systemApp(), Activity.RESULT_CANCELED, null);
        assertTrue(picked.isEmpty());

        tile(0).performClick();
        ShadowActivity.IntentForResult capture = systemApp();
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("maa.girlscam_girls_camera_photo_editor.fileprovider", output.getAuthority());
        try (OutputStream out = resolver.openOutputStream(output)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        answer(capture, Activity.RESULT_OK, null);
        waitFor(() -> !picked.isEmpty());
        File taken = new File(picked.get(0).getPath());
        assertTrue(taken.getName().startsWith("JPEG_") && taken.length() == 4);
        assertEquals(picker.cameraImageUri, picked.get(0));
        assertFalse(picker.isAdded());
    }

    @Test
    public void appCameraButtonOpensTheCameraScreen() {
        open();
        picker.getView().findViewById(R.id.picker_camera).performClick();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), started.getComponent().getClassName());
    }
}
