/*
 * Binds each backdrop to one banner page: the adapter_poster layout supplies the banner_image
 * view, and Glide loads the backdrop's file_path appended to a fixed image base address into it.
 * Pages whose holder or item is null are skipped.
 */
package com.sysazo.flix.player.adapter

import android.content.Context
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.sysazo.flix.player.R
import com.sysazo.flix.player.tmdb.model.Backdrop
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class PosterAdapter(private val context: Context) : BaseBannerAdapter<Backdrop>() {

    override fun bindData(
        holder: BaseViewHolder<Backdrop>?,
        item: Backdrop?,
        position: Int,
        pageSize: Int
    ) {
        if(holder == null || item == null) return
        Glide.with(context)
            .load("https://image.tmdb.org/t/p/w500" + item.file_path)
            .into(holder.findViewById<ImageView>(R.id.banner_image))
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.adapter_poster
    }
}
