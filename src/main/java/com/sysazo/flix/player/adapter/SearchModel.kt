/*
 * Search-list row: type code picks which nullable payload (result, Google ad, AnyThink ad) is
 * read.
 */
package com.sysazo.flix.player.adapter

import com.google.android.gms.ads.nativead.NativeAd
import com.sysazo.flix.player.tmdb.model.SearchResult

data class SearchModel(
    val type: Int,
    val search: SearchResult? = null,
    val nativeAd: NativeAd? = null,
    val topNativeAd: com.anythink.nativead.api.NativeAd? = null
)
