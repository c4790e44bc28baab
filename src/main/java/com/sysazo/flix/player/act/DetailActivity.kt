/*
 * Shows one movie's detail screen. It reads a movie id from the launching intent and starts five
 * separate TMDB requests (detail, videos, credits, images, recommendations); each callback fills
 * only its own part of the layout, so they can finish in any order. Native ads load for a fixed
 * slot at creation and for the recommendation grid once the user scrolls to the bottom. Taps on
 * Play, a cast member or a recommended movie may first request an interstitial and then navigate
 * once that ad fails, cannot show or is dismissed. Shared state lives in fields: the detail model
 * and trailer key feed goPlayActivity, recommendList backs the recommendation grid, and ad handles
 * are destroyed when replaced and in onDestroy.
 */
package com.sysazo.flix.player.act

import android.graphics.Color
import android.os.Bundle
import android.content.Intent
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager

import com.anythink.interstitial.api.ATInterstitial
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativePrepareInfo
import com.anythink.nativead.api.NativeAd as ATNativeAd
import com.bumptech.glide.Glide
import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.firebase.analytics.FirebaseAnalytics
import com.sysazo.flix.player.R
import com.sysazo.flix.player.adapter.CastAdapter
import com.sysazo.flix.player.adapter.CastModel
import com.sysazo.flix.player.adapter.GenresAdapter
import com.sysazo.flix.player.adapter.MultiType
import com.sysazo.flix.player.adapter.PosterAdapter
import com.sysazo.flix.player.adapter.RecommendAdapter
import com.sysazo.flix.player.adapter.RecommendModel
import com.sysazo.flix.player.databinding.ActivityDetailBinding
import com.sysazo.flix.player.databinding.LayoutNativeSelfBinding
import com.sysazo.flix.player.databinding.LayoutNativeSelfMixBinding
import com.sysazo.flix.player.databinding.NativeLargeBinding
import com.sysazo.flix.player.databinding.NativeSmallBinding
import com.sysazo.flix.player.helper.MyHelper
import com.sysazo.flix.player.load.ACProgressConstant
import com.sysazo.flix.player.load.ACProgressFlower
import com.sysazo.flix.player.mob.InterstitialCallback
import com.sysazo.flix.player.mob.InterstitialUtils
import com.sysazo.flix.player.mob.MobConstant
import com.sysazo.flix.player.mob.NativeAdCallback
import com.sysazo.flix.player.mob.NativeUtils
import com.sysazo.flix.player.mob.SelfRenderViewUtil
import com.sysazo.flix.player.tmdb.TMDBService
import com.sysazo.flix.player.tmdb.callback.CreditsCallback
import com.sysazo.flix.player.tmdb.callback.DetailCallback
import com.sysazo.flix.player.tmdb.callback.ImageCallback
import com.sysazo.flix.player.tmdb.callback.RecommendCallback
import com.sysazo.flix.player.tmdb.callback.VideoCallback
import com.sysazo.flix.player.tmdb.model.CreditsMovieModel
import com.sysazo.flix.player.tmdb.model.DetailMovieModel
import com.sysazo.flix.player.tmdb.model.ImageMovieModel
import com.sysazo.flix.player.tmdb.model.RecommendMovieModel
import com.sysazo.flix.player.tmdb.model.VideosModel

import es.dmoral.toasty.Toasty

import java.util.Locale

/**
 * The activity is its own InterstitialCallback, so the Play button can pass `this` and have its
 * overrides further down finish the play flow.
 */
class DetailActivity : AppCompatActivity(), InterstitialCallback {

