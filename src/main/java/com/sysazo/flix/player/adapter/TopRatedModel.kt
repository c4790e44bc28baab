/*
 * One adapter row: type picks the layout, and the matching nullable movie or ad field supplies its
 * content.
 */
package com.sysazo.flix.player.adapter

import com.google.android.gms.ads.nativead.NativeAd
import com.sysazo.flix.player.tmdb.model.TopRatedResult
import com.anythink.nativead.api.NativeAd as ATNativeAd

data class TopRatedModel(val type: Int, val topRated: TopRatedResult?, val nativeAd: NativeAd?, val topNativeAd: ATNativeAd?)
