package com.sysazo.flix.player

import android.app.Activity
import android.content.Intent
import android.os.Looper.getMainLooper
import androidx.recyclerview.widget.RecyclerView
import com.anythink.core.api.ATSDK
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.nativead.api.ATNative
import com.anythink.splashad.api.ATSplashAd
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.sysazo.flix.player.AdSupport.adConfig
import com.sysazo.flix.player.AdSupport.adId
import com.sysazo.flix.player.AdSupport.base64
import com.sysazo.flix.player.AdSupport.events
import com.sysazo.flix.player.AdSupport.launch
import com.sysazo.flix.player.AdSupport.publishAdConfig
import com.sysazo.flix.player.act.MoreActivity
import com.sysazo.flix.player.helper.MyHelper
import com.sysazo.flix.player.mob.AppOpenCallback
import com.sysazo.flix.player.mob.AppOpenUtils
import com.sysazo.flix.player.mob.IdConfig
import com.sysazo.flix.player.mob.InterstitialCallback
import com.sysazo.flix.player.mob.InterstitialUtils
import com.sysazo.flix.player.mob.MobConstant
import com.sysazo.flix.player.mob.NativeAdCallback
import com.sysazo.flix.player.mob.NativeUtils
import com.sysazo.flix.player.tmdb.TMDBService
import com.sysazo.flix.player.tmdb.callback.PopularCallback
import com.sysazo.flix.player.tmdb.model.PopularMovieModel
import java.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** Job 11: the remote ad config, the waterfalls, the native cache, the interstitial gate, revenue. */
class AdsTest : AppTest() {
    /**
     * Read on each use, so it follows the Application that Robolectric makes for each test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun movieClickInMoreShowsAnInterstitialOnlyWhenTheGateIsOpen() {
        // The popular list is fetched first so that MoreActivity has a row to tap.
        publishAdConfig(adConfig(interstitial = listOf(adId("admob", "interstitial"))))
        TMDBService.getPopularMovies(1, object : PopularCallback {
            override fun onPopularSuccess(popular: PopularMovieModel) {}
            override fun onPopularFailed() {}
        })
        waitUntil { TMDBService.popularList.isNotEmpty() }
        val intent = Intent(app, MoreActivity::class.java).putExtra("Type", app.getString(R.string.main_hot))
        MobileAds.setStandInFill(4000, null, null)

        // Referrer_Value, Network_Value (null: not stored, read as true), whether an ad comes first
        val cases = listOf(Triple(true, null, false), Triple(true, true, false),
            Triple(false, false, false), Triple(true, false, true))
        // Only Referrer_Value true with Network_Value stored false opens the gate. A missing
        // Network_Value reads as true and keeps the gate shut.
        for ((referrer, network, gated) in cases) {
            MyHelper.saveBoolean(app, "Referrer_Value", referrer)
            // A null leaves the key unset, so its default is what gets tested.
            network?.let { MyHelper.saveBoolean(app, "Network_Value", it) }
            // A fresh screen each time: its list debounces clicks by wall-clock time.
            val more = Robolectric.buildActivity(MoreActivity::class.java, intent).setup().get()
            val list = more.findViewById<RecyclerView>(R.id.rcv_more)!!
            waitUntil { list.findViewHolderForAdapterPosition(0) != null }
            list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            // Read before the looper runs. With the gate closed the detail has already started;
            // with it open the ad comes first and the detail follows only after idling.
            val atOnce = shadowOf(more).nextStartedActivity
            shadowOf(getMainLooper()).idle()
            val detail = atOnce ?: shadowOf(more).nextStartedActivity
            // The message names the flags, so a failure shows which case broke.
            assertEquals("$referrer/$network", gated, atOnce == null)
            assertEquals(1005, detail.getIntExtra("DetailId", 0))
            // One TimeOne event for the ad shown, and none when the gate is closed.
            assertEquals(if (gated) 1 else 0, events("TimeOne").size)
        }
    }

    @Test
    fun publishedConfigIsStoredAndUsedAndBadStoredValuesFallBack() {
        // The config from before any publish. It is the fallback every bad stored value must
        // return.
        val builtIn = MobConstant.readConfig(app)
        val json = adConfig(flick = listOf(adId("topon", "open", "own-open")))
        publishAdConfig(json)
        // The published text is stored as is, still base64, under "RevenueModel".
        assertEquals(base64(json), MyHelper.getString(app, "RevenueModel", ""))
        assertEquals(listOf(IdConfig("own-open", "topon", "open")), MobConstant.readConfig(app)!!.flick)

        // Three bad values: not base64, JSON that is not an object, and a field of the wrong type.
        // Each gives the whole built-in config back.
        for (bad in listOf("not base64!", base64("[]"), base64("""{"flick":"x"}"""))) {
            MyHelper.saveString(app, "RevenueModel", bad)
            assertEquals(bad, builtIn, MobConstant.readConfig(app))
        }
    }

    @Test
    fun appOpenWaterfallSkipsUnknownSourcesAndIgnoresCallsWhileLoading() {
        // "other" is neither AdMob nor TopOn and is passed over. AdMob has no fill, so TopOn
        // answers.
        publishAdConfig(adConfig(flick = listOf(adId("admob", "open"), adId("other", "open"), adId("topon", "open"))))
        ATSDK.setStandInFill(0.002, null, null)
        val first = AdCallbackRecorder()
        val second = AdCallbackRecorder()
        AppOpenUtils.loadAppOpenAds(app, first)
        // A second call while the first is loading is dropped and gets no callback at all.
        AppOpenUtils.loadAppOpenAds(app, second)
        shadowOf(getMainLooper()).idle()
        // The whole waterfall answers once; the AdMob miss and the unknown source report nothing.
        assertEquals(listOf("onTopOnLoaded"), first.got)
        assertEquals(listOf<String>(), second.got)
    }

    @Test
    fun interstitialWaterfallTakesTheFirstSourceThatFillsElseFails() {
        // An AdMob entry of a type it can't load is passed over.
        publishAdConfig(adConfig(interstitial = listOf(adId("admob", "interstitial"), adId("admob", "banner"), adId("topon", "interstitial"))))
        val calls = AdCallbackRecorder()
        // First round: AdMob fills, so the first entry wins and TopOn is not reached.
        MobileAds.setStandInFill(1000, null, null)
        ATSDK.setStandInFill(0.001, null, null)
        InterstitialUtils.loadInterstitialAds(app, calls)
        shadowOf(getMainLooper()).idle()
        // Second round: AdMob is empty and the banner entry is skipped, so TopOn fills.
        MobileAds.setStandInFill(null, null, null)
        InterstitialUtils.loadInterstitialAds(app, calls)
        shadowOf(getMainLooper()).idle()
        // Third round: nothing fills, so there is a single onAdFailed.
        ATSDK.setStandInFill(null, null, null)
        InterstitialUtils.loadInterstitialAds(app, calls)
        shadowOf(getMainLooper()).idle()
        assertEquals(listOf("onInterstitialLoaded", "onTopOnInterstitialLoaded", "onAdFailed"), calls.got)
    }

    @Test
    fun nativeAdWaitsInTheCacheAndIsHandedOutOnce() {
        publishAdConfig(adConfig(native = listOf(adId("admob", "native"), adId("topon", "native"))))
        // AdMob has no fill here, so the TopOn native is the one cached.
        ATSDK.setStandInFill(0.001, "Title", "Open")
        val first = AdCallbackRecorder()
        val second = AdCallbackRecorder()
        NativeUtils.loadNativeAds(app, first)
        // Made while the first load runs, so it is ignored like the app-open case.
        NativeUtils.loadNativeAds(app, second)
        shadowOf(getMainLooper()).idle()
        assertEquals(listOf("onATNativeLoaded"), first.got)
        assertEquals(listOf<String>(), second.got)

        // The first caller took nothing, so the next call is answered from the cache at once.
        ATSDK.setStandInFill(null, null, null)
        val third = AdCallbackRecorder()
        NativeUtils.loadNativeAds(app, third)
        // Answered before any looper idle, because the ad comes straight from the cache.
        assertEquals(listOf("onATNativeLoaded"), third.got)
        // getNativeAd hands the cached ad out and empties the cache, so a second call gives null.
        assertTrue(NativeUtils.getNativeAd() is ATNative)
        assertNull(NativeUtils.getNativeAd())
    }

    @Test
    fun revenueIsSummedUntilItReachesOneCent() {
        publishAdConfig(adConfig(flick = listOf(adId("admob", "open"), adId("topon", "open"))))
        // An AdMob fill of 5000 is stored as 0.005 in SumValue. That is below 0.01, so no TimeSum
        // event.
        MobileAds.setStandInFill(5000, null, null)
        launch()
        assertEquals(0.005f, MyHelper.getFloat(app, "SumValue", 0f), 1e-6f)
        assertTrue(events("TimeSum").isEmpty())

        MobileAds.setStandInFill(null, null, null)
        // TopOn's 0.005 brings the sum to 0.01. That logs one TimeSum and resets SumValue to 0,
        // and each ad logged a TimeOne.
        ATSDK.setStandInFill(0.005, null, null)
        launch()
        assertEquals(2, events("TimeOne").size)
        assertEquals(1, events("TimeSum").size)
        assertEquals(0f, MyHelper.getFloat(app, "SumValue", -1f))
    }
}

/** Records which callback each ad load answered with. */
class AdCallbackRecorder : AppOpenCallback, InterstitialCallback, NativeAdCallback {
    /**
     * Callback names in the order they arrived.
     */
    val got = mutableListOf<String>()
    override fun onAppOpenFailed() { got += "onAppOpenFailed" }
    override fun onAppOpenLoaded(appOpenAd: AppOpenAd) { got += "onAppOpenLoaded" }
    override fun onTopOnLoaded(atSplashAd: ATSplashAd) { got += "onTopOnLoaded" }
    override fun onAppOpenDismiss() { got += "onAppOpenDismiss" }
    override fun onAppOpenShowError() { got += "onAppOpenShowError" }
    override fun onInterstitialLoaded(interstitial: InterstitialAd) { got += "onInterstitialLoaded" }
    override fun onRewardedInterstitialLoaded(rewardedInterstitial: RewardedInterstitialAd) { got += "onRewardedInterstitialLoaded" }
    override fun onTopOnInterstitialLoaded(atInterstitial: ATInterstitial) { got += "onTopOnInterstitialLoaded" }
    override fun onAdDismiss() { got += "onAdDismiss" }
    override fun onAdFailed() { got += "onAdFailed" }
    override fun onAdShowError() { got += "onAdShowError" }
    override fun onNativeLoaded(bigSize: Boolean) { got += "onNativeLoaded" }
    override fun onATNativeLoaded(bigSize: Boolean) { got += "onATNativeLoaded" }
    override fun onNativeFailed() { got += "onNativeFailed" }
}

/** Helpers shared by the launch and ad tests. */
object AdSupport {
    /**
     * For example, adId("admob", "open") gives {"id":"admob-open","source":"admob","type":"open"}.
     */
    fun adId(source: String, type: String, id: String = "$source-$type") = """{"id":"$id","source":"$source","type":"$type"}"""