    /**
     * Google native ad shown in flDetailNative; the previous one is destroyed before it is
     * replaced, and this one is destroyed in onDestroy.
     */
    private var mNativeAd: NativeAd? = null
    /**
     * Google native ad appended as the last item of the recommendation grid; released the same way
     * as mNativeAd.
     */
    var recommendNativeAd: NativeAd? = null
    /**
     * AT native ad rendered into flTopDetailNative; released with destory before it is replaced
     * and in onDestroy.
     */
    private var topNativeAd: ATNativeAd? = null
    /**
     * AT native ad appended to the recommendation grid; released alongside the others in
     * onDestroy.
     */
    var topRecommendNativeAd: ATNativeAd? = null
    /**
     * Null until onDetailSuccess runs. The Play button checks it, and goPlayActivity dereferences
     * it with !! on the strength of that check.
     */
    private var detailMovieModel: DetailMovieModel? = null
    /**
     * Stays empty unless the videos request finds a matching key; goPlayActivity falls back to the
     * movie homepage when it is empty.
     */
    private var trailer: String = ""
    /**
     * Reset from the intent in onCreate; -1 is also the value used when the extra is missing.
     */
    private var movieId: Int = -1
    /**
     * Single list instance shared with recommendAdapter and also read by the ad callbacks to see
     * whether any recommendations have arrived.
     */
    val recommendList = mutableListOf<RecommendModel>()
    lateinit var recommendAdapter: RecommendAdapter
    private lateinit var binding: ActivityDetailBinding
    /**
     * Set the first time the bottom is reached and never cleared, so at most one recommendation ad
     * request is made per activity instance.
     */
    private var loadRecommendNativeAd = false
    /**
     * Progress spinner shown while an interstitial is being requested; the loaded and failed
     * callbacks dismiss it.
     */
    lateinit var dialog: ACProgressFlower

