package com.sysazo.flix.player.tmdb.model

/**
 * Answer of /person/{id}.
 */
data class ActorModel(
    val name: String?,
    val profile_path: String?,
    val birthday: String?,
    val place_of_birth: String?,
    val known_for_department: String?,
    val biography: String?
)
