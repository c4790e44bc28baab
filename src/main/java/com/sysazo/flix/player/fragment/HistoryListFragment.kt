/*
 * Shows watch history as a three-column grid of movie cards fetched from TMDB, with an edit mode
 * for marking and deleting entries. onResume reads the stored ids through MyHelper and, when they
 * need loading, getHistoryDetail rebuilds historyList from one detail request per id. The host
 * toggles edit mode through onEditList, which needs the view and adapter to exist first. Cancel
 * and delete both leave edit mode and report back through the EditDoneCallback that the host
 * passed. Deleting removes the marked ids from storage and swaps in a filtered list.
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

class HistoryListFragment:Fragment() {

    private lateinit var binding: FragmentWatchListBinding
    /**
     * Holds the last loaded id snapshot, and is also the reference that getHistoryDetail checks
     * against.
     */
    private var historyListModel: MovieListModel ?=null
    private var historyList:MutableList<MeModel> = arrayListOf()
    private lateinit var meAdapter: MeAdapter
    private var mCallback:EditDoneCallback ?=null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWatchListBinding.inflate(layoutInflater)
        return binding.root
    }
    /**
     * Must run after onViewCreated, because binding and meAdapter are lateinit. Each row's
     * editable flag is set and the row is re-set so the adapter redraws it. The callback is kept
     * until the next call, and passing null clears it.
     */
    fun onEditList(isEdit:Boolean, callback: EditDoneCallback?){
        mCallback = callback
        if (isEdit){
            binding.watchListGroup.visibility = View.VISIBLE
        }else{
            binding.watchListGroup.visibility = View.INVISIBLE
        }
        historyList.forEachIndexed { index, meModel ->
            meModel.editable = isEdit
            meAdapter.set(index,meModel)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        meAdapter = MeAdapter(historyList)

        binding.rcvList.layoutManager = QuickGridLayoutManager(requireContext(), 3)
        binding.rcvList.adapter = meAdapter
        // Tapping a card's edit icon toggles its click flag, which marks that row for deletion.
        meAdapter.addOnItemChildClickListener(R.id.iv_movie_edit) { adapter, _, position ->
            adapter.getItem(position)?.run {
                click = !click
                adapter.set(position,this)
            }
        }
        // Taps closer together than 500 ms are collapsed into one. Only MOVIE rows open
        // DetailActivity, which receives the detail id under the key DetailId.
        meAdapter.setOnDebouncedItemClick(500) { adapter, _, position ->
            val item = adapter.getItem(position)
            if (item!=null){
                if (item.type == MultiType.MOVIE){
                    val goDetail = Intent(this@HistoryListFragment.context, DetailActivity::class.java).apply {
                        this.putExtra("DetailId", adapter.getItem(position)!!.detail?.id)
                    }
                    startActivity(goDetail)
                }
            }
        }
        binding.tvWatchListCancel.setOnClickListener {
            mCallback?.onEditDone()
            onEditList(false, null)
        }

        binding.tvWatchListDelete.setOnClickListener {
            historyList.forEach {
                if (it.click){
                    MyHelper.removeHistoryList(this@HistoryListFragment.context,it.detail!!.id)
                }
            }
            // Builds a new list of the unmarked rows and submits it, so later onEditList calls
            // walk only the rows that remain; for example, 5 rows with 2 marked leave 3.
            historyList = historyList.filter { !it.click }.toMutableList()
            meAdapter.submitList(historyList)

            mCallback?.onEditDone()
            onEditList(false, null)
        }

    }

    override fun onResume() {
        super.onResume()
        // The first resume always loads. Later resumes reload only when the stored id count
        // differs from the loaded one, for example 4 shown and 5 stored.
        if (historyListModel==null){
            historyListModel = MyHelper.getHistoryList(context)
            getHistoryDetail(historyListModel!!)
        }else{
            val list = MyHelper.getHistoryList(context)
            list?.let {
                if (it.ids.size!=historyListModel!!.ids.size){
                    historyListModel = it
                    getHistoryDetail(it)
                }
            }
        }
    }

    /**
     * Clears the list, then sends one TMDB request per id; rows appear in the order callbacks
     * arrive, failed lookups add nothing, and answers for an earlier load are dropped.
     */
    private fun getHistoryDetail(ids:MovieListModel){
        historyList.clear()
        meAdapter.submitList(historyList)
        ids.ids.forEach {
            TMDBService.getDetailMovie(it, object : DetailCallback {
                override fun onDetailSuccess(detail: DetailMovieModel) {
                    // Compares by reference: a newer load installs a new MovieListModel object, so
                    // callbacks that captured the old one return without adding rows.
                    if (ids !== historyListModel) return
                    val movieModel = MeModel(MultiType.MOVIE, detail, null, false, false)
                    meAdapter.add(movieModel)
                }

                // A failed lookup adds no row, and nothing retries it.
                override fun onDetailFailed() {

                }
            })
        }
    }
}