    /** A test's own ad config, in the AdConfigModel shape. */
    fun adConfig(flick: List<String> = listOf(), native: List<String> = listOf(), interstitial: List<String> = listOf()) =
        """{"flick":$flick,"native":{"big_size":false,"ids":$native},"interstitial":$interstitial}"""

    fun base64(text: String): String = Base64.getEncoder().encodeToString(text.toByteArray())

    /** Publishes [json] as the remote RevenueModel and lets FlickApplication's listener store it. */
    fun publishAdConfig(json: String) {
        FirebaseRemoteConfig.getInstance().publish(mapOf("RevenueModel" to base64(json)))
        // The app's listener runs on the main looper, so the value is stored only after this idle.
        shadowOf(getMainLooper()).idle()
    }

    /** The analytics events named [name] logged so far. */
    fun events(name: String) = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }.filter { it.startsWith("logEvent $name ") }

    /** Starts the LAUNCHER activity as Android would and returns the intent it ends with. */
    fun AppTest.launch(): Intent {
        val app = RuntimeEnvironment.getApplication()
        // The launcher comes from the manifest, so this follows whatever activity is declared
        // there.
        val start = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(start.component!!.className) as Class<Activity>
        val splash = Robolectric.buildActivity(launcher, start).setup().get()
        var next: Intent? = null
        // nextStartedActivity removes what it returns, so the loop keeps the first non-null one.
        waitUntil { next = shadowOf(splash).nextStartedActivity; next != null }
        return next!!
    }
}
