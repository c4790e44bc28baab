package com.sysazo.flix.player.tmdb.callback

import com.sysazo.flix.player.tmdb.model.DetailMovieModel

/**
 * Result of TMDBService.getDetailMovie: the movie's details, or a failure.
 * Both methods run on the main thread.
 */
interface DetailCallback {
    fun onDetailSuccess(detail: DetailMovieModel)
    /**
     * Also called for any non-2xx answer, such as 404, without parsing.
     */
    fun onDetailFailed()
}
