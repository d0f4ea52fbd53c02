package com.pritania.core.raffle_pool.helper

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.pritania.R
import com.pritania.core.raffle_pool.activity.RafflePoolRecordActivity
import com.pritania.core.raffle_pool.adapter.RafflePoolRecordAdapter
import com.pritania.core.raffle_pool.bean.RafflePoolRecordTitleBean
import com.sw.basiclib.utils.DateUtil
import java.util.Date

class RafflePoolRecoredTabHelper(
    private val activity: RafflePoolRecordActivity,
    private val list: ArrayList<RafflePoolRecordTitleBean>
) {
    fun init(tab_layout: TabLayout, view_pager: ViewPager2) {
        view_pager.run {
            isUserInputEnabled = true
            offscreenPageLimit = 7
            adapter = RafflePoolRecordAdapter(activity)
        }

        TabLayoutMediator(tab_layout, view_pager) { tab, position ->
            tab.customView = getTabItemLayout(position)
        }.attach()

        tab_layout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                updateTabTextView(tab, tab.position, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTabTextView(tab, tab.position, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

        // Start on the last tab (today)
        tab_layout.selectTab(tab_layout.getTabAt(6))
        updateTabTextView(tab_layout.getTabAt(6)!!, 6, true)
    }

    private fun getTabItemLayout(position: Int): View {
        val view = LayoutInflater.from(activity).inflate(R.layout.item_raffle_pool_record_tab_layout, null)
        val tab_text = view.findViewById<TextView>(R.id.tab_text)
        if (list[position].isStatus) {
            tab_text?.setTextColor(ContextCompat.getColor(activity, R.color.black))
            tab_text?.setBackgroundResource(R.mipmap.ic_raffle_pool_record_have_draw)
        } else {
            tab_text?.setTextColor(ContextCompat.getColor(activity, R.color.black))
            tab_text?.setBackgroundResource(R.mipmap.ic_raffle_pool_record_have_not_draw)
        }
        if (!TextUtils.isEmpty(getTabText(position))) {
            tab_text.text = getTabText(position)
        }
        return view
    }

    private fun getTabText(position: Int): String {
        val date = Date(System.currentTimeMillis())
        return when (position) {
            0 -> DateUtil.beforeDay(date, 6)?.date?.toString() ?: "null"
            1 -> DateUtil.beforeDay(date, 5)?.date?.toString() ?: "null"
            2 -> DateUtil.beforeDay(date, 4)?.date?.toString() ?: "null"
            3 -> DateUtil.beforeDay(date, 3)?.date?.toString() ?: "null"
            4 -> DateUtil.beforeDay(date, 2)?.date?.toString() ?: "null"
            5 -> DateUtil.beforeDay(date, 1)?.date?.toString() ?: "null"
            6 -> "今"
            else -> throw IndexOutOfBoundsException()
        }
    }

    private fun updateTabTextView(tab: TabLayout.Tab, position: Int, isSelect: Boolean) {
        if (isSelect) {
            val tab_text = tab.customView?.findViewById<TextView>(R.id.tab_text)
            tab_text?.setTextColor(ContextCompat.getColor(activity, R.color.white))
            if (list[position].isStatus) {
                tab_text?.setBackgroundResource(R.mipmap.ic_raffle_pool_record_select_draw)
            } else {
                tab_text?.setBackgroundResource(R.mipmap.ic_raffle_pool_record_select_not_draw)
            }
        } else {
            val tab_text = tab.customView?.findViewById<TextView>(R.id.tab_text)
            if (list[position].isStatus) {
                tab_text?.setTextColor(ContextCompat.getColor(activity, R.color.black))
                tab_text?.setBackgroundResource(R.mipmap.ic_raffle_pool_record_have_draw)
            } else {
                tab_text?.setTextColor(ContextCompat.getColor(activity, R.color.black))
                tab_text?.setBackgroundResource(R.mipmap.ic_raffle_pool_record_have_not_draw)
            }
        }
    }
}
