/*
 * Loads an app-open ad by walking the configured flick list in order, one id at a time, using
 * either the AdMob app-open API or the TopOn splash API, and hands the first ad that loads to an
 * AppOpenCallback. A single-slot cache and a requesting flag, both kept in this object, let a
 * caller reuse a stored ad and stop overlapping load chains. Before showing a loaded ad, the
 * caller attaches one of the two listener methods. These forward dismiss and show-error events and
 * report each paid impression to Firebase Analytics and Adjust.
 */
package com.sysazo.flix.player.mob

import android.content.Context
import android.os.Bundle
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashAdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.firebase.analytics.FirebaseAnalytics
import com.sysazo.flix.player.helper.MyHelper

object AppOpenUtils {
    private const val KEY = "AppOpen"
    /**
     * Holds at most one ad under KEY, either an AppOpenAd or an ATSplashAd; nothing in the load
     * path fills it, only setAppOpenCache does.
     */
    private val appOpenMap = mutableMapOf<String, Any>()
    /**
     * The TopOn ad currently being loaded; its load listener reads this field back when it reports
     * success.
     */
    private var atSplashAd: ATSplashAd? = null
    /**
     * True from the start of a load chain until an id succeeds or the list runs out; while it is
     * set, new load calls return without any callback.
     */
    private var appOpenRequesting = false
    fun loadAppOpenAds(context: Context, callback: AppOpenCallback) {
        // A missing config or an empty flick list counts as failure straight away.
        val ads = MobConstant.readConfig(context)?.let {
            val flick = it.flick
            if (flick.isNotEmpty()) {
                flick
            } else null
        }
        if (null == ads) {
            callback.onAppOpenFailed()
            return
        }
        // The cache is checked before the requesting flag, so a stored ad is delivered even while
        // a chain runs; because it is removed, each cached ad is handed out once. A cached value
        // of any other type is dropped and no callback fires.
        val cache = appOpenMap.remove(KEY)
        if (null != cache) {
            if (cache is AppOpenAd) {
                callback.onAppOpenLoaded(cache)
            } else if(cache is ATSplashAd) {
                callback.onTopOnLoaded(cache)
            }
            return
        }
        if (appOpenRequesting) return
        appOpenRequesting = true
        // Ids are consumed from the configured list as each source is tried
        requestAd(context, ads as MutableList<IdConfig>, callback)

    }

    fun setAppOpenCache(appOpenAd: Any) {
        appOpenMap[KEY] = appOpenAd
    }
    /**
     * Returns and clears the cached ad, or returns null when the slot is empty.
     */
    fun removeAppOpenCache():Any? {
        return appOpenMap.remove(KEY)
    }

