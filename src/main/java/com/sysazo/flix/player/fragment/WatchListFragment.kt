/*
 * Shows the stored watch list as a three-column grid of movies fetched one at a time from
 * TMDBService, with an edit mode for removing them. The parent switches edit mode through
 * onEditList and passes a callback, which the cancel and delete buttons call before this fragment
 * leaves the mode itself. Each row carries editable, which onEditList sets on every row, and
 * click, which the row's edit icon toggles to mark it for deletion. watchListModel records the
 * stored list that was loaded last, and onResume uses it to decide whether to fetch again.
 */
package com.sysazo.flix.player.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.sysazo.flix.player.R
import com.sysazo.flix.player.act.DetailActivity
import com.sysazo.flix.player.adapter.MeAdapter
import com.sysazo.flix.player.adapter.MeModel
import com.sysazo.flix.player.adapter.MultiType
import com.sysazo.flix.player.databinding.FragmentWatchListBinding
import com.sysazo.flix.player.helper.MovieListModel
import com.sysazo.flix.player.helper.MyHelper
import com.sysazo.flix.player.tmdb.TMDBService
import com.sysazo.flix.player.tmdb.callback.DetailCallback
import com.sysazo.flix.player.tmdb.model.DetailMovieModel
import java.io.Serializable

class WatchListFragment : Fragment() {

    private lateinit var binding: FragmentWatchListBinding
    /**
     * Set by each onEditList call, and cleared to null when editing ends inside this fragment.
     */
    private var mCallback: EditDoneCallback? = null
    private var watchList = mutableListOf<MeModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWatchListBinding.inflate(layoutInflater)
        return binding.root
    }

    private lateinit var meAdapter: MeAdapter
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        meAdapter = MeAdapter(watchList)
        binding.rcvList.layoutManager = QuickGridLayoutManager(requireContext(), 3)
        binding.rcvList.adapter = meAdapter
        meAdapter.addOnItemChildClickListener(R.id.iv_movie_edit) { adapter, _, position ->
            val item = adapter.getItem(position)
            if (item != null) {
                // Toggles the row's deletion mark; set() puts the row back so the adapter redraws
                // it.
                item.click = !item.click
                adapter.set(position, item)
            }
        }
        // A tap within 500 ms of the previous one is ignored. Only movie rows open DetailActivity,
        // which gets the movie id as the DetailId extra.
        meAdapter.setOnDebouncedItemClick(500L) { adapter, _, position ->
            val item = adapter.getItem(position)
            if (item != null && item.type == MultiType.MOVIE) {
                val intent = Intent(context, DetailActivity::class.java)
                intent.putExtra("DetailId", adapter.getItem(position)!!.detail?.id as Serializable?)
                startActivity(intent)
            }
        }
        binding.tvWatchListCancel.setOnClickListener {
            mCallback?.onEditDone()
            onEditList(false, null)
        }
        binding.tvWatchListDelete.setOnClickListener {
            // Each marked id is removed from storage first. A new list of the unmarked rows then
            // replaces watchList and goes to the adapter.
            for (obj in watchList) {
                if (obj.click) {
                    MyHelper.removeWatchList(context, obj.detail!!.id)
                }
            }
            watchList = watchList.filter { !it.click }.toMutableList()
            meAdapter.submitList(watchList)
            mCallback?.onEditDone()
            onEditList(false, null)
        }
    }

    override fun onResume() {
        super.onResume()
        if (watchListModel == null) {
            watchListModel = MyHelper.getWatchList(context)
            getWatchDetail(watchListModel!!)
        } else {
            // Reload only when the stored watch list changed in size
            val watchList = MyHelper.getWatchList(context)
            // Only the count is compared. Deleting 2 of 5 here leaves 3 stored while
            // watchListModel still holds 5, so the next resume refetches those 3. A list with the
            // same count but different ids is not reloaded.
            if (watchList != null && watchList.ids.size != watchListModel!!.ids.size) {
                watchListModel = watchList
                getWatchDetail(watchList)
            }
        }
    }

    fun onEditList(delete: Boolean, callback: EditDoneCallback?) {
        mCallback = callback
        if (delete) {
            binding.watchListGroup.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the group's space in the layout.
            binding.watchListGroup.visibility = View.INVISIBLE
        }
        // Sets the same editable flag on every row and sets each row again so the adapter redraws
        // it.
        for ((i, obj) in watchList.withIndex()) {
            obj.editable = delete
            meAdapter.set(i, obj)
        }
    }

    /**
     * Responses in getWatchDetail compare their ids object to this one by identity, and onResume
     * compares sizes against it.
     */
    private var watchListModel: MovieListModel? = null
    private fun getWatchDetail(ids: MovieListModel) {
        // Requests run one per id and rows are appended as responses arrive. Order can therefore
        // differ from the stored ids, and a failed request just leaves that movie out. Answers for
        // an earlier load are dropped.
        watchList.clear()
        meAdapter.submitList(watchList)
        for (id in ids.ids) {
            TMDBService.getDetailMovie(id, object : DetailCallback {
                override fun onDetailSuccess(detail: DetailMovieModel) {
                    if (ids !== watchListModel) return
                    val data = MeModel(MultiType.MOVIE, detail, null, editable = false, click = false)
                    meAdapter.add(data)
                }

                override fun onDetailFailed() {

                }

            })
        }
    }
}
