/*
 * Exercises the Me tab of HomeActivity. meTab opens the tab through the right button, page finds
 * the one visible child of fcv_me, and grid, rows and names read its list. shows waits for an item
 * count and then compares titles as a set, so row order is not checked. markAndDelete enters edit
 * mode, marks one row by title and deletes it. ids reads what MyHelper stores afterwards, so each
 * change is checked both on screen and in the prefs.
 */
package com.sysazo.flix.player

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sysazo.flix.player.act.DetailActivity
import com.sysazo.flix.player.act.HomeActivity
import com.sysazo.flix.player.act.SettingActivity
import com.sysazo.flix.player.act.WatchActivity
import com.sysazo.flix.player.fragment.MainFragment
import com.sysazo.flix.player.fragment.MeFragment
import com.sysazo.flix.player.helper.MyHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Job 8: the Me tab with its Watch list and History grids, edit mode and Delete. */
class MeTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * shows maps ids through this map, so an id missing here becomes null in the expected set.
     */
    private val titles = mapOf(1001 to "The Glass Harbor", 1005 to "Iron Lantern", 1018 to "The Orbit Garden")

    private fun meTab(): ActivityController<HomeActivity> {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        home.get().findViewById<View>(R.id.view_button_holder_right)!!.performClick()
        // The tab's page appears only after its fragment is attached, so the test waits for page()
        // rather than idling once.
        waitUntil { home.get().page() != null }
        return home
    }

    /** The child of the Me tab's container that is shown now. */
    private fun HomeActivity.page(): View? = findViewById<ViewGroup>(R.id.fcv_me)?.let { c ->
        (0 until c.childCount).map { c.getChildAt(it) }.singleOrNull { it.visibility == View.VISIBLE } }
    /**
     * page()!! throws when no single child of fcv_me is visible.
     */
    private fun HomeActivity.grid() = page()!!.findViewById<RecyclerView>(R.id.rcv_list)!!
    /**
     * Each row goes through laidOutRow, which lays out the window again for every position.
     */
    private fun HomeActivity.rows() = (0 until grid().adapter!!.itemCount).map { laidOutRow(grid(), it) }
    private fun HomeActivity.names() = rows().map { it.findViewById<TextView>(R.id.tv_movie_name)!!.text.toString() }.toSet()
    private fun HomeActivity.tap(id: Int) {
        window.decorView.findViewById<View>(id)!!.performClick()
        // The idle lets the work posted by the click run before the next check.
        shadowOf(Looper.getMainLooper()).idle()
    }
    /**
     * The wait ends when the count equals ids.size. The titles are then compared as sets, so a
     * list in another order still passes.
     */
    private fun HomeActivity.shows(ids: List<Int>) = waitUntil { page()?.findViewById<RecyclerView>(R.id.rcv_list)?.adapter?.itemCount == ids.size }
        .also { assertEquals(ids.map { titles[it] }.toSet(), names()) }
    /**
     * The Delete button's visibility serves as the sign of edit mode.
     */
    private fun HomeActivity.group() = page()!!.findViewById<View>(R.id.tv_watch_list_delete)!!.visibility
    private fun HomeActivity.markAndDelete(title: String) {
        tap(R.id.iv_me_delete)
        assertEquals(View.VISIBLE, group())
        // In edit mode, every row shows its mark icon.
        assertEquals(List(rows().size) { View.VISIBLE }, rows().map { it.findViewById<View>(R.id.iv_movie_edit)!!.visibility })
        // first throws NoSuchElementException when no row has this title.
        rows().first { it.findViewById<TextView>(R.id.tv_movie_name)!!.text == title }.findViewById<View>(R.id.iv_movie_edit)!!.performClick()
        page()!!.findViewById<View>(R.id.tv_watch_list_delete)!!.performClick()
        assertEquals(View.INVISIBLE, group())
    }
    /**
     * Any string other than "watch" reads the history list.
     */
    private fun ids(list: String) = (if (list == "watch") MyHelper.getWatchList(app) else MyHelper.getHistoryList(app))!!.ids.map { it.toInt() }

    @Test
    fun meTabShowsStoredMoviesAndOpensThem() {
        MyHelper.addWatchList(app, 1001)
        MyHelper.addWatchList(app, 1005)
        val home = meTab().get()
        home.shows(listOf(1001, 1005))

        home.tap(R.id.tv_tab_history)
        // The History page shows its empty image while nothing has been watched.
        assertNotNull(home.page()!!.findViewById<View>(R.id.iv_empty)) // nothing watched yet
        home.tap(R.id.tv_tab_watch)
        home.shows(listOf(1001, 1005))

        val row = home.rows().first()
        // Whichever movie comes first, the DetailId it sends must belong to that row's title.
        row.performClick()
        val detail = shadowOf(home).nextStartedActivity
        assertEquals(DetailActivity::class.java.name, detail.component!!.className)
        assertEquals(titles[detail.getIntExtra("DetailId", -1)], row.findViewById<TextView>(R.id.tv_movie_name)!!.text)

        home.tap(R.id.iv_me_setting)
        assertEquals(SettingActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun editModeDeletesMarkedWatchListMoviesAndCancelLeaves() {
        listOf(1001, 1005, 1018).forEach { MyHelper.addWatchList(app, it) }
        val home = meTab().get()
        home.shows(listOf(1001, 1005, 1018))
        home.markAndDelete("Iron Lantern")
        home.shows(listOf(1001, 1018))
        assertEquals(listOf(1001, 1018), ids("watch"))

        // Delete ended edit mode, so the icon enters it again; Cancel leaves it without deleting.
        home.tap(R.id.iv_me_delete)
        assertEquals(View.VISIBLE, home.group())
        home.tap(R.id.tv_watch_list_cancel)
        assertEquals(View.INVISIBLE, home.group())
        // After Cancel, both remaining rows hide their mark icons.
        assertEquals(listOf(View.INVISIBLE, View.INVISIBLE), home.rows().map { it.findViewById<View>(R.id.iv_movie_edit)!!.visibility })
        assertEquals(listOf(1001, 1018), ids("watch"))
    }

    @Test
    fun historyTabListsWatchedMoviesOnceAndDeletes() {
        // Opening WatchActivity for 1001, 1005 and 1001 again records history, yet the tab must
        // list 1001 only once.
        for (id in listOf(1001, 1005, 1001)) {
            val watch = Intent(app, WatchActivity::class.java).putExtra("movieId", id)
            Robolectric.buildActivity(WatchActivity::class.java, watch).setup()
        }
        val home = meTab().get()
        home.tap(R.id.tv_tab_history)
        home.shows(listOf(1001, 1005))
        home.markAndDelete("The Glass Harbor")
        home.shows(listOf(1005))
        assertEquals(listOf(1005), ids("history"))
    }

    @Test
    fun emptyPageUntilAMovieIsAddedOnTheDetailScreen() {
        val home = meTab()
        assertNotNull(home.get().page()!!.findViewById<View>(R.id.iv_empty))

        val intent = Intent(app, DetailActivity::class.java).putExtra("DetailId", 1018)
        val detail = Robolectric.buildActivity(DetailActivity::class.java, intent).setup().get()
        detail.findViewById<View>(R.id.tv_detail_add)!!.performClick()
        // The test relies on this pause and resume for the tab to show 1018, which was added in
        // another activity.
        home.pause().resume()
        home.get().shows(listOf(1018))
    }

    @Test
    fun recreatedHomeKeepsOneCopyOfEachTabAndPage() {
        MyHelper.addWatchList(app, 1001)
        // recreate destroys and rebuilds the activity. The fragment manager must then hold one
        // MainFragment and one MeFragment, with Main hidden and Me shown.
        val home = meTab().recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(MainFragment::class.java, MeFragment::class.java),
            home.get().supportFragmentManager.fragments.map { it.javaClass })
        assertEquals(listOf(false, true), home.get().supportFragmentManager.fragments.map { it.isHidden })
        // Tapping the right button again after recreation must still show the stored watch list.
        home.get().tap(R.id.view_button_holder_right)
        home.get().shows(listOf(1001))
    }
}
