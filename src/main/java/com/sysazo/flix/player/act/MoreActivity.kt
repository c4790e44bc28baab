/*
 * Shows one of three movie lists in a two-column grid. The list is chosen by comparing the "Type"
 * extra with localized strings. The grid is seeded with every page already held in TMDBService.
 * Each load-more pull fetches the next page through the matching page counter and appends it. When
 * either ad network reports a loaded native ad, an ad row is spliced into the same adapter.
 * Tapping a movie row goes through loadInterstitialAd, which may show a full-screen ad before
 * goDetailActivity opens the detail screen with the movie id. The two native ad fields are
 * destroyed when replaced and again in onDestroy.
 */
package com.sysazo.flix.player.act

import android.content.Intent
import android.graphics.Color
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.anythink.interstitial.api.ATInterstitial
import com.anythink.nativead.api.ATNative
import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.sysazo.flix.player.R
import com.sysazo.flix.player.adapter.MultiType
import com.sysazo.flix.player.adapter.PlayingAdapter
import com.sysazo.flix.player.adapter.PlayingModel
import com.sysazo.flix.player.adapter.PopularAdapter
import com.sysazo.flix.player.adapter.PopularModel
import com.sysazo.flix.player.adapter.TopRatedAdapter
import com.sysazo.flix.player.adapter.TopRatedModel
import com.sysazo.flix.player.databinding.ActivityMoreBinding
import com.sysazo.flix.player.helper.MyHelper
import com.sysazo.flix.player.load.ACProgressConstant
import com.sysazo.flix.player.load.ACProgressFlower
import com.sysazo.flix.player.mob.InterstitialCallback
import com.sysazo.flix.player.mob.InterstitialUtils
import com.sysazo.flix.player.mob.NativeAdCallback
import com.sysazo.flix.player.mob.NativeUtils
import com.sysazo.flix.player.tmdb.TMDBService
import com.sysazo.flix.player.tmdb.callback.PlayingCallback
import com.sysazo.flix.player.tmdb.callback.PopularCallback
import com.sysazo.flix.player.tmdb.callback.TopRatedCallback
import com.sysazo.flix.player.tmdb.model.PlayingMovieModel
import com.sysazo.flix.player.tmdb.model.PopularMovieModel
import com.sysazo.flix.player.tmdb.model.TopRatedMovieModel

import es.dmoral.toasty.Toasty

/**
 * Only one of the three branches in onCreate runs, so a single adapter, page counter and ad
 * placement name are live for each instance.
 */
class MoreActivity : AppCompatActivity() {
    lateinit var binding: ActivityMoreBinding
    /**
     * The progress dialog is built in onCreate and used only while an interstitial is loading;
     * loadInterstitialAd relies on onCreate having run first.
     */
    private lateinit var dialog: ACProgressFlower
    /**
     * Holds the current native ad of the first network so it can be destroyed when a newer one
     * arrives or when the screen is destroyed.
     */
    private var mNativeAd: NativeAd? = null
    /**
     * Same role as mNativeAd for the second network's ad object, which is released with destory().
     */
    private var topNativeAd: com.anythink.nativead.api.NativeAd? = null
    /**
     * Each counter holds the last page loaded for its list, starting at the last page the grid is
     * seeded with from TMDBService. Only the counter that matches the opened type is used.
     */
    var popularPage = TMDBService.popularList.lastOrNull()?.page ?: 1
    var playingPage = TMDBService.playingList.lastOrNull()?.page ?: 1
    var topRatedPage = TMDBService.topList.lastOrNull()?.page ?: 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMoreBinding.inflate(layoutInflater)
        setContentView(binding.root)

        dialog = ACProgressFlower.Builder(this)
            .direction(ACProgressConstant.DIRECT_CLOCKWISE)
            .themeColor(Color.WHITE)
            .fadeColor(Color.DKGRAY)
            .build()

        binding.ivMoreBack.setOnClickListener {
            finish()
        }

        binding.tvMoreSearch.setOnClickListener {
            startActivity(Intent(this, SearchActivity::class.java))
        }

