/*
 * Runs a launch screen that shows one app-open ad, either an AppOpenAd or an ATSplashAd, and then
 * opens HomeActivity. onCreate first starts three one-time jobs whose results are stored as flags
 * through MyHelper, then asks for consent. The consent callbacks and a direct check can each call
 * loadAppOpen, but only the first call requests an ad. AppOpenUtils reports back through the
 * AppOpenCallback methods: a loaded ad is shown at once, or cached if the activity is finishing or
 * destroyed, and onResume shows a cached ad. A load failure, a show error and a dismissal all lead
 * to startHomeActivity.
 */
package com.sysazo.flix.player.act

import android.content.Intent
import android.os.Bundle
import android.util.Base64
import android.view.View
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.anythink.splashad.api.ATSplashAd
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.analytics.FirebaseAnalytics
import com.sysazo.flix.player.databinding.ActivityFusionBinding
import com.sysazo.flix.player.helper.MyHelper
import com.sysazo.flix.player.mob.AppOpenCallback
import com.sysazo.flix.player.mob.AppOpenUtils
import androidx.appcompat.app.AppCompatActivity
import kotlin.io.use
import kotlin.text.Charsets
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

class FusionActivity : AppCompatActivity(), AppOpenCallback {

    /**
     * Set by the first loadAppOpen call, so later calls from the consent callbacks do not start a
     * second ad load.
     */
    private var requestAd = false
    private lateinit var binding: ActivityFusionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFusionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        loadReferrer()
        loadNetwork()
        uploadLiuCun()
        showUMP()
    }

    override fun onResume() {
        super.onResume()

        // Asks AppOpenUtils for an ad left in its cache, such as one that onAppOpenLoaded or
        // onTopOnLoaded could not show; null means no ad is pending.
        val result = AppOpenUtils.removeAppOpenCache()
        if (result != null) {
            when(result) {
                is AppOpenAd -> {
                    AppOpenUtils.setAppOpenListener(this, result, this)
                    result.show(this)
                }
                is ATSplashAd -> {
                    AppOpenUtils.setATSplashListener(this, result, this)
                    // The ATSplashAd is drawn into flAtSplash, so the container is made visible
                    // before show is called.
                    binding.flAtSplash.visibility = View.VISIBLE
                    result.show(this, binding.flAtSplash)
                }
            }
        }
    }

    private fun showUMP() {
        val params = ConsentRequestParameters.Builder().build()
        val consentInformation = UserMessagingPlatform.getConsentInformation(this)
        // Up to three routes reach loadAppOpen: after the consent form is handled, on a consent
        // update error, and at once if stored consent already allows ads; the requestAd guard
        // keeps this to one load.
        consentInformation.requestConsentInfoUpdate(
            this,
            params,
            {
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(this) {
                    loadAppOpen()
                }
            },
            {
                loadAppOpen()
            })
        if (consentInformation.canRequestAds()) {
            loadAppOpen()
        }
    }

    private fun loadAppOpen() {
        if (requestAd) return

        requestAd = true
        AppOpenUtils.loadAppOpenAds(this, this)
    }

    private fun loadReferrer() {
        // The flag is saved at the start of the callback for any response code, so the referrer is
        // read at most once, even when the response is not OK.
        if (MyHelper.getBoolean(this, "LoadReferrer", false)) return

        val referrer = InstallReferrerClient.newBuilder(this).build()
        referrer.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                try {
                    MyHelper.saveBoolean(this@FusionActivity, "LoadReferrer", true)

                    when (responseCode) {
                        InstallReferrerClient.InstallReferrerResponse.OK -> {
                            val details = referrer.installReferrer
                            val url = details?.installReferrer ?: ""
                            // Referrer_Value is set true when the referrer string contains any of
                            // these markers; a null referrer becomes an empty string and leaves
                            // the flag unset.
                            if (url.contains("fb4a")
                                || url.contains("bytedance")
                                || url.contains("facebook")
                                || url.contains("gclid")
                                || url.contains("not%20set")
                                || url.contains("youtubeads")
                                || url.contains("not set")
                            ) {
                                MyHelper.saveBoolean(
                                    this@FusionActivity,
                                    "Referrer_Value",
                                    true
                                )
                            }
                        }
                    }
                    referrer.endConnection()

                } catch (_: Exception) {}
            }

            override fun onInstallReferrerServiceDisconnected() {}
        })
    }

    private fun loadNetwork() {
        // The step is skipped once a response with a non-null data field has been stored; a failed
        // request or a null data leaves the flag unset, so the next launch tries again.
        if (MyHelper.getBoolean(this, "Load_Network", false)) return

        // The call runs on the IO dispatcher because execute blocks until the response arrives.
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            try {
                val response = OkHttpClient().newCall(Request.Builder()
                    .url(String(Base64.decode("aHR0cHM6Ly9wdWJsaWMub3BlbmNsdWJwcm8uY29tL2FwaS9mbGljay1mdXNpb24=",
                        Base64.NO_WRAP), Charsets.UTF_8)).build())
                    .execute()
                response.use {
                    // A null body, invalid JSON or a non-boolean data throws into the catch, and
                    // then nothing is saved.
                    val body = it.body!!.string()
                    val json = JSONObject(body)
                    if (!json.isNull("data")) {
                        val networkValue = json.getBoolean("data")
                        MyHelper.saveBoolean(this@FusionActivity, "Load_Network", true)
                        MyHelper.saveBoolean(this@FusionActivity, "Network_Value", networkValue)
                    }
                }
            } catch (_: Exception) {}
        }
    }

    private fun uploadLiuCun() {
        if (MyHelper.getBoolean(this, "UploadLiuCun", false)) return

        // The events fire once, on the first launch at least 24 hours after the stored
        // InstallTime, and an InstallTime of 0 sends nothing. For example, 24*60*60*1000 is
        // 86,400,000 ms, so an InstallTime 90,000,000 ms before now passes the check.
        val installTime = MyHelper.getLong(this, "InstallTime", 0)
        if (installTime != 0L && System.currentTimeMillis() - installTime >= 24 * 60 * 60 * 1000) {
            Adjust.trackEvent(AdjustEvent("jrg19j"))
            val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
            val bundle = Bundle()
            bundle.putString("LiuCun", "After24")
            firebaseAnalytics.logEvent("LiuCun", bundle)
            // The flag is saved only after both events are sent, so launches within the first 24
            // hours keep checking.
            MyHelper.saveBoolean(this, "UploadLiuCun", true)
        }
    }

    private fun startHomeActivity() {
        startActivity(Intent(this, HomeActivity::class.java))
        // finish removes this screen, so going back from HomeActivity does not return to it.
        finish()
    }

    override fun onAppOpenLoaded(appOpenAd: AppOpenAd) {
        // An ad that arrives after the activity has started finishing is cached instead of shown,
        // so a later onResume can show it.
        if (!this.isFinishing && !this.isDestroyed) {
            AppOpenUtils.setAppOpenListener(this, appOpenAd, this)
            appOpenAd.show(this)
        } else {
            AppOpenUtils.setAppOpenCache(appOpenAd)
        }
    }

    override fun onTopOnLoaded(atSplashAd: ATSplashAd) {
        if (!this.isFinishing && !this.isDestroyed) {
            AppOpenUtils.setATSplashListener(this, atSplashAd, this)
            binding.flAtSplash.visibility = View.VISIBLE
            atSplashAd.show(this, binding.flAtSplash)
        } else {
            AppOpenUtils.setAppOpenCache(atSplashAd)
        }
    }

    /**
     * A failed load, a failed show and a closed ad each move on to HomeActivity.
     */
    override fun onAppOpenFailed() {
        startHomeActivity()
    }

    override fun onAppOpenShowError() {
        startHomeActivity()
    }

    override fun onAppOpenDismiss() {
        startHomeActivity()
    }
}
