package maa.girlscam_girls_camera_photo_editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.camera.media.CaptureFragment;

import com.facebook.ads.AdView;
import com.skyfishjy.library.RippleBackground;

import java.io.OutputStream;
import java.time.Duration;

import maa.girlscam_girls_camera_photo_editor.Activities.BaseActivity;
import maa.girlscam_girls_camera_photo_editor.Activities.SettingsPage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import standin.MediaStoreProvider;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    private static final int GRANTED = PackageManager.PERMISSION_GRANTED;
    private MainActivity main;

    @Before
    public void launch() {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** The permission dialog asked for one permission; the user answers it. */
    private void answerPermission(String permission, int requestCode, int result) {
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(requestCode, request.requestCode);
        assertEquals(permission, request.requestedPermissions[0]);
        if (result == GRANTED) {
            shadowOf(main.getApplication()).grantPermissions(permission);
        }
        main.onRequestPermissionsResult(requestCode, request.requestedPermissions, new int[]{result});
        idle();
    }

    private CaptureFragment picker() {
        for (androidx.fragment.app.Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CaptureFragment) return (CaptureFragment) fragment;
        }
        return null;
    }

    @Test
    public void launchScreenShowsTitleInItsFontButtonsRippleAndBanner() {
        TextView title = main.findViewById(R.id.title);
        assertEquals("GirlsCam*", title.getText().toString());
        Paint shown = new Paint(), asset = new Paint(), fallback = new Paint();
        shown.setTypeface(title.getTypeface());
        asset.setTypeface(Typeface.createFromAsset(main.getAssets(), "fonts/Too Freakin Cute Demo.ttf"));
        fallback.setTypeface(Typeface.createFromAsset(main.getAssets(), "fonts/Poppins-Medium.ttf"));
        assertEquals(asset.measureText("GirlsCam*"), shown.measureText("GirlsCam*"), 0.01f);
        assertTrue(fallback.measureText("GirlsCam*") != shown.measureText("GirlsCam*"));
        assertTrue(main.findViewById(R.id.select).isShown() && main.findViewById(R.id.settings).isShown());
        assertTrue(main.findViewById(R.id.Capture_ripple) instanceof RippleBackground);
        assertTrue(((LinearLayout) main.findViewById(R.id.banner_container)).getChildAt(0) instanceof AdView);
    }

    @Test
    public void selectAsksForStorageThenCameraThenOpensThePicker() {
        main.findViewById(R.id.select).performClick();
        answerPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 2003, GRANTED);
        assertNull(picker());
        answerPermission(Manifest.permission.CAMERA, 2002, GRANTED);
        assertTrue(picker().isAdded());
    }

    @Test
    public void aDeniedPermissionDoesNothing() {
        main.findViewById(R.id.select).performClick();
        answerPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 2003, PackageManager.PERMISSION_DENIED);
        assertEquals(2003, shadowOf(main).getLastRequestedPermission().requestCode);
        assertNull(picker());
    }

    @Test
    public void aRecentPhotoFromThePickerOpensTheEditorWithIt() throws Exception {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, "photo.png");
        Uri photo = main.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Bitmap bitmap = Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.MAGENTA);
        try (OutputStream out = main.getContentResolver().openOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        main.findViewById(R.id.select).performClick();
        idle();
        picker().grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        idle();

        Intent editor = shadowOf(main).getNextStartedActivity();
        assertEquals(BaseActivity.class.getName(), editor.getComponent().getClassName());
        String path = app.image.util.ImageUtils.getDataColumn(main, photo, null, null);
        assertEquals(Uri.fromFile(new java.io.File(path)).toString(), editor.getSerializableExtra("URI"));
        assertNull(picker());
    }

    @Test
    public void settingsOpensTheSettingsPage() {
        main.findViewById(R.id.settings).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingsPage.class.getName(), started.getComponent().getClassName());
        assertNull(shadowOf(main).getLastRequestedPermission());
    }
}
