package com.sysazo.flix.player.tmdb.model

/**
 * Answer of /movie/{id}/credits; only the cast is read.
 */
data class CreditsMovieModel(
    val cast: List<Cast>
)