    /**
     * Order matters here: binding and dialog come before the listeners that use them, and
     * initRecommendAdapter runs before the recommendation request, whose callback touches the
     * lateinit recommendAdapter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Built before any click listener is attached, because the Play, cast and recommendation
        // handlers call dialog.show().
        dialog = ACProgressFlower.Builder(this)
            .direction(ACProgressConstant.DIRECT_CLOCKWISE)
            .themeColor(Color.WHITE)
            .fadeColor(Color.DKGRAY)
            .build()
        binding.apply {
            //back
            ivDetailBack.setOnClickListener { finish() }
            ivDetailTopBack.setOnClickListener { finish() }

            //share
            ivDetailShare.setOnClickListener { MyHelper.shareApp(this@DetailActivity) }
            ivDetailTopShare.setOnClickListener { MyHelper.shareApp(this@DetailActivity) }

            //play
            tvDetailPlay.setOnClickListener {
                if (detailMovieModel == null) {
                    Toasty.info(
                        this@DetailActivity,
                        getString(R.string.common_data_requesting)
                    ).show()
                    return@setOnClickListener
                }
                // The activity passes itself as the callback, so onAdFailed, onAdShowError and
                // onAdDismiss all end in goPlayActivity. Playback therefore opens whether or not
                // an ad is shown.
                dialog.show()
                InterstitialUtils.loadInterstitialAds(this@DetailActivity, this@DetailActivity)
            }

            //add
            tvDetailAdd.setOnClickListener {
                // movieId is stored as it stands. The confirmation toast is shown without checking
                // any result from addWatchList.
                MyHelper.addWatchList(this@DetailActivity, movieId)
                Toasty.info(this@DetailActivity, getString(R.string.toast_add_watch_list)).show()
            }

            // The listener has two jobs: it toggles the sticky top bar, and it requests a native
            // ad for the recommendation grid the first time the bottom is reached.
            nslDetailRoot.setOnScrollChangeListener(object : View.OnScrollChangeListener {
                override fun onScrollChange(
                    view: View, scrollX: Int, scrollY: Int,
                    oldScrollX: Int, oldScrollY: Int
                ) {
                    // getLocationOnScreen writes x into index 0 and y into index 1 of this array.
                    val location = IntArray(2)
                    ivDetailBack.getLocationOnScreen(location)
                    // While the header back button is still below the top of the screen, the
                    // sticky bar stays hidden. For example, y = 120 means hidden, and y = -40
                    // (scrolled past) means shown. Visibility is only written when it actually
                    // changes.
                    if (location[1] > 0) {
                        if (sclDetailTop.visibility != View.GONE) {
                            sclDetailTop.visibility = View.GONE
                        }
                    } else {
                        if (sclDetailTop.visibility != View.VISIBLE) {
                            sclDetailTop.visibility = View.VISIBLE
                        }
                    }

                    // The smart cast gives access to the scroll view's child for the bottom check.
                    if (view is NestedScrollView) {
                        // The bottom is reached when scrollY is at least the content height minus
                        // the viewport height. For example, with 3000 px of content and an 1800 px
                        // viewport, this is true from scrollY = 1200.
                        if (scrollY >= view.getChildAt(0).measuredHeight - view.measuredHeight) {
                            if (loadRecommendNativeAd) return // 已经加载过广告，避免重复加载
                            // The flag is set before the request starts, so scroll events that
                            // arrive while the ad is loading do not start a second request.
                            loadRecommendNativeAd = true
                            NativeUtils.loadNativeAds(this@DetailActivity,
                                object : NativeAdCallback {
                                    override fun onNativeLoaded(bigSize: Boolean) {
                                        // If recommendations have not arrived yet, the ad is
                                        // skipped rather than added as the only grid item. The
                                        // slot flag stays set, so no later retry happens on this
                                        // screen. One that arrives after onDestroy stays in the
                                        // cache.
                                        if (recommendList.isEmpty() || isDestroyed) return
                                        // getNativeAd can return either network's ad object, so
                                        // the type check picks the Google path; any other type is
                                        // ignored here.
                                        val nativeAd = NativeUtils.getNativeAd()
                                        if (nativeAd is NativeAd) {
                                            // Any earlier recommendation ad is released before the
                                            // field is overwritten.
                                            recommendNativeAd?.destroy()
                                            recommendNativeAd = nativeAd
                                            // bigSize is set on the adapter as a whole, not per
                                            // item.
                                            recommendAdapter.bigSize = bigSize
                                            // Appended after the movies that are already listed,
                                            // so the ad becomes the last cell of the grid.
                                            recommendAdapter.add(
                                                RecommendModel(
                                                    MultiType.AD,
                                                    null,
                                                    recommendNativeAd,
                                                    null
                                                )
                                            )
                                            // Reports this placement label after the ad has been
                                            // added to the grid.
                                            NativeUtils.uploadNativePlacement(
                                                this@DetailActivity,
                                                "Detail_Recommend"
                                            )
                                        }
                                    }

                                    override fun onATNativeLoaded(bigSize: Boolean) {
                                        // Same guards as the Google path: it needs recommendations
                                        // present and the activity still alive.
                                        if (recommendList.isEmpty() || isDestroyed) return
                                        val nativeAd = NativeUtils.getNativeAd()
                                        if (nativeAd is ATNative) {
                                            topRecommendNativeAd?.destory()
                                            // If the AT loader holds no ad, the field stays null
                                            // after the old ad is released, and nothing is added.
                                            topRecommendNativeAd = nativeAd.nativeAd
                                            if (topRecommendNativeAd == null) return
                                            // The listener is attached before the ad goes into the
                                            // adapter.
                                            NativeUtils.setTopOnListener(
                                                this@DetailActivity,
                                                topRecommendNativeAd!!
                                            )
                                            // As on the Google path, bigSize applies to the whole
                                            // adapter.
                                            recommendAdapter.bigSize = bigSize
                                            recommendAdapter.add(
                                                RecommendModel(
                                                    MultiType.TOP_ON_AD,
                                                    null,
                                                    null,
                                                    topRecommendNativeAd
                                                )
                                            )
                                            NativeUtils.uploadNativePlacement(
                                                this@DetailActivity,
                                                "Detail_Recommend"
                                            )
                                        }
                                    }

                                    // Failure is ignored. Because loadRecommendNativeAd stays
                                    // true, scrolling back to the bottom does not retry.
                                    override fun onNativeFailed() {

                                    }
                                })
                        }
                    }
                }

            })
        }
        // Must run before getRecommendMovie below, because onRecommendSuccess calls
        // recommendAdapter.submitList.
        initRecommendAdapter()
        // A missing extra yields -1, which is passed unchanged to every TMDB request below.
        movieId = intent.getIntExtra("DetailId", -1)
        // The five TMDB requests are independent. Each success callback writes only its own views,
        // so any one of them can fail without blocking the rest.
        TMDBService.getDetailMovie(movieId, object : DetailCallback {
            override fun onDetailSuccess(detail: DetailMovieModel) {
                // Stored first, so the Play button works from this point on even while the views
                // below are still being filled.
                detailMovieModel = detail
                // The backdrop path is appended to a fixed image base URL; the placeholder shows
                // until Glide finishes loading.
                Glide.with(this@DetailActivity)
                    .load("https://image.tmdb.org/t/p/w500" + detail.backdrop_path)
                    .placeholder(R.mipmap.ic_poster_holder)
                    .into(binding.ivDetailBackdrop)
                binding.tvDetailName.text = detail.original_title
                binding.tvDetailTopTitle.text = detail.original_title
                // Shown with one decimal in the default locale. For example, 7.46 becomes "7.5",
                // or "7,5" in a locale that uses a decimal comma.
                binding.tvDetailRate.text =
                    String.format(Locale.getDefault(), "%.1f", detail.vote_average)
                binding.tvDetailRelease.text = detail.release_date
                // The runtime is shown in minutes with no space, so 142 becomes "142Min".
                binding.tvDetailRuntime.text = "${detail.runtime}Min"
                val genresAdapter = GenresAdapter()
                binding.rcvGenres.layoutManager = LinearLayoutManager(
                    this@DetailActivity, LinearLayoutManager.HORIZONTAL, false
                )
                binding.rcvGenres.adapter = genresAdapter
                // Only the genre names are handed to the adapter.
                genresAdapter.submitList(detail.genres.map { it.name })
                binding.tvDetailSyn.text = detail.overview
            }

            // On failure detailMovieModel stays null, so Play keeps showing the "requesting"
            // toast.
            override fun onDetailFailed() {

            }
        })

        //get trailer
        TMDBService.getVideos(movieId, object : VideoCallback {
            override fun onVideoSuccess(model: VideosModel) {
                // Keeps only official YouTube entries whose key is not empty.
                val videoList = model.results.filter {
                    it.official && it.site == "YouTube" && it.key != ""
                }
                // A matching video is picked at random. With three matches, any one of them may
                // become the trailer; with none, trailer keeps its previous value.
                if (videoList.isNotEmpty()) trailer = videoList.random().key
            }

            override fun onVideoFailed() {

            }
        })

        //get credits
        TMDBService.getCreditsMovie(movieId, object : CreditsCallback {
            override fun onCreditsSuccess(model: CreditsMovieModel) {
                // Only the first eight cast entries are kept, in the order TMDB returned them.
                val creditsList = mutableListOf<CastModel>()
                model.cast.forEachIndexed { index, cast ->
                    if (index < 8) creditsList.add(CastModel(MultiType.CAST, cast, null))
                }
                val castAdapter = CastAdapter(creditsList)
                // Four columns, so eight cast entries fill two rows.
                binding.rcvCast.layoutManager = QuickGridLayoutManager(this@DetailActivity, 4)
                binding.rcvCast.adapter = castAdapter
                // Taps within 500 ms of the previous one are ignored.
                castAdapter.setOnDebouncedItemClick(500) { adapter, _, position ->
                    val castModel = adapter.getItem(position)
                    // Only CAST items react to taps.
                    if (castModel?.type == MultiType.CAST) {
                        // An interstitial is requested only when Referrer_Value is stored as true
                        // and Network_Value as false. The defaults (false and true) mean a missing
                        // key skips the ad and opens the actor page directly.
                        if (MyHelper.getBoolean(this@DetailActivity, "Referrer_Value", false) &&
                            !MyHelper.getBoolean(this@DetailActivity, "Network_Value", true)
                        ) {
                            dialog.show()
                            InterstitialUtils.loadInterstitialAds(
                                this@DetailActivity,
                                object : InterstitialCallback {
                                    // This anonymous callback handles the cast flow. Inside it,
                                    // `this` is the anonymous object, so a dismissal or show error
                                    // returns here and opens the actor page, not the activity's
                                    // play flow.
                                    override fun onInterstitialLoaded(interstitial: InterstitialAd) {
                                        dialog.dismiss()
                                        // If the screen closed while the ad was loading, the ad is
                                        // handed back to InterstitialUtils' cache instead of being
                                        // shown.
                                        if (isFinishing || isDestroyed) {
                                            InterstitialUtils.putInterstitialCache(interstitial)
                                            return
                                        }
                                        InterstitialUtils.setInterstitialListener(
                                            this@DetailActivity,
                                            interstitial,
                                            this
                                        )
                                        // Shows the ad, then reports the "Detail_Cast" placement.
                                        interstitial.show(this@DetailActivity)
                                        InterstitialUtils.uploadInterstitialPlacement(
                                            this@DetailActivity,
                                            "Detail_Cast"
                                        )
                                    }

                                    override fun onRewardedInterstitialLoaded(
                                        rewardedInterstitialAd: RewardedInterstitialAd
                                    ) {
                                        dialog.dismiss()
                                        if (isFinishing || isDestroyed) {
                                            InterstitialUtils.putInterstitialCache(
                                                rewardedInterstitialAd
                                            )
                                            return
                                        }
                                        InterstitialUtils.setRewardInterstitialListener(
                                            this@DetailActivity,
                                            rewardedInterstitialAd,
                                            this
                                        )
                                        // The reward lambda is empty, so nothing happens when a
                                        // reward is earned.
                                        rewardedInterstitialAd.show(this@DetailActivity) {
                                        }
                                        InterstitialUtils.uploadInterstitialPlacement(
                                            this@DetailActivity,
                                            "Detail_Cast"
                                        )
                                    }

                                    override fun onTopOnInterstitialLoaded(
                                        atInterstitial: ATInterstitial
                                    ) {
                                        dialog.dismiss()
                                        if (isFinishing || isDestroyed) {
                                            InterstitialUtils.putInterstitialCache(
                                                atInterstitial
                                            )
                                            return
                                        }
                                        InterstitialUtils.setTopOnInterstitialListener(
                                            this@DetailActivity,
                                            atInterstitial,
                                            this
                                        )
                                        atInterstitial.show(this@DetailActivity)
                                        InterstitialUtils.uploadInterstitialPlacement(
                                            this@DetailActivity,
                                            "Detail_Cast"
                                        )
                                    }

                                    // On load failure the spinner is dismissed and the actor page
                                    // opens straight away.
                                    override fun onAdFailed() {
                                        dialog.dismiss()
                                        // The item is looked up again by position when the
                                        // callback runs; !! assumes the cast list has not changed
                                        // in the meantime.
                                        val actorId = adapter.getItem(position)!!.cast?.id
                                        goActorActivity(actorId)
                                    }

                                    // The spinner was already dismissed in the loaded callback, so
                                    // this handler only navigates.
                                    override fun onAdShowError() {
                                        val actorId = adapter.getItem(position)!!.cast?.id
                                        goActorActivity(actorId)
                                    }

                                    override fun onAdDismiss() {
                                        val actorId = adapter.getItem(position)!!.cast?.id
                                        goActorActivity(actorId)
                                    }

                                })
                        } else {
                            // Path without an ad: the actor page opens right away.
                            val actorId = adapter.getItem(position)!!.cast?.id
                            goActorActivity(actorId)
                        }
                    }
                }
            }

            // On failure rcvCast gets no adapter and the cast section stays empty.
            override fun onCreditsFailed() {

            }
        })

        //get image list
        TMDBService.getImageMovie(movieId, object : ImageCallback {
            override fun onImageSuccess(model: ImageMovieModel) {
                // The carousel replaces the static poster only when there are backdrops. INVISIBLE
                // hides the poster but keeps its space in the layout.
                if (model.backdrops.isNotEmpty()) {
                    binding.ivDetailPoster.visibility = View.INVISIBLE
                    // Backdrops are sorted best-rated first by vote_average, and then the first 15
                    // are kept.
                    var backdrops = model.backdrops.sortedByDescending { it.vote_average }
                    // For example, 20 backdrops are cut to the 15 with the highest vote_average.
                    if (backdrops.size > 15) backdrops = backdrops.subList(0, 15)
                    // Registers the carousel with the activity lifecycle and sets a 2 dp indicator
                    // gap and radius, converted to pixels.
                    binding.bcpDetailPoster
                        .registerLifecycleObserver(lifecycle)
                        .setIndicatorSliderGap(MyHelper.dp2px(this@DetailActivity, 2f))
                        .setIndicatorSliderRadius(MyHelper.dp2px(this@DetailActivity, 2f))
                        .setAdapter(PosterAdapter(this@DetailActivity))
                        .setIndicatorSliderColor(Color.BLACK, Color.WHITE)
                        .create(backdrops)
                }
            }

            override fun onImageFailed() {

            }
        })

        //recommend
        TMDBService.getRecommendMovie(movieId, object : RecommendCallback {
            // Up to six movies are appended to the shared list and then submitted. Any later
            // native ad is added after them, because the ad callbacks skip the ad while this list
            // is empty.
            override fun onRecommendSuccess(model: RecommendMovieModel) {
                model.results.forEachIndexed { index, recommendItem ->
                    if (index < 6) {
                        recommendList.add(
                            RecommendModel(
                                MultiType.MOVIE,
                                recommendItem,
                                null,
                                null
                            )
                        )
                    }
                }
                recommendAdapter.submitList(recommendList)
            }

            // On failure recommendList stays empty, which also makes the bottom-of-page ad
            // callbacks return without adding an ad.
            override fun onRecommendFailed() {

            }
        })

        // Requests the fixed native ad slot as soon as the screen is created, independent of
        // scrolling.
        NativeUtils.loadNativeAds(this, object : NativeAdCallback {
            override fun onNativeLoaded(bigSize: Boolean) {
                // The ad is dropped if the screen is closing or already destroyed.
                if (isFinishing || isDestroyed) return
                val nativeAd = NativeUtils.getNativeAd()
                if (nativeAd is NativeAd) {
                    mNativeAd?.destroy()
                    mNativeAd = nativeAd
                    // bigSize chooses between the large and the small Google native layout.
                    val nativeAdView = if (bigSize) {
                        NativeLargeBinding.inflate(layoutInflater).root
                    } else {
                        NativeSmallBinding.inflate(layoutInflater).root
                    }
                    // The ad is bound into its view before that view is placed in the container.
                    NativeUtils.bindingNativeAd(this@DetailActivity, mNativeAd!!, nativeAdView)
                    // Clears any earlier ad view, so the container holds at most one.
                    binding.flDetailNative.removeAllViews()
                    binding.flDetailNative.addView(nativeAdView)
                    NativeUtils.uploadNativePlacement(this@DetailActivity, "Detail")
                }
            }

            // AT path for the same fixed slot, rendered into flTopDetailNative instead.
            override fun onATNativeLoaded(bigSize: Boolean) {
                if (isFinishing || isDestroyed) return
                val nativeAd = NativeUtils.getNativeAd()
                if (nativeAd is ATNative) {
                    topNativeAd?.destory()
                    topNativeAd = nativeAd.nativeAd
                    // Returns with nothing rendered if the loader has no ad.
                    if (topNativeAd == null) return
                    NativeUtils.setTopOnListener(this@DetailActivity, topNativeAd!!)
                    binding.flTopDetailNative.removeAllViews()
                    // Declared outside the try block so prepare still runs after a render
                    // exception. It stays null only if its constructor throws.
                    var prepareInfo: ATNativePrepareInfo? = null
                    try {
                        prepareInfo = ATNativePrepareInfo()
                        // Express ads render themselves, so no view is passed. Self-rendered ads
                        // get one of two layouts chosen by bigSize.
                        if (topNativeAd!!.isNativeExpress) {
                            topNativeAd!!.renderAdContainer(binding.flTopDetailNative, null)
                        } else { //自渲染
                            val view = if (bigSize) {
                                LayoutNativeSelfBinding.inflate(layoutInflater).root
                            } else {
                                LayoutNativeSelfMixBinding.inflate(layoutInflater).root
                            }
                            //初始化ATNativePrepareInfo对象并且设置上原生广告信息
                            SelfRenderViewUtil.bindSelfRenderView(
                                this@DetailActivity,
                                topNativeAd!!.adMaterial,
                                view,
                                prepareInfo
                            )
                            //重新渲染广告容器的View
                            topNativeAd!!.renderAdContainer(binding.flTopDetailNative, view)
                        }
                    } catch (e: Exception) {
                        // Do Nothing.
                    }
                    //prepare方法在renderAdContainer方法之后调用（适用于自渲染）
                    topNativeAd!!.prepare(binding.flTopDetailNative, prepareInfo)
                }
            }

            // Failure is ignored, and both native containers stay empty.
            override fun onNativeFailed() {

            }
        })

        // A null callback is passed here, unlike the tap handlers, which pass callbacks that
        // navigate once the ad flow ends.
        InterstitialUtils.loadInterstitialAds(this, null)
    }

    /**
     * Releases all four ad handles; each may still be null if its ad never loaded.
     */
    override fun onDestroy() {
        super.onDestroy()
        mNativeAd?.destroy()
        topNativeAd?.destory()
        recommendNativeAd?.destroy()
        topRecommendNativeAd?.destory()
    }

