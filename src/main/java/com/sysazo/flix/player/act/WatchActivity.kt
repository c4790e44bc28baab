/*
 * Shows one movie's detail page built from intent extras: name, rate, release and runtime labels,
 * an optional web page at the given url, and up to four reviews fetched by movie id. It also
 * records the movie id in history through MyHelper. It fills two ad slots from whatever
 * NativeUtils holds when its callback fires, one for a Google NativeAd and one for an ATNative ad,
 * and then starts an interstitial load. Each slot keeps its current ad in a field, so a newer load
 * destroys the older ad and onDestroy releases both.
 */
package com.sysazo.flix.player.act

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativePrepareInfo
import com.google.android.gms.ads.nativead.NativeAd
import com.sysazo.flix.player.adapter.MultiType
import com.sysazo.flix.player.adapter.ReviewAdapter
import com.sysazo.flix.player.adapter.ReviewModel
import com.sysazo.flix.player.databinding.ActivityWatchBinding
import com.sysazo.flix.player.databinding.LayoutNativeSelfBinding
import com.sysazo.flix.player.databinding.LayoutNativeSelfMixBinding
import com.sysazo.flix.player.databinding.NativeLargeBinding
import com.sysazo.flix.player.databinding.NativeSmallBinding
import com.sysazo.flix.player.helper.MyHelper
import com.sysazo.flix.player.mob.InterstitialUtils
import com.sysazo.flix.player.mob.NativeAdCallback
import com.sysazo.flix.player.mob.NativeUtils
import com.sysazo.flix.player.mob.SelfRenderViewUtil
import com.sysazo.flix.player.tmdb.TMDBService
import com.sysazo.flix.player.tmdb.callback.ReviewsCallback
import com.sysazo.flix.player.tmdb.model.ReviewsModel
import com.just.agentweb.AgentWeb

class WatchActivity : AppCompatActivity() {

    private lateinit var binding: ActivityWatchBinding
    /**
     * Holds the Google native ad shown in flWatchNative so it can be destroyed when a newer one
     * replaces it or when the activity ends.
     */
    private var mNativeAd: NativeAd? = null
    /**
     * Holds the ATNative ad rendered into flTopWatchNative; it is released with destory both when
     * replaced and in onDestroy.
     */
    private var topNativeAd: com.anythink.nativead.api.NativeAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWatchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.ivWatchBack.setOnClickListener { finish() }
        binding.ivWatchShare.setOnClickListener { MyHelper.shareApp(this) }

        binding.tvWatchName.text = intent.getStringExtra("name")
        binding.tvWatchRate.text = intent.getStringExtra("rate")
        binding.tvWatchRelease.text = intent.getStringExtra("release")
        binding.tvWatchRuntime.text = intent.getStringExtra("runtime")
        // Without a movieId extra this is -1, and that value still goes to the history list and to
        // the reviews request unchanged.
        val movieId = intent.getIntExtra("movieId", -1)

        MyHelper.addHistoryList(this, movieId)

