/*
 * Wires a TabLayout to a ViewPager2 for a list of types. init must run once both views exist. It
 * registers a listener that restyles tab text on selection and keeps all pages attached. It
 * installs IndexTabAdapter if no adapter is set, then lets TabLayoutMediator build each tab from
 * item_index_tab with the type's title, and finally selects the first tab. Styling reaches the
 * TextView only through each tab's customView.
 */
package com.pritania.core.index

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.pritania.R
import com.pritania.entity.Type

class IndexTabHelper(
    private val mActivity: FragmentActivity,
    private var welfareTabList: List<Type>,
    private var fromSelectSkin: Boolean = false
) {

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

        // With 4 types the limit is 3, so every page stays created; with 0 or 1 type the default
        // limit is kept.
        view_pager.offscreenPageLimit = if (welfareTabList.size > 1) welfareTabList.size - 1 else ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        view_pager.isUserInputEnabled = true //允许左右滑动切换
        // An adapter already on the pager is kept, so calling init again with another list does
        // not replace its pages.
        if (view_pager.adapter == null) {
            view_pager.adapter = IndexTabAdapter(mActivity, welfareTabList)
        }

        //进行关联
        TabLayoutMediator(
            tab_layout, view_pager
        ) { tab, i -> tab.customView = getTabItemLayout(i) }.attach()
        //选中默认
        tab_layout.selectTab(tab_layout.getTabAt(0))
    }

    //获取自定义定义view
    private fun getTabItemLayout(i: Int): View {
        // Inflating without a parent drops the root's layout parameters; the mediator then sets
        // this view as the tab's customView.
        val view: View = LayoutInflater.from(mActivity).inflate(R.layout.item_index_tab, null)
        val tv_tab = view.findViewById<TextView>(R.id.tv_tab)
        tv_tab.text = getTabTitle(i)
        return view
    }

    private fun getTabTitle(position: Int): String {
        var title = ""
        title = when (position) {
            position -> welfareTabList[position].title
            else -> throw IndexOutOfBoundsException()
        }
        return title
    }

    //修改tab的style
    private fun updateTabTextView(tab: TabLayout.Tab, isSelect: Boolean) {
        if (isSelect) {
            // customView is null until the mediator has assigned it, and in that case the ?. calls
            // change nothing.
            val tv_tab = tab.customView?.findViewById<TextView>(R.id.tv_tab)
            tv_tab?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            tv_tab?.setTextColor(ContextCompat.getColor(mActivity, R.color.black))
            tv_tab?.setBackgroundResource(R.mipmap.ic_index_tab)
        } else {
            val tv_tab = tab.customView?.findViewById<TextView>(R.id.tv_tab)
            tv_tab?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            tv_tab?.setTextColor(ContextCompat.getColor(mActivity, R.color.black))
            tv_tab?.setBackgroundResource(R.color.transparent)
        }
    }
}
