/*
 * Interstitial listener that applies the chosen EffectOption through the activity's
 * applyAmericaFilter when the ad is dismissed and equally when it fails, so the filter is applied
 * in either outcome.
 */
package app.listeners;

import app.ads.InterstitialAdManager;
import app.effect.EffectOption;
import maa.girlscam_girls_camera_photo_editor.Activities.Filters_Act;

public class AmericaFilterCallback implements InterstitialAdManager.InterstitialListener
{


    public final Filters_Act activity;
    public final EffectOption filter;

    public AmericaFilterCallback(Filters_Act activity, EffectOption filter)
    {
        this.activity = activity;
        this.filter = filter;
    }

    @Override
    public void onAdDismissed()
    {
        this.activity.applyAmericaFilter(this.filter);
    }

    @Override
    public void onAdFailed()
    {
        this.activity.applyAmericaFilter(this.filter);
    }
}
