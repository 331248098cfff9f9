/*
 * Waits for an interstitial ad to finish, then applies the chosen Europe filter to the Filters_Act
 * screen.
 */
package app.listeners;

import app.ads.InterstitialAdManager;
import app.effect.EffectOption;
import maa.girlscam_girls_camera_photo_editor.Activities.Filters_Act;

public class EuropeFilterCallback implements InterstitialAdManager.InterstitialListener
{


    public final Filters_Act activity;
    public final EffectOption filter;

    public EuropeFilterCallback(Filters_Act activity, EffectOption filter)
    {
        this.activity = activity;
        this.filter = filter;
    }

    /**
     * The filter is applied here and again in onAdFailed, so the user gets the filter whether the
     * ad closes normally or fails to show.
     */
    @Override
    public void onAdDismissed()
    {
        this.activity.applyEuropeFilter(this.filter);
    }

    @Override
    public void onAdFailed()
    {
        this.activity.applyEuropeFilter(this.filter);
    }
}
