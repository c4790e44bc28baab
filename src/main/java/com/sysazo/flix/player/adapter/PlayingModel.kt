/*
 * Row data for PlayingAdapter: type picks the layout, and only the matching content field is read.
 */
package com.sysazo.flix.player.adapter

import com.google.android.gms.ads.nativead.NativeAd
import com.sysazo.flix.player.tmdb.model.PlayingResult

data class PlayingModel(
    val type: Int,
    val playing: PlayingResult?,
    val nativeAd: NativeAd?,
    val topNativeAd: com.anythink.nativead.api.NativeAd?
)