    /**
     * Builds the WatchActivity intent from detailMovieModel. It is called only through the Play
     * flow, whose click guard ensures the model is set.
     */
    private fun goPlayActivity() {
        val intent = Intent(this, WatchActivity::class.java)
        intent.putExtra("name", detailMovieModel!!.original_title)
        intent.putExtra(
            "rate",
            String.format(Locale.getDefault(), "%.1f", detailMovieModel!!.vote_average)
        )
        intent.putExtra("release", detailMovieModel!!.release_date)
        // Uses the same "Min" suffix format as the runtime label on this screen.
        intent.putExtra("runtime", "${detailMovieModel!!.runtime}Min")
        intent.putExtra("movieId", detailMovieModel!!.id)
        logEvent("Go_Watch_Page")
        // The config may be null; in that case the first condition below is false.
        val firebaseConfigModel = MobConstant.readFunctionConfig(this)
        // The stream-source URL is chosen only when the config flag is true and the two stored
        // flags match the interstitial condition. Every other case goes to the trailer or homepage
        // branch.
        if (firebaseConfigModel?.play_movie_source == true &&
            MyHelper.getBoolean(this, "Referrer_Value", false) &&
            !MyHelper.getBoolean(this, "Network_Value", true)
        ) {
            logEvent("Go_Watch_Page_MovieSource")
            intent.putExtra(
                "url",
                "https://multiembed.mov/?video_id=${detailMovieModel!!.imdb_id}"
            )
        } else {
            // After the generic event, at most one reason event is logged, the first that matches.
            // For example, with no config, Referrer_Value true and Network_Value false, none of
            // the three branches matches and only "Go_Watch_Page_HomePage" is logged.
            logEvent("Go_Watch_Page_HomePage")
            if (firebaseConfigModel != null && !firebaseConfigModel.play_movie_source) {
                logEvent("Go_Watch_Page_HomePage_By_Config")
            } else if (!MyHelper.getBoolean(this, "Referrer_Value", false)) {
                logEvent("Go_Watch_Page_HomePage_By_Referrer")
            } else if (MyHelper.getBoolean(this, "Network_Value", true)) {
                logEvent("Go_Watch_Page_HomePage_By_Network")
            }
            // The YouTube trailer wins over the homepage whenever a key was found.
            if (trailer != "") {
                intent.putExtra(
                    "url", "https://www.youtube.com/watch?v=$trailer"
                )
            } else {
                intent.putExtra("url", detailMovieModel!!.homepage)
            }
        }
        // Starts WatchActivity on top of this screen; this activity is not finished.
        startActivity(intent)
    }

