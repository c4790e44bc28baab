package com.sysazo.flix.player.tmdb.model

/**
 * One page of /movie/popular (TMDB v3 JSON, read by Gson).
 */
data class PopularMovieModel(
    val page: Int,
    val results: List<PopularResult>
)
