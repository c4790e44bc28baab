/*
 * Lists genre names as plain text rows, inflating adapter_genres for each holder and writing the
 * item string into tv_genres.
 */
package com.sysazo.flix.player.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.sysazo.flix.player.R

class GenresAdapter : BaseQuickAdapter<String, QuickViewHolder>() {
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: String?) {
        // A null item sets the text to null, which clears the view.
        holder.getView<TextView>(R.id.tv_genres).text = item
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        // QuickViewHolder inflates the layout itself, and getView fetches children by id.
        return QuickViewHolder(R.layout.adapter_genres, parent)
    }
}
