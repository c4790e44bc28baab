/*
 * Signals the host that HistoryListFragment has left edit mode.
 */
package com.sysazo.flix.player.fragment

interface EditDoneCallback {
    fun onEditDone()
}
