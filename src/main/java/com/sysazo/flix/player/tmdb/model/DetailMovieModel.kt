package com.sysazo.flix.player.tmdb.model

/**
 * Answer of /movie/{id}.
 */
data class DetailMovieModel(
    val id: Int,
    val original_title: String?,
    val overview: String?,
    val poster_path: String?,
    val backdrop_path: String?,
    val release_date: String?,
    val vote_average: Double,
    val runtime: Int?,
    val genres: List<Genre>,
    val imdb_id: String?,
    val homepage: String?
)
