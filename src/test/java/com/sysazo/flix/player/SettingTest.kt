/*
 * Checks the settings screen: the version label must equal BuildConfig.VERSION_NAME, share must
 * open a chooser around an ACTION_SEND whose text is the web store address plus the package name,
 * feedback must open a market: view intent, and back must finish the activity. The second test
 * makes Robolectric check whether an activity resolves, so that only the web address has a handler
 * and feedback must fall back to it.
 */
package com.sysazo.flix.player

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.sysazo.flix.player.act.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 9: the settings screen. */
class SettingTest : AppTest() {

    /**
     * The package name is appended to this prefix to form the app's page.
     */
    private val store = "https://play.google.com/store/apps/details?id="

    @Test
    fun settingsShareFeedbackVersionAndBack() {
        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val pkg = setting.packageName
        assertEquals(BuildConfig.VERSION_NAME, setting.findViewById<TextView>(R.id.tv_setting_version)!!.text.toString())

        setting.findViewById<View>(R.id.v_share)!!.performClick()
        val chooser = shadowOf(setting).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // getParcelableExtra(String) is deprecated from API 33 on; the warning is suppressed so
        // the older call can be used.
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals(store + pkg, share.getStringExtra(Intent.EXTRA_TEXT))

        setting.findViewById<View>(R.id.v_feedback)!!.performClick()
        val feedback = shadowOf(setting).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, feedback.action)
        assertEquals(Uri.parse("market://details?id=$pkg"), feedback.data)

        setting.findViewById<View>(R.id.iv_setting_back)!!.performClick()
        assertTrue(setting.isFinishing)
    }

    @Test
    fun feedbackFallsBackToTheWebStorePageWithoutAStoreApp() {
        val app = RuntimeEnvironment.getApplication()
        // Only a browser is installed: the market:// intent has no handler.
        shadowOf(app).checkActivities(true)
        // Only the https view intent for this package gets a resolve entry, so the market: intent
        // has no handler.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(store + app.packageName)),
            android.content.pm.ResolveInfo().apply {
                activityInfo = android.content.pm.ActivityInfo().apply { packageName = "browser"; name = "Browser" }
            })
        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        setting.findViewById<View>(R.id.v_feedback)!!.performClick()
        // The started intent's data is the web address, which shows that the app fell back.
        assertEquals(Uri.parse(store + app.packageName), shadowOf(setting).nextStartedActivity.data)
    }
}
