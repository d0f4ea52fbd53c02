/*
 * Wires a bottom TabLayout to a ViewPager2 that hosts four top-level fragments. init registers a
 * selection listener, configures the pager, attaches a mediator that gives each tab a custom title
 * view, and selects the first tab. Selection is shown only by styling that custom view's text
 * through updateTabTextView: bold and black when selected, normal and gray when not. Positions
 * index straight into tabTitles, so its size and the adapter's fixed count of four must stay in
 * step.
 */
package com.pritania.core.main

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.pritania.R
import com.pritania.fragment.FreeCarFragment
import com.pritania.fragment.GameListFragment
import com.pritania.fragment.IndexFragment
import com.pritania.fragment.MineFragment

/**
 * 首页底部四个tab：0 首页，1 游戏，2 活跃度（免费领），3 我的
 */
class MainTabHelper(private val mActivity: FragmentActivity) {

    private val tabTitles = listOf("首页", "游戏", "免费领", "我的")

    /**
     * Meant to run once per TabLayout, because each call adds another selection listener. The
     * adapter is only created when the pager has none yet.
     */
    fun init(tab_layout: TabLayout, view_pager: ViewPager2) {
        tab_layout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                updateTabTextView(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTabTextView(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

        // With four titles the limit is 3, so every other page is kept alive offscreen while one
        // is shown.
        view_pager.offscreenPageLimit = tabTitles.size - 1
        view_pager.isUserInputEnabled = false //底部tab不允许左右滑动切换
        if (view_pager.adapter == null) {
            view_pager.adapter = MainTabAdapter(mActivity)
        }

        //进行关联，点击tab直接切换不做滑动动画
        TabLayoutMediator(tab_layout, view_pager, true, false) { tab, i ->
            tab.customView = getTabItemLayout(i)
        }.attach()
        // Selecting an already selected tab reaches onTabReselected, which does nothing, so tab 0
        // is also styled directly on the next line.
        tab_layout.selectTab(tab_layout.getTabAt(0))
        tab_layout.getTabAt(0)?.let { updateTabTextView(it, true) }
    }

    /**
     * Inflates a fresh view with no parent for each position. i must be 0 to 3 to index tabTitles.
     */
    private fun getTabItemLayout(i: Int): View {
        val view: View = LayoutInflater.from(mActivity).inflate(R.layout.item_tab, null)
        view.findViewById<TextView>(R.id.tv_tab).text = tabTitles[i]
        return view
    }

    /**
     * Finds the title through the tab's custom view. The safe calls leave a tab without that view
     * unchanged.
     */
    private fun updateTabTextView(tab: TabLayout.Tab, isSelect: Boolean) {
        val tv_tab = tab.customView?.findViewById<TextView>(R.id.tv_tab)
        tv_tab?.typeface = Typeface.defaultFromStyle(if (isSelect) Typeface.BOLD else Typeface.NORMAL)
        tv_tab?.setTextColor(ContextCompat.getColor(mActivity, if (isSelect) R.color.black else R.color.gray_999999))
    }

    /**
     * Positions 0 to 2 map to fixed fragments and every other position falls to MineFragment.
     * FragmentStateAdapter calls createFragment when a page first needs its fragment.
     */
    private class MainTabAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> IndexFragment()
                1 -> GameListFragment.newInstance()
                2 -> FreeCarFragment.newInstance()
                else -> MineFragment()
            }
        }

        /**
         * Fixed at 4 to match the four entries in tabTitles.
         */
        override fun getItemCount(): Int {
            return 4
        }
    }
}
