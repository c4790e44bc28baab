package com.sysazo.flix.player.tmdb.model

/**
 * A movie in ActorCreditsModel.cast: one the person played in.
 */
data class ActorCreditsCast(
    val id: Int,
    val original_title: String?,
    val poster_path: String?,
    val release_date: String?,
    val vote_average: Double
)
