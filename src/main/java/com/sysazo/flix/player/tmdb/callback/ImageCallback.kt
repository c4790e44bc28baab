package com.sysazo.flix.player.tmdb.callback

import com.sysazo.flix.player.tmdb.model.ImageMovieModel

/**
 * Result of TMDBService.getImageMovie: the movie's backdrops, or a failure.
 * Both methods run on the main thread.
 */
interface ImageCallback {
    /**
     * Runs through a main-looper Handler post, never on OkHttp's threads.
     */
    fun onImageSuccess(model: ImageMovieModel)
    fun onImageFailed()
}
