package com.sysazo.flix.player.tmdb.callback

import com.sysazo.flix.player.tmdb.model.ActorCreditsModel

/**
 * Result of TMDBService.getActorCredits: the person's movies, or a failure.
 * Both methods run on the main thread.
 */
interface ActorCreditsCallback {
    fun onActorCreditsSuccess(model: ActorCreditsModel)
    /**
     * Gets no cause: connection errors, non-2xx answers and parse failures alike.
     */
    fun onActorCreditsFailed()
}