    /**
     * Every label is logged under the same "Movie" event name, with the label in a "Movie"
     * parameter, so labels are told apart by that parameter.
     */
    private fun logEvent(event: String) {
        FirebaseAnalytics.getInstance(this).logEvent(
            "Movie", Bundle().apply {
                putString("Movie", event)
            }
        )
    }

    /**
     * Activity-level callbacks for the Play flow, which report the "Detail_Play" placement.
     */
    override fun onInterstitialLoaded(interstitial: InterstitialAd) {
        dialog.dismiss()
        if (isFinishing || isDestroyed) {
            InterstitialUtils.putInterstitialCache(interstitial)
            return
        }
        // The activity is passed as the listener, so the ad's dismissal or show error reaches
        // onAdDismiss or onAdShowError below and opens playback.
        InterstitialUtils.setInterstitialListener(this, interstitial, this)
        interstitial.show(this)
        InterstitialUtils.uploadInterstitialPlacement(this, "Detail_Play")
    }

    override fun onRewardedInterstitialLoaded(rewardedInterstitialAd: RewardedInterstitialAd) {
        dialog.dismiss()
        if (isFinishing || isDestroyed) {
            InterstitialUtils.putInterstitialCache(rewardedInterstitialAd)
            return
        }
        InterstitialUtils.setRewardInterstitialListener(this, rewardedInterstitialAd, this)
        // The reward lambda is empty, as in the cast and recommendation flows.
        rewardedInterstitialAd.show(this) {
        }
        InterstitialUtils.uploadInterstitialPlacement(this, "Detail_Play")
    }

