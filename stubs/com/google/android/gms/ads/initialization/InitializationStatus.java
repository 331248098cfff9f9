package com.google.android.gms.ads.initialization;

/**
 * Stand-in for the Google Mobile Ads SDK's InitializationStatus: no adapters.
 */
public class InitializationStatus {
    @Override
    public String toString() {
        return "no ad adapters (stand-in)";
    }
}
