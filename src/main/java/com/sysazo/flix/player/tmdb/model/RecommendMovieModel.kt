package com.sysazo.flix.player.tmdb.model

/**
 * Answer of /movie/{id}/recommendations (first page).
 */
data class RecommendMovieModel(
    val results: List<RecommendResult>
)
