package com.sysazo.flix.player.tmdb.callback

import com.sysazo.flix.player.tmdb.model.ActorModel

/**
 * Result of TMDBService.getActor: the person's profile, or a failure.
 * Both methods run on the main thread.
 */
interface ActorCallback {
    /**
     * Called only with a body Gson parsed to a non-null model.
     */
    fun onActorSuccess(model: ActorModel)
    fun onActorFailed()
}
