package com.sysazo.flix.player.tmdb.model

/**
 * A movie in SearchResultModel.results.
 */
data class SearchResult(
    val id: Int,
    val original_title: String?,
    val poster_path: String?,
    val release_date: String?,
    val vote_average: Double
)
