/*
 * Integer view-type keys shared by the multi-type adapters and their row models.
 */
package com.sysazo.flix.player.adapter

class MultiType {
    companion object {
        const val MOVIE = 0
        const val AD = 1
        const val CAST = 2
        const val REVIEW = 3
        const val TOP_ON_AD = 4
    }
}
