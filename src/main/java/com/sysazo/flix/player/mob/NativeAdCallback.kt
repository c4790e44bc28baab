/*
 * Callbacks that report whether a native ad loaded, with its size flag, or failed.
 */
package com.sysazo.flix.player.mob

interface NativeAdCallback {
    fun onNativeLoaded(bigSize: Boolean)

    fun onATNativeLoaded(bigSize: Boolean)

    fun onNativeFailed()
}
