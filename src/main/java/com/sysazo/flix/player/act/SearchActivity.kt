/*
 * Runs the movie search screen. A typed query or a tapped history entry is sent to TMDBService for
 * page 1, the results fill a two-column list, and pulling for more appends later pages of the same
 * query. After each successful first page a native ad is requested and, if one of the expected
 * kind is ready, inserted among the rows. Tapping a movie row may first show an interstitial,
 * depending on two stored flags. An ad failure, a show error or a dismissal then opens
 * DetailActivity with the movie id. The activity keeps the last page number and the live native ad
 * objects, releasing the ads when they are replaced or the screen is destroyed.
 */
package com.sysazo.flix.player.act

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.NativeAd as ATNativeAd
import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.sysazo.flix.player.R
import com.sysazo.flix.player.adapter.MultiType
import com.sysazo.flix.player.adapter.SearchAdapter
import com.sysazo.flix.player.adapter.SearchModel
import com.sysazo.flix.player.databinding.ActivitySearchBinding
import com.sysazo.flix.player.helper.MyHelper
import com.sysazo.flix.player.load.ACProgressConstant
import com.sysazo.flix.player.load.ACProgressFlower
import com.sysazo.flix.player.mob.InterstitialCallback
import com.sysazo.flix.player.mob.InterstitialUtils
import com.sysazo.flix.player.mob.NativeAdCallback
import com.sysazo.flix.player.mob.NativeUtils
import com.sysazo.flix.player.tmdb.TMDBService
import com.sysazo.flix.player.tmdb.callback.SearchCallback
import com.sysazo.flix.player.tmdb.model.SearchResultModel
import es.dmoral.toasty.Toasty

class SearchActivity : AppCompatActivity() {

    lateinit var binding: ActivitySearchBinding

    lateinit var searchAdapter: SearchAdapter
    /**
     * Backing rows for the adapter: movie rows plus at most the ad rows inserted after the first
     * page. It is cleared on each search that returns results.
     */
    private val searchList: MutableList<SearchModel> = mutableListOf()

    /**
     * Last page number reported by the service. It starts at 0, and load-more asks for this value
     * plus one.
     */
    private var page: Int = 0

    /**
     * Built in onCreate before any row can be clicked, so loadInterstitialAd can always show it.
     */
    private lateinit var dialog: ACProgressFlower

