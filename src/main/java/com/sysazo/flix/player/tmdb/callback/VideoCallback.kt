package com.sysazo.flix.player.tmdb.callback

import com.sysazo.flix.player.tmdb.model.VideosModel

/**
 * Result of TMDBService.getVideos: the movie's videos, or a failure.
 * Both methods run on the main thread.
 */
interface VideoCallback {
    fun onVideoSuccess(model: VideosModel)
    /**
     * Carries no error detail; the cause is dropped in TMDBService.
     */
    fun onVideoFailed()
}
