// Stand-in for the Google Mobile Ads SDK (not served): what its full-screen ads share here. A load
// answers no fill unless a test calls MobileAds.setStandInFill; show reports shown, paid, then dismissed.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;
import java.util.function.LongFunction;

public abstract class FullScreenStandIn {
    private final long valueMicros;
    private FullScreenContentCallback fullScreenContentCallback;
    private OnPaidEventListener onPaidEventListener;

    protected FullScreenStandIn(long valueMicros) {
        this.valueMicros = valueMicros;
    }

    /** Posts a new ad to onLoaded when the test's switch fills, else a no-fill error to onFailed. */
    protected static <T> void standInLoad(LongFunction<T> create, Consumer<T> onLoaded, Consumer<LoadAdError> onFailed) {
        final Long fill = MobileAds.standInFillValueMicros();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill != null) {
                onLoaded.accept(create.apply(fill));
            } else {
                onFailed.accept(MobileAds.standInNoFill());
            }
        });
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    public OnPaidEventListener getOnPaidEventListener() {
        return onPaidEventListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        onPaidEventListener = listener;
    }

    /**
     * Shown, then the paid event (its listener read after "shown", as the app sets it there), then the
     * reward if any, then dismissed; each posted to the main looper.
     */
    protected void standInShow(Runnable reward) {
        // Shows again on every call, unlike the SDK, whose full-screen ads show only once.
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            if (fullScreenContentCallback != null) fullScreenContentCallback.onAdShowedFullScreenContent();
        });
        main.post(() -> {
            if (onPaidEventListener != null) onPaidEventListener.onPaidEvent(new AdValue(valueMicros));
        });
        if (reward != null) main.post(reward);
        main.post(() -> {
            if (fullScreenContentCallback != null) fullScreenContentCallback.onAdDismissedFullScreenContent();
        });
    }
}
