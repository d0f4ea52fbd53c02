/*
 * Connects a TabLayout and a ViewPager2 so each CardComposeType gets one page and one custom tab
 * view titled with its cardType. init registers the selection listener, installs the adapter,
 * attaches the mediator that inflates the tab views, then selects the first tab. The listener
 * restyles a tab when its selection changes: selected text is bold black on a yellow rounded
 * background, and unselected text is normal white on transparent.
 */
package com.pritania.core.card_compose.helper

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
import com.pritania.core.card_compose.adpater.CardComposeTabAdapter
import com.pritania.core.card_compose.bean.CardComposeType

class CardComposeTabHelper(mActivity: FragmentActivity,
                           cardTabList: List<CardComposeType>, fromSelectSkin: Boolean = false) {

    private val mActivity: FragmentActivity
    /**
     * The same list sets the page count, the adapter pages and the tab titles, so positions line
     * up between them.
     */
    private var cardTabList: List<CardComposeType>
    private var fromSelectSkin = false

    init {
        this.mActivity = mActivity
        this.cardTabList = cardTabList
        this.fromSelectSkin = fromSelectSkin
    }

    fun init(tab_layout: TabLayout, view_pager: ViewPager2) {
        // The listener is added before attach(), so tab selections made while the mediator fills
        // the tabs are already styled.
        tab_layout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            //选中tab
            override fun onTabSelected(tab: TabLayout.Tab) {
                updateTabTextView(tab, true)
            }

            //非选中tab
            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTabTextView(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

        // Keeps every page alive. For example, 5 tabs gives 4 offscreen pages. A list of 0 or 1
        // entries gives 1, because ViewPager2 rejects 0.
        view_pager.offscreenPageLimit = (cardTabList.size - 1).coerceAtLeast(1)
        view_pager.isUserInputEnabled = true
        // An adapter already on the pager is kept, so calling this again does not replace existing
        // pages.
        if (view_pager.adapter == null) {
            view_pager.adapter =
                CardComposeTabAdapter(mActivity, cardTabList, fromSelectSkin)
        }
        TabLayoutMediator(tab_layout, view_pager
        ) { tab: TabLayout.Tab, position: Int ->
            tab.customView = getTabItemLayout(position)
        }.attach()
        // Selects position 0 explicitly. Reselecting an already selected tab goes to
        // onTabReselected, which does nothing.
        tab_layout.selectTab(tab_layout.getTabAt(0))
    }

    private fun getTabItemLayout(i: Int): View {
        val view = LayoutInflater.from(mActivity).inflate(R.layout.item_card_compose_tab, null)
        val textView = view.findViewById<TextView>(R.id.tv_tab)
        textView.text = getTabTitle(i)
        return view
    }

    //获取tab标题
    private fun getTabTitle(position: Int): String {
        // The first branch matches any value, so the result is always
        // cardTabList[position].cardType. A position outside the list fails in the list lookup.
        return when (position) {
            position -> {
                cardTabList[position].cardType
            }
            else ->
                throw IndexOutOfBoundsException()
        }
    }

    //根据是否选中绑定tab对应View
    private fun updateTabTextView(tab: TabLayout.Tab, isSelect: Boolean) {
        if (isSelect) {
            // Tabs without a custom view, or without a tv_tab inside it, are skipped by the safe
            // calls.
            val ll_tab = tab.customView
            val tv_tab = ll_tab?.findViewById<TextView>(R.id.tv_tab)
            tv_tab?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            tv_tab?.setTextColor(ContextCompat.getColor(mActivity, R.color.black))
            tv_tab?.setBackgroundResource(R.drawable.card_compose_shape_rect_yellow_dark_cornners60)
        } else {
            val ll_tab = tab.customView
            val tv_tab = ll_tab?.findViewById<TextView>(R.id.tv_tab)
            tv_tab?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            tv_tab?.setTextColor(ContextCompat.getColor(mActivity, R.color.white))
            tv_tab?.setBackgroundResource(R.color.transparent)
        }
    }

}
