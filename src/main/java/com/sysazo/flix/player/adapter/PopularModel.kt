/*
 * Row model: type selects the row kind, and only that kind's payload is read.
 */
package com.sysazo.flix.player.adapter

import com.google.android.gms.ads.nativead.NativeAd
import com.sysazo.flix.player.tmdb.model.PopularResult

data class PopularModel(val type: Int, val popular: PopularResult?, val nativeAd: NativeAd?,val topNativeAd: com.anythink.nativead.api.NativeAd?)
