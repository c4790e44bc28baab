/*
 * Loads native ads from an ordered list of configured sources (AdMob or TopOn), keeps what loads
 * in a shared in-memory queue, and hands the ads out one at a time. loadNativeAds reads the config
 * and answers from the queue when it holds something; otherwise it starts requestAd, which works
 * through the id list and reports through NativeAdCallback. Callers then take an ad with
 * getNativeAd, fill an AdMob ad into its layout with bindingNativeAd, and attach revenue tracking
 * to a TopOn ad with setTopOnListener. Both revenue paths log to Firebase and Adjust and add to a
 * running sum persisted through MyHelper under "SumValue". The flag nativeRequesting blocks
 * overlapping request chains; it is cleared only on a successful load or when every source has
 * failed.
 */
package com.sysazo.flix.player.mob

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeEventListener
import com.anythink.nativead.api.ATNativeNetworkListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.firebase.analytics.FirebaseAnalytics
import com.sysazo.flix.player.R
import com.sysazo.flix.player.helper.MyHelper

object NativeUtils {
    /**
     * True while a request chain runs; cleared by the AdMob and TopOn success paths and by the
     * exhausted-list branch of requestAd.
     */
    private var nativeRequesting = false
    /**
     * Holds either AdMob NativeAd objects or the ATNative loader itself, so consumers must check
     * the type before use.
     */
    private val nativeList = mutableListOf<Any>()
    /**
     * Holds the most recent TopOn loader; its load listener reads this field back to queue it, so
     * a later topon request replaces it.
     */
    private var atNative: ATNative? = null
    fun loadNativeAds(context: Context?, callback: NativeAdCallback) {
        // A null context returns without calling the callback.
        if (context == null) return
        val config = MobConstant.readConfig(context)
        if (config == null) {
            callback.onNativeFailed()
            return
        }
        val ids = config.native.ids
        if (ids.isEmpty()) {
            callback.onNativeFailed()
            return
        }
        // A cached ad answers the call at once with no new request, through the callback of its
        // source, using the current config's size flag.
        if (nativeList.isNotEmpty()) {
            Log.i("NestedScrollView", "loadNativeAds: use cache")
            if (nativeList[0] is ATNative) callback.onATNativeLoaded(config.native.big_size)
            else callback.onNativeLoaded(config.native.big_size)
            return
        }
        // While a chain is running, a second call returns without any callback; only the first
        // caller hears the result.
        if (nativeRequesting) return
        nativeRequesting = true
        // Passes a copy of the ids, because requestAd consumes entries from the list it is given
        // and the config's own list stays intact.
        requestAd(context, ids.toMutableList(), config.native.big_size, callback)
    }

    /**
     * Removes and returns the oldest queued ad, or null when empty; once the queue is empty, the
     * next loadNativeAds starts a fresh request.
     */
    fun getNativeAd(): Any? {
        if (nativeList.isNotEmpty()) {
            return nativeList.removeAt(0)
        }
        return null
    }

    fun getNativeAdSize(): Int {
        return nativeList.size
    }

