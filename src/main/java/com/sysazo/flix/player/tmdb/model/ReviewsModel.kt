package com.sysazo.flix.player.tmdb.model

/**
 * Answer of /movie/{id}/reviews (first page).
 */
data class ReviewsModel(
    val results: List<ReviewResult>
)
