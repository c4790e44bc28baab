/*
 * Review-list row: type code, optional TMDB review and a string ad field.
 */
package com.sysazo.flix.player.adapter

import com.sysazo.flix.player.tmdb.model.ReviewResult

data class ReviewModel(
    val type: Int,
    val reviewResult: ReviewResult?,
    val nativeAd: String?
)
