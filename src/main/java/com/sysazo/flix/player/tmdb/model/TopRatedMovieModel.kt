package com.sysazo.flix.player.tmdb.model

/**
 * One page of /movie/top_rated (TMDB v3 JSON, read by Gson).
 */
data class TopRatedMovieModel(
    val page: Int,
    val results: List<TopRatedResult>
)
