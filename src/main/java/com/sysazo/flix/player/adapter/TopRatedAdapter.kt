/*
 * Turns a list of TopRatedModel rows into a RecyclerView list, with one view type each for movie
 * cards, native ads and ATNativeAd ads. The onItemViewType hook at the end of the init chain reads
 * each row's type field to pick the registered listener, which inflates and then binds that row's
 * view. The shared size flag picks the large or small ad layouts at bind time. Ad rows span the
 * full width in a grid, while movie cards fill one cell each.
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

class TopRatedAdapter(data: MutableList<TopRatedModel>, size: Boolean) :
    BaseMultiItemAdapter<TopRatedModel>(data) {


    /**
     * When true, ad rows use the large layouts (NativeLarge, LayoutNativeSelf); when false, they
     * use the small or mix layouts.
     */
    private var size = size

    /**
     * Triggers no rebind, so only rows bound after this call pick up the new layout.
     */
    fun setBigSize(bigSize: Boolean) {
        this.size = bigSize
    }
    private fun getBigSize(): Boolean {
        return size
    }

    init {
        // Registers one listener per type; the type value returned from onItemViewType must match
        // one of these keys.
        addItemType(
            MultiType.MOVIE,
            object : OnMultiItemAdapterListener<TopRatedModel, MovieItemViewHolder> {
                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): MovieItemViewHolder {
                    val viewBinding =
                        AdapterMovieBinding.inflate(LayoutInflater.from(context), parent, false)
                    return MovieItemViewHolder(viewBinding)
                }

                override fun onBind(
                    holder: MovieItemViewHolder,
                    position: Int,
                    item: TopRatedModel?
                ) {
                    // A row with no movie returns here and leaves the holder's views untouched.
                    val topRated = item?.topRated ?: return

                    // Formats to one decimal in the device locale; for example, 7.456 shows as
                    // "7.5", or as "7,5" in comma-decimal locales.
                    holder.itemView.findViewById<TextView>(R.id.iv_movie_rate).text =
                        String.format(Locale.getDefault(), "%.1f", topRated.vote_average)

                    holder.itemView.findViewById<TextView>(R.id.tv_movie_release).text =
                        topRated.release_date

                    holder.itemView.findViewById<TextView>(R.id.tv_movie_name).text =
                        topRated.original_title

                    // Appends the poster path to a fixed image base URL. The image gets corners
                    // rounded to 8dp, converted to pixels, and shows the placeholder until it
                    // loads.
                    Glide.with(context)
                        .load("https://image.tmdb.org/t/p/w500" + topRated.poster_path)
                        .apply(
                            RequestOptions.bitmapTransform(
                                RoundedCorners(
                                    MyHelper.dp2px(context, 8f)
                                )
                            )
                        )
                        .placeholder(R.mipmap.ic_movie_place_holder)
                        .into(holder.itemView.findViewById<ImageView>(R.id.iv_movie_backdrop))
                }

                // Not full span, so each movie card takes a single grid column.
                override fun isFullSpanItem(itemType: Int): Boolean {
                    return false
                }
            })
            .addItemType(MultiType.AD, object :
                OnMultiItemAdapterListener<TopRatedModel, AdItemViewHolder> {
                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): AdItemViewHolder {
                    val viewBinding =
                        AdapterAdBinding.inflate(LayoutInflater.from(context), parent, false)
                    return AdItemViewHolder(viewBinding)

                }

                override fun onBind(holder: AdItemViewHolder, position: Int, item: TopRatedModel?) {

                    val nativeAd = item?.nativeAd ?: return
                    // A new ad view is inflated on every bind and filled from the ad by
                    // NativeUtils.
                    val nativeView = if (getBigSize()) NativeLargeBinding.inflate(LayoutInflater.from(context)).root else NativeSmallBinding.inflate(LayoutInflater.from(context)).root
                    NativeUtils.bindingNativeAd(context, nativeAd, nativeView)

                    val adFrame = holder.itemView.findViewById<FrameLayout>(R.id.fl_ad_native)
                    // Clearing first keeps a recycled holder from stacking the old ad view under
                    // the new one.
                    adFrame.removeAllViews()
                    adFrame.addView(nativeView)
                }

                // Full span, so ad rows stretch across every grid column.
                override fun isFullSpanItem(itemType: Int): Boolean {
                    return true
                }
            })
            .addItemType(MultiType.TOP_ON_AD, object :
                OnMultiItemAdapterListener<TopRatedModel, TopAdItemViewHolder> {
                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): TopAdItemViewHolder {
                    val viewBinding =
                        AdapterAdTopBinding.inflate(LayoutInflater.from(context), parent, false)
                    return TopAdItemViewHolder(viewBinding)

                }

                override fun onBind(
                    holder: TopAdItemViewHolder,
                    position: Int,
                    item: TopRatedModel?
                ) {
                    val topNativeAd = item?.topNativeAd ?: return

                    val topAdView = holder.itemView.findViewById<ATNativeAdView>(R.id.top_ad_native)
                    // Clears whatever a previous bind rendered into this recycled container.
                    topAdView.removeAllViews()
                    // This is declared outside the try so that prepare below still gets it,
                    // possibly null, if construction fails.
                    var atNativePrepareInfo: ATNativePrepareInfo? = null
                    try {
                        atNativePrepareInfo = ATNativePrepareInfo()

                        // Express ads render by themselves. Other ads need a self-render layout
                        // that SelfRenderViewUtil fills from the ad material and records in the
                        // prepare info.
                        if (topNativeAd.isNativeExpress) {
                            topNativeAd.renderAdContainer(topAdView, null)
                        } else {
                            val selfRenderView =
                                if (getBigSize()) LayoutNativeSelfBinding.inflate(LayoutInflater.from(context)).root else LayoutNativeSelfMixBinding.inflate(LayoutInflater.from(context)).root
                            SelfRenderViewUtil.bindSelfRenderView(
                                context,
                                topNativeAd.adMaterial,
                                selfRenderView,
                                atNativePrepareInfo
                            )
                            topNativeAd.renderAdContainer(topAdView, selfRenderView)
                        }
                    } catch (ignored: Exception) {
                    }
                    // This runs after rendering even when the try block threw, because any
                    // exception there is swallowed.
                    topNativeAd.prepare(topAdView, atNativePrepareInfo)
                }

                override fun isFullSpanItem(itemType: Int): Boolean {
                    return true
                }
            })
            .onItemViewType { position, list ->
                list[position].type
            }
    }

    /**
     * These holders keep only the binding's root, so onBind looks up child views by id.
     */
    class MovieItemViewHolder(viewBinding: AdapterMovieBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    class AdItemViewHolder(viewBinding: AdapterAdBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    class TopAdItemViewHolder(viewBinding: AdapterAdTopBinding) :
        RecyclerView.ViewHolder(viewBinding.root)
}
