/*
 * Receives interstitial load results, with one method per ad kind from AdMob or TopOn, plus
 * dismiss, load-failure and show-error events.
 */
package com.sysazo.flix.player.mob

import com.anythink.interstitial.api.ATInterstitial
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd

interface InterstitialCallback {
    fun onInterstitialLoaded(interstitial: InterstitialAd)
    fun onRewardedInterstitialLoaded(rewardedInterstitial: RewardedInterstitialAd)
    fun onTopOnInterstitialLoaded(atInterstitial: ATInterstitial)
    fun onAdDismiss()
    fun onAdFailed()
    fun onAdShowError()
}
