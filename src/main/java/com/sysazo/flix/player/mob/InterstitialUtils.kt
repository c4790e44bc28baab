/*
 * Loads one interstitial at a time by trying the configured AdMob and TopOn placements in order,
 * and sets display callbacks that report ad revenue. loadInterstitialAds either hands over a
 * cached ad or starts requestAd. requestAd tries each config entry until one loads, then passes it
 * to mCallback or, if no callback is set, stores it in interstitialMap for the next call. Callers
 * apply the three set*Listener methods to a loaded ad; these forward dismiss and show-error events
 * and log each paid impression to Firebase and Adjust. All state lives in this object, so
 * mCallback and interstitialRequesting are shared process-wide.
 */
package com.sysazo.flix.player.mob

import android.content.Context
import android.os.Bundle
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.anythink.core.api.ATAdInfo
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.interstitial.api.ATInterstitialListener
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import com.google.firebase.analytics.FirebaseAnalytics
import com.sysazo.flix.player.helper.MyHelper
import com.anythink.core.api.AdError as TopOnAdError

object InterstitialUtils {
    private const val KEY = "Interstitial"
    /**
     * Holds at most one ready ad under KEY, as an InterstitialAd, RewardedInterstitialAd or
     * ATInterstitial; loadInterstitialAds removes it when handing it out.
     */
    private val interstitialMap = mutableMapOf<String, Any>()

    /**
     * Replaced on every loadInterstitialAds call, so a request already in flight reports to
     * whichever callback was registered last.
     */
    private var mCallback: InterstitialCallback? = null
    /**
     * True from the start of a run through the list until an ad loads or every entry has failed; a
     * second call meanwhile does not start another run.
     */
    private var interstitialRequesting = false
    /**
     * Keeps the TopOn ad being loaded so its load listener can hand out that instance; each TopOn
     * entry tried overwrites it.
     */
    private var mInterstitialAd: ATInterstitial? = null

    /**
     * Overwrites any ad already cached, so only the newest one is kept.
     */
    fun putInterstitialCache(ad: Any) {
        interstitialMap[KEY] = ad
    }

    fun loadInterstitialAds(context: Context, callback: InterstitialCallback?) {
        // Assigned before the early returns and the in-progress check, so a call made while a
        // request is running still swaps in its callback for that request's result.
        mCallback = callback

        val configModel = MobConstant.readConfig(context)
        if (configModel == null) {
            mCallback?.onAdFailed()
            return
        }

        val ads = configModel.interstitial
        if (ads.isEmpty()) {
            mCallback?.onAdFailed()
            return
        }

        // A cached ad is served instead of loading a new one; if mCallback is null, the ad stays
        // cached and nothing is requested.
        if (interstitialMap[KEY] != null) {
            mCallback?.let {
                // remove returns the ad and empties the slot in one step, so the same ad is never
                // handed out twice; a value of any other type is removed without any callback.
                interstitialMap.remove(KEY)?.let { rawAd ->
                    when (rawAd) {
                        is InterstitialAd -> it.onInterstitialLoaded(rawAd)
                        is RewardedInterstitialAd -> it.onRewardedInterstitialLoaded(rawAd)
                        is ATInterstitial -> it.onTopOnInterstitialLoaded(rawAd)
                    }
                }
            }
            return
        }

        // A run is already in progress; its result will reach the callback just set.
        if (interstitialRequesting) return
        interstitialRequesting = true
        // requestAd consumes this copy from the front, which leaves the config list itself
        // unchanged.
        requestAd(context, ads.toMutableList())
    }

    fun setInterstitialListener(
        context: Context,
        interstitialAd: InterstitialAd,
        callback: InterstitialCallback
    ) {
        // Replaces any earlier full-screen callback on this ad.
        interstitialAd.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent()
                callback.onAdDismiss()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                super.onAdFailedToShowFullScreenContent(adError)
                callback.onAdShowError()
            }

