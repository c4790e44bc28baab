/*
 * A one-field config model holding the play_movie_source boolean.
 */
package com.sysazo.flix.player.mob

data class FirebaseConfigModel(val play_movie_source: Boolean)