        // If the extra is null or matches none of the three strings, no branch runs: the title is
        // empty or unmatched and the grid gets no adapter. The caller must pass the exact
        // localized text.
        val type = intent.getStringExtra("Type")
        binding.tvMoreType.text = type

        if (type == getString(R.string.main_hot)) {
            // Flattens every cached page into one list in page order. For example, two cached
            // pages of 20 results each give 40 movie rows.
            val popularList = mutableListOf<PopularModel>()
            TMDBService.popularList.forEach { popular ->
                popular.results.forEach { result ->
                    popularList.add(PopularModel(MultiType.MOVIE, result, null, null))
                }
            }

            val popularAdapter = PopularAdapter(popularList, false)
            // The grid has two columns, so each ad row shares the grid with movie tiles in pairs.
            binding.rcvMore.layoutManager = QuickGridLayoutManager(this, 2)
            binding.rcvMore.adapter = popularAdapter

            binding.srfMore.setOnLoadMoreListener {
                // Requests start after the last page the grid was seeded with.
                TMDBService.getPopularMovies(popularPage + 1, object : PopularCallback {
                    override fun onPopularSuccess(popular: PopularMovieModel) {
                        // The counter is taken from the response, not incremented locally. If
                        // cached pages 1 and 2 give popularPage 2, the request asks for page 3 and
                        // a success stores 3. A failure leaves the counter alone, so the next pull
                        // retries the same page.
                        popularPage = popular.page
                        val morePopular = mutableListOf<PopularModel>()
                        popular.results.forEach { result ->
                            morePopular.add(PopularModel(MultiType.MOVIE, result, null, null))
                        }
                        popularAdapter.addAll(morePopular)
                        // finishLoadMore runs on both the success and failure paths; without it
                        // the load-more footer would keep spinning and block further pulls.
                        binding.srfMore.finishLoadMore()
                    }

                    override fun onPopularFailed() {
                        Toasty.info(
                            this@MoreActivity, getString(R.string.common_check_net)
                        ).show()
                        binding.srfMore.finishLoadMore()
                    }
                })
            }

            // Clicks repeated within 500 ms are debounced. Only MOVIE rows react, so tapping an ad
            // row does nothing here.
            popularAdapter.setOnDebouncedItemClick(500) { adapter, _, position ->
                val item = adapter.getItem(position)
                if (item?.type == MultiType.MOVIE) {
                    val popular = item.popular
                    loadInterstitialAd(popular?.id)
                }
            }

            // Each network reports through its own callback, and the ad is fetched from the
            // NativeUtils cache rather than passed in. The type check then picks the matching
            // object.
            NativeUtils.loadNativeAds(this, object : NativeAdCallback {
                override fun onNativeLoaded(bigSize: Boolean) {
                    // An ad that arrives after onDestroy stays in the cache for another screen.
                    if (isDestroyed) return
                    val nativeAd = NativeUtils.getNativeAd()
                    if (nativeAd is NativeAd) {
                        // The previous ad is destroyed before the field is overwritten, so at most
                        // one ad per network is held by this field.
                        mNativeAd?.destroy()
                        mNativeAd = nativeAd

                        // The size of the seeded list decides the slot. With 40 movies the ad goes
                        // to index 4, the fifth cell. With 3 movies it is appended at index 3,
                        // after the last movie.
                        if (popularList.size > 4) {
                            popularAdapter.add(4, PopularModel(MultiType.AD, null, mNativeAd, null))
                        } else {
                            popularAdapter.add(PopularModel(MultiType.AD, null, mNativeAd, null))
                        }
                        // Records which screen list showed the ad; the placement name differs per
                        // branch.
                        NativeUtils.uploadNativePlacement(
                            this@MoreActivity, "More_Popular"
                        )
                    }
                }

                // By this point the old ad of this network is already destroyed, even if the new
                // object turns out to be null below.
                override fun onATNativeLoaded(bigSize: Boolean) {
                    if (isDestroyed) return
                    val nativeAd = NativeUtils.getNativeAd()
                    if (nativeAd is ATNative) {
                        topNativeAd?.destory()
                        topNativeAd = nativeAd.nativeAd
                        // A null ad leaves topNativeAd null and inserts nothing, so onDestroy has
                        // nothing to release for this network.
                        if (topNativeAd == null) return
                        NativeUtils.setTopOnListener(this@MoreActivity, topNativeAd!!)

                        // The size flag is given to the adapter before the row is added, so the ad
                        // cell is bound with the right layout choice.
                        popularAdapter.bigSize = bigSize
                        if (popularList.size > 4) {
                            popularAdapter.add(4, PopularModel(MultiType.TOP_ON_AD, null, null, topNativeAd))
                        } else {
                            popularAdapter.add(PopularModel(MultiType.TOP_ON_AD, null, null, topNativeAd))
                        }
                        NativeUtils.uploadNativePlacement(
                            this@MoreActivity, "More_Popular"
                        )
                    }
                }

                // A failed native load leaves the grid as movies only, with no retry.
                override fun onNativeFailed() {}
            })
        } else if (type == getString(R.string.main_now_playing)) {
            // Now-playing branch: same seeding, paging, click and ad flow as the popular branch,
            // using playingPage and the "More_Playing" placement.
            val playingList = mutableListOf<PlayingModel>()
            TMDBService.playingList.forEach { playing ->
                playing.results.forEach { result ->
                    playingList.add(PlayingModel(MultiType.MOVIE, result, null, null))
                }
            }

            val playingAdapter = PlayingAdapter(playingList, false)
            binding.rcvMore.layoutManager = QuickGridLayoutManager(this, 2)
            binding.rcvMore.adapter = playingAdapter

            binding.srfMore.setOnLoadMoreListener {
                TMDBService.getPlayingMovies(playingPage + 1, object : PlayingCallback {
                    override fun onPlayingSuccess(playing: PlayingMovieModel) {
                        // Same counter rule as the popular list: the response's page becomes the
                        // base for the next pull.
                        playingPage = playing.page
                        val morePlaying = mutableListOf<PlayingModel>()
                        playing.results.forEach { result ->
                            morePlaying.add(PlayingModel(MultiType.MOVIE, result, null, null))
                        }
                        playingAdapter.addAll(morePlaying)
                        binding.srfMore.finishLoadMore()
                    }

                    override fun onPlayingFailed() {
                        Toasty.info(
                            this@MoreActivity, getString(R.string.common_check_net)
                        ).show()
                        binding.srfMore.finishLoadMore()
                    }
                })
            }

            playingAdapter.setOnDebouncedItemClick(500) { adapter, _, position ->
                val item = adapter.getItem(position)
                if (item?.type == MultiType.MOVIE) {
                    val playing = item.playing
                    loadInterstitialAd(playing?.id)
                }
            }

            NativeUtils.loadNativeAds(this, object : NativeAdCallback {
                override fun onNativeLoaded(bigSize: Boolean) {
                    // The ad callback may arrive after the screen is gone; returning here leaves
                    // the ad in the cache instead of inserting it into a dead adapter.
                    if (isDestroyed) return
                    val nativeAd = NativeUtils.getNativeAd()
                    if (nativeAd is NativeAd) {
                        mNativeAd?.destroy()
                        mNativeAd = nativeAd

                        if (playingList.size > 4) {
                            playingAdapter.add(4, PlayingModel(MultiType.AD, null, mNativeAd, null))
                        } else {
                            playingAdapter.add(PlayingModel(MultiType.AD, null, mNativeAd, null))
                        }
                        NativeUtils.uploadNativePlacement(
                            this@MoreActivity, "More_Playing"
                        )
                    }
                }

                override fun onATNativeLoaded(bigSize: Boolean) {
                    if (isDestroyed) return
                    val nativeAd = NativeUtils.getNativeAd()
                    if (nativeAd is ATNative) {
                        topNativeAd?.destory()
                        topNativeAd = nativeAd.nativeAd
                        if (topNativeAd == null) return
                        NativeUtils.setTopOnListener(this@MoreActivity, topNativeAd!!)

                        // The size flag is set before the ad row is inserted, as in the popular
                        // branch.
                        playingAdapter.setBigSize(bigSize)
                        if (playingList.size > 4) {
                            playingAdapter.add(4, PlayingModel(MultiType.TOP_ON_AD, null, null, topNativeAd))
                        } else {
                            playingAdapter.add(PlayingModel(MultiType.TOP_ON_AD, null, null, topNativeAd))
                        }
                        NativeUtils.uploadNativePlacement(
                            this@MoreActivity, "More_Playing"
                        )
                    }
                }

                override fun onNativeFailed() {}
            })
        } else if (type == getString(R.string.main_highest_rating)) {
            // Top-rated branch: same flow again, using topRatedPage and the "More_TopRated"
            // placement.
            val topList = mutableListOf<TopRatedModel>()
            TMDBService.topList.forEach { topRated ->
                topRated.results.forEach { result ->
                    topList.add(TopRatedModel(MultiType.MOVIE, result, null, null))
                }
            }

            val topRatedAdapter = TopRatedAdapter(topList, false)
            binding.rcvMore.layoutManager = QuickGridLayoutManager(this, 2)
            binding.rcvMore.adapter = topRatedAdapter

            binding.srfMore.setOnLoadMoreListener {
                // The request starts one page after the highest page seeded or loaded so far.
                TMDBService.getTopRatedMovies(topRatedPage + 1, object : TopRatedCallback {
                    override fun onTopRatedSuccess(topRated: TopRatedMovieModel) {
                        topRatedPage = topRated.page
                        val moreTopRated = mutableListOf<TopRatedModel>()
                        topRated.results.forEach { result ->
                            moreTopRated.add(TopRatedModel(MultiType.MOVIE, result, null, null))
                        }
                        topRatedAdapter.addAll(moreTopRated)
                        binding.srfMore.finishLoadMore()
                    }

                    override fun onTopRatedFailed() {
                        Toasty.info(
                            this@MoreActivity, getString(R.string.common_check_net)
                        ).show()
                        binding.srfMore.finishLoadMore()
                    }
                })
            }

            topRatedAdapter.setOnDebouncedItemClick(500) { adapter, _, position ->
                val item = adapter.getItem(position)
                if (item?.type == MultiType.MOVIE) {
                    val topRated = item.topRated
                    loadInterstitialAd(topRated?.id)
                }
            }

            NativeUtils.loadNativeAds(this, object : NativeAdCallback {
                override fun onNativeLoaded(bigSize: Boolean) {
                    if (isDestroyed) return
                    val nativeAd = NativeUtils.getNativeAd()
                    if (nativeAd is NativeAd) {
                        mNativeAd?.destroy()
                        mNativeAd = nativeAd

                        if (topList.size > 4) {
                            topRatedAdapter.add(4, TopRatedModel(MultiType.AD, null, mNativeAd, null))
                        } else {
                            topRatedAdapter.add(TopRatedModel(MultiType.AD, null, mNativeAd, null))
                        }
                        NativeUtils.uploadNativePlacement(
                            this@MoreActivity, "More_TopRated"
                        )
                    }
                }

                override fun onATNativeLoaded(bigSize: Boolean) {
                    if (isDestroyed) return
                    val nativeAd = NativeUtils.getNativeAd()
                    if (nativeAd is ATNative) {
                        topNativeAd?.destory()
                        topNativeAd = nativeAd.nativeAd
                        // The old ad was destroyed two lines up, so a null result leaves this
                        // network without an ad on the screen.
                        if (topNativeAd == null) return
                        NativeUtils.setTopOnListener(this@MoreActivity, topNativeAd!!)

                        // Passes the size flag before insertion, matching the other two branches.
                        topRatedAdapter.setBigSize(bigSize)
                        if (topList.size > 4) {
                            topRatedAdapter.add(4, TopRatedModel(MultiType.TOP_ON_AD, null, null, topNativeAd))
                        } else {
                            topRatedAdapter.add(TopRatedModel(MultiType.TOP_ON_AD, null, null, topNativeAd))
                        }
                        NativeUtils.uploadNativePlacement(
                            this@MoreActivity, "More_TopRated"
                        )
                    }
                }

                override fun onNativeFailed() {}
            })
        }
    }

    /**
     * The stored native ads of both networks are released when the screen goes away.
     */
    override fun onDestroy() {
        // super.onDestroy runs first; after this, the isDestroyed checks in the ad callbacks stop
        // any late ad from being inserted.
        super.onDestroy()
        mNativeAd?.destroy()
        topNativeAd?.destory()
    }

    /**
     * A null id returns at once, so a movie row without a result opens nothing.
     */
    private fun loadInterstitialAd(id: Int?) {
        id ?: return
        // An interstitial is attempted only when the stored "Referrer_Value" is true and
        // "Network_Value" is false. Both are read with defaults, so on a fresh install
        // "Network_Value" reads true and the detail screen opens directly.
        if (MyHelper.getBoolean(
                this, "Referrer_Value", false
            ) && !MyHelper.getBoolean(this, "Network_Value", true)
        ) {
            // The dialog covers the wait; each load and fail callback below dismisses it before
            // doing anything else.
            dialog.show()
            InterstitialUtils.loadInterstitialAds(
                this, object : InterstitialCallback {
                    override fun onInterstitialLoaded(interstitial: InterstitialAd) {
                        dialog.dismiss()
                        // If the user left while the ad was loading, the ad is put back in the
                        // cache for later use instead of being shown on a finishing activity.
                        if (isFinishing || isDestroyed)
                            InterstitialUtils.putInterstitialCache(interstitial)
                        else {
                            // The callback object itself is passed as the listener, so the ad's
                            // dismiss or show-error events come back to onAdDismiss or
                            // onAdShowError below and open the detail screen.
                            InterstitialUtils.setInterstitialListener(
                                this@MoreActivity, interstitial, this
                            )
                            interstitial.show(this@MoreActivity)
                            InterstitialUtils.uploadInterstitialPlacement(
                                this@MoreActivity, "More"
                            )
                        }
                    }

                    override fun onRewardedInterstitialLoaded(rewardedInterstitialAd: RewardedInterstitialAd) {
                        dialog.dismiss()
                        if (isFinishing || isDestroyed)
                            InterstitialUtils.putInterstitialCache(rewardedInterstitialAd)
                        else {
                            InterstitialUtils.setRewardInterstitialListener(
                                this@MoreActivity, rewardedInterstitialAd, this
                            )
                            // The reward callback is empty; the ad is shown only as an
                            // interstitial and grants nothing.
                            rewardedInterstitialAd.show(
                                this@MoreActivity
                            ) { }
                            InterstitialUtils.uploadInterstitialPlacement(
                                this@MoreActivity, "More"
                            )
                        }
                    }

                    override fun onTopOnInterstitialLoaded(atInterstitial: ATInterstitial) {
                        dialog.dismiss()
                        if (isFinishing || isDestroyed)
                            InterstitialUtils.putInterstitialCache(atInterstitial)
                        else {
                            InterstitialUtils.setTopOnInterstitialListener(
                                this@MoreActivity, atInterstitial, this
                            )
                            atInterstitial.show(this@MoreActivity)
                            InterstitialUtils.uploadInterstitialPlacement(
                                this@MoreActivity, "More"
                            )
                        }
                    }

                    // A failed load skips the ad and goes straight to the detail screen.
                    override fun onAdFailed() {
                        dialog.dismiss()
                        goDetailActivity(id)
                    }

                    // The dialog was already dismissed when the ad loaded, so this path only
                    // navigates.
                    override fun onAdShowError() {
                        goDetailActivity(id)
                    }

                    // Navigation waits until the ad is closed, so the detail screen opens behind
                    // no ad.
                    override fun onAdDismiss() {
                        goDetailActivity(id)
                    }
                })
        } else goDetailActivity(id)
    }

    /**
     * The detail screen receives the movie id under the "DetailId" key.
     */
    private fun goDetailActivity(id: Int) {
        startActivity(
            Intent(
                this, DetailActivity::class.java
            ).apply {
                putExtra("DetailId", id)
            })
    }
}
