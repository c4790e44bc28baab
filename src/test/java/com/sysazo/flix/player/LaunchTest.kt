/*
 * Checks the start path from FlickApplication through FusionActivity to Home. It uses AdSupport's
 * launch(), whose intent must name HomeActivity, and events(name), read as a list of logged
 * events. InstallTime and UploadLiuCun live in MyHelper prefs, and the tests set them directly to
 * place the install a given number of hours back.
 */
package com.sysazo.flix.player

import com.google.android.gms.ads.MobileAds
import com.sysazo.flix.player.AdSupport.adConfig
import com.sysazo.flix.player.AdSupport.adId
import com.sysazo.flix.player.AdSupport.events
import com.sysazo.flix.player.AdSupport.launch
import com.sysazo.flix.player.AdSupport.publishAdConfig
import com.sysazo.flix.player.act.HomeActivity
import com.sysazo.flix.player.app.FlickApplication
import com.sysazo.flix.player.helper.MyHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

/** Job 1: the launch, from FlickApplication through FusionActivity to Home. */
class LaunchTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()
    private val hour = 60 * 60 * 1000L

    @Test
    fun launchRecordsInstallTimeAndOpensHomeWhenNoAdFills() {
        // InstallTime is written when the Application is created, so it already holds a time
        // between 1 and now.
        assertTrue(MyHelper.getLong(app, "InstallTime", 0) in 1..System.currentTimeMillis())
        assertEquals(HomeActivity::class.java.name, launch().component!!.className)
        assertTrue(events("LiuCun").isEmpty())
    }

    @Test
    fun installTimeIsKeptOnLaterStarts() {
        val earlier = System.currentTimeMillis() - 50 * hour
        MyHelper.saveLong(app, "InstallTime", earlier)
        (app as FlickApplication).onCreate()
        assertEquals(earlier, MyHelper.getLong(app, "InstallTime", 0))
    }

    @Test
    fun filledAppOpenAdIsShownAndItsDismissalOpensHome() {
        publishAdConfig(adConfig(flick = listOf(adId("admob", "open"))))
        MobileAds.setStandInFill(3000, null, null)
        assertEquals(HomeActivity::class.java.name, launch().component!!.className)
        // Exactly one TimeOne event is logged, with this value and currency text.
        assertEquals(listOf("logEvent TimeOne {currency=USD, value=0.003}"), events("TimeOne"))
    }

    @Test
    fun retentionEventIsLoggedOnceInstallIsADayOld() {
        // At 23 hours the install is under a day old, so LiuCun is not logged and UploadLiuCun
        // stays false.
        MyHelper.saveLong(app, "InstallTime", System.currentTimeMillis() - 23 * hour)
        launch()
        assertTrue(events("LiuCun").isEmpty())
        assertFalse(MyHelper.getBoolean(app, "UploadLiuCun", false))

        MyHelper.saveLong(app, "InstallTime", System.currentTimeMillis() - 25 * hour)
        launch()
        // At 25 hours, two launches log LiuCun once, and UploadLiuCun records that it was sent.
        launch()
        assertEquals(1, events("LiuCun").size)
        assertTrue(MyHelper.getBoolean(app, "UploadLiuCun", false))
    }
}
