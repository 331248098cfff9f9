/*
 * Shows a full-screen interstitial ad, choosing between a Google Mobile Ads ad and a Facebook
 * Audience Network ad, and reports the outcome through InterstitialListener. showAd is the entry
 * point: it fails fast without a network connection, then either goes straight to the Facebook
 * path in loadAd or requests a Google ad whose load failure falls back to loadAd. A LoadingDialog
 * stays up while an ad loads and is hidden when one appears or fails. The time of the last Google
 * attempt is shared across instances through MyApplication.lastInterstitialShown, which throttles
 * Google requests.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.CacheFlag;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import app.image.util.ImageUtils;

import java.util.Date;

import maa.girlscam_girls_camera_photo_editor.R;
import maa.girlscam_girls_camera_photo_editor.Utils.MyApplication;

public class InterstitialAdManager {
    public Activity activity;
    /**
     * The single Facebook interstitial, bound to the placement id in R.string.INTERSTITIAL_FAN;
     * each loadAd call reloads this same object.
     */
    public com.facebook.ads.InterstitialAd interstitialAd;
    public LoadingDialog loadingDialog;
    /**
     * Holds the most recent Google ad request, which is rebuilt on each Google attempt in showAd.
     */
    public AdRequest adLoader;

    public InterstitialAdManager(Activity activity) {
        this.activity = activity;
        interstitialAd = new InterstitialAd(activity, StringUtils.getString(R.string.INTERSTITIAL_FAN));
        loadingDialog = new LoadingDialog(activity);
    }







    /**
     * Both callers in showAd show the loading dialog first, and each callback here hides it if it
     * is still up.
     */
    public final void loadAd(final InterstitialListener listener) {
        InterstitialAdListener adListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                if (loadingDialog != null) {
                    if (loadingDialog.isShowing()) {
                        loadingDialog.hide();
                    }
                }
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Only dismissal and errors reach the listener; display, clicks and impressions do
                // not.
                listener.onAdDismissed();
                if (loadingDialog != null) {
                    if (loadingDialog.isShowing()) {
                        loadingDialog.hide();
                    }
                }

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                listener.onAdFailed();
                if (loadingDialog != null) {
                    if (loadingDialog.isShowing()) {
                        loadingDialog.hide();
                    }
                }

            }

            @Override
            public void onAdLoaded(Ad ad) {
                if (loadingDialog != null) {
                    if (loadingDialog.isShowing()) {
                        loadingDialog.hide();
                    }
                }
                // Showing from onAdLoaded makes loading and display one step, so callers don't get
                // a loaded ad to keep for later.
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(adListener)
                        .withCacheFlags(CacheFlag.ALL)
                        .build());
    }


    /**
     * isMediationOnly forces the Facebook path; otherwise Google is tried unless it was already
     * attempted within the last minute.
     */
    public void showAd(final InterstitialListener listener, boolean isMediationOnly) {
        if (!NetworkUtils.isConnected()) {
            listener.onAdFailed();
            return;
        }
        // On an emulator, ads continue only when the running package name matches the app id,
        // compared case-insensitively; any other package reports failure to the listener.
        if (ImageUtils.isEmulator(this.activity)) {
            String appPackageName = Utils.getApp().getPackageName();
            if (appPackageName == null) {
                throw new NullPointerException("Detected an attempt to return null from a method com.blankj.utilcode.util.AppUtils.getAppPackageName() marked by @androidx.annotation.NonNull");
            } else if (!appPackageName.equalsIgnoreCase("maa.girlscam_girls_camera_photo_editor")) {
                listener.onAdFailed();
                return;
            }
        }

        if (isMediationOnly) {
            this.loadingDialog.show(StringUtils.getString(R.string.loading_Ad));
            this.loadAd(listener);
        } else if (MyApplication.lastInterstitialShown != null && new Date().getTime() - MyApplication.lastInterstitialShown.getTime() <= 60 * 1000) {
            this.loadingDialog.show(StringUtils.getString(R.string.loading_Ad));
            this.loadAd(listener);
        } else {
            this.loadingDialog.show(StringUtils.getString(R.string.loading_Ad));
            AdRequest.Builder builder = new AdRequest.Builder();
            this.adLoader = builder.build();
            // The timestamp is set when the Google request starts, not when an ad is shown, so a
            // failed Google load still routes the next minute of calls to Facebook.
            MyApplication.lastInterstitialShown = new Date();
            com.google.android.gms.ads.interstitial.InterstitialAd.load(this.activity, StringUtils.getString(R.string.INTERSTITIAL), this.adLoader, new InterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError error) {
                    // A Google failure falls back to Facebook with the same listener; the loading
                    // dialog stays up until the loadAd callbacks hide it.
                    InterstitialAdManager.this.loadAd(listener);
                }

                @Override
                public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                    if (InterstitialAdManager.this.loadingDialog != null) {
                        if (InterstitialAdManager.this.loadingDialog.isShowing()) {
                            InterstitialAdManager.this.loadingDialog.hide();
                        }
                    }
                    interstitialAd.show(InterstitialAdManager.this.activity);
                    // Dismissal of the Google ad reaches the listener through
                    // InterstitialCallback.
                    interstitialAd.setFullScreenContentCallback(new InterstitialCallback(listener));
                }
            });
        }

    }

    public interface InterstitialListener {
        void onAdDismissed();

        void onAdFailed();
    }
}
