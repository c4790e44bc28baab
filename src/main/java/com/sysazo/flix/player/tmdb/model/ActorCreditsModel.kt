package com.sysazo.flix.player.tmdb.model

/**
 * Answer of /person/{id}/movie_credits; only the cast is read.
 */
data class ActorCreditsModel(
    val cast: List<ActorCreditsCast>
)
