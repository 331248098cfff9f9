/*
 * Drives MainActivity through its select and settings buttons and the tiles of the CaptureFragment
 * picker it opens. Permission dialogs, and the apps that answer pick and capture requests, are
 * played through Robolectric shadows: the test registers activities for the intents, then feeds
 * results back through ProxyActivity. Pictures are put into a MediaStoreProvider registered under
 * the media authority, and PhoneMediaScanner answers scans. Every path that ends in the editor is
 * checked the same way: BaseActivity is started with the expected Uri string as extra "URI", and
 * the picker is gone.
 */
package maa.girlscam_girls_camera_photo_editor;

import static maa.girlscam_girls_camera_photo_editor.Activities.CreateFrameTest.idle;
import static maa.girlscam_girls_camera_photo_editor.Activities.CreateFrameTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.camera.media.CaptureFragment;
import app.camera.media.MediaScanCompletionListener;
import app.camera.media.PhoneMediaScanner;
import app.image.util.ImageUtils;

import com.facebook.ads.AdView;
import com.gun0912.tedonactivityresult.ProxyActivity;
import com.skyfishjy.library.RippleBackground;

import java.io.File;
import java.io.OutputStream;

import maa.girlscam_girls_camera_photo_editor.Activities.BaseActivity;
import maa.girlscam_girls_camera_photo_editor.Activities.SettingsPage;
import maa.girlscam_girls_camera_photo_editor.Camera.CameraActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import standin.MediaStoreProvider;

