/*
 * Shows an actor's profile and up to six of their credits in a three-column grid, with native ads
 * above and inside that grid, and an interstitial step before a credit's detail screen opens.
 * onCreate wires the back button and a scroll listener, then starts the actor request, the credits
 * request and the top native ad load. Each ad result arrives through a NativeUtils callback
 * followed by NativeUtils.getNativeAd(), whose runtime type picks the Google NativeAd or the
 * anythink ATNative render path. Ad objects held in fields are destroyed before being replaced and
 * again in onDestroy.
 */
package com.sysazo.flix.player.act

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.NestedScrollView
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativePrepareInfo
import com.anythink.nativead.api.NativeAd as ATNativeAd
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.sysazo.flix.player.R
import com.sysazo.flix.player.adapter.ActorCastAdapter
import com.sysazo.flix.player.adapter.ActorCastAdapterModel
import com.sysazo.flix.player.adapter.MultiType
import com.sysazo.flix.player.databinding.ActivityActorBinding
import com.sysazo.flix.player.databinding.LayoutNativeSelfBinding
import com.sysazo.flix.player.databinding.LayoutNativeSelfMixBinding
import com.sysazo.flix.player.databinding.NativeLargeBinding
import com.sysazo.flix.player.databinding.NativeSmallBinding
import com.sysazo.flix.player.helper.MyHelper
import com.sysazo.flix.player.load.ACProgressConstant
import com.sysazo.flix.player.load.ACProgressFlower
import com.sysazo.flix.player.mob.InterstitialCallback
import com.sysazo.flix.player.mob.InterstitialUtils
import com.sysazo.flix.player.mob.NativeAdCallback
import com.sysazo.flix.player.mob.NativeUtils
import com.sysazo.flix.player.mob.SelfRenderViewUtil
import com.sysazo.flix.player.tmdb.TMDBService
import com.sysazo.flix.player.tmdb.callback.ActorCallback
import com.sysazo.flix.player.tmdb.callback.ActorCreditsCallback
import com.sysazo.flix.player.tmdb.model.ActorCreditsModel
import com.sysazo.flix.player.tmdb.model.ActorModel

class ActorActivity : AppCompatActivity() {
    private lateinit var binding: ActivityActorBinding
    /**
     * Top ads. The Google ad is rendered into flActorNative and the anythink ad into
     * flTopActorNative.
     */
    private var mNativeAd: NativeAd? = null
    private var topNativeAd: ATNativeAd? = null

    /**
     * Set before the grid ad load starts, so each activity instance makes at most one grid ad
     * request, whether or not it succeeds.
     */
    private var loadWorkNativeAd = false
    /**
     * Ads shown as an extra item in the related grid. They are released in onDestroy, not by the
     * adapter.
     */
    internal var workNativeAd: NativeAd? = null
    internal var topWorkNativeAd: ATNativeAd? = null

