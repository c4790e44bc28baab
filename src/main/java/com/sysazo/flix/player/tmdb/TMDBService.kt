package com.sysazo.flix.player.tmdb

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.sysazo.flix.player.tmdb.callback.ActorCallback
import com.sysazo.flix.player.tmdb.callback.ActorCreditsCallback
import com.sysazo.flix.player.tmdb.callback.CreditsCallback
import com.sysazo.flix.player.tmdb.callback.DetailCallback
import com.sysazo.flix.player.tmdb.callback.ImageCallback
import com.sysazo.flix.player.tmdb.callback.PlayingCallback
import com.sysazo.flix.player.tmdb.callback.PopularCallback
import com.sysazo.flix.player.tmdb.callback.RecommendCallback
import com.sysazo.flix.player.tmdb.callback.ReviewsCallback
import com.sysazo.flix.player.tmdb.callback.SearchCallback
import com.sysazo.flix.player.tmdb.callback.TopRatedCallback
import com.sysazo.flix.player.tmdb.callback.VideoCallback
import com.sysazo.flix.player.tmdb.model.ActorCreditsModel
import com.sysazo.flix.player.tmdb.model.ActorModel
import com.sysazo.flix.player.tmdb.model.CreditsMovieModel
import com.sysazo.flix.player.tmdb.model.DetailMovieModel
import com.sysazo.flix.player.tmdb.model.ImageMovieModel
import com.sysazo.flix.player.tmdb.model.PlayingMovieModel
import com.sysazo.flix.player.tmdb.model.PopularMovieModel
import com.sysazo.flix.player.tmdb.model.RecommendMovieModel
import com.sysazo.flix.player.tmdb.model.ReviewsModel
import com.sysazo.flix.player.tmdb.model.SearchResultModel
import com.sysazo.flix.player.tmdb.model.TopRatedMovieModel
import com.sysazo.flix.player.tmdb.model.VideosModel
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * Client for the TMDB v3 API. Every call is an asynchronous GET whose callback runs on the main
 * thread: the success method with the parsed body, or the failure method when there is no
 * connection, the answer is not 2xx or the body does not parse.
 */
object TMDBService {

    /**
     * Sent as the api_key query parameter on every request.
     */
    private const val API_KEY = "YOUR_TMDB_API_KEY"

    /**
     * API root without a trailing slash; the launcher and tests point it at the stand-in server.
     */
    var baseUrl: String = "https://api.themoviedb.org/3"

    /**
     * Every page loaded so far by getPopularMovies, getPlayingMovies and getTopRatedMovies, each
     * once and in page order: a page loaded again takes the place of its earlier copy. Each page
     * is put in on the main thread before its success callback runs.
     */
    val popularList = mutableListOf<PopularMovieModel>()
    val playingList = mutableListOf<PlayingMovieModel>()
    val topList = mutableListOf<TopRatedMovieModel>()

    /**
     * One shared client, so all requests use the same connection pool and dispatcher.
     */
    private val client = OkHttpClient()
    private val gson = Gson()

    fun getPopularMovies(page: Int, callback: PopularCallback) {
        get("movie/popular", mapOf("page" to "$page"), PopularMovieModel::class.java, {
            // Stored before the callback runs, so the callback already sees this page in
            // popularList.
            putPage(popularList, it, PopularMovieModel::page)
            callback.onPopularSuccess(it)
        }, callback::onPopularFailed)
    }

    fun getPlayingMovies(page: Int, callback: PlayingCallback) {
        get("movie/now_playing", mapOf("page" to "$page"), PlayingMovieModel::class.java, {
            putPage(playingList, it, PlayingMovieModel::page)
            callback.onPlayingSuccess(it)
        }, callback::onPlayingFailed)
    }

    fun getTopRatedMovies(page: Int, callback: TopRatedCallback) {
        get("movie/top_rated", mapOf("page" to "$page"), TopRatedMovieModel::class.java, {
            putPage(topList, it, TopRatedMovieModel::page)
            callback.onTopRatedSuccess(it)
        }, callback::onTopRatedFailed)
    }

