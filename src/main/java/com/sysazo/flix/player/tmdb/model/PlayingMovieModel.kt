package com.sysazo.flix.player.tmdb.model

/**
 * One page of /movie/now_playing (TMDB v3 JSON, read by Gson).
 */
data class PlayingMovieModel(
    val page: Int,
    val results: List<PlayingResult>
)
