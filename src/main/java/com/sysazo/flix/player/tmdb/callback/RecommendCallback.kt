package com.sysazo.flix.player.tmdb.callback

import com.sysazo.flix.player.tmdb.model.RecommendMovieModel

/**
 * Result of TMDBService.getRecommendMovie: recommended movies, or a failure.
 * Both methods run on the main thread.
 */
interface RecommendCallback {
    fun onRecommendSuccess(model: RecommendMovieModel)
    /**
     * No retry is made; a new getRecommendMovie call is needed.
     */
    fun onRecommendFailed()
}
