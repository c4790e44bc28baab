/*
 * Row data for MeAdapter: type picks the layout; editable and click set the edit icon.
 */
package com.sysazo.flix.player.adapter

import com.sysazo.flix.player.tmdb.model.DetailMovieModel

data class MeModel(
    val type: Int,
    val detail: DetailMovieModel?,
    val nativeAd: String?,
    var editable: Boolean,
    var click: Boolean
)
