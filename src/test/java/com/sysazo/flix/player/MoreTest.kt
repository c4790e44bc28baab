/*
 * Drives the "More" screens through Robolectric: Home is built and waited on until each of its
 * three sections shows at least six rows, then a test taps a section's More link and builds
 * MoreActivity from the intent Home started. Load-more is triggered through the refresh layout's
 * own autoLoadMore, and the main looper is advanced in 50 ms steps until the layout is idle again,
 * so the assertions see the page the app appended. The tests check a first page of 20 rows, a
 * second page that brings the list to 28, and no growth past the last page. They also check that
 * no movie appears twice after Home is created again, and that a native ad row is inserted at
 * position 4.
 */
package com.sysazo.flix.player

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.anythink.core.api.ATSDK
import com.chad.library.adapter4.BaseQuickAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.sysazo.flix.player.act.DetailActivity
import com.sysazo.flix.player.act.HomeActivity
import com.sysazo.flix.player.act.MoreActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Job 3: "Show more" (MoreActivity), opened from the Home tab's "More" links. */
class MoreTest : AppTest() {

    /**
     * A RecyclerView without an adapter counts as 0 rows, so the wait keeps polling instead of
     * failing while Home is still loading.
     */
    private fun openHome() = Robolectric.buildActivity(HomeActivity::class.java).setup().get().also { home ->
        waitUntil { listOf(R.id.rcv_main_hot, R.id.rcv_main_now_playing, R.id.rcv_main_highest_rating)
            .all { (home.findViewById<RecyclerView>(it)!!.adapter?.itemCount ?: 0) >= 6 } }
    }

    /**
     * Lazy, so the first access builds Home; a test that never touches it builds no Home from this
     * property.
     */
    private val home by lazy { openHome() }

    /** Taps a section's "More" on Home and opens the screen it starts. */
    private fun openMore(moreLink: Int): MoreActivity {
        // The click records the started intent on Home's shadow, and nextStartedActivity removes
        // it, so each openMore consumes exactly one intent; the intent carries the section's
        // extras into MoreActivity.
        home.findViewById<TextView>(moreLink)!!.performClick()
        return Robolectric.buildActivity(MoreActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
    }

    private val MoreActivity.grid get() = findViewById<RecyclerView>(R.id.rcv_more)!!

    /** Lets the refresh layout run its own load-more (the app's OnLoadMoreListener) to the end. */
    private fun MoreActivity.loadMore() {
        val layout = findViewById<SmartRefreshLayout>(R.id.srf_more)!!
        // autoLoadMore must report that it started loading, otherwise the test fails here instead
        // of waiting for a load that never begins.
        assertTrue(layout.autoLoadMore())
        // Each poll advances the main looper by 50 ms so that posted work can run, and stops once
        // the layout is back in RefreshState.None.
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); layout.state == RefreshState.None }
    }

    /**
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, so this only
     * works for rows near the top, and the !! turns a missing row into a test failure.
     */
    private fun RecyclerView.name(position: Int) = findViewHolderForAdapterPosition(position)!!
        .itemView.findViewById<TextView>(R.id.tv_movie_name)!!.text.toString()

    @Test
    fun hotShowsLoadedPageLoadsTheNextAndOpensAMovie() {
        val more = openMore(R.id.tv_hot_more)
        assertEquals("Hot", more.findViewById<TextView>(R.id.tv_more_type)!!.text)
        assertEquals(2, (more.grid.layoutManager as GridLayoutManager).spanCount)
        assertEquals(20, more.grid.adapter!!.itemCount)
        assertEquals("Iron Lantern", more.grid.name(0))

        more.loadMore()
        // The first page of 20 plus a second page of 8 gives 28.
        assertEquals(28, more.grid.adapter!!.itemCount)

        more.grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val detail = shadowOf(more).nextStartedActivity
        assertEquals(DetailActivity::class.java.name, detail.component!!.className)
        // The second Hot row (position 1) must open DetailActivity with its movie id, 1013, in the
        // "DetailId" extra.
        assertEquals(1013, detail.getIntExtra("DetailId", 0))
    }

    @Test
    fun everySectionGrowsPageByPageAndStopsAfterTheLast() {
        for ((link, first) in listOf(R.id.tv_hot_more to "Iron Lantern",
                R.id.tv_now_playing_more to "The Orbit Garden", R.id.tv_highest_rating_more to "Paper Crowns")) {
            val more = openMore(link)
            assertEquals(first, more.grid.name(0))
            assertEquals(20, more.grid.adapter!!.itemCount)
            more.loadMore()
            // Each of the three sections has two pages here: 20 rows, then 8 more.
            assertEquals(28, more.grid.adapter!!.itemCount)
            more.loadMore() // page 3 is past the last one
            assertEquals(28, more.grid.adapter!!.itemCount)
            // Opened again, the screen shows every page loaded so far and loads after the last.
            val again = openMore(link)
            assertEquals(28, again.grid.adapter!!.itemCount)
            again.loadMore()
            assertEquals(28, again.grid.adapter!!.itemCount)
        }
    }

    @Test
    fun homeCreatedAgainLeavesEachMovieOnceInMore() {
        // Touching the lazy property creates the first Home, so the call below really makes a
        // second one.
        home
        openHome() // as when the app comes back to the foreground
        for (link in listOf(R.id.tv_hot_more, R.id.tv_now_playing_more, R.id.tv_highest_rating_more)) {
            // Items are compared by their strings: if 20 items gave only 19 distinct strings, the
            // set size would differ and the test would fail.
            val ids = (openMore(link).grid.adapter as BaseQuickAdapter<*, *>).items.map { it.toString() }
            assertEquals(20, ids.size)
            assertEquals(ids.size, ids.toSet().size)
        }
    }

    @Test
    fun topOnNativeAdGoesInAtPositionFourSelfRendered() {
        // Publishes an ad configuration whose native list holds one "topon" native id, before More
        // is opened.
        AdSupport.publishAdConfig(AdSupport.adConfig(native = listOf(AdSupport.adId("topon", "native"))))
        // From here on, native ad requests from the ad SDK fill, using this title and
        // call-to-action text.
        ATSDK.setStandInFill(0.002, "Stand-in title", "Open")
        val more = openMore(R.id.tv_hot_more)
        // 20 movies plus one ad row makes 21.
        waitUntil { more.grid.adapter!!.itemCount == 21 }
        val row = laidOutRow(more.grid, 4)
        assertEquals("Stand-in title", row.findViewById<TextView>(R.id.native_ad_title)!!.text)
        assertEquals("Open", row.findViewById<TextView>(R.id.native_ad_install_btn)!!.text)
        // The first movie is still at position 0, so the ad was inserted among the movies rather
        // than replacing one.
        assertEquals("Iron Lantern", more.grid.name(0))
    }
}
