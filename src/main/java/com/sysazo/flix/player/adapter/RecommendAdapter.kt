/*
 * Drives a RecyclerView list of RecommendModel items that mixes movie cards with two kinds of
 * native ad rows. onItemViewType returns each model's type, which selects one of the three
 * registered listeners; that listener inflates the row and binds recommend, nativeAd or
 * topNativeAd from the model. bigSize is read only while ad rows are bound, choosing between large
 * and small or mixed layouts, and movie cells are the only rows that do not span the full width.
 */
package com.sysazo.flix.player.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativePrepareInfo
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.sysazo.flix.player.R
import com.sysazo.flix.player.databinding.AdapterAdBinding
import com.sysazo.flix.player.databinding.AdapterAdTopBinding
import com.sysazo.flix.player.databinding.AdapterMovieBinding
import com.sysazo.flix.player.databinding.LayoutNativeSelfBinding
import com.sysazo.flix.player.databinding.LayoutNativeSelfMixBinding
import com.sysazo.flix.player.databinding.NativeLargeBinding
import com.sysazo.flix.player.databinding.NativeSmallBinding
import com.sysazo.flix.player.helper.MyHelper
import com.sysazo.flix.player.mob.NativeUtils
import com.sysazo.flix.player.mob.SelfRenderViewUtil

import java.util.Locale

class RecommendAdapter(data: MutableList<RecommendModel> ,private var size :Boolean) : BaseMultiItemAdapter<RecommendModel>(data){


    /**
     * Backed by the constructor's size; the new value is picked up only by ad rows bound after the
     * change, so visible rows need a rebind to switch layout.
     */
    var bigSize: Boolean
        get() = size
        set(value) {size = value}

    init {
        // item types: 0 = movie, 1 = native ad, 4 = top native ad
        addItemType(MultiType.MOVIE, object : OnMultiItemAdapterListener<RecommendModel, MovieItemViewHolder> {
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): MovieItemViewHolder {
                // attachToParent is false because the RecyclerView adds the row itself; passing
                // the parent still gives the root the right layout params.
                val view = AdapterMovieBinding.inflate(LayoutInflater.from(context), parent, false)
                return MovieItemViewHolder(view)
            }

            override fun onBind(holder: MovieItemViewHolder, position: Int, item: RecommendModel?) {
                // A model without a recommend result leaves the row as bound before, so only
                // movie-type models need this field set.
                val recommendResult = item?.recommend ?: return
                // Formats with one decimal in the default locale, for example 6.84 becomes 6.8, or
                // 6,8 in a locale with a decimal comma.
                holder.itemView.findViewById<TextView>(R.id.iv_movie_rate).text = String.format(Locale.getDefault(), "%.1f",recommendResult.vote_average)
                holder.itemView.findViewById<TextView>(R.id.tv_movie_release).text = recommendResult.release_date
                holder.itemView.findViewById<TextView>(R.id.tv_movie_name).text = recommendResult.original_title
                // Poster requests round the image corners with a radius from
                // MyHelper.dp2px(context, 8f) and show the placeholder until the image arrives.
                Glide.with(context)
                    .load("https://image.tmdb.org/t/p/w500${recommendResult.poster_path}")
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(MyHelper.dp2px(context, 8f))))
                    .placeholder(R.mipmap.ic_movie_place_holder)
                    .into(holder.itemView.findViewById<ImageView>(R.id.iv_movie_backdrop))
            }

            // Movie cells may share a row with other cells in a spanned layout; the two ad
            // listeners return true, so ads always fill the full width.
            override fun isFullSpanItem(itemType: Int): Boolean {
                return false
            }
        })
            .addItemType(MultiType.AD, object : OnMultiItemAdapterListener<RecommendModel, AdItemViewHolder> {
                override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): AdItemViewHolder {
                    val view = AdapterAdBinding.inflate(LayoutInflater.from(context), parent, false)
                    return AdItemViewHolder(view)

                }

                override fun onBind(holder: AdItemViewHolder, position: Int, item: RecommendModel?) {
                    val nativeAd = item?.nativeAd ?: return
                    // A new, unparented ad layout is inflated on each bind, large or small by
                    // bigSize, so no ad view is reused across rows.
                    val adView = if (bigSize) NativeLargeBinding.inflate(LayoutInflater.from(context)).root
                                 else NativeSmallBinding.inflate(LayoutInflater.from(context)).root
                    NativeUtils.bindingNativeAd(context, nativeAd, adView)
                    val adFrame = holder.itemView.findViewById<FrameLayout>(R.id.fl_ad_native)
                    // Clears the ad view left by this holder's previous bind before the new one is
                    // added; without it a recycled frame would hold several ads.
                    adFrame.removeAllViews()
                    adFrame.addView(adView)
                }

                override fun isFullSpanItem(itemType: Int): Boolean {
                    return true
                }
            })
            .addItemType(MultiType.TOP_ON_AD, object : OnMultiItemAdapterListener<RecommendModel, TopAdItemViewHolder> {
                override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): TopAdItemViewHolder {
                    val view = AdapterAdTopBinding.inflate(LayoutInflater.from(context), parent, false)
                    return TopAdItemViewHolder(view)
                }

                override fun onBind(holder: TopAdItemViewHolder, position: Int, item: RecommendModel?) {
                    // Kept outside the try so the prepare call after it can still receive whatever
                    // was assigned before an exception.
                    var info: ATNativePrepareInfo? = null
                    val topNativeAd = item?.topNativeAd ?: return
                    val anyThinkAdView = holder.itemView.findViewById<ATNativeAdView>(R.id.top_ad_native)
                    // The recycled container may still show an earlier ad, so it is emptied before
                    // rendering.
                    anyThinkAdView.removeAllViews()
                    try {
                        info = ATNativePrepareInfo()
                        // Express ads are rendered without a custom view; the others get a
                        // self-render layout, large or mixed by bigSize, which SelfRenderViewUtil
                        // fills from adMaterial together with info before the container renders
                        // it.
                        if (topNativeAd.isNativeExpress) {
                            topNativeAd.renderAdContainer(anyThinkAdView, null)
                        } else {
                            val selfRenderView = if(bigSize) LayoutNativeSelfBinding.inflate(LayoutInflater.from(context)).root
                                          else LayoutNativeSelfMixBinding.inflate(LayoutInflater.from(context)).root
                            SelfRenderViewUtil.bindSelfRenderView(context,topNativeAd.adMaterial, selfRenderView , info)
                            topNativeAd.renderAdContainer(anyThinkAdView, selfRenderView)
                        }
                    } catch (e: Exception) {
                    }
                    // Called even when rendering threw, since the catch swallows the exception,
                    // and it gets the same info object the self-render path filled.
                    topNativeAd.prepare(anyThinkAdView, info)
                }

                override fun isFullSpanItem(itemType: Int): Boolean {
                    return true
                }
            })
            .onItemViewType { position: Int, list: List<RecommendModel> ->
                list[position].type
            }
    }

    /**
     * Each holder stores only its binding's root; child views are found by id when bound.
     */
    class MovieItemViewHolder(viewBinding: AdapterMovieBinding) : RecyclerView.ViewHolder(viewBinding.root)
    class AdItemViewHolder(viewBinding: AdapterAdBinding) : RecyclerView.ViewHolder(viewBinding.root)
    class TopAdItemViewHolder(viewBinding: AdapterAdTopBinding) : RecyclerView.ViewHolder(viewBinding.root)

}
