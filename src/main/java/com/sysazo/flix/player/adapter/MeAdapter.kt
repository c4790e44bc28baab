/*
 * Shows MeModel rows in a RecyclerView and picks each row's layout from its type field. The init
 * block registers one BaseMultiItemAdapter listener per type. Movie rows inflate
 * AdapterMeMovieBinding and fill in the rating, release date, title and poster, plus an edit icon
 * whose visibility and image follow the row's editable and click flags. Ad rows inflate
 * AdapterAdBinding, span the full row and bind nothing. Callers change those flags on the models,
 * and the change shows only when the row is bound again.
 */
package com.sysazo.flix.player.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.sysazo.flix.player.R
import com.sysazo.flix.player.databinding.AdapterAdBinding
import com.sysazo.flix.player.databinding.AdapterMeMovieBinding
import com.sysazo.flix.player.helper.MyHelper
import java.util.Locale

class MeAdapter(data: List<MeModel>) : BaseMultiItemAdapter<MeModel>(data) {

    /**
     * Listeners are chained in order, and the closing onItemViewType maps each position to its
     * model's type, so every type in the list should be MOVIE or AD.
     */
    init {
        addItemType(MultiType.MOVIE, object :
            OnMultiItemAdapterListener<MeModel, MovieItemViewHolder> {
            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): MovieItemViewHolder {
                val viewBinding = AdapterMeMovieBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
                return MovieItemViewHolder(viewBinding)
            }

            override fun onBind(
                holder: MovieItemViewHolder, position: Int, item: MeModel?
            ) {
                // A row without detail returns early, so a recycled holder keeps the text and
                // image of the item it last showed.
                if (null == item?.detail)
                    return
                // Shows one decimal in the device locale: a vote_average of 7.26 shows as 7.3, or
                // as 7,3 where the comma is the decimal mark.
                holder.itemView.findViewById<TextView>(R.id.iv_movie_rate).text = String.format(
                    Locale.getDefault(),
                    "%.1f",
                    item.detail.vote_average
                )
                holder.itemView.findViewById<TextView>(R.id.tv_movie_release).text =
                    item.detail.release_date
                holder.itemView.findViewById<TextView>(R.id.tv_movie_name).text =
                    item.detail.original_title
                // The poster path is appended to a fixed image base, the corners are rounded by
                // MyHelper.dp2px(context, 8f), and the placeholder shows while the image loads.
                Glide.with(context)
                    .load("https://image.tmdb.org/t/p/w500" + item.detail.poster_path)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(MyHelper.dp2px(context, 8f))))
                    .placeholder(R.mipmap.ic_movie_place_holder)
                    .into(holder.itemView.findViewById<ImageView>(R.id.iv_movie_backdrop))

                // INVISIBLE, unlike GONE, keeps the icon's space, so the card does not shift when
                // edit mode toggles.
                if (item.editable) {
                    holder.itemView.findViewById<ImageView>(R.id.iv_movie_edit).visibility =
                        View.VISIBLE
                } else {
                    holder.itemView.findViewById<ImageView>(R.id.iv_movie_edit).visibility =
                        View.INVISIBLE
                }
                // The icon image is set whether or not the icon is visible, so it already shows
                // the right click state when it appears again.
                if (item.click) {
                    Glide.with(context)
                        .load(R.mipmap.ic_movie_edit_click)
                        .into(holder.itemView.findViewById<ImageView>(R.id.iv_movie_edit))
                } else {
                    Glide.with(context)
                        .load(R.mipmap.ic_movie_edit_normal)
                        .into(holder.itemView.findViewById<ImageView>(R.id.iv_movie_edit))
                }
            }

            // Movie cards share a row under a grid layout, while the ad rows below take the full
            // width.
            override fun isFullSpanItem(itemType: Int): Boolean {
                return false
            }
        }).addItemType(MultiType.AD, object : OnMultiItemAdapterListener<MeModel, AdItemViewHolder> {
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

            override fun isFullSpanItem(itemType: Int): Boolean {
                return true
            }

            override fun onBind(
                holder: AdItemViewHolder, position: Int, item: MeModel?
            ) {
            }
        }).onItemViewType { position, list -> list[position].type }
    }

    /**
     * The holders keep no view references, so onBind looks up each view by id on itemView every
     * time it binds.
     */
    class MovieItemViewHolder(viewBinding: AdapterMeMovieBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    class AdItemViewHolder(viewBinding: AdapterAdBinding) :
        RecyclerView.ViewHolder(viewBinding.root)
}
