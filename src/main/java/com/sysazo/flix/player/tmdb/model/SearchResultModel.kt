package com.sysazo.flix.player.tmdb.model

/**
 * One page of /search/movie (TMDB v3 JSON, read by Gson).
 */
data class SearchResultModel(
    val page: Int,
    val results: List<SearchResult>
)
