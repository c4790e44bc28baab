/*
 * Runs the whole app under Robolectric and prints what it shows, rather than asserting results. It
 * starts the TMDB test server, points TMDBService at it, runs the androidx startup initializers
 * and launches the manifest's launcher activity. It then follows that activity's intent to
 * HomeActivity and idles until all three Home lists hold at least six items. Finally it prints
 * each laid-out row and writes the window to a PNG file. The server is started here directly, not
 * through AppTest.
 */
package com.sysazo.flix.player

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import com.sysazo.flix.player.act.HomeActivity
import com.sysazo.flix.player.tmdb.TMDBService
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import tmdb.standin.TmdbStandInServer
import java.io.File

/**
 * Starts the app the way Android would, with Robolectric as the host: the TMDB stand-in server,
 * the manifest's startup provider, the LAUNCHER activity, then Home. Prints what Home shows and
 * saves a picture of it to target/home.png. Run with `mvn -B test -Pstart`.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {

    @Test
    fun start() {
        val server = TmdbStandInServer.start()
        // This is set before any activity exists, so the first requests already go to the local
        // server.
        TMDBService.baseUrl = server.baseUrl()
        val app = RuntimeEnvironment.getApplication()
        // This runs the initializers registered with androidx startup, as the system does when the
        // process starts, before any activity is created.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")

        // The launcher activity is read from the manifest rather than named, so the run follows
        // whatever the manifest declares.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<Activity>
        val splash = Robolectric.buildActivity(launcher, launch).setup()
        var next = shadowOf(splash.get()).nextStartedActivity
        // The launcher activity queues its next activity only after asynchronous work, so each
        // pass idles and checks again. This loop has no deadline.
        while (next == null) {
            idle()
            next = shadowOf(splash.get()).nextStartedActivity
        }
        // If the first started activity is anything other than Home, check throws
        // IllegalStateException with that intent in the message.
        check(next.component!!.className == HomeActivity::class.java.name) { "started $next" }
        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()

        val sections = listOf(R.id.rcv_main_hot to R.string.main_hot,
            R.id.rcv_main_now_playing to R.string.main_now_playing,
            R.id.rcv_main_highest_rating to R.string.main_highest_rating)
        val root = home.window.decorView
        val deadline = System.currentTimeMillis() + 20_000
        // The lists are ready when each section holds six items, the same count HomeTest waits
        // for. The 20-second deadline turns a server that never answers into a failure.
        while (sections.any { (id, _) -> (root.findViewById<RecyclerView>(id)!!.adapter?.itemCount ?: 0) < 6 }) {
            check(System.currentTimeMillis() < deadline) { "the lists did not load" }
            idle()
        }
        // coerceAtLeast keeps the picture at least 1233x2673 pixels, which is the 411x891 dp
        // screen from @Config at the 3x xxhdpi density.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.width.coerceAtLeast(1233), View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(root.height.coerceAtLeast(2673), View.MeasureSpec.EXACTLY))
        root.layout(0, 0, root.measuredWidth, root.measuredHeight)
        for ((id, title) in sections) {
            println("== ${home.getString(title)}")
            val list = root.findViewById<RecyclerView>(id)!!
            // Only laid-out children are printed, so rows outside the measured area are left out.
            // A row without tv_movie_name, such as a native ad row, is skipped by continue.
            for (i in 0 until list.childCount) {
                val row = list.getChildAt(i)
                val name = row.findViewById<TextView>(R.id.tv_movie_name)?.text ?: continue
                // rate and date may be null, and then "null" is printed in their place.
                val rate = row.findViewById<TextView>(R.id.iv_movie_rate)?.text
                val date = row.findViewById<TextView>(R.id.tv_movie_release)?.text
                println("   $name  ($rate, $date)")
            }
        }
        // NATIVE graphics mode is what makes draw produce real pixels in this bitmap.
        val picture = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(picture))
        // The relative path resolves against the working directory, which under Maven is the
        // module folder.
        val file = File("target/home.png")
        file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved ${file.absolutePath}")
        server.stop()
    }

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
        // idle runs only the tasks already on the main looper. The sleep gives the server's
        // threads time to answer between passes.
        Thread.sleep(20)
    }
}