        val url = intent.getStringExtra("url")
        // TextUtils.isEmpty is true for both null and empty strings, so the web view is only built
        // when a url is present; otherwise ivUrlEmpty stays visible.
        if (!TextUtils.isEmpty(url)) {
            binding.ivUrlEmpty.visibility = View.GONE
            AgentWeb.with(this)
                .setAgentWebParent(binding.llWatchWeb, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(url)
        }

        TMDBService.getReviewsMovie(movieId, object : ReviewsCallback {
            override fun onReviewsSuccess(model: ReviewsModel) {
                val models = mutableListOf<ReviewModel>()
                // Only the first four reviews are shown
                for ((index, review) in model.results.withIndex()) {
                    if (index < 4) {
                        // REVIEW is the row type passed to the adapter; no second model is needed for
                        // review rows.
                        models.add(ReviewModel(MultiType.REVIEW, review, null))
                    }
                }
                // The adapter and layout manager are set only on success, so if the request fails
                // the list never gets an adapter and shows nothing.
                val reviewAdapter = ReviewAdapter(models)
                binding.rcvReview.layoutManager = LinearLayoutManager(this@WatchActivity)
                binding.rcvReview.adapter = reviewAdapter
            }

            override fun onReviewsFailed() {}
        })

        NativeUtils.loadNativeAds(this, object : NativeAdCallback {
            override fun onNativeLoaded(bigSize: Boolean) {
                // The ad load can finish after the user has left, and returning here avoids
                // inflating views into a finishing or destroyed activity.
                if (isFinishing || isDestroyed) return
                val nativeAd = NativeUtils.getNativeAd()
                // NativeUtils.getNativeAd returns a shared ad of either kind; this callback only
                // acts when it is a Google NativeAd, and otherwise the slot is left as it is.
                if (nativeAd is NativeAd) {
                    // The previous ad is destroyed before the field is replaced, so this screen
                    // holds at most one Google native ad at a time.
                    mNativeAd?.destroy()
                    mNativeAd = nativeAd

                    // bigSize picks the template; for example, true inflates NativeLargeBinding
                    // and false inflates NativeSmallBinding.
                    val adRootView = if (bigSize) {
                        NativeLargeBinding.inflate(layoutInflater).root
                    } else {
                        NativeSmallBinding.inflate(layoutInflater).root
                    }

                    NativeUtils.bindingNativeAd(this@WatchActivity, mNativeAd!!, adRootView)
                    // The container is cleared before the new view is added, so repeated loads
                    // replace the ad instead of stacking views.
                    binding.flWatchNative.removeAllViews()
                    binding.flWatchNative.addView(adRootView)
                    NativeUtils.uploadNativePlacement(this@WatchActivity, "Watch")
                }
            }

            override fun onATNativeLoaded(bigSize: Boolean) {
                if (isFinishing || isDestroyed) return
                val nativeAd = NativeUtils.getNativeAd()
                if (nativeAd is ATNative) {
                    topNativeAd?.destory()
                    topNativeAd = nativeAd.nativeAd
                    // If the ATNative holds no ad, the method stops here with the old ad already
                    // destroyed and the slot's earlier views still in place.
                    if (topNativeAd == null) return
                    NativeUtils.setTopOnListener(this@WatchActivity, topNativeAd!!)
                    binding.flTopWatchNative.removeAllViews()
                    var prepareInfo: ATNativePrepareInfo? = null
                    try {
                        prepareInfo = ATNativePrepareInfo()
                        // Express ads render themselves into the container with no custom view;
                        // otherwise a self-render layout chosen by bigSize is filled from
                        // adMaterial and prepareInfo, then rendered.
                        if (topNativeAd!!.isNativeExpress) {
                            topNativeAd!!.renderAdContainer(binding.flTopWatchNative, null)
                        } else {
                            val selfRenderView = if (bigSize) {
                                LayoutNativeSelfBinding.inflate(layoutInflater).root
                            } else {
                                LayoutNativeSelfMixBinding.inflate(layoutInflater).root
                            }
                            SelfRenderViewUtil.bindSelfRenderView(this@WatchActivity,
                                topNativeAd!!.adMaterial,
                                selfRenderView,
                                prepareInfo)
                            topNativeAd!!.renderAdContainer(binding.flTopWatchNative, selfRenderView)
                        }
                    } catch (e: Exception) {
                    }
                    // prepare runs after rendering, taking the prepareInfo filled during
                    // self-render binding, or the unfilled one for express ads.
                    topNativeAd!!.prepare(binding.flTopWatchNative, prepareInfo)
                }
            }

            override fun onNativeFailed() {}
        })

        // The interstitial is only loaded here, with a null callback, so this screen takes no
        // action on its result.
        InterstitialUtils.loadInterstitialAds(this, null)
    }

    override fun onDestroy() {
        super.onDestroy()
        // super.onDestroy runs first, and then both held ads are released.
        mNativeAd?.destroy()
        topNativeAd?.destory()
    }

}
