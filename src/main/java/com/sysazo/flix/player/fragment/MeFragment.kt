/*
 * Hosts a two-tab screen, watch list and history, whose content area fcv_me shows one of three
 * children: an empty placeholder, a WatchListFragment or a HistoryListFragment. Every tab switch
 * and every resume restyles the tabs, rereads the stored list through MyHelper and picks the empty
 * child when that list is null. Each child is created the first time it is needed and is
 * afterwards only hidden and shown. The delete icon toggles edit mode on the current tab's list
 * child and passes this fragment as the callback that child uses to report that editing ended.
 */
package com.sysazo.flix.player.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.sysazo.flix.player.R
import com.sysazo.flix.player.act.SettingActivity
import com.sysazo.flix.player.databinding.FragmentMeBinding
import com.sysazo.flix.player.helper.MyHelper

class MeFragment : Fragment(), EditDoneCallback {

    private lateinit var binding: FragmentMeBinding
    private var watchListFragment: WatchListFragment? = null
    private var historyListFragment: HistoryListFragment? = null
    private var emptyFragment: EmptyFragment? = null
    /**
     * Selected tab: 1 for the watch list, 2 for history; onResume treats any value other than 1 as
     * history.
     */
    private var clickIndex = 1
    /**
     * True while the current list child is in edit mode; the delete icon reads it to choose
     * between entering and leaving that mode.
     */
    private var delete = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMeBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Children restored with the saved state are taken up again, not added a second time.
        emptyFragment = childFragmentManager.fragments.filterIsInstance<EmptyFragment>().firstOrNull()
        watchListFragment = childFragmentManager.fragments.filterIsInstance<WatchListFragment>().firstOrNull()
        historyListFragment = childFragmentManager.fragments.filterIsInstance<HistoryListFragment>().firstOrNull()
        binding.tvTabWatch.setOnClickListener {
            // Tapping the tab that is already selected skips the redraw and the fragment
            // transaction. Leaving the other tab ends its edit mode first.
            if (clickIndex != 1) {
                // clickIndex still names the tab being left, so the simulated click sends
                // onEditList(false) to that tab's child. With the watch tab in edit mode, tapping
                // history first ends editing in WatchListFragment, then shows history and sets
                // clickIndex to 2.
                if (delete) binding.ivMeDelete.performClick()
                showWatchListFragment()
            }
            clickIndex = 1
        }
        binding.tvTabHistory.setOnClickListener {
            if (clickIndex != 2) {
                if (delete) binding.ivMeDelete.performClick()
                showHistoryFragment()
            }
            clickIndex = 2
        }
        binding.ivMeDelete.setOnClickListener {
            // Only the current tab's child is told; if that child has not been created yet, just
            // the flag flips.
            if (!delete) {
                delete = true
                if (clickIndex == 1) {
                    watchListFragment?.onEditList(true, this)
                }
                if (clickIndex == 2) {
                    historyListFragment?.onEditList(true, this)
                }
            } else {
                delete = false
                if (clickIndex == 1) {
                    watchListFragment?.onEditList(false, this)
                }
                if (clickIndex == 2) {
                    historyListFragment?.onEditList(false, this)
                }
            }
        }
        binding.ivMeSetting.setOnClickListener {
            startActivity(Intent(context, SettingActivity::class.java))
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, for example after returning from SettingActivity, so the current
        // tab matches the stored list as it is now and can switch between the empty child and the
        // data child.
        if (clickIndex == 1) {
            showWatchListFragment()
        } else {
            showHistoryFragment()
        }
    }

    /**
     * Called by a child that left edit mode through its own buttons, so the next tap on the delete
     * icon starts editing again instead of ending it.
     */
    override fun onEditDone() {
        delete = false
    }

    private fun showWatchListFragment() {
        binding.tvTabWatch.background =
            ResourcesCompat.getDrawable(resources, R.drawable.bg_button_small, null)
        binding.tvTabWatch.setTextColor(Color.BLACK)
        binding.tvTabHistory.background = null
        binding.tvTabHistory.setTextColor(Color.WHITE)
        // Only null selects the placeholder; the list's contents are not checked here.
        val watchList = MyHelper.getWatchList(context)
        if (watchList == null) {
            showEmptyFragment()
        } else {
            showWatchDataFragment()
        }
    }

    private fun showHistoryFragment() {
        binding.tvTabWatch.background = null
        binding.tvTabWatch.setTextColor(Color.WHITE)
        binding.tvTabHistory.background =
            ResourcesCompat.getDrawable(resources, R.drawable.bg_button_small, null)
        binding.tvTabHistory.setTextColor(Color.BLACK)
        val historyList = MyHelper.getHistoryList(context)
        if (historyList == null) {
            showEmptyFragment()
        } else {
            showHistoryDataFragment()
        }
    }

    private fun showEmptyFragment() {
        val transaction = hideFragment()
        if (emptyFragment == null) {
            emptyFragment = EmptyFragment()
            // Later requests only show the existing child, so its views and state survive tab
            // switches. commitAllowingStateLoss lets this run after the state is saved, and the
            // change may then be lost on restore.
            transaction.add(R.id.fcv_me, emptyFragment!!).commitAllowingStateLoss()
        } else {
            transaction.show(emptyFragment!!).commitAllowingStateLoss()
        }
    }

    private fun showWatchDataFragment() {
        val transaction = hideFragment()
        if (watchListFragment == null) {
            watchListFragment = WatchListFragment()
            transaction.add(R.id.fcv_me, watchListFragment!!).commitAllowingStateLoss()
        } else {
            transaction.show(watchListFragment!!).commitAllowingStateLoss()
        }

    }

    private fun showHistoryDataFragment() {
        val transaction = hideFragment()
        if (historyListFragment == null) {
            historyListFragment = HistoryListFragment()
            transaction.add(R.id.fcv_me, historyListFragment!!).commitAllowingStateLoss()
        } else {
            transaction.show(historyListFragment!!).commitAllowingStateLoss()
        }
    }

    // Starts a transaction with every already added child fragment hidden
    private fun hideFragment(): FragmentTransaction {
        val transaction = childFragmentManager.beginTransaction()
        if (emptyFragment != null) {
            transaction.hide(emptyFragment!!)
        }
        if (watchListFragment != null) {
            transaction.hide(watchListFragment!!)
        }
        if (historyListFragment != null) {
            transaction.hide(historyListFragment!!)
        }
        return transaction
    }
}
