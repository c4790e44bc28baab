package com.sysazo.flix.player.tmdb.model

/**
 * A video in VideosModel.results; key is the site's video id (e.g. YouTube's).
 */
data class Video(
    val key: String,
    val site: String,
    val official: Boolean
)
