// Stand-in for the Google Mobile Ads SDK (not served): loads answer no fill unless a test calls
// MobileAds.setStandInFill; a filled ad reports shown, its paid event with the test's value, then dismissed.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private static Long fillValueMicros;
    private static String fillHeadline;
    private static String fillCallToAction;

    /**
     * Does nothing here, unlike the SDK, which starts its initialization.
     */
    public static void initialize(Context context) {
    }

    /** A test's switch: later loads fill with these values; a null valueMicros means no fill again. */
    public static void setStandInFill(Long valueMicros, String headline, String callToAction) {
        fillValueMicros = valueMicros;
        fillHeadline = headline;
        fillCallToAction = callToAction;
    }

    /** The value a load fills with now, or null for no fill. */
    public static Long standInFillValueMicros() {
        return fillValueMicros;
    }

    public static String standInFillHeadline() {
        return fillHeadline;
    }

    public static String standInFillCallToAction() {
        return fillCallToAction;
    }

    public static LoadAdError standInNoFill() {
        return new LoadAdError(3, "No fill.", "com.google.android.gms.ads");
    }
}
