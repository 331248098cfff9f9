/*
 * Forwards the dismissal of a shown Google interstitial to the caller's InterstitialListener and
 * logs the show and dismiss events; InterstitialAdManager.showAd attaches it after the ad loads.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialCallback extends FullScreenContentCallback {
    public final InterstitialAdManager.InterstitialListener listener;


    public InterstitialCallback(InterstitialAdManager.InterstitialListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        this.listener.onAdDismissed();
        Log.d("TAG", "The ad was dismissed.");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("TAG", "The ad was shown.");
    }


}
