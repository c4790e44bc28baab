package com.sysazo.flix.player.tmdb.model

/**
 * Answer of /movie/{id}/images; only the backdrops are read.
 */
data class ImageMovieModel(
    val backdrops: List<Backdrop>
)
