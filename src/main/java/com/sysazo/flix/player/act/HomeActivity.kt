/*
 * Hosts two tabs, MainFragment and MeFragment, in one container and switches between them by
 * hiding both and then showing or adding the chosen one in a single transaction. Each fragment is
 * created once, on its first selection, and is only shown after that; after recreation the
 * references are taken back from the fragment manager. A tab switch also repaints the bar's icons,
 * backgrounds and text colors, and an interstitial ad starts loading on creation.
 */
package com.sysazo.flix.player.act

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentTransaction
import com.sysazo.flix.player.R
import com.sysazo.flix.player.databinding.ActivityHomeBinding
import com.sysazo.flix.player.fragment.MainFragment
import com.sysazo.flix.player.fragment.MeFragment
import com.sysazo.flix.player.mob.InterstitialUtils

class HomeActivity : AppCompatActivity() {

    /**
     * Null until the tab is first shown or recovered; non-null means the fragment is already held
     * by the fragment manager.
     */
    private var mainFragment: MainFragment? = null
    private var meFragment: MeFragment? = null

    private lateinit var binding: ActivityHomeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Fragments restored with the saved state are taken up again, not added a second time.
        mainFragment = supportFragmentManager.fragments.filterIsInstance<MainFragment>().firstOrNull()
        meFragment = supportFragmentManager.fragments.filterIsInstance<MeFragment>().firstOrNull()
        // The main tab is selected on every creation, including a recreation where the Me tab was
        // open.
        showMainFragment()
        binding.viewButtonHolderLeft.setOnClickListener {
            showMainFragment()
        }
        binding.viewButtonHolderRight.setOnClickListener {
            showMeFragment()
        }

        InterstitialUtils.loadInterstitialAds(this, null)
    }

    private fun showMainFragment() {
        val transaction = hideFragment()
        if (mainFragment == null) {
            mainFragment = MainFragment()
            // commitAllowingStateLoss lets the switch go through after state has been saved, but
            // such a change can be lost if the activity is then restored.
            transaction.add(R.id.fcv_holder, mainFragment!!).commitAllowingStateLoss()
        } else {
            transaction.show(mainFragment!!).commitAllowingStateLoss()
        }
        clickHome()
    }

    private fun showMeFragment() {
        val transaction = hideFragment()
        if (meFragment == null) {
            meFragment = MeFragment()
            transaction.add(R.id.fcv_holder, meFragment!!).commitAllowingStateLoss()
        } else {
            transaction.show(meFragment!!).commitAllowingStateLoss()
        }
        clickMe()
    }

    /**
     * Returns an uncommitted transaction that hides every tab created so far; the caller adds or
     * shows one fragment and commits, so only the chosen tab stays visible.
     */
    private fun hideFragment(): FragmentTransaction {
        val transaction = supportFragmentManager.beginTransaction()
        mainFragment?.let {
            transaction.hide(it)
        }
        meFragment?.let {
            transaction.hide(it)
        }
        return transaction
    }

    /**
     * clickHome and clickMe mirror each other: the selected tab gets its background, the click
     * icon and black text, and the other tab gets the normal icon and #B6FF00 text.
     */
    private fun clickHome() {
        binding.ivTabHomeBg.visibility = View.VISIBLE
        binding.ivHomeHome.setImageResource(R.mipmap.ic_home_click)
        binding.tvHomeHome.setTextColor(Color.BLACK)

        binding.ivTabMeBg.visibility = View.INVISIBLE
        binding.ivHomeMe.setImageResource(R.mipmap.ic_me_normal)
        binding.tvHomeMe.setTextColor(Color.parseColor("#B6FF00"))
    }

    private fun clickMe() {
        binding.ivTabHomeBg.visibility = View.INVISIBLE
        binding.ivHomeHome.setImageResource(R.mipmap.ic_home_normal)
        binding.tvHomeHome.setTextColor(Color.parseColor("#B6FF00"))

        binding.ivTabMeBg.visibility = View.VISIBLE
        binding.ivHomeMe.setImageResource(R.mipmap.ic_me_click)
        binding.tvHomeMe.setTextColor(Color.BLACK)
    }
}
