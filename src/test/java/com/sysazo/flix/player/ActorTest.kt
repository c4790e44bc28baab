/*
 * Checks the actor screen against the TMDB test server. open starts ActorActivity with a PersonId
 * extra, and loaded runs the main looper until both the name and the related-movies list have
 * arrived; text and titles then read what is shown. The person and the movie list arrive
 * separately, so every read comes after loaded. A tap on a row is checked through the intent it
 * queues, which must name DetailActivity and carry the tapped movie's DetailId.
 */
package com.sysazo.flix.player

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sysazo.flix.player.act.ActorActivity
import com.sysazo.flix.player.AdSupport.adConfig
import com.sysazo.flix.player.AdSupport.adId
import com.sysazo.flix.player.AdSupport.publishAdConfig
import com.sysazo.flix.player.act.DetailActivity
import com.sysazo.flix.player.helper.MyHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job 6: the actor page, its details and best-rated movies. */
class ActorTest : AppTest() {

    private fun open(person: Int): ActorActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ActorActivity::class.java).putExtra("PersonId", person)
        // setup() takes the activity through create, start and resume. The server's answers are
        // handled only later, as the main looper runs.
        return Robolectric.buildActivity(ActorActivity::class.java, intent).setup().get()
    }

    private fun ActorActivity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()
    private fun ActorActivity.titles(): List<String> {
        val list = findViewById<RecyclerView>(R.id.rcv_actor_related)!!
        // Each row comes from laidOutRow, which lays out the whole window before the row is read.
        // A row that layout does not place makes findViewHolderForAdapterPosition return null, and
        // the !! then throws.
        return (0 until list.adapter!!.itemCount).map { laidOutRow(list, it).findViewById<TextView>(R.id.tv_movie_name)!!.text.toString() }
    }

    private fun ActorActivity.loaded(): ActorActivity {
        // Both conditions are needed because the name and the movie list fill in independently.
        // Waiting on the name alone could read an empty list.
        waitUntil { text(R.id.tv_actor_name).isNotEmpty() && (findViewById<RecyclerView>(R.id.rcv_actor_related)!!.adapter?.itemCount ?: 0) > 0 }
        return this
    }

    @Test
    fun actorShowsDetailsAndBestRatedMovies() {
        val actor = open(501).loaded()
        assertEquals("Mara Vellin", actor.text(R.id.tv_actor_name))
        assertEquals("1984-03-12", actor.text(R.id.tv_actor_birthday))
        assertEquals("Harbor City, Nordland", actor.text(R.id.tv_actor_home))
        assertEquals("Acting", actor.text(R.id.tv_actor_perf))
        assertEquals("Mara Vellin began on the stage of a small harbor theatre before her first screen role.",
            actor.text(R.id.tv_actor_de))
        // 9 movies: the 6 best by vote average, best first.
        assertEquals(listOf("Second Summer", "The Cartographer's Daughter", "The Orbit Garden", "The Glass Harbor",
            "The Salt Road", "The Last Ferry"), actor.titles())

        // Row 0 is the best-rated movie, "Second Summer", so the intent must carry its id 1016.
        laidOutRow(actor.findViewById(R.id.rcv_actor_related)!!, 0).performClick()
        val next = shadowOf(actor).nextStartedActivity
        assertEquals(DetailActivity::class.java.name, next.component!!.className)
        assertEquals(1016, next.getIntExtra("DetailId", -1))
    }

    @Test
    fun fewerThanSixMoviesAreAllShownInRatingOrder() {
        // 508 is in 3 movies, listed by the server in catalogue order (1009, 1013, 1017).
        assertEquals(listOf("Velvet Heist", "Whispers in Bellmoor", "Nightwatch Protocol"), open(508).loaded().titles())
    }

    @Test
    fun unfilledInterstitialClosesItsProgressAndOpensTheMovie() {
        // This config has one admob interstitial id, and the test sets Referrer_Value true and
        // Network_Value false. The tap must still reach movie 1016, and the latest dialog must no
        // longer be showing.
        publishAdConfig(adConfig(interstitial = listOf(adId("admob", "interstitial"))))
        MyHelper.saveBoolean(RuntimeEnvironment.getApplication(), "Referrer_Value", true)
        MyHelper.saveBoolean(RuntimeEnvironment.getApplication(), "Network_Value", false)
        val actor = open(501).loaded()
        laidOutRow(actor.findViewById(R.id.rcv_actor_related)!!, 0).performClick()
        // Here the intent is not queued at once, so the looper is run until one appears. peek
        // leaves that intent in place for the next line to take.
        waitUntil { shadowOf(actor).peekNextStartedActivity() != null }
        assertEquals(1016, shadowOf(actor).nextStartedActivity.getIntExtra("DetailId", -1))
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }
}
