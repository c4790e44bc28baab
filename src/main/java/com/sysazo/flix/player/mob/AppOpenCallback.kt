/*
 * Receives app-open load results from AdMob or TopOn, then the later dismiss and show-error
 * events.
 */
package com.sysazo.flix.player.mob

import com.anythink.splashad.api.ATSplashAd
import com.google.android.gms.ads.appopen.AppOpenAd

interface AppOpenCallback {
    fun onAppOpenFailed()
    fun onAppOpenLoaded(appOpenAd: AppOpenAd)
    fun onTopOnLoaded(atSplashAd: ATSplashAd)
    fun onAppOpenDismiss()
    fun onAppOpenShowError()
}
