package com.sysazo.flix.player

import android.os.Looper.getMainLooper
import androidx.startup.InitializationProvider
import com.sysazo.flix.player.act.FusionActivity
import com.sysazo.flix.player.act.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Job 10: back to the foreground on Home shows FusionActivity again. One test only: the startup
 * provider and ProcessLifecycleOwner are process singletons, attached by the first setup in a JVM.
 */
class ForegroundTest : AppTest() {

    @Test
    fun homeBackInTheForegroundStartsFusion() {
        val app = RuntimeEnvironment.getApplication()
        // Attaches ProcessLifecycleOwner, which the foreground rule relies on.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        shadowOf(getMainLooper()).idle()
        // Drains activities started during setup, so only the one started on return is checked.
        while (shadowOf(app).nextStartedActivity != null) Unit

        home.pause().stop()
        // ProcessLifecycleOwner reports the app stopped 700 ms after the last pause.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Going to the background starts nothing.
        assertNull(shadowOf(app).nextStartedActivity)

        home.start().resume()
        // Fusion is started from the application context, so it shows on the app's shadow, not
        // Home's.
        assertEquals(FusionActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }
}
