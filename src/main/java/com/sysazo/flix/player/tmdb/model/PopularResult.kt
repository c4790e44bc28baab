package com.sysazo.flix.player.tmdb.model

/**
 * A movie in PopularMovieModel.results.
 */
data class PopularResult(
    val id: Int,
    val original_title: String?,
    val poster_path: String?,
    val release_date: String?,
    val vote_average: Double
)
