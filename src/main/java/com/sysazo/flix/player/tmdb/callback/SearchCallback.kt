package com.sysazo.flix.player.tmdb.callback

import com.sysazo.flix.player.tmdb.model.SearchResultModel

/**
 * Result of TMDBService.getSearchMovie: one page of search results, or a failure.
 * Both methods run on the main thread.
 */
interface SearchCallback {
    /**
     * Results are not stored in TMDBService; only this call receives them.
     */
    fun onSearchSuccess(model: SearchResultModel)
    fun onSearchFailed()
}
