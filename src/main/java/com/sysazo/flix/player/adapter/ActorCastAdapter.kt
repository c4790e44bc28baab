/*
 * Feeds an actor's filmography to a RecyclerView as a mix of movie cells and two kinds of native
 * ad rows. The init block registers one listener per MultiType key and routes each position by its
 * model's type field: the movie listener reads cast, the AD listener reads a Google NativeAd and
 * the TOP_ON_AD listener reads an AnyThink NativeAd. The shared size flag, set in the constructor
 * or by setBigSize, picks the large or small ad layout at bind time. Movie cells take one grid
 * cell, while both ad rows span the full width.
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
import com.sysazo.flix.player.tmdb.model.ActorCreditsCast
import java.util.Locale

/**
 * size true selects the large ad layouts; it has no effect on movie cells.
 */
class ActorCastAdapter(data: MutableList<ActorCastAdapterModel>, private var size: Boolean) :
    BaseMultiItemAdapter<ActorCastAdapterModel>(data) {

    private fun getBigSize(): Boolean {
        return size
    }

    /**
     * This does not notify the adapter, so rows already bound keep their ad layout until they are
     * bound again.
     */
    fun setBigSize(bigSize: Boolean) {
        this.size = bigSize
    }

    /**
     * Each listener is registered under a MultiType key; the onItemViewType lambda at the end
     * returns the model's type, which must match one of these three keys.
     */
    init {
        addItemType(MultiType.MOVIE, object : OnMultiItemAdapterListener<ActorCastAdapterModel, MovieItemViewHolder> {
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): MovieItemViewHolder {
                val root =
                    AdapterMovieBinding.inflate(LayoutInflater.from(context), parent, false)
                return MovieItemViewHolder(root)
            }

            override fun onBind(holder: MovieItemViewHolder, position: Int, item: ActorCastAdapterModel?) {
                // The return on the next line leaves onBind entirely, so a MOVIE row with a null
                // cast leaves its views untouched.
                item?.let {
                    val credit: ActorCreditsCast = item.cast ?: return
                    // Rounds to one decimal in the device locale, e.g. 7.456 becomes "7.5", or
                    // "7,5" where the locale uses a decimal comma.
                    holder.itemView.findViewById<TextView>(R.id.iv_movie_rate).text =String.format(Locale.getDefault(),"%.1f",item.cast.vote_average)
                    holder.itemView.findViewById<TextView>(R.id.tv_movie_release).text = credit.release_date
                    holder.itemView.findViewById<TextView>(R.id.tv_movie_name).text = credit.original_title
                    // The poster path is appended to a fixed w500 image base; corners are rounded
                    // by 8 passed through MyHelper.dp2px, and the placeholder mipmap shows while
                    // loading.
                    Glide.with(context).load("https://image.tmdb.org/t/p/w500" + credit.poster_path)
                        .apply(
                            RequestOptions.bitmapTransform(
                                RoundedCorners(
                                    MyHelper.dp2px(
                                        context,
                                        8f
                                    )
                                )
                            )
                        ).placeholder(
                            R.mipmap.ic_movie_place_holder
                        )
                        .into(holder.itemView.findViewById<ImageView>(R.id.iv_movie_backdrop))

                }


            }

            override fun isFullSpanItem(itemType: Int): Boolean {
                return false
            }

        })
            .addItemType(MultiType.AD, object : OnMultiItemAdapterListener<ActorCastAdapterModel, AdItemViewHolder> {
                override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): AdItemViewHolder {
                    val root =
                        AdapterAdBinding.inflate(LayoutInflater.from(context), parent, false)

                    return AdItemViewHolder(root)
                }

                override fun onBind(holder: AdItemViewHolder, position: Int, item: ActorCastAdapterModel?) {
                    item ?: return
                    item.nativeAd ?: return
                    // A fresh ad view is inflated on every bind rather than reused, and the size
                    // flag is read at this moment.
                    val root: NativeAdView = if (getBigSize()) {
                        NativeLargeBinding.inflate(LayoutInflater.from(context)).root
                    } else {
                        NativeSmallBinding.inflate(LayoutInflater.from(context)).root
                    }
                    NativeUtils.bindingNativeAd(context, item.nativeAd, root)
                    // Clearing first keeps a recycled holder from stacking the previous ad view
                    // next to the new one.
                    holder.itemView.findViewById<FrameLayout>(R.id.fl_ad_native).apply {
                        removeAllViews()
                        addView(root)
                    }
                }

                // Ad rows fill the whole row in a grid.
                override fun isFullSpanItem(itemType: Int): Boolean {
                    return true
                }
            })
            .addItemType(MultiType.TOP_ON_AD, object : OnMultiItemAdapterListener<ActorCastAdapterModel, TopAdItemViewHolder> {
                override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): TopAdItemViewHolder {
                    val root =
                        AdapterAdTopBinding.inflate(LayoutInflater.from(context), parent, false)

                    return TopAdItemViewHolder(root)
                }

                override fun onBind(holder: TopAdItemViewHolder, position: Int, item: ActorCastAdapterModel?) {
                    item ?: return
                    item.topNativeAd ?: return
                    // Clearing removes the content of a prior bind before rendering into the same
                    // container.
                    val adView = holder.itemView.findViewById<ATNativeAdView>(R.id.top_ad_native)
                    adView.removeAllViews()
                    // Declared outside the try so prepare below still receives it after a
                    // rendering failure; it is null only if the constructor throws.
                    var prepareInfo: ATNativePrepareInfo? = null
                    try {
                        prepareInfo = ATNativePrepareInfo()
                        // Express ads render their own template, so no child view is passed;
                        // otherwise a self-render layout is filled from adMaterial through
                        // bindSelfRenderView, which also receives prepareInfo, and is then handed
                        // to renderAdContainer.
                        if (item.topNativeAd.isNativeExpress) {
                            //Template rendering
                            item.topNativeAd.renderAdContainer(adView, null)
                        } else {
                            //Self-rendering
                            val root: RelativeLayout =  if (getBigSize()) {
                                LayoutNativeSelfBinding.inflate(LayoutInflater.from(context)).root
                            } else {
                                LayoutNativeSelfMixBinding.inflate(LayoutInflater.from(context)).root
                            }
                            SelfRenderViewUtil.bindSelfRenderView(context, item.topNativeAd.adMaterial, root, prepareInfo)
                            item.topNativeAd.renderAdContainer(adView, root)
                        }
                    } catch (e: Exception) {
                        // rendering errors are ignored; the ad is still prepared below
                    }

                    // Runs after rendering and outside the try, so it happens whether rendering
                    // succeeded or failed.
                    item.topNativeAd.prepare(adView, prepareInfo)
                }


                override fun isFullSpanItem(itemType: Int): Boolean {
                    return true
                }
            }).onItemViewType { position, list ->
                list[position].type
            }
    }

    /**
     * The holders keep only the root view; the binding isn't stored, so onBind looks child views
     * up by id.
     */
    class MovieItemViewHolder(viewBinding: AdapterMovieBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

    }

    class AdItemViewHolder(viewBinding: AdapterAdBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

    }

    class TopAdItemViewHolder(viewBinding: AdapterAdTopBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

    }
}
