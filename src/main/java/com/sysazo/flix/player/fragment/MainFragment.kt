/*
 * Builds the home screen: three three-column movie grids (popular, now playing, top rated), each
 * filled with up to the first six results of page 1 from TMDBService, plus native ads appended to
 * the grids. Ads come from two SDKs, AdMob NativeAd and TopOn ATNative, and are handed over by
 * NativeUtils.loadNativeAds through NativeAdCallback. Each callback then claims the ready ad with
 * NativeUtils.getNativeAd and checks its type. The popular ad is requested as soon as the view is
 * created, with the fragment itself as callback. The now-playing and top-rated ads are requested
 * once each, when the scroll view first shows the bottom of their grid. Ads held in fields are
 * destroyed when replaced and again in onDestroy.
 */
package com.sysazo.flix.player.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle

import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.NativeAd as ATNativeAd
import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.google.android.gms.ads.nativead.NativeAd
import com.sysazo.flix.player.R
import com.sysazo.flix.player.act.DetailActivity
import com.sysazo.flix.player.act.MoreActivity
import com.sysazo.flix.player.act.SearchActivity
import com.sysazo.flix.player.adapter.MultiType
import com.sysazo.flix.player.adapter.PlayingAdapter
import com.sysazo.flix.player.adapter.PlayingModel
import com.sysazo.flix.player.adapter.PopularAdapter
import com.sysazo.flix.player.adapter.PopularModel
import com.sysazo.flix.player.adapter.TopRatedAdapter
import com.sysazo.flix.player.adapter.TopRatedModel
import com.sysazo.flix.player.app.FlickApplication
import com.sysazo.flix.player.databinding.FragmentMainBinding
import com.sysazo.flix.player.helper.MyHelper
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
 * Implements NativeAdCallback only for the popular section; the other two sections use anonymous
 * callbacks created in the scroll listener.
 */
class MainFragment : Fragment(), NativeAdCallback {

    private lateinit var binding: FragmentMainBinding
    private lateinit var popularAdapter: PopularAdapter
    lateinit var topRatedAdapter: TopRatedAdapter
    lateinit var playingAdapter: PlayingAdapter
    private val popularList: MutableList<PopularModel> = mutableListOf()
    val playingList: MutableList<PlayingModel> = mutableListOf()
    val topRatedList: MutableList<TopRatedModel> = mutableListOf()

    private var popularNativeAd: NativeAd? = null // 原生广告
    /**
     * Holds the bigSize from an AdMob popular ad that arrived before the movie list, so
     * onPopularSuccess can apply it later.
     */
    private var popularNativeAdBigSize: Boolean = false // 原生广告大小
    private var topPopularNativeAd: ATNativeAd? = null // topon原生广告
    /**
     * Set when the popular ad is ready before popularList has items; onPopularSuccess checks it
     * and claims the ad itself.
     */
    private var popularNativeAdShowMovieReady: Boolean = false // 是否需要显示电影列表后在显示自然广告
    var topPlayingNativeAd: ATNativeAd? = null // topon原生广告
    var topTopRatedNativeAd: ATNativeAd? = null // topon原生广告
    var playingNativeAd: NativeAd? = null // 原生广告
    var topRatedNativeAd: NativeAd? = null // 原生广告
    /**
     * Once-only guards for the scroll-triggered ad loads; they are set before the async request
     * and never cleared, so each section asks for an ad at most once per fragment.
     */
    private var loadPlayingNativeAd: Boolean = false // 是否已加载Playing的原生广告
    private var loadTopRatedNativeAd: Boolean = false // 是否已加载TopRated的原生广告


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is kept in a field because the click and scroll listeners and the init
        // methods read it after this method returns.
        binding = FragmentMainBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // 销毁原生广告
        popularNativeAd?.destroy() // admob
        topPopularNativeAd?.destory() // topon
        playingNativeAd?.destroy()  // admob
        topPlayingNativeAd?.destory() // topon
        topRatedNativeAd?.destroy()  // admob
        topTopRatedNativeAd?.destory() // topon
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 分享
        binding.viewCopyLink.setOnClickListener {
            MyHelper.shareApp(requireContext())
        }

