/*
 * Holds the parsed ad config: app-open ids under flick, native settings and interstitial ids.
 */
package com.sysazo.flix.player.mob

data class AdConfigModel(
    val flick: List<IdConfig>,
    val native: NativeModel,
    val interstitial:List<IdConfig>
)
