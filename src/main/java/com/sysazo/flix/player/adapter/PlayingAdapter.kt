/*
 * Shows PlayingModel rows in three layouts chosen by each row's type: movie cards, Google Mobile
 * Ads native ads and ATNativeAdView ads. The init block registers one BaseMultiItemAdapter
 * listener per type and maps each position to its type. Each listener inflates its binding in
 * onCreate and reads only the model field that matches its type in onBind. The size flag, set in
 * the constructor or through setBigSize, picks the large or small ad layout on every ad bind. Both
 * ad kinds span the full width.
 */
package com.sysazo.flix.player.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativePrepareInfo
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.google.android.gms.ads.nativead.NativeAdView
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

/**
 * size holds the large-or-small ad choice, and both ad onBind methods read it through getBigSize.
 */
class PlayingAdapter(data: List<PlayingModel>, private var size: Boolean) :
    BaseMultiItemAdapter<PlayingModel>(data) {

    init {
        addItemType(MultiType.MOVIE, object :
            OnMultiItemAdapterListener<PlayingModel, MovieItemViewHolder> {
            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): MovieItemViewHolder {
                val viewBinding = AdapterMovieBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
                return MovieItemViewHolder(viewBinding)
            }

            override fun onBind(
                holder: MovieItemViewHolder, position: Int, item: PlayingModel?
            ) {
                // A row with no playing result returns early, so a recycled holder keeps the
                // previous item's text and poster.
                if (null == item?.playing)
                    return
                // Shows one decimal in the device locale, so a vote_average of 8.14 shows as 8.1.
                holder.itemView.findViewById<TextView>(R.id.iv_movie_rate).text = String.format(
                    Locale.getDefault(),
                    "%.1f",
                    item.playing.vote_average
                )
                holder.itemView.findViewById<TextView>(R.id.tv_movie_release).text =
                    item.playing.release_date
                holder.itemView.findViewById<TextView>(R.id.tv_movie_name).text =
                    item.playing.original_title
                // Loads the poster the same way as MeAdapter's movie card: fixed base plus
                // poster_path, rounded corners, and a placeholder while it loads.
                Glide.with(context)
                    .load("https://image.tmdb.org/t/p/w500" + item.playing.poster_path)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(MyHelper.dp2px(context, 8f))))
                    .placeholder(R.mipmap.ic_movie_place_holder)
                    .into(holder.itemView.findViewById<ImageView>(R.id.iv_movie_backdrop))
            }

            override fun isFullSpanItem(itemType: Int): Boolean {
                return false
            }
        }).addItemType(MultiType.AD, object :
            OnMultiItemAdapterListener<PlayingModel, AdItemViewHolder> {
            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): AdItemViewHolder {
                val viewBinding = AdapterAdBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
                return AdItemViewHolder(viewBinding)
            }

            // Ad rows span every column, so the ad gets the whole row width.
            override fun isFullSpanItem(itemType: Int): Boolean {
                return true
            }

            override fun onBind(
                holder: AdItemViewHolder, position: Int, item: PlayingModel?
            ) {
                if (null == item?.nativeAd)
                    return
                // A new NativeAdView is inflated on every bind, large or small by size, rather
                // than kept in the holder.
                var nativeView: NativeAdView
                if (getBigSize()) {
                    nativeView = NativeLargeBinding.inflate(LayoutInflater.from(context)).root
                } else {
                    nativeView = NativeSmallBinding.inflate(LayoutInflater.from(context)).root
                }
                // NativeUtils.bindingNativeAd fills the new view from the ad before the view is
                // attached to the frame.
                NativeUtils.bindingNativeAd(context,item.nativeAd, nativeView)
                val adFrame = holder.itemView.findViewById<FrameLayout>(R.id.fl_ad_native)
                // Clearing first stops a recycled frame from holding the previous row's ad next to
                // the new one.
                adFrame.removeAllViews()
                adFrame.addView(nativeView)
            }
        }).addItemType(MultiType.TOP_ON_AD, object :
            OnMultiItemAdapterListener<PlayingModel, TopAdItemViewHolder> {
            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): TopAdItemViewHolder {
                val viewBinding = AdapterAdTopBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
                return TopAdItemViewHolder(viewBinding)
            }

            override fun onBind(
                holder: TopAdItemViewHolder, position: Int, item: PlayingModel?
            ) {
                if (null == item?.topNativeAd)
                    return
                // The ATNativeAdView comes from the holder's layout and is reused, so it is
                // emptied before this row's ad renders into it.
                val nativeView = holder.itemView.findViewById<ATNativeAdView>(R.id.top_ad_native)
                nativeView.removeAllViews()
                // prepareInfo is declared outside the try so prepare below can use it; it stays
                // null only if its constructor throws.
                var prepareInfo: ATNativePrepareInfo? = null
                try {
                    prepareInfo = ATNativePrepareInfo()
                    // An express ad renders into the container with no custom layout. Otherwise a
                    // self-render layout is inflated, SelfRenderViewUtil fills it from adMaterial
                    // together with prepareInfo, and then it goes to renderAdContainer.
                    if (item.topNativeAd!!.isNativeExpress) {
                        item.topNativeAd!!.renderAdContainer(nativeView, null)
                    } else {
                        val layout: RelativeLayout
                        // The large flag picks LayoutNativeSelfBinding, and the small one picks
                        // LayoutNativeSelfMixBinding.
                        if (getBigSize()) {
                            layout = LayoutNativeSelfBinding.inflate(LayoutInflater.from(context)).root
                        } else {
                            layout = LayoutNativeSelfMixBinding.inflate(LayoutInflater.from(context)).root
                        }
                        SelfRenderViewUtil.bindSelfRenderView(
                            context, item.topNativeAd!!.adMaterial,
                            layout, prepareInfo
                        )
                        item.topNativeAd!!.renderAdContainer(nativeView, layout)
                    }
                } catch (ignore: Exception) {
                }
                // prepare runs after the try block whether or not rendering threw, and it gets
                // prepareInfo as filled so far.
                item.topNativeAd!!.prepare(nativeView, prepareInfo)
            }

            override fun isFullSpanItem(itemType: Int): Boolean {
                return true
            }
        }).onItemViewType { position, list -> list[position].type }
    }

    class MovieItemViewHolder(viewBinding: AdapterMovieBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    class AdItemViewHolder(viewBinding: AdapterAdBinding) :
        RecyclerView.ViewHolder(viewBinding.root)
    class TopAdItemViewHolder(viewBinding: AdapterAdTopBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    /**
     * Only the field changes and the adapter is not notified, so ad rows already bound keep their
     * layout until they are bound again.
     */
    fun setBigSize(bigSize: Boolean) {
        size = bigSize
    }
    private fun getBigSize(): Boolean {
        return size
    }
}
