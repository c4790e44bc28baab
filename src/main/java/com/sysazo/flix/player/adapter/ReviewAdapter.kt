/*
 * Shows ReviewModel rows in a RecyclerView by registering one holder factory and binder per type
 * code on BRVAH's BaseMultiItemAdapter, then picking each position's layout from the model's type
 * field. Review rows fill avatar, author name, rating, date and text, while ad rows span the full
 * width. Holders keep only their root view, so binders look views up by id on every bind.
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
import com.sysazo.flix.player.databinding.AdapterReviewBinding

class ReviewAdapter(data: List<ReviewModel>) :
    BaseMultiItemAdapter<ReviewModel>(data) {

    init {
        // Each addItemType call returns the adapter, so both listeners and the type selector are
        // chained in one expression.
        addItemType(MultiType.AD, object : OnMultiItemAdapterListener<ReviewModel, AdItemViewHolder> {
            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): AdItemViewHolder {
                // The view is inflated against the parent without attaching it, so it gets the
                // RecyclerView's layout params and the list attaches it itself.
                val binding =
                    AdapterAdBinding.inflate(LayoutInflater.from(context), parent, false)
                return AdItemViewHolder(binding)
            }

            override fun onBind(holder: AdItemViewHolder, position: Int, item: ReviewModel?) {

            }

            // True makes ad rows take every column when the list uses a grid or staggered layout.
            override fun isFullSpanItem(itemType: Int): Boolean {
                return true
            }

        }).addItemType(MultiType.REVIEW, object : OnMultiItemAdapterListener<ReviewModel, ReviewItemViewHolder> {
            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): ReviewItemViewHolder {
                val binding =
                    AdapterReviewBinding.inflate(LayoutInflater.from(context), parent, false)
                return ReviewItemViewHolder(binding)
            }

            override fun onBind(holder: ReviewItemViewHolder, position: Int, item: ReviewModel?) {
                // Rows without a model or review result return early and keep whatever a recycled
                // holder showed before.
                val review = item?.reviewResult ?: return
                // With no avatar path the local placeholder is shown directly; otherwise the path
                // is appended to the TMDB w500 base and the placeholder shows only while loading.
                if (review.author_details.avatar_path == null) {
                    Glide.with(context).load(R.mipmap.ic_cast_holder)
                        .into(holder.itemView.findViewById<ImageView>(R.id.niv_review_av))

                } else {
                    Glide.with(context)
                        .load("https://image.tmdb.org/t/p/w500" + review.author_details.avatar_path)
                        .placeholder(R.mipmap.ic_cast_holder)
                        .into(holder.itemView.findViewById<ImageView>(R.id.niv_review_av))
                }
                holder.itemView.findViewById<TextView>(R.id.tv_review_name).text =
                    review.author_details.username
                holder.itemView.findViewById<TextView>(R.id.tv_review_rate).text =
                    review.author_details.rating.toString()
                // Only the first ten characters are kept; a shorter string throws
                // StringIndexOutOfBoundsException.
                holder.itemView.findViewById<TextView>(R.id.tv_review_date).text =
                    review.created_at.substring(0, 10)
                holder.itemView.findViewById<TextView>(R.id.tv_review_content).text =
                    review.content
            }

            // False keeps review rows to a single cell in a grid.
            override fun isFullSpanItem(itemType: Int): Boolean {
                return false
            }

        }).onItemViewType { position, list ->
            list[position].type
        }
    }

    class AdItemViewHolder(viewBinding: AdapterAdBinding) : RecyclerView.ViewHolder(viewBinding.root) {
    }

    class ReviewItemViewHolder(viewBinding: AdapterReviewBinding) : RecyclerView.ViewHolder(viewBinding.root)
}
