/*
 * Launches the app the way a home screen would. It resolves the MAIN/LAUNCHER activity of the
 * app's own package, starts it with an explicit intent, and lets posted work run. It then renders
 * the window at 480x800 into a PNG under target/screens. The media provider and ImageHosts are
 * installed before the launch so they exist from the activity's first lifecycle call.
 */
package maa.girlscam_girls_camera_photo_editor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import standin.ImageHosts;
import standin.MediaStoreProvider;

/**
 * The README's start: runs the app as the launcher does (MyApplication, then the activity of the
 * MAIN/LAUNCHER intent) and writes a picture of its screen to target/screens/launch.png.
 * Run it with: mvn -B -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        ImageHosts.install(RuntimeEnvironment.getApplication());
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // If no activity of the package declares the launcher filter, info is null and the next
        // line throws.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
        // Naming the resolved class makes the intent explicit, matching what the launcher
        // delivers.
        launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        // The class is loaded by the name found in the manifest, hence the unchecked cast.
        Activity activity = Robolectric.buildActivity((Class<Activity>) Class.forName(info.activityInfo.name), launcher)
                .setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();

        View screen = activity.getWindow().getDecorView();
        // The window is measured and laid out by hand at a fixed 480x800, so the picture has the
        // same size on every run whatever the runner's screen settings.
        screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 480, 800);
        Bitmap picture = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The path is relative, so the file lands under the working directory of the test run.
        // mkdirs creates the folder on the first run.
        File file = new File("target/screens/launch.png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Launch screen of " + info.activityInfo.name + " written to " + file.getAbsolutePath());
    }
}
