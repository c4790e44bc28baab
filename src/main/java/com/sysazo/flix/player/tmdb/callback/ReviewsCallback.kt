package com.sysazo.flix.player.tmdb.callback

import com.sysazo.flix.player.tmdb.model.ReviewsModel

/**
 * Result of TMDBService.getReviewsMovie: the movie's reviews, or a failure.
 * Both methods run on the main thread.
 */
interface ReviewsCallback {
    /**
     * Called once per request, never together with onReviewsFailed.
     */
    fun onReviewsSuccess(model: ReviewsModel)
    fun onReviewsFailed()
}