    private lateinit var actorCastAdapter: ActorCastAdapter
    /**
     * Holds only MOVIE items. The grid ad callbacks check it for emptiness to tell whether credits
     * have arrived.
     */
    private val actorCreditsList: MutableList<ActorCastAdapterModel> = ArrayList()
    private lateinit var dialog: ACProgressFlower

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityActorBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val activity: ActorActivity = this@ActorActivity
        dialog =
            ACProgressFlower.Builder(activity).direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE).fadeColor(Color.DKGRAY).build()

        binding.ivActorBack.setOnClickListener { finish() }

        // Load the related-works native ad once the user scrolls to the bottom
        binding.nslActor.setOnScrollChangeListener(View.OnScrollChangeListener { v, _, scrollY, _, _ ->
            if (v is NestedScrollView) {
                // Fires at the bottom of the scroll range. For example, with content 3000px tall
                // in a 1200px viewport, any scrollY of 1800 or more qualifies.
                if (scrollY >= (v.getChildAt(0).measuredHeight - v.measuredHeight) && !loadWorkNativeAd) {
                    loadWorkNativeAd = true
                    NativeUtils.loadNativeAds(activity, object : NativeAdCallback {
                        override fun onNativeLoaded(bigSize: Boolean) {
                            // Skips the ad when there are no credits yet, so it is never the only
                            // item in the related grid. The flag is already set, so this load is
                            // not retried. One that arrives after onDestroy stays in the cache.
                            if (actorCreditsList.isEmpty() || isDestroyed) return
                            // Takes whatever ad NativeUtils currently holds. The type check below
                            // keeps only a Google NativeAd on this path.
                            val nativeAd = NativeUtils.getNativeAd()
                            if (nativeAd != null) {
                                if (nativeAd is NativeAd) {
                                    // Releases a previous grid ad before overwriting the field, so
                                    // no reference to it is lost.
                                    workNativeAd?.destroy()
                                    workNativeAd = nativeAd
                                    // Set before add so the new AD item is laid out with this
                                    // size.
                                    actorCastAdapter.setBigSize(bigSize)
                                    // Appended after the movie items. With six credits in three
                                    // columns, the ad becomes the seventh item, at the start of a
                                    // third row.
                                    actorCastAdapter.add(
                                        ActorCastAdapterModel(
                                            MultiType.AD, null, workNativeAd, null
                                        )
                                    )
                                    NativeUtils.uploadNativePlacement(activity, "Actor_Related")
                                }
                            }
                        }

                        override fun onATNativeLoaded(bigSize: Boolean) {
                            if (actorCreditsList.isEmpty() || isDestroyed) return
                            val nativeAd = NativeUtils.getNativeAd()
                            if (nativeAd != null) {
                                if (nativeAd is ATNative) {
                                    // The old ad is destroyed before the field is reassigned, so a
                                    // null nativeAd below leaves the field null and nothing is
                                    // added.
                                    topWorkNativeAd?.destory()
                                    topWorkNativeAd = nativeAd.nativeAd
                                    if (topWorkNativeAd == null) return

                                    // The listener is attached before the ad enters the grid.
                                    NativeUtils.setTopOnListener(activity, topWorkNativeAd!!)

                                    actorCastAdapter.setBigSize(bigSize)
                                    actorCastAdapter.add(
                                        ActorCastAdapterModel(
                                            MultiType.TOP_ON_AD,
                                            null,
                                            null,
                                            topWorkNativeAd
                                        )
                                    )
                                    NativeUtils.uploadNativePlacement(activity, "Actor_Related")
                                }
                            }
                        }

                        // Failure is ignored. loadWorkNativeAd stays true, so later scrolls do not
                        // retry.
                        override fun onNativeFailed() {}
                    })
                }
            }
        })

        // A missing extra yields -1, which is still passed to both TMDBService requests.
        val personId = intent.getIntExtra("PersonId", -1)
        TMDBService.getActor(personId, object : ActorCallback {
            override fun onActorSuccess(model: ActorModel) {
                // The profile path is appended to a fixed w500 image base. The placeholder shows
                // while loading, and the corner radius of 4dp is converted to pixels.
                Glide.with(activity).load("https://image.tmdb.org/t/p/w500" + model.profile_path).apply(
                    RequestOptions.bitmapTransform(
                        RoundedCorners(MyHelper.dp2px(activity, 4f))
                    )
                ).placeholder(R.mipmap.ic_actor_av_holder).into(binding.ivActorAv)
                binding.tvActorName.text = model.name
                binding.tvActorBirthday.text = model.birthday
                binding.tvActorHome.text = model.place_of_birth
                binding.tvActorPerf.text = model.known_for_department
                binding.tvActorDe.text = model.biography
            }

            // On failure the header views keep their layout defaults.
            override fun onActorFailed() {}
        })
        initActorCredits()
        TMDBService.getActorCredits(personId, object : ActorCreditsCallback {
            override fun onActorCreditsSuccess(model: ActorCreditsModel) {
                // Negating the score gives a descending order. For example, 6.5, 8.1 and 7.3
                // become 8.1, 7.3, 6.5. sortedBy is stable, so equal scores keep their API order.
                val cast = model.cast.sortedBy { -it.vote_average }

                // Only indices 0 to 5 are added, giving the six highest-rated credits, or fewer if
                // the cast is shorter.
                cast.forEachIndexed { index, actorCredit ->
                    if (index < 6) {
                        actorCreditsList.add(
                            ActorCastAdapterModel(
                                MultiType.MOVIE, actorCredit, null, null
                            )
                        )
                    }
                }

                // After this the list is non-empty, provided the cast had any entries, so a grid
                // ad arriving later is allowed in.
                actorCastAdapter.submitList(actorCreditsList)
            }

            // On failure the list stays empty, and both grid ad callbacks return early.
            override fun onActorCreditsFailed() {}
        })

        // The top ad load starts at once, independent of scrolling and of the credits result.
        NativeUtils.loadNativeAds(activity, object : NativeAdCallback {
            override fun onNativeLoaded(bigSize: Boolean) {
                // Unlike the grid callbacks, this also skips a finishing activity.
                if (!this@ActorActivity.isDestroyed && !this@ActorActivity.isFinishing) {
                    val nativeAd = NativeUtils.getNativeAd()
                    if (nativeAd != null) {
                        if (nativeAd is NativeAd) {
                            mNativeAd?.destroy()
                            mNativeAd = nativeAd

                            // bigSize chooses between the large and the small NativeAdView layout.
                            val nativeAdView: NativeAdView = if (bigSize) {
                                NativeLargeBinding.inflate(layoutInflater).root
                            } else {
                                NativeSmallBinding.inflate(layoutInflater).root
                            }
                            // The ad is bound into the view before the view is attached.
                            NativeUtils.bindingNativeAd(activity, mNativeAd!!, nativeAdView)

                            // Clearing first makes a repeated load replace the shown ad instead of
                            // stacking a second one.
                            binding.flActorNative.removeAllViews()
                            binding.flActorNative.addView(nativeAdView)
                            NativeUtils.uploadNativePlacement(activity, "Actor")
                        }
                    }
                }
            }

            override fun onATNativeLoaded(bigSize: Boolean) {
                if (!this@ActorActivity.isDestroyed && !this@ActorActivity.isFinishing) {
                    val nativeAd = NativeUtils.getNativeAd()
                    if (nativeAd != null) {
                        if (nativeAd is ATNative) {
                            topNativeAd?.destory()
                            topNativeAd = nativeAd.nativeAd
                            // A null ad material object means nothing is rendered or prepared.
                            if (topNativeAd == null) return

                            NativeUtils.setTopOnListener(activity, topNativeAd!!)

                            binding.flTopActorNative.removeAllViews()
                            // Declared outside the try block so that prepare below can use it. If
                            // the constructor throws, prepare receives null.
                            var atNativePrepareInfo: ATNativePrepareInfo? = null
                            try {
                                atNativePrepareInfo = ATNativePrepareInfo()
                                // Express ads render themselves into the container with no view
                                // passed. Other ads get an inflated self-render layout bound to
                                // their material.
                                if (topNativeAd!!.isNativeExpress)
                                    topNativeAd!!.renderAdContainer(
                                        binding.flTopActorNative,
                                        null
                                    )
                                else {
                                    val selfRenderView: RelativeLayout = if (bigSize) {
                                        LayoutNativeSelfBinding.inflate(layoutInflater).root
                                    } else {
                                        LayoutNativeSelfMixBinding.inflate(layoutInflater).root
                                    }
                                    // Fills selfRenderView from the ad material and records its
                                    // views in atNativePrepareInfo for prepare.
                                    SelfRenderViewUtil.bindSelfRenderView(
                                        activity,
                                        topNativeAd!!.adMaterial,
                                        selfRenderView,
                                        atNativePrepareInfo
                                    )
                                    topNativeAd!!.renderAdContainer(
                                        binding.flTopActorNative, selfRenderView
                                    )
                                }
                            } catch (e: Exception) { }

                            // Runs even when rendering threw inside the try block, since the
                            // exception is swallowed above.
                            topNativeAd!!.prepare(binding.flTopActorNative, atNativePrepareInfo)
                        }
                    }
                }
            }

            override fun onNativeFailed() {}
        })

        // Called with no callback object, so nothing in this screen reacts to this load's result.
        InterstitialUtils.loadInterstitialAds(activity, null)
    }

    /**
     * Releases all four ad fields. Each is null-checked because any of the loads may never have
     * succeeded.
     */
    override fun onDestroy() {
        super.onDestroy()
        mNativeAd?.destroy()
        topNativeAd?.destory()
        workNativeAd?.destroy()
        topWorkNativeAd?.destory()
    }

    private fun initActorCredits() {
        actorCastAdapter = ActorCastAdapter(actorCreditsList, false)

        // Three columns, so six credits fill two rows.
        binding.rcvActorRelated.layoutManager = QuickGridLayoutManager(this, 3)
        binding.rcvActorRelated.adapter = actorCastAdapter

        // Taps within 500 ms of the previous one are ignored. AD and TOP_ON_AD items fall through
        // the type check and do nothing.
        actorCastAdapter.setOnDebouncedItemClick(500L) { adapter, _, pos ->
            val item = adapter.getItem(pos) ?: return@setOnDebouncedItemClick
            if (item.type == MultiType.MOVIE) {
                // With these defaults, a device where neither key has been stored skips the
                // interstitial and opens the detail screen directly.
                val showFlag = MyHelper.getBoolean(this@ActorActivity, "Referrer_Value", false)
                val mobNetClose = MyHelper.getBoolean(this@ActorActivity, "Network_Value", true)
                // The interstitial path runs only when Referrer_Value is true and Network_Value is
                // false.
                if (showFlag && !mobNetClose) {
                    // The progress dialog is dismissed in each loaded callback and in onAdFailed.
                    dialog.show()
                    InterstitialUtils.loadInterstitialAds(this@ActorActivity,
                        object : InterstitialCallback {
                            // The detail screen is not opened here. It opens only from onAdFailed,
                            // onAdShowError or onAdDismiss of this same callback object, which is
                            // handed to the listener setup below.
                            override fun onInterstitialLoaded(interstitialAd: InterstitialAd) {
                                dialog.dismiss()
                                // If the activity is gone, the loaded ad is returned to the cache
                                // instead of being shown, and no navigation follows.
                                if (!isFinishing && !isDestroyed) {
                                    InterstitialUtils.setInterstitialListener(
                                        this@ActorActivity, interstitialAd, this
                                    )
                                    interstitialAd.show(this@ActorActivity)
                                    InterstitialUtils.uploadInterstitialPlacement(
                                        this@ActorActivity, "Actor_Related"
                                    )
                                } else InterstitialUtils.putInterstitialCache(interstitialAd)
                            }

                            override fun onRewardedInterstitialLoaded(rewardedInterstitialAd: RewardedInterstitialAd) {
                                dialog.dismiss()
                                if (!isFinishing && !isDestroyed) {
                                    InterstitialUtils.setRewardInterstitialListener(
                                        this@ActorActivity, rewardedInterstitialAd, this
                                    )
                                    // The reward lambda is empty, so an earned reward triggers
                                    // nothing here.
                                    rewardedInterstitialAd.show(this@ActorActivity) {}
                                    InterstitialUtils.uploadInterstitialPlacement(
                                        this@ActorActivity, "Actor_Related"
                                    )
                                } else InterstitialUtils.putInterstitialCache(rewardedInterstitialAd)
                            }

                            override fun onTopOnInterstitialLoaded(interstitialAd: ATInterstitial) {
                                dialog.dismiss()
                                if (!isFinishing && !isDestroyed) {
                                    InterstitialUtils.setTopOnInterstitialListener(
                                        this@ActorActivity, interstitialAd, this
                                    )
                                    interstitialAd.show(this@ActorActivity)
                                    InterstitialUtils.uploadInterstitialPlacement(
                                        this@ActorActivity, "Actor_Related"
                                    )
                                } else InterstitialUtils.putInterstitialCache(interstitialAd)

                            }

                            // A failed load dismisses the dialog and opens the tapped credit at
                            // once.
                            override fun onAdFailed() {
                                dialog.dismiss()
                                goDetailActivity(adapter.getItem(pos)!!.cast?.id)
                            }

                            // pos was captured at tap time, and the item is re-read by that
                            // position when the callback runs.
                            override fun onAdShowError() {
                                goDetailActivity(adapter.getItem(pos)!!.cast?.id)
                            }

                            override fun onAdDismiss() {
                                goDetailActivity(adapter.getItem(pos)!!.cast?.id)
                            }
                        })
                } else goDetailActivity(adapter.getItem(pos)!!.cast?.id)
            }
        }
    }

    /**
     * Returns without navigating when the id is null, for example for an item whose cast is null.
     */
    internal fun goDetailActivity(id: Int?) {
        if (id == null) return
        // The credit id is passed under "DetailId".
        val intent = Intent(this@ActorActivity, DetailActivity::class.java)
        intent.apply { putExtra("DetailId", id) }
        startActivity(intent)
    }
}