            override fun onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent()
                // The paid-event listener is installed when the ad is shown rather than when it
                // loads.
                interstitialAd.onPaidEventListener = OnPaidEventListener { adValue ->
                    val bundle = Bundle()
                    // valueMicros is in millionths of the currency unit, so 2500 micros logs
                    // 0.0025; the currency is fixed to USD.
                    bundle.putDouble("value", adValue.valueMicros / 1000000.0)
                    bundle.putString("currency", "USD")
                    FirebaseAnalytics.getInstance(context).logEvent("TimeOne", bundle)

                    // Revenue accumulates in the stored SumValue and is logged only once it
                    // reaches 0.01. For example, a stored 0.008 plus 0.0025 gives 0.0105, which
                    // logs TimeSum 0.0105 and resets the store to 0. A stored 0.004 plus 0.0025
                    // just saves 0.0065.
                    val sumValue = adValue.valueMicros / 1000000f + MyHelper.getFloat(context, "SumValue", 0f)
                    if (sumValue >= 0.01f) {
                        val bundleSum = Bundle()
                        bundleSum.putDouble("value", sumValue.toDouble())
                        bundleSum.putString("currency", "USD")
                        FirebaseAnalytics.getInstance(context).logEvent("TimeSum", bundleSum)
                        MyHelper.saveFloat(context, "SumValue", 0f)
                    } else {
                        MyHelper.saveFloat(context, "SumValue", sumValue)
                    }

                    // Adjust receives each single impression's value, not the running sum.
                    val adjustAdRevenue = AdjustAdRevenue("admob_sdk")
                    adjustAdRevenue.setRevenue(adValue.valueMicros / 1000000.0, "USD")
                    Adjust.trackAdRevenue(adjustAdRevenue)
                }
            }
        }
    }

    /**
     * Handles dismiss, show errors and revenue the same way as setInterstitialListener, but for a
     * rewarded interstitial. The SumValue store is shared with the other two listeners.
     */
    fun setRewardInterstitialListener(
        context: Context,
        rewardedInterstitialAd: RewardedInterstitialAd,
        callback: InterstitialCallback
    ) {
        rewardedInterstitialAd.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent()
                callback.onAdDismiss()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                super.onAdFailedToShowFullScreenContent(adError)
                callback.onAdShowError()
            }

            override fun onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent()
                rewardedInterstitialAd.onPaidEventListener = OnPaidEventListener { adValue ->
                    val bundle = Bundle()
                    bundle.putDouble("value", adValue.valueMicros / 1000000.0)
                    bundle.putString("currency", "USD")
                    FirebaseAnalytics.getInstance(context).logEvent("TimeOne", bundle)

                    val sumValue = adValue.valueMicros / 1000000f + MyHelper.getFloat(context, "SumValue", 0f)
                    if (sumValue >= 0.01f) {
                        val bundleSum = Bundle()
                        bundleSum.putDouble("value", sumValue.toDouble())
                        bundleSum.putString("currency", "USD")
                        FirebaseAnalytics.getInstance(context).logEvent("TimeSum", bundleSum)
                        MyHelper.saveFloat(context, "SumValue", 0f)
                    } else {
                        MyHelper.saveFloat(context, "SumValue", sumValue)
                    }

                    val adjustAdRevenue = AdjustAdRevenue("admob_sdk")
                    adjustAdRevenue.setRevenue(adValue.valueMicros / 1000000.0, "USD")
                    Adjust.trackAdRevenue(adjustAdRevenue)
                }
            }
        }
    }

    /**
     * Only show and close events act here; load, click and video events are ignored.
     */
    fun setTopOnInterstitialListener(
        context: Context,
        atInterstitial: ATInterstitial,
        callback: InterstitialCallback
    ) {
        atInterstitial.setAdListener(object : ATInterstitialListener {
            override fun onInterstitialAdLoaded() {
            }

            override fun onInterstitialAdLoadFail(p0: TopOnAdError?) {
            }

            override fun onInterstitialAdClicked(p0: ATAdInfo?) {
            }

            // publisherRevenue is used as is, with no micros conversion; a null adInfo logs
            // nothing.
            override fun onInterstitialAdShow(adInfo: ATAdInfo?) {
                if (adInfo == null) {
                    return
                }

                val bundle = Bundle()
                bundle.putDouble("value", adInfo.publisherRevenue)
                bundle.putString("currency", adInfo.currency)
                FirebaseAnalytics.getInstance(context).logEvent("TimeOne", bundle)

                // Adds the Double revenue to the stored Float and saves the result back as Float,
                // using the same 0.01 threshold as the AdMob listeners.
                val sumValue = adInfo.publisherRevenue + MyHelper.getFloat(context, "SumValue", 0f)
                if (sumValue >= 0.01f) {
                    val bundleSum = Bundle()
                    bundleSum.putDouble("value", sumValue)
                    bundleSum.putString("currency", "USD")
                    FirebaseAnalytics.getInstance(context).logEvent("TimeSum", bundleSum)
                    MyHelper.saveFloat(context, "SumValue", 0f)
                } else {
                    MyHelper.saveFloat(context, "SumValue", sumValue.toFloat())
                }

                // Adjust gets the impression value together with the currency TopOn reports.
                val adjustAdRevenue = AdjustAdRevenue("topon_sdk")
                adjustAdRevenue.setRevenue(adInfo.publisherRevenue, adInfo.currency)
                Adjust.trackAdRevenue(adjustAdRevenue)
            }

            override fun onInterstitialAdVideoStart(p0: ATAdInfo?) {
            }

            override fun onInterstitialAdVideoEnd(p0: ATAdInfo?) {
            }

            override fun onInterstitialAdVideoError(p0: TopOnAdError?) {
            }

            // Closing maps to onAdDismiss; this listener has no show-error path.
            override fun onInterstitialAdClose(p0: ATAdInfo?) {
                callback.onAdDismiss()
            }
        })
    }

    /**
     * A null context skips logging; the placement is sent as a parameter with the same name as the
     * event.
     */
    fun uploadInterstitialPlacement(context: Context?, placement: String) {
        context ?: return
        FirebaseAnalytics.getInstance(context).logEvent(
            "Show_Interstitial",
            Bundle().apply { putString("Show_Interstitial", placement) }
        )
    }

    /**
     * Removes each entry from the front of the list before trying it, so every failure callback
     * continues with only the remaining entries.
     */
    private fun requestAd(context: Context, ads: MutableList<IdConfig>) {
        // Once the list is used up, the flag is cleared so a later loadInterstitialAds can start
        // again, and then the failure is reported.
        if (ads.isEmpty()) {
            interstitialRequesting = false
            mCallback?.onAdFailed()
            return
        }

        val adModel = ads.removeAt(0)
        val source = adModel.source
        // Entries whose source is neither admob nor topon are skipped at once.
        if (source == "admob") {
            if (adModel.type == "interstitial") {
                InterstitialAd.load(
                    context,
                    adModel.id,
                    AdRequest.Builder().build(),
                    object : InterstitialAdLoadCallback() {
                        override fun onAdLoaded(ad: InterstitialAd) {
                            super.onAdLoaded(ad)
                            // With no callback registered, the loaded ad goes to the cache for the
                            // next loadInterstitialAds call.
                            mCallback?.onInterstitialLoaded(ad) ?: putInterstitialCache(ad)
                            // Cleared only on success; after a failure the flag stays set while
                            // the next entry is tried.
                            interstitialRequesting = false
                        }

                        override fun onAdFailedToLoad(error: LoadAdError) {
                            super.onAdFailedToLoad(error)
                            // Continues with the entries left after this one.
                            requestAd(context, ads)
                        }
                    })
            } else if (adModel.type == "reward_interstitial") {
                RewardedInterstitialAd.load(
                    context,
                    adModel.id,
                    AdRequest.Builder().build(),
                    object : RewardedInterstitialAdLoadCallback() {
                        override fun onAdLoaded(rewardedInterstitialAd: RewardedInterstitialAd) {
                            super.onAdLoaded(rewardedInterstitialAd)
                            // Hands off the ad the same way as the plain interstitial path.
                            mCallback?.onRewardedInterstitialLoaded(rewardedInterstitialAd) ?: putInterstitialCache(rewardedInterstitialAd)
                            interstitialRequesting = false
                        }

                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            super.onAdFailedToLoad(loadAdError)
                            requestAd(context, ads)
                        }
                    })
            } else {
                // An AdMob entry of another type is skipped.
                requestAd(context, ads)
            }
        } else if (source == "topon") {
            // Creates a new ATInterstitial for each TopOn entry; the listener below reads
            // mInterstitialAd, which is the instance stored here.
            mInterstitialAd = ATInterstitial(context, adModel.id)
            mInterstitialAd?.setAdListener(object : ATInterstitialListener {
                override fun onInterstitialAdLoaded() {
                    // Hands out the instance stored in mInterstitialAd, or caches it when no
                    // callback is set.
                    mCallback?.onTopOnInterstitialLoaded(mInterstitialAd!!) ?: putInterstitialCache(mInterstitialAd!!)
                    interstitialRequesting = false
                }

                // A TopOn failure moves on to the next entry, as AdMob failures do.
                override fun onInterstitialAdLoadFail(p0: TopOnAdError?) {
                    requestAd(context, ads)
                }

                override fun onInterstitialAdClicked(p0: ATAdInfo?) {
                }

                override fun onInterstitialAdShow(p0: ATAdInfo?) {
                }

                override fun onInterstitialAdVideoStart(p0: ATAdInfo?) {
                }

                override fun onInterstitialAdVideoEnd(p0: ATAdInfo?) {
                }

                override fun onInterstitialAdVideoError(p0: TopOnAdError?) {
                }

                override fun onInterstitialAdClose(p0: ATAdInfo?) {
                }
            })
            // The listener is attached first so it is in place when load reports back.
            mInterstitialAd?.load()
        } else {
            requestAd(context, ads)
        }
    }
}