    /**
     * Held so the previous ad can be destroyed when a newer one arrives and again in onDestroy.
     */
    var mNativeAd: NativeAd? = null
    var topNativeAd: ATNativeAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchBinding.inflate(this.layoutInflater)
        setContentView(binding.root)
        dialog = ACProgressFlower.Builder(this)
            .direction(ACProgressConstant.DIRECT_CLOCKWISE)
            .themeColor(Color.WHITE)
            .fadeColor(Color.DKGRAY).build()
        binding.ivSearchBack.setOnClickListener {
            finish()
        }
        // An empty query only shows a toast. Otherwise the query is searched, saved to history,
        // and the history chips are rebuilt to include it.
        binding.tvSearch.setOnClickListener {
            val query = binding.edtSearch.text.toString()
            if (TextUtils.isEmpty(query)) {
                Toasty.info(this, "Input are required").show()
                return@setOnClickListener
            }
            queryMovie(query)
            MyHelper.addSearchList(this, query)
            showSearchHistory()
        }
        showSearchHistory()
        initSearchAdapter()
    }

    private fun initSearchAdapter() {
        searchAdapter = SearchAdapter(searchList, false)
        binding.rcvSearchMore.layoutManager =
            QuickGridLayoutManager(this, 2)
        binding.rcvSearchMore.adapter = searchAdapter
        // Clicks on the same list within 500 ms are dropped. Only MOVIE rows react, so ad rows do
        // nothing here.
        searchAdapter.setOnDebouncedItemClick(500L) { adapter, _, position ->
            if (adapter.getItem(position)?.type == MultiType.MOVIE) {
                // The previous line already proved the item non-null. A row whose search or id is
                // null ends in the early return of loadInterstitialAd.
                loadInterstitialAd(adapter.getItem(position)!!.search?.id)
            }
        }
    }

    private fun loadInterstitialAd(movieId: Int?) {
        movieId ?: return
        // An interstitial is tried only when the stored "Referrer_Value" is true (default false)
        // and "Network_Value" is false (default true). With neither key stored, the tap goes
        // straight to the detail screen.
        if (MyHelper.getBoolean(
                this,
                "Referrer_Value",
                false
            ) && !MyHelper.getBoolean(
                this,
                "Network_Value",
                true
            )
        ) {
            dialog.show()
            // Each of the three loaded callbacks below dismisses the progress dialog first. If the
            // activity is already finishing, the ad goes back to the InterstitialUtils cache and
            // no detail screen is opened.
            InterstitialUtils.loadInterstitialAds(this, object : InterstitialCallback {
                override fun onInterstitialLoaded(interstitial: InterstitialAd) {
                    dialog.dismiss()
                    if (isFinishing || isDestroyed) {
                        InterstitialUtils.putInterstitialCache(interstitial)
                        return
                    }
                    // This same callback object is handed to the listener setup before the ad is
                    // shown.
                    InterstitialUtils.setInterstitialListener(this@SearchActivity, interstitial, this)
                    interstitial.show(this@SearchActivity)
                    InterstitialUtils.uploadInterstitialPlacement(
                        this@SearchActivity,
                        "Search"
                    )
                }

                override fun onRewardedInterstitialLoaded(rewardedInterstitialAd: RewardedInterstitialAd) {
                    dialog.dismiss()
                    if (isFinishing || isDestroyed) {
                        InterstitialUtils.putInterstitialCache(rewardedInterstitialAd)
                        return
                    }
                    InterstitialUtils.setRewardInterstitialListener(this@SearchActivity, rewardedInterstitialAd, this)
                    rewardedInterstitialAd.show(this@SearchActivity) {}
                    InterstitialUtils.uploadInterstitialPlacement(
                        this@SearchActivity,
                        "Search"
                    )
                }

                override fun onTopOnInterstitialLoaded(atInterstitial: ATInterstitial) {
                    dialog.dismiss()
                    if (isFinishing || isDestroyed) {
                        InterstitialUtils.putInterstitialCache(atInterstitial)
                        return
                    }
                    InterstitialUtils.setTopOnInterstitialListener(this@SearchActivity, atInterstitial, this)
                    atInterstitial.show(this@SearchActivity)
                    InterstitialUtils.uploadInterstitialPlacement(
                        this@SearchActivity,
                        "Search"
                    )
                }
                override fun onAdFailed() {
                    dialog.dismiss()
                    // Failure to load dismisses the dialog itself, since no loaded callback ran.
                    goDetailActivity(movieId)
                }

                override fun onAdShowError() {
                    // No dialog dismissal here, because a loaded callback already closed it before
                    // the ad was shown.
                    goDetailActivity(movieId)
                }

                override fun onAdDismiss() {
                    goDetailActivity(movieId)
                }
            })
        } else {
            goDetailActivity(movieId)
        }
    }

    private fun goDetailActivity(movieId: Int) {
        // The detail screen receives the id under the "DetailId" extra.
        startActivity(Intent(this, DetailActivity::class.java).apply {
            putExtra("DetailId", movieId)
        })
    }

    private fun showSearchHistory() {
        // Views are removed first so repeated calls, such as after each new search, do not stack
        // duplicate chips. A missing or empty history leaves the area blank.
        binding.flowHistory.removeAllViews()
        val history = MyHelper.getSearchList(this) ?: return
        if (history.search.size == 0) {
            return
        }
        val inflater = LayoutInflater.from(this)
        for (search in history.search) {
            val tvHistory =
                inflater.inflate(R.layout.flow_search_history, binding.flowHistory, false) as TextView
            tvHistory.text = search
            // Tapping a chip fills the box and searches again but does not re-add the entry to
            // history.
            tvHistory.setOnClickListener {
                binding.edtSearch.setText(search)
                queryMovie(search)
            }
            binding.flowHistory.addView(tvHistory)
        }
    }

    private fun queryMovie(query: String) {
        // Always asks for page 1. Later pages come only through the load-more listener set below.
        TMDBService.getSearchMovie(1, query, object : SearchCallback {
            override fun onSearchSuccess(model: SearchResultModel) {
                page = model.page
                // An empty result keeps whatever list and history layout were on screen. The
                // load-more listener is not set up for this query.
                if (model.results.isEmpty()) {
                    Toasty.info(this@SearchActivity, "No Result").show()
                    return
                }
                // INVISIBLE hides the history but keeps its layout space.
                binding.groupHistory.visibility = View.INVISIBLE
                binding.srfSearchMore.visibility = View.VISIBLE
                // A new search replaces the rows of the earlier one, its ad rows included.
                searchList.clear()
                for (result in model.results) {
                    searchList.add(
                        SearchModel(
                            MultiType.MOVIE,
                            search = result
                        )
                    )
                }
                searchAdapter.submitList(searchList)
                // The ad request is made once per successful first page, not for load-more pages.
                NativeUtils.loadNativeAds(this@SearchActivity, object : NativeAdCallback {
                    override fun onNativeLoaded(bigSize: Boolean) {
                        // An ad that arrives after onDestroy stays in the cache for another screen.
                        if (isDestroyed) return
                        val nativeAd = NativeUtils.getNativeAd()
                        // Whatever NativeUtils holds is used only if it is the Google type;
                        // otherwise this callback adds nothing.
                        if (nativeAd !is NativeAd) {
                            return
                        }
                        // The previous ad is destroyed before being replaced so only the newest
                        // one is kept alive; its list entry went with the earlier search's rows.
                        mNativeAd?.destroy()
                        mNativeAd = nativeAd
                        searchAdapter.bigSize = bigSize
                        // The ad goes in as the fifth item when there are enough results, otherwise at the end
                        if (searchList.size > 4) {
                            searchAdapter.add(
                                4, SearchModel(
                                    MultiType.AD,
                                    nativeAd = mNativeAd
                                )
                            )
                        } else {
                            searchAdapter.add(
                                SearchModel(
                                    MultiType.AD,
                                    nativeAd = mNativeAd
                                )
                            )
                        }
                        NativeUtils.uploadNativePlacement(this@SearchActivity, "Search")
                    }

                    override fun onATNativeLoaded(bigSize: Boolean) {
                        if (isDestroyed) return
                        val nativeAd = NativeUtils.getNativeAd()
                        if (nativeAd !is ATNative) {
                            return
                        }
                        topNativeAd?.destory()
                        topNativeAd = nativeAd.nativeAd
                        // If the TopOn wrapper has no ad, the old one is already destroyed and the
                        // field is now null, so no row is added.
                        topNativeAd ?: return
                        NativeUtils.setTopOnListener(this@SearchActivity, topNativeAd!!)
                        searchAdapter.bigSize = bigSize
                        // Same placement rule as the Google ad. For example, 20 results put the
                        // row at index 4, while 3 results append it at index 3.
                        if (searchList.size > 4) {
                            searchAdapter.add(
                                4, SearchModel(
                                    MultiType.TOP_ON_AD,
                                    topNativeAd = topNativeAd
                                )
                            )
                        } else {
                            searchAdapter.add(
                                SearchModel(
                                    MultiType.TOP_ON_AD,
                                    topNativeAd = topNativeAd
                                )
                            )
                        }
                        NativeUtils.uploadNativePlacement(this@SearchActivity, "Search")
                    }

                    // On failure the list simply has no ad row.
                    override fun onNativeFailed() {}
                })

                // Set inside each successful search so the lambda captures this call's query and
                // pages from the page number stored above.
                binding.srfSearchMore.setOnLoadMoreListener {
                    // For example, after page 1 arrives, the first pull asks for page 2, and page
                    // becomes 2 once that reply is stored.
                    TMDBService.getSearchMovie(page + 1, query, object : SearchCallback {
                        override fun onSearchSuccess(model: SearchResultModel) {
                            page = model.page
                            if (model.results.isEmpty()) {
                                // finishLoadMore runs on every outcome, including the failure
                                // path, so the loading indicator always stops. An empty page adds
                                // no rows.
                                binding.srfSearchMore.finishLoadMore()
                            } else {
                                val moreSearch: MutableList<SearchModel> = mutableListOf()
                                for (result in model.results) {
                                    moreSearch.add(
                                        SearchModel(
                                            MultiType.MOVIE,
                                            search = result
                                        )
                                    )
                                }
                                // New rows are appended after everything in the adapter, so an
                                // inserted ad row stays where it was.
                                searchAdapter.addAll(moreSearch)
                                binding.srfSearchMore.finishLoadMore()
                            }
                        }

                        override fun onSearchFailed() {
                            Toasty.info(this@SearchActivity, "Load More Failed").show()
                            binding.srfSearchMore.finishLoadMore()
                        }
                    })
                }
            }

            override fun onSearchFailed() {
                // A failed first-page search leaves the current list, history and load-more
                // listener unchanged.
                Toasty.info(this@SearchActivity, "Search Failed").show()
            }
        })
    }

    /**
     * Both ad objects are released when the screen goes; one loaded late after this point is left
     * in NativeUtils' cache.
     */
    override fun onDestroy() {
        super.onDestroy()
        mNativeAd?.destroy()
        topNativeAd?.destory()
    }
}