        // Hot更多
        binding.tvHotMore.setOnClickListener {
            // The gate checks TMDBService's own list rather than the fragment's list, and shows a
            // "requesting" toast while it is empty.
            if (TMDBService.popularList.isEmpty()) {
                Toasty.info(
                    requireContext(), requireContext().getString(R.string.common_data_requesting)
                ).show()
            } else {
                // The localized section title is what is sent to MoreActivity as the Type extra.
                showMoreActivity(getString(R.string.main_hot))
            }
        }
        // Playing更多
        binding.tvNowPlayingMore.setOnClickListener {
            if (TMDBService.playingList.isEmpty()) {
                Toasty.info(
                    requireContext(), requireContext().getString(R.string.common_data_requesting)
                ).show()
            } else {
                showMoreActivity(getString(R.string.main_now_playing))
            }
        }
        // TopRated更多
        binding.tvHighestRatingMore.setOnClickListener {
            if (TMDBService.topList.isEmpty()) {
                Toasty.info(
                    requireContext(), requireContext().getString(R.string.common_data_requesting)
                ).show()
            } else {
                showMoreActivity(getString(R.string.main_highest_rating))
            }
        }

        // 搜索
        binding.tvMainSearch.setOnClickListener {
            startActivity(Intent(context, SearchActivity::class.java))
        }

        // 滑动时候判断是否到达底部，滑动到底在显示广告
        binding.mainNsv.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, _, _, _ ->
            // 计算Playing
            val playingLocation = IntArray(2)
            // getLocationOnScreen writes x into index 0 and y into index 1, so index 1 is the
            // grid's top edge in screen pixels.
            binding.rcvMainNowPlaying.getLocationOnScreen(playingLocation)
            // The grid's bottom edge is on screen when top plus height is below the device height.
            // Example: top 1500, height 600, device 2000 gives 2100, so no load; after scrolling
            // 200 px the top is 1300, giving 1900 < 2000, so the load starts.
            if (playingLocation[1] + binding.rcvMainNowPlaying.height < FlickApplication.instance().deviceHeight && !loadPlayingNativeAd) {
                // The flag is set before loading because this listener fires on every scroll
                // change; otherwise each scroll pixel would start another request.
                loadPlayingNativeAd = true
                NativeUtils.loadNativeAds(context, object : NativeAdCallback {
                    override fun onNativeLoaded(bigSize: Boolean) {
                        // An ad that arrives after onDestroy stays in the cache for another screen.
                        if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
                        // With no movies yet, getNativeAd is never called, so this callback shows
                        // nothing and keeps no ad.
                        if (playingList.isNotEmpty()) {
                            val loadedAd = NativeUtils.getNativeAd()
                            // getNativeAd can return either SDK's object; this branch uses it only
                            // if it is an AdMob NativeAd.
                            if (loadedAd is NativeAd) {
                                playingNativeAd?.destroy()
                                playingNativeAd = loadedAd
                                playingAdapter.setBigSize(bigSize)
                                // add appends the ad after the movie items already submitted, so
                                // it appears as the grid's last cell.
                                playingAdapter.add(PlayingModel(MultiType.AD, null, playingNativeAd, null))
                                // Each section reports its own placement name once its ad has been
                                // added.
                                NativeUtils.uploadNativePlacement(context, "Main_Playing")
                            }
                        }
                    }

                    override fun onATNativeLoaded(bigSize: Boolean) {
                        if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
                        if (playingList.isNotEmpty()) {
                            val loadedAd = NativeUtils.getNativeAd()
                            if (loadedAd is ATNative) {
                                topPlayingNativeAd?.destory()
                                // The TopOn ad is read from the ATNative loader; if it is null,
                                // the previous ad has already been destroyed and the section gets
                                // no ad.
                                topPlayingNativeAd = loadedAd.nativeAd
                                if (topPlayingNativeAd == null) return
                                // The TopOn listener is attached before the ad is handed to the
                                // adapter.
                                NativeUtils.setTopOnListener(context, topPlayingNativeAd!!)
                                playingAdapter.setBigSize(bigSize)
                                playingAdapter.add(
                                    PlayingModel(
                                        MultiType.TOP_ON_AD, null, null, topPlayingNativeAd
                                    )
                                )
                                NativeUtils.uploadNativePlacement(context, "Main_Playing")
                            }
                        }
                    }

                    // Failures are ignored; because loadPlayingNativeAd stays true, this fragment
                    // does not retry.
                    override fun onNativeFailed() {}
                })
            }

