/*
 * checkPermissions asks for storage access and then camera access, one request per call. Each
 * grant leads back into checkPermissions until both permissions are held, at which point
 * openGalleryPicker runs. The picker is a CaptureFragment whose result reaches an RxJava single.
 * The single's success handler calls onUri, which starts BaseActivity with the Uri as a string
 * under "URI". Below API 23 the checks are skipped, and onCreate may also add a banner ad, which
 * onDestroy releases.
 */
package maa.girlscam_girls_camera_photo_editor;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.Utils;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.skyfishjy.library.RippleBackground;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.reactivex.SingleObserver;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.observers.ConsumerSingleObserver;

import standin.SingleCreateEmitter;

import app.camera.media.CaptureFragment;
import app.camera.media.CaptureFragmentWithDefaults;
import app.camera.media.EmitterHolder;
import app.camera.media.UriSuccessObserver;
import app.image.util.ImageUtils;

import maa.girlscam_girls_camera_photo_editor.Activities.BaseActivity;
import maa.girlscam_girls_camera_photo_editor.Activities.SettingsPage;

/**
 * Launch screen. The select button starts the permission check, which opens the image picker once
 * access is granted; the picked image arrives in onUri(Uri). The settings button opens SettingsPage.
 */
public class MainActivity extends AppCompatActivity implements CaptureFragment.UriCallback {

    public ImageView selectButton, settingsButton;
    public TextView titleView;
    public AdView adView;

    @Override
    public void onUri(Uri uri) {
        Intent intent = new Intent(MainActivity.this, BaseActivity.class);
        // The Uri travels as a string, so the receiving activity has to parse it back.
        intent.putExtra("URI", uri.toString());
        startActivity(intent);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Storage is checked before camera. For example, with storage granted and camera not, this
     * call requests code 2002; once that is granted, onRequestPermissionsResult calls back here
     * and the picker opens.
     */
    public final void checkPermissions() {
        // Runtime permissions exist from API 23 (M); on older versions the picker opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean write = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            if (write) {
                boolean camera = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
                if (camera) openGalleryPicker();
                else
                    ImageUtils.requestPermissionWithRationale(this, Manifest.permission.CAMERA, 2002, Manifest.permission.CAMERA);
            } else
                ImageUtils.requestPermissionWithRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 2003, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else openGalleryPicker();
    }

    // Shows the image picker and delivers the chosen image through a single-value observer
    @SuppressLint("CheckResult")
    public final void openGalleryPicker() {
        CaptureFragment.FragmentBuilderBase builder = new CaptureFragmentWithDefaults.CaptureFragmentBuilder(this);
        // Success forwards the Uri to onUri. An error only prints its stack trace, so nothing is
        // shown on screen.
        Consumer<Uri> onSuccess = uri -> onUri(uri);
        Consumer<Throwable> onError = Throwable::printStackTrace;
        SingleObserver<Uri> observer = new ConsumerSingleObserver<>(onSuccess, onError);
        try {
            SingleCreateEmitter<Uri> emitter = new SingleCreateEmitter<>(observer);
            // onSubscribe is called before anything can emit, so the observer holds the emitter
            // before any value or error arrives.
            observer.onSubscribe(emitter);
            try {
                // The Uri callback and the result handler wrap the same emitter. A single delivers
                // at most one outcome, so whichever fires first settles it.
                builder.uriCallback = new UriSuccessObserver(emitter);
                builder.resultHandler = new EmitterHolder(emitter);
                // Repeats the storage check. If it fails, the throw lands in the inner catch,
                // which passes the error to the emitter and on to onError.
                if (ContextCompat.checkSelfPermission(builder.activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    throw new RuntimeException("Missing required WRITE_EXTERNAL_STORAGE permission. Did you remember to request it first?");
                }
                if (builder.uriCallback == null) {
                    throw new RuntimeException("You have to use setOnImageSelectedListener() or setOnMultiImageSelectedListener() for receive selected Uri");
                }
                // Container id 0 adds the fragment without placing it in any view, and its tag is
                // still null at this point. commitAllowingStateLoss lets the commit go through
                // even after state has been saved.
                CaptureFragment fragment = new CaptureFragment();
                fragment.builder = builder;
                FragmentManager fragmentManager = builder.activity.getSupportFragmentManager();
                fragmentManager.beginTransaction().add(0, fragment, fragment.getTag()).commitAllowingStateLoss();
            } catch (Throwable error) {
                ImageUtils.throwIfFatal(error);
                emitter.onError(error);
            }
        } catch (NullPointerException error) {
            // A NullPointerException is rethrown unchanged. Any other error that passes
            // ImageUtils.throwIfFatal is wrapped in a new NullPointerException that carries it as
            // the cause.
            throw error;
        } catch (Throwable error) {
            ImageUtils.throwIfFatal(error);
            NullPointerException wrapped = new NullPointerException("subscribeActual failed");
            wrapped.initCause(error);
            throw wrapped;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        selectButton = findViewById(R.id.select);
        RippleBackground rippleBackground = findViewById(R.id.Capture_ripple);
        rippleBackground.startRippleAnimation();
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

        // The button starts with the permission check rather than opening the picker directly.
        selectButton.setOnClickListener(view -> checkPermissions());

        settingsButton = findViewById(R.id.settings);
        TextView copyRight = findViewById(R.id.copyright);
        titleView = findViewById(R.id.title);
        // createFromAsset throws if this font file is missing from the assets.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Too Freakin Cute Demo.ttf");
        titleView.setTypeface(typeface);
        titleView.setText("GirlsCam" + "*");

        settingsButton.setOnClickListener(view -> startActivity(new Intent(this, SettingsPage.class)));
        // The ad is skipped when the device is both offline and an emulator. Otherwise it is
        // created only if the package name matches this one, ignoring case.
        if (NetworkUtils.isConnected() || !ImageUtils.isEmulator(this)) {
            String packageName = Utils.getApp().getPackageName();
            if (packageName.equalsIgnoreCase("maa.girlscam_girls_camera_photo_editor")) {
                // banner ad
                adView = new AdView(this, getResources().getString(R.string.BANNER_FAN), AdSize.BANNER_HEIGHT_50);
                LinearLayout adContainer = findViewById(R.id.banner_container);
                adContainer.addView(adView);
                adView.loadAd();
            }
        }
    }

    @Override
    public void onDestroy() {
        // adView is null when the ad branch in onCreate was skipped.
        if (adView != null) adView.destroy();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is read, and a denial falls through with no further prompt.
        // All three codes re-run checkPermissions, which requests the next missing permission or
        // opens the picker.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            switch (requestCode) {
                case 2001:
                    checkPermissions();
                    break;
                case 2002:
                    checkPermissions();
                    break;
                case 2003:
                    checkPermissions();
                    break;
            }
        }
    }
}
