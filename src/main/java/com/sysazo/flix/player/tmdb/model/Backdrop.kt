package com.sysazo.flix.player.tmdb.model

/**
 * A backdrop image in ImageMovieModel.backdrops.
 */
data class Backdrop(
    val file_path: String?,
    val vote_average: Double
)
