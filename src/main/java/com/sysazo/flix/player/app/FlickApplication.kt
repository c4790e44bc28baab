/*
 * Sets up the process at start: it keeps a static handle to itself, records screen height and
 * first-install time, starts the ad SDKs and Adjust, watches activity and process lifecycles, and
 * copies two Remote Config strings into local storage. The singleton is assigned first in
 * onCreate, so instance() works for any code that runs after it. An activity-lifecycle callback
 * writes currentActivity, and the process-level observer reads it when the app comes to the
 * foreground to decide whether to launch FusionActivity. Remote Config values reach the rest of
 * the app only through MyHelper storage, which is written after the initial fetch and again after
 * live updates.
 */
package com.sysazo.flix.player.app

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.anythink.core.api.ATSDK
import com.google.android.gms.ads.MobileAds
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import com.sysazo.flix.player.act.FusionActivity
import com.sysazo.flix.player.helper.MyHelper

class FlickApplication:Application() {

    companion object{
        private var instance: FlickApplication ?= null
        /**
         * Throws NullPointerException through !! if called before onCreate has assigned the
         * instance.
         */
        fun instance():FlickApplication{
            return instance!!
        }
    }

    /**
     * Height in pixels as read once at startup; it is not refreshed later, so it keeps the
     * orientation the process began in.
     */
    var deviceHeight:Int = 0

    /**
     * Holds the localClassName of the most recently started activity, or is empty once an activity
     * stops; only the process observer in initLifecycle reads it.
     */
    private var currentActivity="";

    override fun onCreate() {
        super.onCreate()
        instance = this
        deviceHeight = resources.displayMetrics.heightPixels

        trackInstallTime()
        MobileAds.initialize(this)
        initAdPlatforms()
        initAdjust()
        initLifecycle()
        firebaseConfig()
    }

    /**
     * 初始化广告平台SDK
     */
    private fun initAdPlatforms() {
        MobileAds.initialize(this)
        ATSDK.init(this, "YOUR_TOPON_APP_ID", "YOUR_TOPON_APP_KEY")
    }

    /**
     * 追踪安装时间
     */
    private fun trackInstallTime(){
        // Zero is the missing-value default, so the timestamp is written only on the first launch
        // and later launches keep it.
        if (MyHelper.getLong(this,"InstallTime",0)==0L){
            MyHelper.saveLong(this,"InstallTime", System.currentTimeMillis())
        }
    }

    private fun initAdjust(){
        val config = AdjustConfig(this, "YOUR_ADJUST_APP_TOKEN", AdjustConfig.ENVIRONMENT_PRODUCTION)
        // Lets Adjust keep sending tracking requests while the app is in the background.
        config.setSendInBackground(true)
        Adjust.onCreate(config)
        // Adjust.onResume and onPause are forwarded from every activity here, so no single
        // activity has to call them itself.
        registerActivityLifecycleCallbacks(object:  Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

            }

            override fun onActivityStarted(activity: Activity) {
                currentActivity = activity.localClassName
            }

            override fun onActivityResumed(activity: Activity) {
                Adjust.onResume()
            }

            override fun onActivityPaused(activity: Activity) {
                Adjust.onPause()
            }

            override fun onActivityStopped(activity: Activity) {
                // Cleared on stop, and set again when another activity starts.
                currentActivity = ""
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

            }

            override fun onActivityDestroyed(activity: Activity) {

            }

        })
    }

    private fun initLifecycle(){
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                super<DefaultLifecycleObserver>.onStart(owner)
                // Matching is by substring of localClassName, so any activity whose name contains
                // one of these strings triggers the launch.
                if (currentActivity.contains("HomeActivity") ||
                    currentActivity.contains("DetailActivity") ||
                    currentActivity.contains("ActorActivity") ||
                    currentActivity.contains("SearchActivity") ||
                    currentActivity.contains("MoreActivity")
                ){
                    // FLAG_ACTIVITY_NEW_TASK is required because an Application context has no
                    // task of its own to start into.
                    startActivity(Intent(this@FlickApplication,FusionActivity::class.java).apply { this.flags =  Intent.FLAG_ACTIVITY_NEW_TASK})
                }
            }
        })
    }

    private fun firebaseConfig(){
        val remoteConfig = Firebase.remoteConfig
        remoteConfig.setConfigSettingsAsync(remoteConfigSettings {
            // A cached config younger than 3600 s (one hour) is reused instead of being fetched
            // again.
            minimumFetchIntervalInSeconds = 3600
        })
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener {
                if (it.isSuccessful){
                    val function = remoteConfig.getString("FunctionConfig")
                    // Empty strings are skipped, so a missing or blank remote value never
                    // overwrites what MyHelper already holds.
                    if (!TextUtils.isEmpty(function)){
                        MyHelper.saveString(this,"FunctionConfig",function)
                    }
                    val configs = remoteConfig.getString("RevenueModel")
                    if (!TextUtils.isEmpty(configs)){
                        MyHelper.saveString(this,"RevenueModel",configs)
                    }
                }
            }
        remoteConfig.addOnConfigUpdateListener(object : ConfigUpdateListener {
            override fun onUpdate(configUpdate: ConfigUpdate) {
                // Reactivates only when one of the two keys this class stores has changed; updates
                // to other keys are ignored here.
                if (configUpdate.updatedKeys.contains("FunctionConfig") ||
                    configUpdate.updatedKeys.contains("RevenueModel")) {
                    remoteConfig.activate().addOnCompleteListener {
                        if (it.isSuccessful){
                            val function = remoteConfig.getString("FunctionConfig")
                            if (!TextUtils.isEmpty(function)){
                                MyHelper.saveString(this@FlickApplication,"FunctionConfig",function)
                            }
                            val configs = remoteConfig.getString("RevenueModel")
                            if (!TextUtils.isEmpty(configs)){
                                MyHelper.saveString(this@FlickApplication,"RevenueModel",configs)
                            }
                        }
                    }
                }
            }

            // Real-time update errors are ignored, and the stored values stay as they were.
            override fun onError(error: FirebaseRemoteConfigException) {

            }

        })
    }



}
