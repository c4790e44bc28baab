/*
 * Builds WatchActivity from an intent carrying name, rating, release date, runtime, movie id and
 * url. It then checks the labels, the WebView placed in the web container, the review list, and
 * the watch history that MyHelper stores. When the url is null or empty, no WebView is added and
 * the empty image shows instead. The history keeps each movie id once, with the most recently
 * opened first.
 */
package com.sysazo.flix.player

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sysazo.flix.player.act.WatchActivity
import com.sysazo.flix.player.helper.MyHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 7: the watch page, and the history it keeps. */
class WatchTest : AppTest() {

    private fun open(id: Int, url: String?): WatchActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), WatchActivity::class.java)
            .putExtra("name", "Movie $id").putExtra("rate", "7.8").putExtra("release", "2023-05-12")
            .putExtra("runtime", "112Min").putExtra("movieId", id).putExtra("url", url)
        return Robolectric.buildActivity(WatchActivity::class.java, intent).setup().get()
    }

    private fun WatchActivity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()
    /**
     * Gives -1 when no adapter is set yet, so a wait can tell "not loaded" apart from "zero
     * reviews".
     */
    private fun WatchActivity.reviews() = findViewById<RecyclerView>(R.id.rcv_review)!!.adapter?.itemCount ?: -1
    private fun WatchActivity.web() = findViewById<ViewGroup>(R.id.ll_watch_web)!!.let { p ->
        (0 until p.childCount).map { p.getChildAt(it) }.filterIsInstance<WebView>() }
    /**
     * Stored ids are converted to Int; the result is null when no history is stored.
     */
    private fun history() = MyHelper.getHistoryList(RuntimeEnvironment.getApplication())?.ids?.map { it.toInt() }

    @Test
    fun watchShowsMovieWebPageAndReviews() {
        val watch = open(1001, "https://films.example.com/1001")
        assertEquals("Movie 1001", watch.text(R.id.tv_watch_name))
        assertEquals("7.8", watch.text(R.id.tv_watch_rate))
        assertEquals("2023-05-12", watch.text(R.id.tv_watch_release))
        assertEquals("112Min", watch.text(R.id.tv_watch_runtime))
        assertEquals(listOf(1001), history())
        // single() fails unless exactly one WebView was added, and it must have loaded the given
        // url.
        assertEquals("https://films.example.com/1001", shadowOf(watch.web().single()).lastLoadedUrl)
        assertEquals(View.GONE, watch.findViewById<View>(R.id.iv_url_empty)!!.visibility)

        waitUntil { watch.reviews() > 0 }
        assertEquals(4, watch.reviews()) // 1001 has 6
        val row = laidOutRow(watch.findViewById(R.id.rcv_review)!!, 0)
        assertEquals("popcornpilot", row.findViewById<TextView>(R.id.tv_review_name)!!.text)
        assertEquals("2025-02-08", row.findViewById<TextView>(R.id.tv_review_date)!!.text)

        watch.findViewById<View>(R.id.iv_watch_share)!!.performClick()
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(watch).nextStartedActivity.action)
    }

    @Test
    fun noUrlShowsTheEmptyImageAndHistoryKeepsEachMovieOnce() {
        // Null here means no history is stored before the first open.
        assertEquals(null, history())
        val watch = open(1006, null)
        assertEquals(View.VISIBLE, watch.findViewById<View>(R.id.iv_url_empty)!!.visibility)
        assertEquals(0, watch.web().size)
        // Waiting for a count of at least 0 means waiting for an adapter, because the helper gives
        // -1 until one is set.
        waitUntil { watch.reviews() >= 0 }
        assertEquals(0, watch.reviews()) // 1006 has no reviews

        // An empty url is handled like a null one: empty image, no WebView.
        val blank = open(1001, "")
        assertEquals(View.VISIBLE, blank.findViewById<View>(R.id.iv_url_empty)!!.visibility)
        assertEquals(0, blank.web().size)
        open(1006, null)
        // Opened in the order 1006, 1001, 1006, the list is [1006, 1001]: reopening moves 1006 to
        // the front without adding it twice.
        assertEquals(listOf(1006, 1001), history())
    }
}
