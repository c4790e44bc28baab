// Stand-in for the Google Mobile Ads SDK (not served): loads answer no fill unless a test calls
// MobileAds.setStandInFill; a filled ad reports shown, its paid event with the test's value, then dismissed.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

public class MobileAds {
    private static Long fillValueMicros;
    private static String fillHeadline;
    private static String fillCallToAction;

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

    /**
     * How a filled full-screen ad shows: shown, then its paid event (listener read after "shown",
     * as the app sets it there), then the reward if any, then dismissed; each posted to the main looper.
     */
    public static void standInShow(Supplier<FullScreenContentCallback> callback,
            Supplier<OnPaidEventListener> paidListener, long valueMicros, Runnable reward) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            FullScreenContentCallback c = callback.get();
            if (c != null) c.onAdShowedFullScreenContent();
        });
        main.post(() -> {
            OnPaidEventListener l = paidListener.get();
            if (l != null) l.onPaidEvent(new AdValue(valueMicros));
        });
        if (reward != null) main.post(reward);
        main.post(() -> {
            FullScreenContentCallback c = callback.get();
            if (c != null) c.onAdDismissedFullScreenContent();
        });
    }
}
