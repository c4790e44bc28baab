/*
 * Holds the ordered integer ids that are saved together as one JSON preference value.
 */
package com.sysazo.flix.player.helper

data class MovieListModel(
    val ids: MutableList<Int>
)
