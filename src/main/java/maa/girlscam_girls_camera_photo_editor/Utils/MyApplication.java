/*
 * An application class that enables multidex and keeps static references to itself. At startup it
 * initializes two ad SDKs and installs a ViewPump with a Calligraphy interceptor, so inflated
 * views get a default font from assets. app is set in the constructor and mInstance only in
 * onCreate, so getInstance returns null until onCreate has run.
 */
package maa.girlscam_girls_camera_photo_editor.Utils;

import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;

import app.ads.AdsInitListener;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

import java.util.Date;

import maa.girlscam_girls_camera_photo_editor.R;

public class MyApplication extends MultiDexApplication {
    public static MyApplication app;
    public static Date lastInterstitialShown;
    public static MyApplication mInstance;

    /**
     * Assigned in the constructor, so getApp works even before onCreate runs.
     */
    public MyApplication() {
        app = this;
    }

    public static MyApplication getApp() {
        return app;
    }

    public static MyApplication getInstance() {
        return mInstance;
    }
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext so classes in secondary dex files can be loaded before
        // onCreate uses them.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set only here, so getInstance returns null before onCreate, unlike getApp.
        mInstance = this;

        //Init AdMob
        MobileAds.initialize(this, AdsInitListener.instance);
        AudienceNetworkAds.initialize(this);

        ViewPump.Builder builder = ViewPump.builder();
        CalligraphyConfig calligraphyConfig = new CalligraphyConfig.Builder()
                //font file in the assets directory
                .setDefaultFontPath("fonts/Poppins-Medium.ttf")
                //attrId of the "fontPath" attribute
                .setFontAttrId(R.attr.fontPath)
                .build();
        builder.addInterceptor(new CalligraphyInterceptor(calligraphyConfig));


        // Activities only get the default font if they wrap their context with
        // ViewPumpContextWrapper, as BubbleControl does, after this init has run.
        ViewPump.init(builder.build());
    }
}
