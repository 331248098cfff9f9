package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the Facebook Audience Network SDK's start-up: there is nothing to start.
 */
public final class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
