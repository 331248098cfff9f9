package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network SDK's ad handle (ads are not rebuilt here).
 */
public interface Ad {
}
