/*
 * Shows a cast list as image-and-name cells, with full-width ad rows handled by
 * CastAdItemListener. Each position's CastModel.type picks CAST or AD handling through
 * onItemViewType. Cast cells load the profile picture with Glide, fall back to a holder mipmap,
 * and take one grid cell.
 */
package com.sysazo.flix.player.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.sysazo.flix.player.R
import com.sysazo.flix.player.databinding.AdapterAdBinding
import com.sysazo.flix.player.databinding.AdapterMultiCastBinding
import com.sysazo.flix.player.tmdb.model.Cast

class CastAdapter(data: MutableList<CastModel>) :
    BaseMultiItemAdapter<CastModel>(data) {
    class CastItemViewHolder(viewBinding: AdapterMultiCastBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

    }

    /**
     * Ad type ViewHolder
     */
    class AdItemViewHolder(viewBinding: AdapterAdBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

    }

    init {
        addItemType(MultiType.CAST, object : OnMultiItemAdapterListener<CastModel, CastItemViewHolder> {
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): CastItemViewHolder {
                val root =
                    AdapterMultiCastBinding.inflate(LayoutInflater.from(context), parent, false)
                return CastItemViewHolder(root)
            }

            override fun onBind(holder: CastItemViewHolder, position: Int, item: CastModel?) {
                item ?: return
                // The !! makes a CAST item with a null cast throw, so every CAST row needs a cast.
                val cast: Cast = item.cast!!
                // Without a path the holder image is loaded directly, so no URL is built from a
                // missing path.
                if (cast.profile_path == null) {
                    Glide.with(context)
                        .load(R.mipmap.ic_cast_holder).into(holder.itemView.findViewById<ImageView>(R.id.niv_cast_profile))

                } else {
                    // The path is appended to a fixed w500 image base, and the holder mipmap shows
                    // until the picture arrives.
                    Glide.with(context).load("https://image.tmdb.org/t/p/w500" + cast.profile_path)
                        .placeholder(R.mipmap.ic_cast_holder)
                        .into(holder.itemView.findViewById<ImageView>(R.id.niv_cast_profile))
                }
                holder.itemView.findViewById<TextView>(R.id.tv_cast_name).text = cast.name
            }


            // Cast entries occupy a single cell, letting a grid place several per row.
            override fun isFullSpanItem(itemType: Int): Boolean {
                return false
            }

        }).addItemType(MultiType.AD, CastAdItemListener())
            .onItemViewType { position, list ->
                list[position].type
            }
    }
}
