/*
 * Holds a native-ad size flag and the list of IdConfig entries to use.
 */
package com.sysazo.flix.player.mob

data class NativeModel(
    val big_size: Boolean,
    val ids: List<IdConfig>,
)
