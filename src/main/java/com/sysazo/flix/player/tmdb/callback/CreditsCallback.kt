package com.sysazo.flix.player.tmdb.callback

import com.sysazo.flix.player.tmdb.model.CreditsMovieModel

/**
 * Result of TMDBService.getCreditsMovie: the movie's cast, or a failure.
 * Both methods run on the main thread.
 */
interface CreditsCallback {
    /**
     * model is never null; an unparseable body goes to onCreditsFailed instead.
     */
    fun onCreditsSuccess(model: CreditsMovieModel)
    fun onCreditsFailed()
}