    /**
     * Same flow for an AT interstitial: it is cached if the screen is gone, otherwise shown and
     * reported.
     */
    override fun onTopOnInterstitialLoaded(atInterstitial: ATInterstitial) {
        dialog.dismiss()
        if (isFinishing || isDestroyed) {
            InterstitialUtils.putInterstitialCache(atInterstitial)
            return
        }
        InterstitialUtils.setTopOnInterstitialListener(this, atInterstitial, this)
        atInterstitial.show(this)
        InterstitialUtils.uploadInterstitialPlacement(this, "Detail_Play")
    }

    /**
     * All three ending callbacks dismiss the spinner and open WatchActivity, so playback never
     * depends on the ad.
     */
    override fun onAdFailed() {
        dialog.dismiss()
        goPlayActivity()
    }

    override fun onAdShowError() {
        dialog.dismiss()
        goPlayActivity()
    }

    override fun onAdDismiss() {
        dialog.dismiss()
        goPlayActivity()
    }

    /**
     * Wires the grid to the shared recommendList. Three columns, so six movies fill two rows, and
     * an appended ad starts a third row.
     */
    private fun initRecommendAdapter() {
        recommendAdapter = RecommendAdapter(recommendList, false)
        binding.rcvRecommend.layoutManager = QuickGridLayoutManager(this, 3)
        binding.rcvRecommend.adapter = recommendAdapter
        // Taps within 500 ms of the previous one are ignored.
        recommendAdapter.setOnDebouncedItemClick(500) { adapter, _, position ->
            val recommendModel = adapter.getItem(position)
            // Only MOVIE items navigate; ad cells do nothing here.
            if (recommendModel?.type == MultiType.MOVIE) {
                // Same stored-flag condition as the cast taps and the stream-source choice.
                if (MyHelper.getBoolean(this, "Referrer_Value", false) &&
                    !MyHelper.getBoolean(this, "Network_Value", true)
                ) {
                    dialog.show()
                    // Anonymous callback for the recommendation flow, which reports the
                    // "Detail_Recommend" placement.
                    InterstitialUtils.loadInterstitialAds(this, object : InterstitialCallback {
                        override fun onInterstitialLoaded(interstitial: InterstitialAd) {
                            dialog.dismiss()
                            // If the screen closed while the ad was loading, the ad goes back to
                            // InterstitialUtils' cache.
                            if (isDestroyed || isFinishing) {
                                InterstitialUtils.putInterstitialCache(interstitial)
                                return
                            }
                            // `this` is the anonymous callback, so a dismissal returns to
                            // onAdDismiss below and opens the recommended movie.
                            InterstitialUtils.setInterstitialListener(
                                this@DetailActivity,
                                interstitial,
                                this
                            )
                            interstitial.show(this@DetailActivity)
                            InterstitialUtils.uploadInterstitialPlacement(
                                this@DetailActivity,
                                "Detail_Recommend"
                            )
                        }

                        override fun onRewardedInterstitialLoaded(rewardedInterstitialAd: RewardedInterstitialAd) {
                            dialog.dismiss()
                            if (isDestroyed || isFinishing) {
                                InterstitialUtils.putInterstitialCache(rewardedInterstitialAd)
                                return
                            }
                            InterstitialUtils.setRewardInterstitialListener(
                                this@DetailActivity,
                                rewardedInterstitialAd,
                                this
                            )
                            rewardedInterstitialAd.show(this@DetailActivity) {
                            }
                            InterstitialUtils.uploadInterstitialPlacement(
                                this@DetailActivity,
                                "Detail_Recommend"
                            )
                        }

                        override fun onTopOnInterstitialLoaded(atInterstitial: ATInterstitial) {
                            dialog.dismiss()
                            if (isDestroyed || isFinishing) {
                                InterstitialUtils.putInterstitialCache(atInterstitial)
                                return
                            }
                            InterstitialUtils.setTopOnInterstitialListener(
                                this@DetailActivity,
                                atInterstitial,
                                this
                            )
                            atInterstitial.show(this@DetailActivity)
                            InterstitialUtils.uploadInterstitialPlacement(
                                this@DetailActivity,
                                "Detail_Recommend"
                            )
                        }

                        // On load failure the spinner is dismissed and the recommended movie
                        // opens.
                        override fun onAdFailed() {
                            dialog.dismiss()
                            // The item is looked up again at callback time; !! assumes the item is
                            // still at that position.
                            val detailId = adapter.getItem(position)!!.recommend?.id
                            goDetailActivity(detailId)
                        }

                        override fun onAdShowError() {
                            val detailId = adapter.getItem(position)!!.recommend?.id
                            goDetailActivity(detailId)
                        }

                        override fun onAdDismiss() {
                            val detailId = adapter.getItem(position)!!.recommend?.id
                            goDetailActivity(detailId)
                        }
                    })
                } else {
                    // Path without an ad: the recommended movie opens directly.
                    val detailId = adapter.getItem(position)!!.recommend?.id
                    goDetailActivity(detailId)
                }
            }
        }
    }

    /**
     * A null id is ignored. Otherwise a new DetailActivity for the given id starts on top, and
     * this one stays in the back stack.
     */
    fun goDetailActivity(id: Int?) {
        if (id == null) return
        val intent = Intent(this, DetailActivity::class.java)
        intent.putExtra("DetailId", id)
        startActivity(intent)
    }

    /**
     * A null id is ignored. Otherwise ActorActivity opens with the id passed as the "PersonId"
     * extra.
     */
    fun goActorActivity(id: Int?) {
        if (id == null) return
        val intent = Intent(this, ActorActivity::class.java)
        intent.putExtra("PersonId", id)
        startActivity(intent)
    }

}
