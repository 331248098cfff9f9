/*
 * Opens the share screen on a freshly saved 60x40 PNG and checks that it shows the picture, runs
 * its save animation, hands the picture to a chosen app through the media provider, refuses apps
 * that are not installed, and closes. The @Before method registers a media content provider and
 * writes the file. open() passes the file's path in the "path" extra, so that setup must already
 * have run. install() registers a package's launcher activity, which is how the tests control
 * whether a package counts as installed.
 */
package maa.girlscam_girls_camera_photo_editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;


import maa.girlscam_girls_camera_photo_editor.Activities.ShareActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import standin.MediaStoreProvider;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareActivityTest {
    private File photo;

    @Before
    public void savedPhoto() throws Exception {
        // The provider is registered under the media authority, so content URIs the screen creates
        // there resolve to it during the test.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.MAGENTA);
        photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "saved.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Only the 60x40 size is checked later, when the shared copy is decoded.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private ShareActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class);
        intent.putExtra("path", photo.getPath());
        return Robolectric.buildActivity(ShareActivity.class, intent).setup().visible().get();
    }

    private static void install(String packageName) {
        ComponentName launcher = new ComponentName(packageName, packageName + ".Main");
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(launcher);
        android.content.IntentFilter filter = new android.content.IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(launcher, filter);
        // Fails early if the registration did not make the launcher intent resolve for that
        // package.
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0));
    }

    @Test
    public void showsTheSavedPhotoAndRunsTheSaveAnimation() throws Exception {
        ShareActivity share = open();
        ImageView shown = share.findViewById(R.id.imgshare);
        // The photo is loaded off the main thread and delivered through the main looper, so the
        // loop sleeps and drains the looper until a drawable appears. It gives up after 200 rounds
        // of 20 ms, about 4 s.
        for (int i = 0; i < 200 && shown.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("Glide put the photo in the view", shown.getDrawable());
        // The cast fails if the icon's background is not an AnimationDrawable.
        assertTrue(((AnimationDrawable) share.findViewById(R.id.saveicon).getBackground()).isRunning());
    }

    @Test
    public void instagramGetsTheImageThroughTheMediaStore() throws Exception {
        install("com.instagram.android");
        ShareActivity share = open();
        share.findViewById(R.id.instagram).performClick();

        Intent sent = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.instagram.android", sent.getPackage());
        assertEquals("image/*", sent.getType());
        // The stream is a content URI, not the file path. Decoding it back to 60x40 shows that the
        // bytes served through the provider are the saved photo.
        Uri stream = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        try (InputStream in = share.getContentResolver().openInputStream(stream)) {
            Bitmap copy = BitmapFactory.decodeStream(in);
            assertEquals(60, copy.getWidth());
            assertEquals(40, copy.getHeight());
        }
    }

    @Test
    public void appNotInstalledIsToldAndNothingIsSent() {
        // Only this package is installed, so the app behind the other share button is missing.
        install("com.facebook.katana");
        ShareActivity share = open();
        share.findViewById(R.id.whatsapp).performClick();
        assertEquals("App is not installed", ShadowToast.getTextOfLatestToast());
        // A null here means no intent was started for the missing app. The next click then shows
        // that the installed one still receives its share.
        assertEquals(null, shadowOf(share).getNextStartedActivity());
        share.findViewById(R.id.facebook).performClick();
        assertEquals("com.facebook.katana", shadowOf(share).getNextStartedActivity().getPackage());
    }

    @Test
    public void closeFinishes() {
        ShareActivity share = open();
        share.findViewById(R.id.close).performClick();
        assertTrue(share.isFinishing());
    }
}
