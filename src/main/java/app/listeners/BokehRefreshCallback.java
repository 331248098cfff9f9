/*
 * Once an interstitial ad is dismissed or fails to show, this callback sets the bokeh activity's
 * filter index to the stored value and reapplies the filter. The chosen filter is therefore
 * applied whichever way the ad ends.
 */
package app.listeners;

import app.ads.InterstitialAdManager.InterstitialListener;

import maa.girlscam_girls_camera_photo_editor.Activities.BokehGPU;

public class BokehRefreshCallback implements InterstitialListener
{
    public final BokehGPU gpu;
    public final int index;

    public BokehRefreshCallback(final BokehGPU gpu, final int index)
    {
        this.gpu = gpu;
        this.index = index;
    }

    @Override
    public void onAdDismissed()
    {
        this.gpu.filterIndex = this.index;
        this.gpu.applyFilter();
    }

    @Override
    public void onAdFailed()
    {
        this.gpu.filterIndex = this.index;
        this.gpu.applyFilter();
    }
}
