package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network SDK's cache flags.
 */
public enum CacheFlag {
    ALL
}
