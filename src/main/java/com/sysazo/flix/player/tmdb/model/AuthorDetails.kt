package com.sysazo.flix.player.tmdb.model

/**
 * The author of a ReviewResult; avatar_path and rating may be null.
 */
data class AuthorDetails(
    val username: String?,
    val avatar_path: String?,
    val rating: Double?
)
