/*
 * One recommendation-list row: a type code with an optional recommendation, Google native ad or
 * AnyThink ad.
 */
package com.sysazo.flix.player.adapter

import com.google.android.gms.ads.nativead.NativeAd
import com.sysazo.flix.player.tmdb.model.RecommendResult

data class RecommendModel(
    val type: Int,
    val recommend: RecommendResult?,
    val nativeAd: NativeAd?,
    val topNativeAd: com.anythink.nativead.api.NativeAd?
)