    /**
     * The query goes out percent-encoded; results are not kept in any list.
     */
    fun getSearchMovie(page: Int, query: String, callback: SearchCallback) {
        get(
            "search/movie", mapOf("query" to query, "page" to "$page"),
            SearchResultModel::class.java, callback::onSearchSuccess, callback::onSearchFailed
        )
    }

    fun getDetailMovie(movieId: Int, callback: DetailCallback) {
        get(
            "movie/$movieId", emptyMap(), DetailMovieModel::class.java,
            callback::onDetailSuccess, callback::onDetailFailed
        )
    }

    fun getVideos(movieId: Int, callback: VideoCallback) {
        get(
            "movie/$movieId/videos", emptyMap(), VideosModel::class.java,
            callback::onVideoSuccess, callback::onVideoFailed
        )
    }

    fun getCreditsMovie(movieId: Int, callback: CreditsCallback) {
        get(
            "movie/$movieId/credits", emptyMap(), CreditsMovieModel::class.java,
            callback::onCreditsSuccess, callback::onCreditsFailed
        )
    }

    fun getImageMovie(movieId: Int, callback: ImageCallback) {
        get(
            "movie/$movieId/images", emptyMap(), ImageMovieModel::class.java,
            callback::onImageSuccess, callback::onImageFailed
        )
    }

    fun getRecommendMovie(movieId: Int, callback: RecommendCallback) {
        get(
            "movie/$movieId/recommendations", emptyMap(), RecommendMovieModel::class.java,
            callback::onRecommendSuccess, callback::onRecommendFailed
        )
    }

    fun getReviewsMovie(movieId: Int, callback: ReviewsCallback) {
        get(
            "movie/$movieId/reviews", emptyMap(), ReviewsModel::class.java,
            callback::onReviewsSuccess, callback::onReviewsFailed
        )
    }

    fun getActor(personId: Int, callback: ActorCallback) {
        get(
            "person/$personId", emptyMap(), ActorModel::class.java,
            callback::onActorSuccess, callback::onActorFailed
        )
    }

    fun getActorCredits(personId: Int, callback: ActorCreditsCallback) {
        get(
            "person/$personId/movie_credits", emptyMap(), ActorCreditsModel::class.java,
            callback::onActorCreditsSuccess, callback::onActorCreditsFailed
        )
    }

    /** Puts a loaded page into list in page order, in place of an earlier copy of that page. */
    private fun <M> putPage(list: MutableList<M>, model: M, page: (M) -> Int) {
        // With pages [1, 3], loading 3 again gives [1, 3] and loading 2 gives [1, 2, 3]. This is
        // only called from the main-thread success handlers.
        list.removeAll { page(it) == page(model) }
        list.add(model)
        list.sortBy(page)
    }

    /**
     * GETs baseUrl/path with the API key and params as query parameters, parses the body into
     * type and posts onSuccess with it, or onFailure, to the main thread.
     */
    private fun <T : Any> get(
        path: String,
        params: Map<String, String>,
        type: Class<T>,
        onSuccess: (T) -> Unit,
        onFailure: () -> Unit
    ) {
        // path is split at '/' into segments after the root. A baseUrl that doesn't parse throws
        // here, on the caller's thread, instead of reaching onFailure.
        val url = baseUrl.toHttpUrl().newBuilder()
            .addPathSegments(path)
            .addQueryParameter("api_key", API_KEY)
        // Each value is percent-encoded by OkHttp.
        params.forEach { (name, value) -> url.addQueryParameter(name, value) }
        val request = Request.Builder().url(url.build()).build()
        // OkHttp calls back on its own threads; both outcomes are posted to the main looper.
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // The IOException is dropped; failure callbacks take no arguments.
                Handler(Looper.getMainLooper()).post(onFailure)
            }

            override fun onResponse(call: Call, response: Response) {
                // A non-2xx answer, an unreadable body or a body that parses to null all fail.
                val model: T? = response.use {
                    if (!it.isSuccessful) null
                    else runCatching { gson.fromJson(it.body?.string(), type) }.getOrNull()
                }
                Handler(Looper.getMainLooper()).post {
                    // Exactly one of the two callbacks runs for each request.
                    if (model != null) onSuccess(model) else onFailure()
                }
            }
        })
    }
}
