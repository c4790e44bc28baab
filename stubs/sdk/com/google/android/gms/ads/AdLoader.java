// Stand-in for the Google Mobile Ads SDK (not served): a native load answers no fill, or one NativeAd
// per loadAds call when a test has called MobileAds.setStandInFill.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {
    private final NativeAd.OnNativeAdLoadedListener nativeAdListener;
    private final AdListener adListener;
    private boolean loading;

    private AdLoader(NativeAd.OnNativeAdLoadedListener nativeAdListener, AdListener adListener) {
        this.nativeAdListener = nativeAdListener;
        this.adListener = adListener;
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * The request is ignored and one ad arrives whatever maxNumberOfAds asks, unlike the Google
     * SDK, which may load several.
     */
    public void loadAds(AdRequest adRequest, int maxNumberOfAds) {
        loading = true;
        final Long valueMicros = MobileAds.standInFillValueMicros();
        final String headline = MobileAds.standInFillHeadline();
        final String callToAction = MobileAds.standInFillCallToAction();
        new Handler(Looper.getMainLooper()).post(() -> {
            loading = false;
            if (valueMicros != null) {
                if (nativeAdListener != null) {
                    nativeAdListener.onNativeAdLoaded(new NativeAd(valueMicros, headline, callToAction));
                }
            } else if (adListener != null) {
                adListener.onAdFailedToLoad(MobileAds.standInNoFill());
            }
        });
    }

    public static class Builder {
        private NativeAd.OnNativeAdLoadedListener nativeAdListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            nativeAdListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        /**
         * Options are dropped in this stub, while the Google SDK applies them to the ads it loads.
         */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(nativeAdListener, adListener);
        }
    }
}
