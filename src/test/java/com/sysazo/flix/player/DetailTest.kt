/*
 * Drives DetailActivity against the test server. open starts it with a DetailId extra, and loaded
 * waits for the name, the cast and the recommendations, plus the trailer when asked. play taps
 * Play and returns the WatchActivity intent. The Play URL test changes FunctionConfig,
 * Referrer_Value and Network_Value between steps and opens a fresh activity for each case.
 * laidOutRow, shared with the other test files, returns a row view after laying out the window.
 */
package com.sysazo.flix.player

import android.content.Intent
import android.view.View
import android.view.View.MeasureSpec
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.sysazo.flix.player.act.ActorActivity
import com.sysazo.flix.player.act.DetailActivity
import com.sysazo.flix.player.act.WatchActivity
import com.sysazo.flix.player.helper.MyHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.Base64

/** Job 5: the movie detail screen, its lists, the watch list button and the Play URL rule. */
class DetailTest : AppTest() {

    private fun open(id: Int): DetailActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), DetailActivity::class.java).putExtra("DetailId", id)
        return Robolectric.buildActivity(DetailActivity::class.java, intent).setup().get()
    }

    private fun DetailActivity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()
    private fun DetailActivity.count(id: Int) = findViewById<RecyclerView>(id)!!.adapter?.itemCount ?: 0

    /** Waits for the detail, the cast and the recommendations (and the trailer lookup when one is expected). */
    private fun DetailActivity.loaded(trailer: Boolean = false): DetailActivity {
        waitUntil {
            text(R.id.tv_detail_name).isNotEmpty() && count(R.id.rcv_cast) > 0 && count(R.id.rcv_recommend) > 0 &&
                (!trailer || DetailActivity::class.java.getDeclaredField("trailer").apply { isAccessible = true }.get(this) != "")
        }
        return this
    }

    /** Taps Play and returns the WatchActivity intent that follows the interstitial step. */
    private fun DetailActivity.play(): Intent {
        findViewById<View>(R.id.tv_detail_play)!!.performClick()
        var next: Intent? = null
        // The assignment sits inside the condition so that the popped intent is kept. A second
        // nextStartedActivity call would find the queue empty.
        waitUntil { next = shadowOf(this).nextStartedActivity; next != null }
        return next!!
    }

    @Test
    fun detailShowsMovieListsAndActions() {
        val detail = open(1013).loaded(trailer = true)
        assertEquals("Nightwatch Protocol", detail.text(R.id.tv_detail_name))
        assertEquals("6.1", detail.text(R.id.tv_detail_rate))
        assertEquals("2025-04-18", detail.text(R.id.tv_detail_release))
        assertEquals("109Min", detail.text(R.id.tv_detail_runtime))
        assertEquals(3, detail.count(R.id.rcv_genres))
        assertEquals("Action", laidOutRow(detail.findViewById(R.id.rcv_genres)!!, 0).findViewById<TextView>(R.id.tv_genres)!!.text)
        assertEquals("A security analyst uncovers a plan hidden inside a city's traffic lights.", detail.text(R.id.tv_detail_syn))
        assertEquals(8, detail.count(R.id.rcv_cast))
        assertEquals(6, detail.count(R.id.rcv_recommend))

        laidOutRow(detail.findViewById(R.id.rcv_cast)!!, 0).performClick()
        val actor = shadowOf(detail).nextStartedActivity
        assertEquals(ActorActivity::class.java.name, actor.component!!.className)
        assertEquals(509, actor.getIntExtra("PersonId", -1))

        val rec = laidOutRow(detail.findViewById(R.id.rcv_recommend)!!, 0)
        val recTitle = rec.findViewById<TextView>(R.id.tv_movie_name)!!.text.toString()
        rec.performClick()
        val next = shadowOf(detail).nextStartedActivity
        assertEquals(DetailActivity::class.java.name, next.component!!.className)
        assertEquals(recTitle, open(next.getIntExtra("DetailId", -1)).loaded().text(R.id.tv_detail_name))

        // After two taps on Add, the watch list still holds 1013 only once, and the latest toast
        // is the add message.
        detail.findViewById<View>(R.id.tv_detail_add)!!.performClick()
        detail.findViewById<View>(R.id.tv_detail_add)!!.performClick()
        assertEquals(detail.getString(R.string.toast_add_watch_list), ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(1013), MyHelper.getWatchList(detail)!!.ids.map { it.toInt() })

        val watch = detail.play()
        assertEquals(WatchActivity::class.java.name, watch.component!!.className)
        assertEquals("Nightwatch Protocol", watch.getStringExtra("name"))
        assertEquals("6.1", watch.getStringExtra("rate"))
        assertEquals("2025-04-18", watch.getStringExtra("release"))
        assertEquals("109Min", watch.getStringExtra("runtime"))
        assertEquals(1013, watch.getIntExtra("movieId", -1))
        // The URL is built from the key of the trailer that loaded(trailer = true) waited for.
        assertEquals("https://www.youtube.com/watch?v=yt080219470", watch.getStringExtra("url"))
    }

    @Test
    fun playUrlFollowsFunctionConfigAndBothFlags() {
        val app = RuntimeEnvironment.getApplication()
        // Default prefs and the built-in config: no official YouTube video, so the homepage.
        assertEquals("https://films.example.com/1009", open(1009).loaded().play().getStringExtra("url"))

        // The remote config turns the source on, but the gate (Referrer_Value/Network_Value) stays closed.
        val on = Base64.getEncoder().encodeToString("""{"play_movie_source":true}""".toByteArray())
        FirebaseRemoteConfig.getInstance().publish(mapOf("FunctionConfig" to on))
        // This waits until the app has copied the published value into its own FunctionConfig
        // pref, since the next activity reads that pref.
        waitUntil { MyHelper.getString(app, "FunctionConfig", "") == on }
        assertEquals("https://www.youtube.com/watch?v=yt080219470", open(1013).loaded(trailer = true).play().getStringExtra("url"))
        // Setting Referrer_Value alone leaves the gate closed, so the URL is still the trailer.
        MyHelper.saveBoolean(app, "Referrer_Value", true)
        assertEquals("https://www.youtube.com/watch?v=yt080219470", open(1013).loaded(trailer = true).play().getStringExtra("url"))

        // Config on and the gate open: the movie source, by IMDb id.
        MyHelper.saveBoolean(app, "Network_Value", false)
        assertEquals("https://multiembed.mov/?video_id=tt9001013", open(1013).loaded().play().getStringExtra("url"))

        // Gate open but the config says no: back to the trailer / homepage.
        MyHelper.saveString(app, "FunctionConfig", Base64.getEncoder().encodeToString("""{"play_movie_source":false}""".toByteArray()))
        // saveString writes the pref directly, so no wait for remote config is needed. With the
        // config off, 1016 gets its homepage.
        assertEquals("https://films.example.com/1016", open(1016).loaded().play().getStringExtra("url"))
    }

    @Test
    fun carouselKeepsAtMost15BackdropsAndSparseMovieHasEmptyUrl() {
        val many = open(1001).loaded()
        waitUntil { pages(many) > 0 }
        // 1001 has more backdrops than the carousel keeps, and the page count stops at 15.
        assertEquals(15, pages(many))
        // With carousel pages present the still poster is hidden. For 1028, which has no pages, it
        // is visible.
        assertEquals(View.INVISIBLE, many.findViewById<View>(R.id.iv_detail_poster)!!.visibility)

        // 1028: no cast, backdrops, videos or homepage.
        val sparse = open(1028)
        // 1028 has no cast, so loaded() would never finish. This wait leaves the cast count out.
        waitUntil { sparse.text(R.id.tv_detail_name).isNotEmpty() && sparse.count(R.id.rcv_recommend) > 0 }
        assertEquals(0, sparse.count(R.id.rcv_cast))
        assertEquals(0, pages(sparse))
        assertEquals(View.VISIBLE, sparse.findViewById<View>(R.id.iv_detail_poster)!!.visibility)
        // With no video and no homepage, Play still starts WatchActivity, with an empty url.
        assertEquals("", sparse.play().getStringExtra("url"))
    }

    @Test
    fun playWithoutTheMovieOnlyTellsTheUser() {
        // No id passed: every request answers 404 and the detail never arrives.
        val detail = Robolectric.buildActivity(DetailActivity::class.java).setup().get()
        detail.findViewById<View>(R.id.tv_detail_play)!!.performClick()
        assertEquals(detail.getString(R.string.common_data_requesting), ShadowToast.getTextOfLatestToast())
        // Play only shows the requesting toast, because no detail has arrived; no activity is
        // started.
        assertNull(shadowOf(detail).nextStartedActivity)
    }

    private fun pages(detail: DetailActivity): Int {
        val banner = detail.findViewById<android.view.ViewGroup>(R.id.bcp_detail_poster)!!
        // The banner's first child is cast to ViewPager. Before an adapter is set, the count is 0.
        return (banner.getChildAt(0) as ViewPager).adapter?.count ?: 0
    }
}

/** Lays the window out so the list's rows exist, then gives the view of row [pos]. */
internal fun laidOutRow(list: RecyclerView, pos: Int): View {
    val root = list.rootView
    // The fixed 1080x2400 measure and layout run on every call. A row that does not fit is not
    // placed, and the !! below then throws.
    root.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(2400, MeasureSpec.EXACTLY))
    root.layout(0, 0, 1080, 2400)
    return list.findViewHolderForAdapterPosition(pos)!!.itemView
}
