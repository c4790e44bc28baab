package com.sysazo.flix.player

import android.os.Looper
import com.anythink.core.api.ATSDK
import com.google.android.gms.ads.MobileAds
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.sysazo.flix.player.mob.NativeUtils
import com.sysazo.flix.player.tmdb.TMDBService
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tmdb.standin.TmdbStandInServer

/**
 * Base of the app's tests: TMDBService talks to the stand-in server, and the state that outlives
 * one Application (the app's objects, the stand-in switches) starts empty in every test.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    @Before
    fun pointAtStandIn() {
        // Set before every test. TMDBService.baseUrl is static, so this also undoes a test that
        // points it elsewhere.
        TMDBService.baseUrl = server.baseUrl()
    }

    @After
    fun resetState() {
        // These lists live in an object and would otherwise carry over into the next test.
        TMDBService.popularList.clear()
        TMDBService.playingList.clear()
        TMDBService.topList.clear()
        MobileAds.setStandInFill(null, null, null)
        ATSDK.setStandInFill(null, null, null)
        // Publishing an empty map and activating it removes any RevenueModel or FunctionConfig the
        // test published.
        FirebaseRemoteConfig.getInstance().publish(emptyMap())
        FirebaseRemoteConfig.getInstance().activate()
        // Drains the native cache. Each call hands out one ad and the loop stops at null.
        while (NativeUtils.getNativeAd() != null) Unit
    }

    /** Runs the main looper until [done] holds, letting the server's answers arrive. */
    fun waitUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            // The sleep gives network threads time between idles.
            Thread.sleep(10)
        }
    }

    companion object {
        /**
         * Started lazily once per JVM and shared by every test.
         */
        val server: TmdbStandInServer by lazy { TmdbStandInServer.start() }
    }
}
