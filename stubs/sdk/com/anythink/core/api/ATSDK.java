// Stand-in for the TopOn (AnyThink) SDK (not served): loads answer no fill unless a test calls
// ATSDK.setStandInFill; a filled ad's show reports its revenue through the listener, then its close.
package com.anythink.core.api;

import android.content.Context;

public class ATSDK {
    private static Double fillRevenue;
    private static String fillTitle;
    private static String fillCallToAction;

    /**
     * Does nothing in this stub, unlike the SDK, which initializes itself.
     */
    public static void init(Context context, String appId, String appKey) {
    }

    /** A test's switch: later loads fill with these values; a null publisherRevenue means no fill again. */
    public static void setStandInFill(Double publisherRevenue, String title, String callToAction) {
        fillRevenue = publisherRevenue;
        fillTitle = title;
        fillCallToAction = callToAction;
    }

    /** The revenue a load fills with now, or null for no fill. */
    public static Double standInFillRevenue() {
        return fillRevenue;
    }

    public static String standInFillTitle() {
        return fillTitle;
    }

    public static String standInFillCallToAction() {
        return fillCallToAction;
    }

    public static AdError standInNoFill() {
        return new AdError("4001", "No fill");
    }
}
