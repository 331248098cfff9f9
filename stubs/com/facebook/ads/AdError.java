package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network SDK's error: the stand-in ads only ever fail with
 * "no fill".
 */
public class AdError {
    public static final AdError NO_FILL = new AdError(1001, "No fill");

    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getErrorCode() {
        return code;
    }

    public String getErrorMessage() {
        return message;
    }
}
