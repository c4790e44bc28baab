/*
 * One ad unit: its id, the network named by source, and a type string.
 */
package com.sysazo.flix.player.mob

data class IdConfig(val id: String, val source: String,val type:String)
