package com.sysazo.flix.player.tmdb.callback

import com.sysazo.flix.player.tmdb.model.PlayingMovieModel

/**
 * Result of TMDBService.getPlayingMovies: one page of now playing movies, or a failure.
 * Both methods run on the main thread.
 */
interface PlayingCallback {
    /**
     * By now the page is in TMDBService.playingList, replacing any earlier copy.
     */
    fun onPlayingSuccess(playing: PlayingMovieModel)
    fun onPlayingFailed()
}
