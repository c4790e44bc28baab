/*
 * Holds saved search terms in insertion order, serialized together as one JSON string.
 */
package com.sysazo.flix.player.helper

data class SearchHistoryModel(
    val search: MutableList<String>
)