/** The launch screen's jobs through its own buttons, the picker's tiles and the phone's answers. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = PhoneMediaScanner.class)
public class MainActivityTest {
    private static final int GRANTED = PackageManager.PERMISSION_GRANTED;
    private MainActivity main;
    /**
     * Set by systemApp and used by answer; it is the ProxyActivity that started the app and
     * receives its result.
     */
    private ProxyActivity proxy;

    @Before
    public void launch() {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
    }

    /** The system's permission dialog was started; the user answers it and Android hands the answer back. */
    private void answerPermission(String permission, int requestCode, int result) {
        // Checks that the request carried the expected code, then takes the dialog intent the
        // activity started to get the permission name.
        assertEquals(requestCode, shadowOf(main).getLastRequestedPermission().requestCode);
        Intent dialog = shadowOf(main).getNextStartedActivity();
        String[] names = dialog.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        assertEquals(permission, names[0]);
        // Granting before the result is delivered means that a later permission check by the
        // activity sees the answer.
        if (result == GRANTED) shadowOf(main.getApplication()).grantPermissions(permission);
        // The result carries the names and results arrays the way the system's permission activity
        // returns them.
        shadowOf(main).receiveResult(dialog, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{result}));
        idle();
    }

    private CaptureFragment picker() {
        // Returns null when no CaptureFragment is attached, which tests use to show that the
        // picker never opened or has closed.
        return (CaptureFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CaptureFragment).findFirst().orElse(null);
    }

    /** Both permissions were granted before; select opens the picker. */
    private CaptureFragment openPicker() {
        // With both permissions already held, select asks nothing and opens the picker straight
        // away.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        main.findViewById(R.id.select).performClick();
        idle();
        return picker();
    }

    private View tile(int position) {
        // Works only for a position whose view holder is bound; otherwise the lookup returns null
        // and this throws.
        return picker().grid.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A photo saved to the media store in one colour. */
    private Uri photo(int color) throws Exception {
        // Inserts a row under the image collection, then writes a 30x30 PNG in one colour through
        // the resolver to the row's Uri.
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, "photo.png");
        Uri uri = main.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Bitmap bitmap = Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (OutputStream out = main.getContentResolver().openOutputStream(uri)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return uri;
    }

    private Uri fileOf(Uri photo) {
        // Maps the media Uri to its file path through ImageUtils and turns it into a file Uri, the
        // form the tests expect the editor to receive for photos from the media store.
        return Uri.fromFile(new File(ImageUtils.getDataColumn(main, photo, null, null)));
    }

    /** With an app for the action on the phone, the tile starts ProxyActivity, which starts that app for a result. */
    private Intent systemApp(String action, int tile) throws Exception {
        ComponentName app = new ComponentName("org.example.phone", "org.example.phone.App");
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(app);
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        if (action.equals(Intent.ACTION_PICK)) filter.addDataType("image/*");
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(app, filter);
        openPicker();
        tile(tile).performClick();
        // The tile starts ProxyActivity; building it with that intent makes it start the request
        // to the registered app, which the test checks and returns.
        proxy = Robolectric.buildActivity(ProxyActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        Intent request = shadowOf(proxy).getNextStartedActivity();
        assertEquals(action, request.getAction());
        return request;
    }

    private void answer(Intent request, int resultCode, Intent data) {
        // Delivers the app's answer to the proxy, then idles so the result reaches the picker.
        shadowOf(proxy).receiveResult(request, resultCode, data);
        idle();
    }

    /** Where a pick ends: the editor started with the photo as String extra "URI", the picker gone. */
    private void editorOpensWith(Uri photo) {
        idle();
        Intent editor = shadowOf(main).getNextStartedActivity();
        assertEquals(BaseActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(photo.toString(), editor.getStringExtra("URI"));
        assertNull(picker());
    }

    @Test
    public void launchScreenShowsTitleInItsFontButtonsRippleAndBanner() {
        TextView title = main.findViewById(R.id.title);
        assertEquals("GirlsCam*", title.getText().toString());
        // Measures the title text with the title's typeface, with the asset font and with another
        // bundled font; matching the first width and differing from the second shows the asset
        // font is applied.
        Paint shown = new Paint(), asset = new Paint(), fallback = new Paint();
        shown.setTypeface(title.getTypeface());
        asset.setTypeface(Typeface.createFromAsset(main.getAssets(), "fonts/Too Freakin Cute Demo.ttf"));
        fallback.setTypeface(Typeface.createFromAsset(main.getAssets(), "fonts/Poppins-Medium.ttf"));
        assertEquals(asset.measureText("GirlsCam*"), shown.measureText("GirlsCam*"), 0.01f);
        assertTrue(fallback.measureText("GirlsCam*") != shown.measureText("GirlsCam*"));
        assertTrue(main.findViewById(R.id.select).isShown() && main.findViewById(R.id.settings).isShown());
        assertTrue(((RippleBackground) main.findViewById(R.id.Capture_ripple)).isRippleAnimationRunning());
        assertTrue(((LinearLayout) main.findViewById(R.id.banner_container)).getChildAt(0) instanceof AdView);
    }

    @Test
    public void selectAsksForStorageThenCameraThenOpensThePicker() {
        main.findViewById(R.id.select).performClick();
        // Storage is asked first, under code 2003; the picker only opens after camera, under code
        // 2002, is granted too.
        answerPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 2003, GRANTED);
        assertNull(picker());
        answerPermission(Manifest.permission.CAMERA, 2002, GRANTED);
        assertTrue(picker().isAdded());
    }

    @Test
    public void aDeniedPermissionDoesNothing() {
        main.findViewById(R.id.select).performClick();
        answerPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 2003, PackageManager.PERMISSION_DENIED);
        // The last request is still 2003, so a denied storage permission stops the flow before
        // camera is ever asked.
        assertEquals(2003, shadowOf(main).getLastRequestedPermission().requestCode);
        assertNull(picker());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void recentPhotosNewestFirstAndATapOpensTheEditorWithIt() throws Exception {
        photo(Color.RED);
        Uri newest = photo(Color.BLUE);
        // Four items: the camera tile at 0, the gallery tile at 1, then the two photos, newest
        // first, so tile 2 is the blue one.
        assertEquals(4, openPicker().grid.getAdapter().getItemCount());
        ImageView thumbnail = tile(2).findViewById(R.id.picker_tile_image);
        // The thumbnail loads off the tap path, so the test waits for it before checking its
        // colour and that its progress view is gone.
        waitFor(() -> thumbnail.getDrawable() != null);
        assertEquals(Color.BLUE, ((BitmapDrawable) thumbnail.getDrawable()).getBitmap().getPixel(1, 1));
        assertEquals(View.GONE, tile(2).findViewById(R.id.picker_tile_progress).getVisibility());
        tile(2).performClick();
        editorOpensWith(fileOf(newest));
    }

    @Test
    public void galleryTileOpensTheEditorWithThePickedPhotosFile() throws Exception {
        Uri chosen = photo(Color.GREEN);
        // The gallery tile is position 1; a media-store Uri picked there reaches the editor as its
        // file Uri.
        answer(systemApp(Intent.ACTION_PICK, 1), Activity.RESULT_OK, new Intent().setData(chosen));
        editorOpensWith(fileOf(chosen));
    }

    @Test
    public void cameraTileTakesAPhotoIntoAFileScansItAndOpensTheEditorWithIt() throws Exception {
        Intent capture = systemApp(MediaStore.ACTION_IMAGE_CAPTURE, 0);
        // The camera app is given a Uri from the app's own fileprovider to write into.
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("maa.girlscam_girls_camera_photo_editor.fileprovider", output.getAuthority());
        // Four bytes written through that Uri take the place of the camera app's photo; the file's
        // length of 4 later ties the editor's file to this write.
        try (OutputStream out = main.getContentResolver().openOutputStream(output)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        answer(capture, Activity.RESULT_OK, null);
        // The scan ends after the result is delivered, so the test waits until a started activity
        // appears.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        File taken = new File(Uri.parse(shadowOf(main).peekNextStartedActivity().getStringExtra("URI")).getPath());
        assertTrue(taken.getName().startsWith("JPEG_") && taken.length() == 4);
        editorOpensWith(Uri.fromFile(taken));
    }

    @Test
    public void withoutAGalleryOrCameraAppTheirTilesSaySo() {
        // Nothing is registered for pick or capture, so both tiles answer with a toast and start
        // nothing.
        openPicker();
        tile(1).performClick();
        assertEquals("This Application do not have Gallery Application", ShadowToast.getTextOfLatestToast());
        tile(0).performClick();
        assertEquals("This Application do not have Camera Application", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void pickersCameraButtonOpensTheCameraScreen() {
        openPicker().getView().findViewById(R.id.picker_camera).performClick();
        assertEquals(CameraActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void settingsOpensTheSettingsPage() {
        main.findViewById(R.id.settings).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingsPage.class.getName(), started.getComponent().getClassName());
        // Settings opens without asking for any permission.
        assertNull(shadowOf(main).getLastRequestedPermission());
    }

    @Test
    public void galleryAnswerWithoutAFilePathOpensTheEditorWithThePickedUri() throws Exception {
        // A Uri from an authority with no file path behind it reaches the editor unchanged.
        Uri cloud = Uri.parse("content://org.example.cloud/photos/7");
        answer(systemApp(Intent.ACTION_PICK, 1), Activity.RESULT_OK, new Intent().setData(cloud));
        editorOpensWith(cloud);
    }

    /** Newer phones' Downloads give documents whose ids are not numbers; the picked document itself goes on. */
    @Test
    public void galleryAnswerFromDownloadsOpensTheEditorWithThePickedDocument() throws Exception {
        // Registers a downloads documents provider answering the documents interface, so the
        // picked Uri counts as a document Uri.
        ProviderInfo downloads = new ProviderInfo();
        downloads.packageName = "com.android.providers.downloads";
        downloads.name = "com.android.providers.downloads.DownloadStorageProvider";
        downloads.authority = "com.android.providers.downloads.documents";
        shadowOf(main.getPackageManager()).addOrUpdateProvider(downloads);
        shadowOf(main.getPackageManager()).addIntentFilterForProvider(new ComponentName(downloads.packageName, downloads.name),
                new IntentFilter(DocumentsContract.PROVIDER_INTERFACE));
        // The document id msf:42 is not a number; the editor must still receive the picked
        // document Uri itself.
        Uri document = DocumentsContract.buildDocumentUri(downloads.authority, "msf:42");
        answer(systemApp(Intent.ACTION_PICK, 1), Activity.RESULT_OK, new Intent().setData(document));
        editorOpensWith(document);
    }

    /** The user leaves the picker while the phone still scans the photo just taken: the scan's end opens nothing. */
    @Test
    public void aScanEndingAfterThePickerIsLeftOpensNothing() {
        CaptureFragment left = openPicker();
        // The picker is dismissed first; the scan listener still holds the detached fragment when
        // the scan completes.
        left.dismiss();
        idle();
        Uri taken = Uri.fromFile(new File(main.getFilesDir(), "JPEG_1.jpg"));
        new MediaScanCompletionListener(left, taken).onScanCompleted(taken.getPath(), taken);
        idle();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void aCancelledCameraOpensNothingAndThePickerStays() throws Exception {
        // A cancelled capture starts nothing and leaves the picker attached.
        answer(systemApp(MediaStore.ACTION_IMAGE_CAPTURE, 0), Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(picker().isAdded());
    }
}
