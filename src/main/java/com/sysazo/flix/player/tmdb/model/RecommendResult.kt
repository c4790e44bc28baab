package com.sysazo.flix.player.tmdb.model

/**
 * A movie in RecommendMovieModel.results.
 */
data class RecommendResult(
    val id: Int,
    val original_title: String?,
    val poster_path: String?,
    val release_date: String?,
    val vote_average: Double
)
