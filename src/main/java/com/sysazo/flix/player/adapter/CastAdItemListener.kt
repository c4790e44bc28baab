/*
 * Supplies CastAdapter's AD rows by inflating the AdapterAdBinding layout into a
 * CastAdapter.AdItemViewHolder.
 */
package com.sysazo.flix.player.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter4.BaseMultiItemAdapter.OnMultiItemAdapterListener
import com.sysazo.flix.player.databinding.AdapterAdBinding

internal class CastAdItemListener : OnMultiItemAdapterListener<CastModel, CastAdapter.AdItemViewHolder> {
    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): CastAdapter.AdItemViewHolder {
        val root =
            AdapterAdBinding.inflate(LayoutInflater.from(context), parent, false)
        return CastAdapter.AdItemViewHolder(root)
    }

    /**
     * Returning true makes each ad row span every column of a grid, unlike cast cells.
     */
    override fun isFullSpanItem(itemType: Int): Boolean {
        return true
    }

    /**
     * Binding leaves the inflated layout unchanged.
     */
    override fun onBind(holder: CastAdapter.AdItemViewHolder, position: Int, item: CastModel?) {}
}
