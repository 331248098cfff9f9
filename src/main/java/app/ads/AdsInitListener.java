/*
 * Logs the Google Mobile Ads initialization status once the SDK reports that startup is complete.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdsInitListener implements OnInitializationCompleteListener {

    /**
     * A stateless shared instance that callers can pass instead of creating their own.
     */
    public static final AdsInitListener instance = new AdsInitListener();
    public AdsInitListener() {}

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        Log.d("GirlsCam", "MobileAds Initialization : " + status.toString());
    }
}
