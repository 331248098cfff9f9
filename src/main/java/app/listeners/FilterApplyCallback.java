/*
 * When the interstitial is dismissed or fails, this callback applies the stored effect option
 * through the filters activity's applyAsiaFilter. Either outcome ends with the chosen effect
 * applied.
 */
package app.listeners;

import app.ads.InterstitialAdManager.InterstitialListener;

import app.effect.EffectOption;

import maa.girlscam_girls_camera_photo_editor.Activities.Filters_Act;

public class FilterApplyCallback implements InterstitialListener
{
    public final Filters_Act activity;
    /**
     * This effect is held until the ad closes.
     */
    public final EffectOption filter;

    public FilterApplyCallback(final Filters_Act activity, final EffectOption filter)
    {
        this.activity = activity;
        this.filter = filter;
    }

    @Override
    public void onAdDismissed()
    {
        this.activity.applyAsiaFilter(this.filter);
    }

    @Override
    public void onAdFailed()
    {
        this.activity.applyAsiaFilter(this.filter);
    }
}
