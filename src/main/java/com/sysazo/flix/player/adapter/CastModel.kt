/*
 * Row model for CastAdapter; type selects CAST or AD handling.
 */
package com.sysazo.flix.player.adapter

import com.sysazo.flix.player.tmdb.model.Cast

data class CastModel(
    val type: Int,
    val cast: Cast?,
    val nativeAd: String?,
)
