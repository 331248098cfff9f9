package app.ads;

import android.util.Log;

import c.f.b.a.a.w.b_2;
import c.f.b.a.a.w.c_2;

/**
 * This class holds no state, so one shared instance serves every caller. It only logs the status.
 */
public final class AdsInitListener implements c_2 {

    public static final AdsInitListener instance = new AdsInitListener();
    public AdsInitListener() {}

    @Override
    public final void a(b_2 status) {
        Log.d("GirlsCam", "MobileAds Initialization : " + status.toString());
    }
}
