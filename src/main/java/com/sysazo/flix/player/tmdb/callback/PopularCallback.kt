package com.sysazo.flix.player.tmdb.callback

import com.sysazo.flix.player.tmdb.model.PopularMovieModel

/**
 * Result of TMDBService.getPopularMovies: one page of popular movies, or a failure.
 * Both methods run on the main thread.
 */
interface PopularCallback {
    /**
     * TMDBService.popularList already holds this page, sorted by page, when called.
     */
    fun onPopularSuccess(popular: PopularMovieModel)
    fun onPopularFailed()
}
