package com.sysazo.flix.player.tmdb.model

/**
 * A review in ReviewsModel.results; created_at is an ISO 8601 time.
 */
data class ReviewResult(
    val author_details: AuthorDetails,
    val content: String?,
    val created_at: String
)
