/*
 * Covers TMDB failures in one test. A detail request for an id the server does not know must reach
 * onDetailFailed and nothing else. Next, More and Search are opened while the server is still up
 * and each gets a first page of 20 rows. Then the server is stopped, and each screen's load-more
 * must show its own failure toast while keeping the 20 rows it had.
 */
package com.sysazo.flix.player

import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.sysazo.flix.player.act.HomeActivity
import com.sysazo.flix.player.act.MoreActivity
import com.sysazo.flix.player.act.SearchActivity
import com.sysazo.flix.player.tmdb.TMDBService
import com.sysazo.flix.player.tmdb.callback.DetailCallback
import com.sysazo.flix.player.tmdb.model.DetailMovieModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** TMDB failures: an unknown id (no screen shows it), then the server gone under More and Search. */
class TmdbFailureTest : AppTest() {

    private fun loadMore(layout: SmartRefreshLayout) {
        assertTrue(layout.autoLoadMore())
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); layout.state == RefreshState.None }
    }

    @Test
    fun failuresReachTheFailureMethodAndTheLoadMoreNotices() {
        // Every callback is appended, so a success or a second call would show up as an extra
        // entry.
        val answers = mutableListOf<String>()
        TMDBService.getDetailMovie(99999, object : DetailCallback {
            override fun onDetailSuccess(detail: DetailMovieModel) { answers += "success" }
            override fun onDetailFailed() { answers += "failed" }
        })
        waitUntil { answers.isNotEmpty() }
        // After the first answer arrives, the list must hold exactly one "failed".
        assertEquals(listOf("failed"), answers)

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        waitUntil { (home.findViewById<RecyclerView>(R.id.rcv_main_hot)!!.adapter?.itemCount ?: 0) == 6 }
        home.findViewById<TextView>(R.id.tv_hot_more)!!.performClick()
        val more = Robolectric.buildActivity(MoreActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val search = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        search.findViewById<EditText>(R.id.edt_search)!!.setText("e")
        search.findViewById<TextView>(R.id.tv_search)!!.performClick()
        val results = search.findViewById<RecyclerView>(R.id.rcv_search_more)!!
        // Waiting for 20 rows ensures the first page came in before the server goes away.
        waitUntil { results.adapter!!.itemCount == 20 }

        server.stop() // last step: the server is shared by this JVM
        loadMore(more.findViewById(R.id.srf_more)!!)
        assertEquals("Please check your network", ShadowToast.getTextOfLatestToast())
        // The failed page adds nothing: More keeps its 20 rows after its network toast.
        assertEquals(20, more.findViewById<RecyclerView>(R.id.rcv_more)!!.adapter!!.itemCount)
        loadMore(search.findViewById(R.id.srf_search_more)!!)
        // Search reports a different text from More for the same failure.
        assertEquals("Load More Failed", ShadowToast.getTextOfLatestToast())
        assertEquals(20, results.adapter!!.itemCount)
    }
}
