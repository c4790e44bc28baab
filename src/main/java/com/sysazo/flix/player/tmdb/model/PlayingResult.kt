package com.sysazo.flix.player.tmdb.model

/**
 * A movie in PlayingMovieModel.results.
 */
data class PlayingResult(
    val id: Int,
    val original_title: String?,
    val poster_path: String?,
    val release_date: String?,
    val vote_average: Double
)
