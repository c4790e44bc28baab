/*
 * Row model for ActorCastAdapter: type picks the row kind, and that kind reads only its own field.
 */
package com.sysazo.flix.player.adapter

import com.google.android.gms.ads.nativead.NativeAd
import com.sysazo.flix.player.tmdb.model.ActorCreditsCast

data class ActorCastAdapterModel(
    val type: Int,
    val cast: ActorCreditsCast?,
    val nativeAd: NativeAd?,
    val topNativeAd: com.anythink.nativead.api.NativeAd?
)
