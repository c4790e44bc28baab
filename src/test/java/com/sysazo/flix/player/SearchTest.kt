/*
 * Exercises SearchActivity: a query is typed into the edit text and the Search button is clicked;
 * results fill a two-column grid, and the query is stored in a history that MyHelper reads back
 * and the flow layout shows as chips. The helpers read the grid's items, the chip texts and the
 * saved history so that each test can compare all three. The tests cover a hit that opens a movie,
 * a second query replacing the first one's rows, case-sensitive de-duplication of the history, a
 * chip that searches again, empty and unmatched queries, and paging through the results.
 */
package com.sysazo.flix.player

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.sysazo.flix.player.act.DetailActivity
import com.sysazo.flix.player.act.SearchActivity
import com.sysazo.flix.player.adapter.SearchAdapter
import com.sysazo.flix.player.helper.MyHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Job 4: Search (SearchActivity) with its history chips. */
class SearchTest : AppTest() {

    private fun openSearch() = Robolectric.buildActivity(SearchActivity::class.java).setup().get()

    private val SearchActivity.grid get() = findViewById<RecyclerView>(R.id.rcv_search_more)!!
    private val SearchActivity.chips get() = findViewById<ViewGroup>(R.id.flow_history)!!
        .let { flow -> (0 until flow.childCount).map { (flow.getChildAt(it) as TextView).text.toString() } }
    /**
     * Null when MyHelper returns no list; the empty-query test expects null after a rejected
     * search.
     */
    private val SearchActivity.history get() = MyHelper.getSearchList(this)?.search

    /**
     * Reads the adapter's items rather than the views, so rows that are not laid out are counted
     * too.
     */
    private val SearchActivity.titles get() = (grid.adapter as SearchAdapter).items.map { it.search?.original_title }

    /** Types the query and taps "Search". */
    private fun SearchActivity.search(query: String) {
        findViewById<EditText>(R.id.edt_search)!!.setText(query)
        findViewById<TextView>(R.id.tv_search)!!.performClick()
    }

    private fun SearchActivity.waitForRows(count: Int) = waitUntil {
        // Waiting on the count alone could end before layout, and name() would then find no view
        // holder for row 0.
        grid.adapter!!.itemCount == count && grid.findViewHolderForAdapterPosition(0) != null
    }

    private fun SearchActivity.name(position: Int) = grid.findViewHolderForAdapterPosition(position)!!
        .itemView.findViewById<TextView>(R.id.tv_movie_name)!!.text.toString()

    @Test
    fun queryShowsResultsJoinsHistoryAndOpensAMovie() {
        val screen = openSearch()
        screen.search("iron")
        screen.waitForRows(1)
        assertEquals("Iron Lantern", screen.name(0))
        assertEquals(2, (screen.grid.layoutManager as GridLayoutManager).spanCount)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.srf_search_more)!!.visibility)
        assertEquals(listOf("iron"), screen.history)
        assertEquals(listOf("iron"), screen.chips)

        screen.grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = shadowOf(screen).nextStartedActivity
        assertEquals(DetailActivity::class.java.name, detail.component!!.className)
        // The single "iron" hit must open DetailActivity with its movie id, 1005, in the
        // "DetailId" extra.
        assertEquals(1005, detail.getIntExtra("DetailId", 0))
    }

    @Test
    fun aSecondSearchShowsOnlyItsOwnRows() {
        val screen = openSearch()
        screen.search("iron")
        screen.waitForRows(1)
        screen.search("the") // 8 titles
        // The one "iron" row stays until the new results arrive, so the wait is for more than one
        // row; then exactly 8 must remain, all containing "the", which shows the old row is gone.
        waitUntil { screen.titles.size > 1 }
        assertEquals(8, screen.titles.size)
        assertTrue(screen.titles.all { it!!.contains("the", ignoreCase = true) })
    }

    @Test
    fun historyKeepsEachQueryOnceAndAChipSearchesAgain() {
        val first = openSearch()
        first.search("iron")
        // A repeated identical query adds no second history entry.
        first.search("iron")
        first.search("Iron") // matched exactly: another entry
        // Entries keep the order in which they were first searched.
        assertEquals(listOf("iron", "Iron"), first.history)
        assertEquals(listOf("iron", "Iron"), first.chips)

        // A new screen reads the stored history, so the chips outlive the first activity.
        val again = openSearch()
        assertEquals(listOf("iron", "Iron"), again.chips)
        again.findViewById<ViewGroup>(R.id.flow_history)!!.getChildAt(1).performClick() // "Iron"
        // Tapping a chip puts its text into the edit text and runs that search.
        assertEquals("Iron", again.findViewById<EditText>(R.id.edt_search)!!.text.toString())
        again.waitForRows(1)
        assertEquals("Iron Lantern", again.name(0))
        // The history is unchanged because "Iron" was already stored.
        assertEquals(listOf("iron", "Iron"), again.history)
    }

    @Test
    fun emptyOrUnmatchedQueryShowsANotice() {
        val screen = openSearch()
        screen.search("")
        // An empty query is rejected with this toast and is not saved, so the history stays null.
        assertEquals("Input are required", ShadowToast.getTextOfLatestToast())
        assertNull(screen.history)

        screen.search("zzz")
        waitUntil { ShadowToast.getTextOfLatestToast() == "No Result" }
        assertEquals(0, screen.grid.adapter!!.itemCount)
        // With no results, the results layout is hidden while the history chips stay visible.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.srf_search_more)!!.visibility)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.flow_history)!!.visibility)
    }

    @Test
    fun loadMoreAddsTheNextPageUntilTheLast() {
        val screen = openSearch()
        screen.search("e") // 25 titles: pages of 20 and 5
        screen.waitForRows(20)
        val layout = screen.findViewById<SmartRefreshLayout>(R.id.srf_search_more)!!
        // The first load-more adds the last page (20 + 5 = 25); the second finds no further page
        // and leaves 25.
        for (expected in listOf(25, 25)) {
            assertTrue(layout.autoLoadMore())
            waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); layout.state == RefreshState.None }
            assertEquals(expected, screen.grid.adapter!!.itemCount)
        }
    }
}
