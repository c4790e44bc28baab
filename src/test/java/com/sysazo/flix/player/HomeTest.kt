/*
 * Checks Home's three movie sections against the test server's lists. openHome waits until each
 * RecyclerView holds at least six items. names reads every row's title, giving null for a row
 * without tv_movie_name. sections pairs each list with its More button and the Type extra that
 * MoreActivity must receive, so the loops check all three in the same way. Every tap is checked
 * through the intent it queues.
 */
package com.sysazo.flix.player

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.MobileAds
import com.sysazo.flix.player.act.DetailActivity
import com.sysazo.flix.player.act.HomeActivity
import com.sysazo.flix.player.act.MoreActivity
import com.sysazo.flix.player.act.SearchActivity
import com.sysazo.flix.player.tmdb.TMDBService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Job 2: the Home tab (MainFragment inside HomeActivity). */
class HomeTest : AppTest() {

    private val sections = listOf(
        Triple(R.id.rcv_main_hot, R.id.tv_hot_more, "Hot"),
        Triple(R.id.rcv_main_now_playing, R.id.tv_now_playing_more, "Now Playing"),
        Triple(R.id.rcv_main_highest_rating, R.id.tv_highest_rating_more, "Highest Rating"))

    private fun Activity.list(id: Int) = findViewById<RecyclerView>(id)!!

    private fun RecyclerView.names() = (0 until adapter!!.itemCount).map {
        // There is no extra layout here, so only rows placed by the activity's own layout can be
        // read. For any other row, findViewHolderForAdapterPosition returns null and !! throws.
        findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tv_movie_name)?.text?.toString()
    }

    private fun openHome(): HomeActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The test waits for at least six rather than exactly six, because Hot can also hold a
        // native ad row (7 items in the last test).
        waitUntil { sections.all { (id, _, _) -> (home.list(id).adapter?.itemCount ?: 0) >= 6 } }
        return home
    }

    @Test
    fun homeShowsThreeSectionsAndOpensTheirScreens() {
        val home = openHome()
        assertEquals(listOf("Iron Lantern", "Nightwatch Protocol", "The Orbit Garden", "Pocket Dragons",
            "Starfall Over Kessel", "Red Dunes Run"), home.list(R.id.rcv_main_hot).names())
        assertEquals(listOf("The Orbit Garden", "Nightwatch Protocol", "Pocket Dragons", "Iron Lantern",
            "Clockwork Meadow", "Starfall Over Kessel"), home.list(R.id.rcv_main_now_playing).names())
        assertEquals(listOf("Paper Crowns", "Second Summer", "The Cartographer's Daughter", "The Orbit Garden",
            "The Glass Harbor", "Thunder at Greyford"), home.list(R.id.rcv_main_highest_rating).names())

        // A tap on the second movie of each section opens its detail screen.
        for ((section, id) in listOf(R.id.rcv_main_hot to 1013, R.id.rcv_main_now_playing to 1013,
                R.id.rcv_main_highest_rating to 1016)) {
            // Position 1 is the second movie: Nightwatch Protocol (1013) in Hot and Now Playing,
            // and Second Summer (1016) in Highest Rating.
            home.list(section).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
            // nextStartedActivity pops the queue, so each pass reads only the intent its own click
            // started.
            val detail = shadowOf(home).nextStartedActivity
            assertEquals(DetailActivity::class.java.name, detail.component!!.className)
            assertEquals(id, detail.getIntExtra("DetailId", 0))
        }
        for ((_, more, type) in sections) {
            home.findViewById<TextView>(more)!!.performClick()
            val started = shadowOf(home).nextStartedActivity
            assertEquals(MoreActivity::class.java.name, started.component!!.className)
            assertEquals(type, started.getStringExtra("Type"))
        }
        home.findViewById<TextView>(R.id.tv_main_search)!!.performClick()
        assertEquals(SearchActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun moreWithoutLoadedListsAsksToWait() {
        // No server answers: the sections stay empty and every "More" only shows the notice.
        TMDBService.baseUrl = "http://127.0.0.1:1/3"
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        for ((list, more, _) in sections) {
            // The reset makes the toast read below the one this click showed, not one left from
            // the previous pass.
            ShadowToast.reset()
            home.findViewById<TextView>(more)!!.performClick()
            assertEquals("Data is loading, please wait", ShadowToast.getTextOfLatestToast())
            assertNull(shadowOf(home).nextStartedActivity)
            assertEquals(0, home.list(list).adapter!!.itemCount)
        }
    }

    @Test
    fun filledNativeAdFollowsTheHotMovies() {
        // A fill set for the native ad adds it to Hot after the six movies, with this headline.
        MobileAds.setStandInFill(20_000L, "Stand-in headline", "Install")
        val home = openHome()
        val hot = home.list(R.id.rcv_main_hot)
        // The count alone is not enough; the ad's row must also be bound before its headline can
        // be read.
        waitUntil { hot.adapter!!.itemCount == 7 && hot.findViewHolderForAdapterPosition(6) != null }
        // names gives null for the ad row, so exactly six non-null titles remain.
        assertEquals(6, hot.names().count { it != null })
        assertEquals("Stand-in headline",
            hot.findViewHolderForAdapterPosition(6)!!.itemView.findViewById<TextView>(R.id.ad_headline)!!.text)
    }
}
