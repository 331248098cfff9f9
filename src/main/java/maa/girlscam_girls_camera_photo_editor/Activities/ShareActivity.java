/*
 * Fullscreen screen that previews a saved image and offers three share targets. onCreate reads the
 * image path from the path extra, loads it with Glide and passes the same path to three listener
 * objects, one per button. shareTo picks a package from SHARE_CHOICE and calls shareToApp, which
 * checks that the package is installed, copies the image into MediaStore and sends an ACTION_SEND
 * limited to that package.
 */
package maa.girlscam_girls_camera_photo_editor.Activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import app.listeners.CloseActivityListener;
import app.listeners.ShareTypeOneListener;
import app.listeners.ShareTypeThreeListener;
import app.listeners.ShareTypeTwoListener;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.FileNotFoundException;

import maa.girlscam_girls_camera_photo_editor.R;

public class ShareActivity extends AppCompatActivity {

    public ImageView sharedImage, facebookImage, instaImage, whatsappImage, logoImage, homeImage;
    public String imgpath;
    /**
     * Choice read by shareTo: 1, 2 and 3 map to three package names; any other value, including
     * the default 0, shares nothing.
     */
    public int SHARE_CHOICE;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.sharelayout);

        // The extra is read as Serializable and cast to String, so the caller must put a String
        // under the path key.
        imgpath = (String) getIntent().getSerializableExtra("path");
        sharedImage = findViewById(R.id.imgshare);

        facebookImage = findViewById(R.id.facebook);
        instaImage = findViewById(R.id.instagram);
        whatsappImage = findViewById(R.id.whatsapp);

        logoImage = findViewById(R.id.logo);
        YoYo.with(Techniques.RollIn).playOn(logoImage);

        homeImage = findViewById(R.id.close);


        ImageView saveicon = findViewById(R.id.saveicon);
        // The cast requires the saveicon background in the layout to be an AnimationDrawable; any
        // other drawable throws ClassCastException here.
        AnimationDrawable animationDrawable = (AnimationDrawable) saveicon.getBackground();
        animationDrawable.start();

        // One final copy of the path is shared by the Glide load and the three listeners.
        final String pPath = imgpath;

        Glide
                .with(getApplicationContext())
                .asBitmap()
                .load(pPath)
                .into(sharedImage);

        homeImage.setOnClickListener(new CloseActivityListener(this));

        instaImage.setOnClickListener(new ShareTypeOneListener(this, pPath));
        facebookImage.setOnClickListener(new ShareTypeTwoListener(this, pPath));
        whatsappImage.setOnClickListener(new ShareTypeThreeListener(this, pPath));
    }



    /**
     * The launch intent for packageName serves only to check that the app is installed,
     * then gets replaced by an ACTION_SEND intent restricted to that package.
     */
    public final void shareToApp(String pth, String packageName) {
        PackageManager packageManager = getPackageManager();
        Intent intent = packageManager.getLaunchIntentForPackage(packageName);
        if (intent != null) {
            intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setPackage(packageName);
            try {
                // Each share inserts a new copy of the image into MediaStore and sends its content
                // URI. On FileNotFoundException nothing is sent, as there is no image to share.
                intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), pth, "GirlsCam Photo Editor", "GirlsCam Photo Editor")));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return;
            }
            // The wildcard image type lets the target app accept the MediaStore image whatever its
            // format.
            intent.setType("image/*");
            startActivity(intent);
        } else {
            // A null launch intent is taken to mean the package is not installed, so only a toast
            // appears.
            Toast.makeText(ShareActivity.this, "App is not installed", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Static dispatcher over the activity's SHARE_CHOICE; the chosen branch decides which package
     * shareToApp checks and targets.
     */
    public static void shareTo(ShareActivity shareActivity, String pth) {
        int choice = shareActivity.SHARE_CHOICE;
        if (choice == 1) {
            shareActivity.shareToApp(pth, "com.instagram.android");
        } else if (choice == 2) {
            shareActivity.shareToApp(pth, "com.facebook.katana");
        } else if (choice == 3) {
            shareActivity.shareToApp(pth, "com.whatsapp");
        }
    }
}
