package com.sysazo.flix.player.tmdb.model

/**
 * Answer of /movie/{id}/videos.
 */
data class VideosModel(
    val results: List<Video>
)