    /**
     * Tries the head of the list and, on failure, calls itself again with the shortened list. With
     * ids [A admob, B topon], a failed A leads to B, and a failed B leads to onAppOpenFailed.
     */
    private fun requestAd(
        context: Context,
        ads: MutableList<IdConfig>,
        callback: AppOpenCallback
    ) {
        if (ads.isNotEmpty()) {
            val config = ads.removeAt(0)
            // Only the sources "admob" and "topon" are requested; an id with any other source is
            // skipped at once.
            when (config.source) {
                "admob" -> {
                    val adRequest =  AdRequest.Builder().build()
                    AppOpenAd.load(context,
                        config.id,
                        adRequest, object : AppOpenAd.AppOpenAdLoadCallback() {
                            override fun onAdLoaded(appOpenAd: AppOpenAd) {
                                super.onAdLoaded(appOpenAd)
                                appOpenRequesting = false
                                callback.onAppOpenLoaded(appOpenAd)
                            }

                            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                super.onAdFailedToLoad(loadAdError)
                                requestAd(context, ads, callback)
                            }
                        })
                }

                "topon" -> {
                    atSplashAd = ATSplashAd(context, config.id, object :ATSplashAdListener {
                        override fun onAdLoaded(p0: Boolean) {
                            appOpenRequesting = false
                            callback.onTopOnLoaded(atSplashAd!!)
                        }

                        override fun onNoAdError(p0: AdError?) {
                            requestAd(context,ads,callback)
                        }

                        // A timeout is handled the same as a no-fill: the chain moves on to the
                        // next id.
                        override fun onAdLoadTimeout() {
                            requestAd(context,ads,callback)
                        }

                        override fun onAdClick(p0: ATAdInfo?) {
                        }

                        override fun onAdShow(p0: ATAdInfo?) {
                        }

                        override fun onAdDismiss(p0: ATAdInfo?, p1: ATSplashAdExtraInfo?) {

                        }

                    })
                    atSplashAd?.loadAd()
                }

                else -> {
                    requestAd(context, ads, callback)
                }
            }
        } else {
            // Clearing the flag here lets the next loadAppOpenAds call start a new chain.
            appOpenRequesting = false
            callback.onAppOpenFailed()
        }

    }

    /**
     * Must be called before the AdMob ad is shown, since the paid listener is only attached once
     * the ad reports that it is on screen.
     */
    fun setAppOpenListener(context: Context,appOpenAd:AppOpenAd,callback: AppOpenCallback) {
        appOpenAd.fullScreenContentCallback = object :FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent()
                callback.onAppOpenDismiss()
            }

            override fun onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent()
                appOpenAd.setOnPaidEventListener {
                    val bundle = Bundle()
                    // valueMicros is in millionths, so 4500 becomes 0.0045, which is logged as one
                    // TimeOne event.
                    bundle.putDouble("value",it.valueMicros / 1000000.0)
                    bundle.putString("currency","USD")
                    FirebaseAnalytics.getInstance(context).logEvent("TimeOne",bundle)
                    // Revenue is accumulated until it reaches 0.01 before the sum event is sent
                    val value = it.valueMicros / 1000000f + MyHelper.getFloat(context,"SumValue",0f)
                    if (value >= 0.01f) {
                        val valueBundle = Bundle()
                        valueBundle.putDouble("value",value.toDouble())
                        valueBundle.putString("currency","USD")
                        FirebaseAnalytics.getInstance(context).logEvent("TimeSum",valueBundle)
                        MyHelper.saveFloat(context,"SumValue",0f)
                    } else {
                        MyHelper.saveFloat(context,"SumValue",value)
                    }

                    // Each paid event is also reported to Adjust on its own, apart from the sum
                    // threshold.
                    val adjustAdRevenue = AdjustAdRevenue("admob_sdk")
                    adjustAdRevenue.setRevenue(it.valueMicros / 1000000.0, "USD")
                    Adjust.trackAdRevenue(adjustAdRevenue)
                }
            }

            override fun onAdFailedToShowFullScreenContent(adError: com.google.android.gms.ads.AdError) {
                super.onAdFailedToShowFullScreenContent(adError)
                callback.onAppOpenShowError()
            }
        }
    }

    /**
     * Replaces the listener given at load time; of its callbacks only onAdShow and onAdDismiss
     * act.
     */
    fun setATSplashListener(context: Context,atSplashAd: ATSplashAd,callback: AppOpenCallback) {
        atSplashAd.setAdListener(object : ATSplashAdListener {
            override fun onAdLoaded(p0: Boolean) {

            }

            override fun onNoAdError(p0: AdError?) {

            }

            override fun onAdLoadTimeout() {

            }

            override fun onAdClick(p0: ATAdInfo?) {

            }

            override fun onAdShow(p0: ATAdInfo?) {
                p0?.let { adInfo->
                    val bundle = Bundle()
                    bundle.putDouble("value",adInfo.publisherRevenue)
                    // TimeOne and Adjust use the currency TopOn reports, while the TimeSum event
                    // below is always labelled USD.
                    bundle.putString("currency",adInfo.currency)
                    FirebaseAnalytics.getInstance(context).logEvent("TimeOne",bundle)

                    // Revenue is accumulated until it reaches 0.01 before the sum event is sent
                    val value = adInfo.publisherRevenue + MyHelper.getFloat(context,"SumValue",0f)
                    if (value >= 0.01f) {
                        val valueBundle = Bundle()
                        valueBundle.putDouble("value",value)
                        valueBundle.putString("currency","USD")
                        FirebaseAnalytics.getInstance(context).logEvent("TimeSum",valueBundle)
                        MyHelper.saveFloat(context,"SumValue",0f)
                    } else {
                        MyHelper.saveFloat(context,"SumValue",value.toFloat())
                    }

                    val adjustAdRevenue = AdjustAdRevenue("topon_sdk")
                    adjustAdRevenue.setRevenue(adInfo.publisherRevenue, adInfo.currency)
                    Adjust.trackAdRevenue(adjustAdRevenue)

                }
            }

            override fun onAdDismiss(p0: ATAdInfo?, p1: ATSplashAdExtraInfo?) {
                callback.onAppOpenDismiss()
            }

        })
    }
}
