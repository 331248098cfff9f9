package com.google.android.gms.ads;

import android.content.Context;

import c.f.b.a.a.w.b_2;
import c.f.b.a.a.w.c_2;

/**
 * Stand-in for the Google Mobile Ads SDK's start-up: nothing to start, the listener is told so.
 */
public final class MobileAds {
    public static void initialize(Context context, c_2 listener) {
        listener.a(new b_2());
    }
}
