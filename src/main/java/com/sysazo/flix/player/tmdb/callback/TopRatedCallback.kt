package com.sysazo.flix.player.tmdb.callback

import com.sysazo.flix.player.tmdb.model.TopRatedMovieModel

/**
 * Result of TMDBService.getTopRatedMovies: one page of top rated movies, or a failure.
 * Both methods run on the main thread.
 */
interface TopRatedCallback {
    /**
     * TMDBService.topList already includes this page when this runs.
     */
    fun onTopRatedSuccess(topRated: TopRatedMovieModel)
    fun onTopRatedFailed()
}