    /**
     * Registers the layout's child views on the NativeAdView by fixed ids before filling them; the
     * headline is cast unchecked, so the layout must contain a TextView with id ad_headline.
     */
    fun bindingNativeAd(context: Context, nativeAd: NativeAd, adView: NativeAdView) {
        adView.mediaView = adView.findViewById(R.id.ad_media)
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call)
        adView.iconView = adView.findViewById(R.id.ad_icon)
        (adView.headlineView as TextView).text = nativeAd.headline
        if (adView.bodyView != null) {
            if (nativeAd.body == null) {
                // INVISIBLE keeps the body's space in the layout, while a missing icon below uses
                // GONE and collapses.
                adView.bodyView!!.visibility = View.INVISIBLE
            } else {
                adView.bodyView!!.visibility = View.VISIBLE
                (adView.bodyView as TextView).text = nativeAd.body
            }
        }
        if (adView.callToActionView != null) {
            if (nativeAd.callToAction == null) {
                adView.callToActionView!!.visibility = View.INVISIBLE
            } else {
                adView.callToActionView!!.visibility = View.VISIBLE
                (adView.callToActionView as TextView).text = nativeAd.callToAction
            }
        }
        if (adView.iconView != null) {
            if (nativeAd.icon == null) {
                adView.iconView!!.visibility = View.GONE
            } else {
                adView.iconView!!.visibility = View.VISIBLE
                // Glide loads the icon drawable with corners rounded by a radius of 10 pixels.
                Glide.with(context).load(nativeAd.icon!!.drawable)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(10))).into(adView.iconView as ImageView)
            }
        }
        // Called after all asset views are registered and filled, so the SDK sees the complete
        // view.
        adView.setNativeAd(nativeAd)
        if (nativeAd.mediaContent != null) {
            val vc = nativeAd.mediaContent!!.videoController
            if (vc.hasVideoContent()) {
                // Installs an empty callbacks object; no video event is handled.
                vc.videoLifecycleCallbacks = object : VideoController.VideoLifecycleCallbacks() {}
            }
        }
    }

    /**
     * Logs a "Show_Native" event whose single string parameter, also named "Show_Native", carries
     * the placement.
     */
    fun uploadNativePlacement(context: Context?, placement: String) {
        if (context == null) return
        FirebaseAnalytics.getInstance(context).logEvent("Show_Native", Bundle().apply {
            putString("Show_Native", placement)
        })
    }

    // Tries the configured ad sources in order until one of them loads.
    private fun requestAd(
        context: Context,
        ads: MutableList<IdConfig>,
        bigSize: Boolean,
        callback: NativeAdCallback
    ) {
        if (ads.isNotEmpty()) {
            // Each step removes the head of the shared list, so a failure callback that recurses
            // with the same list moves on to the next source.
            val idConfig = ads.removeAt(0)
            if (idConfig.source == "admob") {
                var adLoader: AdLoader? = null
                // Declared before it is built so the forNativeAd lambda can read its isLoading
                // state when ads arrive later.
                adLoader = AdLoader.Builder(context, idConfig.id)
                    .forNativeAd { nativeAd ->
                        nativeAd.setOnPaidEventListener(OnPaidEventListener { adValue ->
                            FirebaseAnalytics.getInstance(context).logEvent("TimeOne", Bundle().apply {
                                // Micros become currency units: 25000 micros is logged as 0.025.
                                putDouble("value", adValue.valueMicros / 1_000_000.0)
                                putString("currency", "USD")
                            })
                            // Accumulated revenue is reported once it reaches 0.01
                            val sumValue = adValue.valueMicros / 1_000_000f + MyHelper.getFloat(context, "SumValue", 0f)
                            // Example: a stored 0.004 plus a new 0.003 gives 0.007, which is
                            // saved. A later 0.005 gives 0.012, which is logged as TimeSum, and
                            // the sum resets to 0.
                            if (sumValue >= 0.01f) {
                                FirebaseAnalytics.getInstance(context).logEvent("TimeSum", Bundle().apply {
                                    putDouble("value", sumValue.toDouble())
                                    putString("currency", "USD")
                                })
                                MyHelper.saveFloat(context, "SumValue", 0f)
                            } else {
                                MyHelper.saveFloat(context, "SumValue", sumValue)
                            }
                            val adRevenue = AdjustAdRevenue("admob_sdk")
                            adRevenue.setRevenue(adValue.valueMicros / 1_000_000.0, "USD")
                            Adjust.trackAdRevenue(adRevenue)
                        })
                        nativeList.add(nativeAd)
                        // loadAds asks for up to 3 ads. Each one that arrives is queued, but the
                        // callback fires only when the loader has stopped loading, so a batch
                        // reports once after its last ad.
                        if (adLoader != null && !adLoader!!.isLoading) {
                            Log.i("NestedScrollView", "loadNativeAds: load now")
                            nativeRequesting = false
                            callback.onNativeLoaded(bigSize)
                        }
                    }
                    .withAdListener(object : AdListener() {
                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            super.onAdFailedToLoad(loadAdError)
                            // A load failure falls through to the next configured source, and to
                            // onNativeFailed once none remain.
                            requestAd(context, ads, bigSize, callback)
                        }
                    })
                    .withNativeAdOptions(NativeAdOptions.Builder().build())
                    .build()
                adLoader.loadAds(AdRequest.Builder().build(), 3)
            } else if (idConfig.source == "topon") {
                // For TopOn, the loader object itself is queued on success rather than an ad, and
                // the consumer takes the ad from it later.
                atNative = ATNative(
                    context, idConfig.id,
                    object : ATNativeNetworkListener {
                        override fun onNativeAdLoaded() {
                            nativeRequesting = false
                            nativeList.add(atNative!!)
                            callback.onATNativeLoaded(bigSize)
                        }

                        override fun onNativeAdLoadFail(adError: AdError?) {
                            requestAd(context, ads, bigSize, callback)
                        }
                    })
                atNative!!.makeAdRequest()
            } else {
                // Entries with any other source value are skipped.
                requestAd(context, ads, bigSize, callback)
            }
        } else {
            // The list is used up with nothing loaded, so the guard is cleared and failure is
            // reported.
            nativeRequesting = false
            callback.onNativeFailed()
        }
    }

    /**
     * Attaches impression-time revenue logging to a TopOn ad; a null context leaves the ad without
     * a listener.
     */
    fun setTopOnListener(context: Context?, nativeAd: com.anythink.nativead.api.NativeAd) {
        if (context == null) return
        nativeAd.setNativeEventListener(object : ATNativeEventListener {
            override fun onAdImpressed(nativeAdView: ATNativeAdView?, adInfo: ATAdInfo?) {
                if (adInfo == null) return
                FirebaseAnalytics.getInstance(context).logEvent("TimeOne", Bundle().apply {
                    putDouble("value", adInfo.publisherRevenue)
                    putString("currency", adInfo.currency)
                })
                // Accumulated revenue is reported once it reaches 0.01
                val sumValue = adInfo.publisherRevenue + MyHelper.getFloat(context, "SumValue", 0f)
                if (sumValue >= 0.01f) {
                    FirebaseAnalytics.getInstance(context).logEvent("TimeSum", Bundle().apply {
                        putDouble("value", sumValue)
                        putString("currency", "USD")
                    })
                    MyHelper.saveFloat(context, "SumValue", 0f)
                } else {
                    MyHelper.saveFloat(context, "SumValue", sumValue.toFloat())
                }
                val adRevenue = AdjustAdRevenue("topon_sdk")
                adRevenue.setRevenue(adInfo.publisherRevenue, adInfo.currency)
                Adjust.trackAdRevenue(adRevenue)
            }

            // Clicks and video events are ignored; only impressions are tracked.
            override fun onAdClicked(nativeAdView: ATNativeAdView?, adInfo: ATAdInfo?) {}

            override fun onAdVideoStart(nativeAdView: ATNativeAdView?) {}

            override fun onAdVideoEnd(nativeAdView: ATNativeAdView?) {}

            override fun onAdVideoProgress(nativeAdView: ATNativeAdView?, i: Int) {}
        })
    }
}
