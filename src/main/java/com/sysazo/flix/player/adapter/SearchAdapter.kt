/*
 * Shows search results mixed with Google and AnyThink native ads in a RecyclerView, registering a
 * holder factory and binder per type code on BRVAH's BaseMultiItemAdapter and taking each
 * position's type from SearchModel.type. Movie rows show rating, release date, title and a rounded
 * poster and share a row with other cells, while both ad kinds span the full width. The bigSize
 * flag is read at every ad bind to choose between large and small ad layouts, so changing it
 * affects rows bound afterwards. A row whose payload for its type is null is left unbound.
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

class SearchAdapter(data: List<SearchModel>, bigSize: Boolean) :
    BaseMultiItemAdapter<SearchModel>(data) {

    /**
     * Mutable copy of the constructor flag; ad binders read it through this@SearchAdapter on each
     * bind rather than capturing the constructor value.
     */
    var bigSize = false

    init {
        this.bigSize = bigSize
        addItemType(MultiType.MOVIE, object : OnMultiItemAdapterListener<SearchModel, MovieItemViewHolder> {
            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): MovieItemViewHolder {
                val binding =
                    AdapterMovieBinding.inflate(LayoutInflater.from(context), parent, false)
                return MovieItemViewHolder(binding)
            }

            override fun onBind(holder: MovieItemViewHolder, position: Int, item: SearchModel?) {
                // Returns early when the row has no search result, leaving the recycled holder's
                // previous content.
                val search = item?.search ?: return

                // One decimal in the default locale, so 7.46 becomes "7.5", or "7,5" where the
                // decimal separator is a comma.
                holder.itemView.findViewById<TextView>(R.id.iv_movie_rate).text =
                    String.format(Locale.getDefault(), "%.1f", search.vote_average)
                holder.itemView.findViewById<TextView>(R.id.tv_movie_release).text =
                    search.release_date
                holder.itemView.findViewById<TextView>(R.id.tv_movie_name).text =
                    search.original_title

                // The poster URL is the TMDB w500 base plus poster_path, with corners rounded by
                // MyHelper.dp2px(context, 8f) and a placeholder shown while loading.
                Glide.with(context)
                    .load("https://image.tmdb.org/t/p/w500" + search.poster_path)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(MyHelper.dp2px(context, 8f))))
                    .placeholder(R.mipmap.ic_movie_place_holder)
                    .into(holder.itemView.findViewById<ImageView>(R.id.iv_movie_backdrop))
            }

            // False lets movie rows share a grid row with other movies.
            override fun isFullSpanItem(itemType: Int): Boolean {
                return false
            }

        }).addItemType(
            MultiType.AD,
            object : OnMultiItemAdapterListener<SearchModel, AdItemViewHolder> {
                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): AdItemViewHolder {
                    val binding =
                        AdapterAdBinding.inflate(LayoutInflater.from(context), parent, false)
                    return AdItemViewHolder(binding)
                }

                override fun onBind(holder: AdItemViewHolder, position: Int, item: SearchModel?) {
                    // Only rows carrying a Google native ad are bound.
                    val nativeAd = item?.nativeAd ?: return
                    // A new template view is inflated on every bind, large or small by bigSize,
                    // with no parent because it is added to the container below.
                    val nativeAdView: NativeAdView = if (this@SearchAdapter.bigSize) {
                        NativeLargeBinding.inflate(LayoutInflater.from(context)).root
                    } else {
                        NativeSmallBinding.inflate(LayoutInflater.from(context)).root
                    }
                    // NativeUtils.bindingNativeAd receives the ad and the fresh view before the
                    // view is placed in the container.
                    NativeUtils.bindingNativeAd(context, nativeAd, nativeAdView)
                    val adContainer = holder.itemView.findViewById<FrameLayout>(R.id.fl_ad_native)
                    // Clearing first matters for recycled holders: without it the FrameLayout
                    // would stack the new ad view over the previous one.
                    adContainer.removeAllViews()
                    adContainer.addView(nativeAdView)
                }

                override fun isFullSpanItem(itemType: Int): Boolean {
                    return true
                }
            }).addItemType(MultiType.TOP_ON_AD, object : OnMultiItemAdapterListener<SearchModel, TopAdItemViewHolder> {
            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): TopAdItemViewHolder {
                val binding =
                    AdapterAdTopBinding.inflate(LayoutInflater.from(context), parent, false)
                return TopAdItemViewHolder(binding)
            }

            override fun onBind(holder: TopAdItemViewHolder, position: Int, item: SearchModel?) {
                // Only rows carrying an AnyThink native ad are bound.
                val nativeAd = item?.topNativeAd ?: return
                val atNativeAdView =
                    holder.itemView.findViewById<ATNativeAdView>(R.id.top_ad_native)
                // Removes views left by an earlier bind of this recycled holder.
                atNativeAdView.removeAllViews()
                // Declared outside the try so prepare below can use it; it stays null only if its
                // constructor throws.
                var atNativePrepareInfo: ATNativePrepareInfo? = null
                try {
                    atNativePrepareInfo = ATNativePrepareInfo()
                    // Express ads render into the container with no custom view; other ads get a
                    // self-render layout, full or mixed by bigSize, filled from adMaterial by
                    // SelfRenderViewUtil, which also fills the prepare info.
                    if (nativeAd.isNativeExpress) {
                        nativeAd.renderAdContainer(atNativeAdView, null)
                    } else {
                        val selfRenderView: RelativeLayout = if (this@SearchAdapter.bigSize) {
                            LayoutNativeSelfBinding.inflate(LayoutInflater.from(context)).root
                        } else {
                            LayoutNativeSelfMixBinding.inflate(LayoutInflater.from(context)).root
                        }
                        SelfRenderViewUtil.bindSelfRenderView(
                            context,
                            nativeAd.adMaterial,
                            selfRenderView,
                            atNativePrepareInfo
                        )
                        nativeAd.renderAdContainer(atNativeAdView, selfRenderView)
                    }
                } catch (ignored: Exception) {

                }
                // Runs even when rendering threw, since the exception is swallowed above, so the
                // ad is prepared with whatever prepare info was filled.
                nativeAd.prepare(atNativeAdView, atNativePrepareInfo)
            }

            override fun isFullSpanItem(itemType: Int): Boolean {
                return true
            }
        }).onItemViewType { position, list ->
            return@onItemViewType list[position].type
        }
    }

    /**
     * Holders keep no binding reference, so the binders above find views by id on each bind.
     */
    class AdItemViewHolder(viewBinding: AdapterAdBinding) : RecyclerView.ViewHolder(viewBinding.root) {

    }

    class MovieItemViewHolder(viewBinding: AdapterMovieBinding) : RecyclerView.ViewHolder(viewBinding.root) {
    }

    class TopAdItemViewHolder(viewBinding: AdapterAdTopBinding) : RecyclerView.ViewHolder(viewBinding.root) {
    }

}
