/*
 * Feeds a RecyclerView list that mixes movie cards with two kinds of native ad rows, all backed by
 * one list of PopularModel. Each model's type picks the registered listener that inflates and
 * binds its row: movie rows read popular, ad rows read nativeAd, and top ad rows read topNativeAd.
 * The shared bigSize flag is read only while ad rows are bound, so it chooses between the large
 * and the small or mixed ad layouts.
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

class PopularAdapter(data: MutableList<PopularModel> ,private var size :Boolean) : BaseMultiItemAdapter<PopularModel>(data){


    /**
     * Setting this rebinds nothing by itself; rows already on screen keep their ad layout until
     * the adapter binds them again, for example after a notify call.
     */
    var bigSize: Boolean
        get() = size
        set(value) {size = value}

    init {
        // item types: 0 = movie, 1 = native ad, 4 = top native ad
        addItemType(MultiType.MOVIE, object : OnMultiItemAdapterListener<PopularModel, MovieItemViewHolder> {
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): MovieItemViewHolder {
                // Inflated with the parent but with attachToParent false, so the RecyclerView
                // attaches the row itself while the parent's layout params still apply.
                val view = AdapterMovieBinding.inflate(LayoutInflater.from(context), parent, false)
                return MovieItemViewHolder(view)
            }

            override fun onBind(holder: MovieItemViewHolder, position: Int, item: PopularModel?) {
                val popularResult = item?.popular ?: return
                // One decimal in the device locale, so 7.46 shows as 7.5, or as 7,5 where the
                // locale uses a decimal comma.
                holder.itemView.findViewById<TextView>(R.id.iv_movie_rate).text = String.format(Locale.getDefault(), "%.1f", popularResult.vote_average)
                holder.itemView.findViewById<TextView>(R.id.tv_movie_release).text = popularResult.release_date
                holder.itemView.findViewById<TextView>(R.id.tv_movie_name).text = popularResult.original_title
                // The poster path is appended to a fixed image base address; the placeholder shows
                // until the load finishes, and the corner radius comes from
                // MyHelper.dp2px(context, 8f).
                Glide.with(context)
                    .load("https://image.tmdb.org/t/p/w500${popularResult.poster_path}")
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(MyHelper.dp2px(context, 8f))))
                    .placeholder(R.mipmap.ic_movie_place_holder)
                    .into(holder.itemView.findViewById<ImageView>(R.id.iv_movie_backdrop))
            }

            // Under a spanned layout manager several movie cells can share a row, while both ad
            // kinds return true and take the full width.
            override fun isFullSpanItem(itemType: Int): Boolean {
                return false
            }
        })
            .addItemType(MultiType.AD, object : OnMultiItemAdapterListener<PopularModel, AdItemViewHolder> {
                override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): AdItemViewHolder {
                    val view = AdapterAdBinding.inflate(LayoutInflater.from(context), parent, false)
                    return AdItemViewHolder(view)
                }

                override fun onBind(holder: AdItemViewHolder, position: Int, item: PopularModel?) {
                    val nativeAd = item?.nativeAd ?: return
                    val adView = if (bigSize) NativeLargeBinding.inflate(LayoutInflater.from(context)).root else NativeSmallBinding.inflate(LayoutInflater.from(context)).root
                    NativeUtils.bindingNativeAd(context, nativeAd, adView)
                    val adFrame = holder.itemView.findViewById<FrameLayout>(R.id.fl_ad_native)
                    // Recycled holders still hold the ad view from their last bind, so the frame
                    // is emptied first; otherwise ad views would pile up in one frame.
                    adFrame.removeAllViews()
                    adFrame.addView(adView)
                }

                override fun isFullSpanItem(itemType: Int): Boolean {
                    return true
                }
            })
            .addItemType(MultiType.TOP_ON_AD, object : OnMultiItemAdapterListener<PopularModel, TopAdItemViewHolder> {
                override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): TopAdItemViewHolder {
                    val view = AdapterAdTopBinding.inflate(LayoutInflater.from(context), parent, false)
                    return TopAdItemViewHolder(view)
                }

                override fun onBind(holder: TopAdItemViewHolder, position: Int, item: PopularModel?) {
                    // Declared outside the try so that prepare below still receives it when the
                    // block exits through an exception.
                    var info: ATNativePrepareInfo? = null
                    val topNativeAd = item?.topNativeAd ?: return
                    val anyThinkAdView = holder.itemView.findViewById<ATNativeAdView>(R.id.top_ad_native)
                    anyThinkAdView.removeAllViews()
                    try {
                        info = ATNativePrepareInfo()
                        // Express ads render their own content, so no layout is passed; other ads
                        // get a large or mixed self-render layout by bigSize, which
                        // SelfRenderViewUtil fills from adMaterial while also filling info.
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
                    // Runs after the try block whatever happened inside it, passing the info the
                    // self-render path filled; on the express path this code leaves info as
                    // created.
                    topNativeAd.prepare(anyThinkAdView, info)
                }

                override fun isFullSpanItem(itemType: Int): Boolean {
                    return true
                }
            })
            .onItemViewType { position: Int, list: List<PopularModel> ->
                list[position].type
            }
    }

    /**
     * Holders keep only the root view, so each bind looks its children up by id.
     */
    class MovieItemViewHolder(viewBinding: AdapterMovieBinding) : RecyclerView.ViewHolder(viewBinding.root)
    class AdItemViewHolder(viewBinding: AdapterAdBinding) : RecyclerView.ViewHolder(viewBinding.root)
    class TopAdItemViewHolder(viewBinding: AdapterAdTopBinding) : RecyclerView.ViewHolder(viewBinding.root)

}