            // 计算TopRate
            val topRatedLocation = IntArray(2)
            binding.rcvMainHighestRating.getLocationOnScreen(topRatedLocation)
            // Same bottom-edge test as the playing grid, applied to the top-rated grid with its
            // own guard flag.
            if (topRatedLocation[1] + binding.rcvMainHighestRating.height < FlickApplication.instance().deviceHeight && !loadTopRatedNativeAd) {
                loadTopRatedNativeAd = true
                NativeUtils.loadNativeAds(context, object : NativeAdCallback {
                    override fun onNativeLoaded(bigSize: Boolean) {
                        if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
                        if (topRatedList.isNotEmpty()) {
                            val loadedAd = NativeUtils.getNativeAd()
                            if (loadedAd is NativeAd) {
                                topRatedNativeAd?.destroy()
                                topRatedNativeAd = loadedAd
                                topRatedAdapter.setBigSize(bigSize)
                                topRatedAdapter.add(TopRatedModel(MultiType.AD, null, topRatedNativeAd, null))
                                NativeUtils.uploadNativePlacement(context, "Main_TopRated")
                            }
                        }
                    }

                    override fun onATNativeLoaded(bigSize: Boolean) {
                        if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
                        if (topRatedList.isNotEmpty()) {
                            val loadedAd = NativeUtils.getNativeAd()
                            if (loadedAd is ATNative) {
                                topTopRatedNativeAd?.destory()
                                topTopRatedNativeAd = loadedAd.nativeAd
                                if (topTopRatedNativeAd == null) return
                                NativeUtils.setTopOnListener(context, topTopRatedNativeAd!!)
                                topRatedAdapter.setBigSize(bigSize)
                                topRatedAdapter.add(TopRatedModel(MultiType.TOP_ON_AD, null, null, topTopRatedNativeAd))
                                NativeUtils.uploadNativePlacement(context, "Main_TopRated")
                            }
                        }
                    }

                    // As with the playing section, a failed top-rated load is not retried.
                    override fun onNativeFailed() {}
                })
            }
        })

        // Popular
        initPopularAdapter()
        // 加载原生广告
        NativeUtils.loadNativeAds(context, this)
        // 获取数据
        TMDBService.getPopularMovies(1, object : PopularCallback {
            override fun onPopularSuccess(popular: PopularMovieModel) {
                // Only indices 0 to 5 are kept; a page of 20 results yields six grid cells, and
                // fewer results yield fewer cells.
                popular.results.forEachIndexed { index, result ->
                    if (index < 6) {
                        popularList.add(PopularModel(MultiType.MOVIE, result, null, null))
                    }
                }

                // 显示电影列表后在显示广告
                popularAdapter.submitList(popularList)
                // This branch runs only when the AdMob ad arrived before the movies; it uses the
                // bigSize saved at that time.
                if (popularNativeAdShowMovieReady) {
                    val loadedAd = NativeUtils.getNativeAd()
                    if (loadedAd is NativeAd) {
                        popularNativeAd?.destroy()
                        popularNativeAd = loadedAd
                        popularAdapter.bigSize = popularNativeAdBigSize
                        popularAdapter.add(PopularModel(MultiType.AD, null, popularNativeAd, null))
                        NativeUtils.uploadNativePlacement(context, "Main_Popular")
                    }
                }
            }

            // On failure the grid stays empty, and a pending popular ad is never shown.
            override fun onPopularFailed() {}
        })

        // 播放中
        initPlayingAdapter()
        TMDBService.getPlayingMovies(1, object : PlayingCallback {
            override fun onPlayingSuccess(playing: PlayingMovieModel) {
                playing.results.forEachIndexed { index, result ->
                    if (index < 6) {
                        playingList.add(PlayingModel(MultiType.MOVIE, result, null, null))
                    }
                }
                // Movies are submitted before any scroll-triggered ad can be added, because ad
                // callbacks skip while playingList is empty.
                playingAdapter.submitList(playingList)
            }

            override fun onPlayingFailed() {}
        })

        // 好评
        initTopRatedAdapter()
        TMDBService.getTopRatedMovies(1, object : TopRatedCallback {
            override fun onTopRatedSuccess(topRated: TopRatedMovieModel) {
                topRated.results.forEachIndexed { index, result ->
                    if (index < 6) {
                        topRatedList.add(TopRatedModel(MultiType.MOVIE, result, null, null))
                    }
                }
                topRatedAdapter.submitList(topRatedList)
            }

            override fun onTopRatedFailed() {}
        })
    }

    // 初始化HotAdapter
    private fun initPopularAdapter() {
        // The adapter wraps popularList directly, and the data callback later appends into that
        // same list.
        popularAdapter = PopularAdapter(popularList, false)
        binding.rcvMainHot.layoutManager = QuickGridLayoutManager(requireContext(), 3)
        binding.rcvMainHot.adapter = popularAdapter
        // Clicks within 500 ms of each other are dropped; only MOVIE items open details, so taps
        // on ad cells do nothing.
        popularAdapter.setOnDebouncedItemClick(500L) { adapter, _, position ->//点击事件扩展函数
            if (adapter.getItem(position) != null && adapter.getItem(position)!!.type == MultiType.MOVIE) {
                // A missing movie payload falls back to id 0, which is still passed to
                // DetailActivity.
                showDetailActivity(adapter.getItem(position)!!.popular?.id ?: 0)
            }
        }
    }

    // 初始化PlayingAdapter
    private fun initPlayingAdapter() {
        playingAdapter = PlayingAdapter(playingList, false)
        binding.rcvMainNowPlaying.layoutManager = QuickGridLayoutManager(requireContext(), 3)
        binding.rcvMainNowPlaying.adapter = playingAdapter
        playingAdapter.setOnDebouncedItemClick(500L) { adapter, _, position ->
            if (adapter.getItem(position) != null && adapter.getItem(position)!!.type == MultiType.MOVIE) {
                showDetailActivity(adapter.getItem(position)!!.playing?.id ?: 0)
            }
        }
    }

    // 初始化TopRateAdapter
    private fun initTopRatedAdapter() {
        topRatedAdapter = TopRatedAdapter(topRatedList, false)
        binding.rcvMainHighestRating.layoutManager = QuickGridLayoutManager(requireContext(), 3)
        binding.rcvMainHighestRating.adapter = topRatedAdapter
        topRatedAdapter.setOnDebouncedItemClick(500L) { adapter, _, position ->
            if (adapter.getItem(position) != null && adapter.getItem(position)!!.type == MultiType.MOVIE) {
                showDetailActivity(adapter.getItem(position)!!.topRated?.id ?: 0)
            }
        }
    }

    // 跳转更多列表界面
    private fun showMoreActivity(type: String) {
        // MoreActivity receives the section title under the key "Type".
        startActivity(
            Intent(
                requireContext(), MoreActivity::class.java
            ).putExtra(
                "Type", type
            ))
    }

    // 跳转详情界面
    private fun showDetailActivity(id: Int) {
        // DetailActivity receives the TMDB movie id under the key "DetailId".
        val intent = Intent(context, DetailActivity::class.java)
        intent.putExtra("DetailId", id)
        startActivity(intent)
    }

    // 获取加载好的原生广告
    override fun onNativeLoaded(bigSize: Boolean) {
        // An ad that arrives after the fragment is destroyed is not claimed.
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
        // Once the movies are shown, the ad is appended right away; otherwise the work is deferred
        // to onPopularSuccess.
        if (popularList.isNotEmpty()) {
            // 列表加载好了
            val loadedAd = NativeUtils.getNativeAd()
            if (loadedAd is NativeAd) {
                popularNativeAd?.destroy()
                popularNativeAd = loadedAd
                popularAdapter.bigSize = bigSize
                popularAdapter.add(PopularModel(MultiType.AD, null, popularNativeAd, null))
                NativeUtils.uploadNativePlacement(context, "Main_Popular")
            }
        }
        else {
            // 列表没有加载好
            popularNativeAdBigSize = bigSize
            popularNativeAdShowMovieReady = true
        }
    }

    // 获取加载好的原生广告
    override fun onATNativeLoaded(bigSize: Boolean) {
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
        // Unlike the AdMob path, a TopOn ad that arrives before the movies is not recorded for
        // later.
        if (popularList.isNotEmpty()) {
            // 列表加载好了
            val loadedAd = NativeUtils.getNativeAd()
            if (loadedAd is ATNative) {
                topPopularNativeAd?.destory()
                topPopularNativeAd = loadedAd.nativeAd
                // A null TopOn ad leaves the popular grid with movies only; any previous TopOn ad
                // has already been destroyed.
                if (topPopularNativeAd == null) return
                NativeUtils.setTopOnListener(context, topPopularNativeAd!!)
                popularAdapter.bigSize = bigSize
                popularAdapter.add(PopularModel(MultiType.TOP_ON_AD, null, null, topPopularNativeAd))
                NativeUtils.uploadNativePlacement(context, "Main_Popular")
            }
        }
    }

    /**
     * A failed popular ad load is ignored and not retried, so the grid shows movies only.
     */
    override fun onNativeFailed() {
        // Do nothing
    }
}
