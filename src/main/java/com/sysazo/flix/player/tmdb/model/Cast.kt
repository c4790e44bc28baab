package com.sysazo.flix.player.tmdb.model

/**
 * A cast member in CreditsMovieModel.cast; id is the person's id.
 */
data class Cast(
    val id: Int,
    val name: String?,
    val profile_path: String?
)
