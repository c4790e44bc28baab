package com.sysazo.flix.player.tmdb.model

/**
 * A genre in DetailMovieModel.genres.
 */
data class Genre(
    val name: String
)
