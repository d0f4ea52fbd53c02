package com.pritania.core.zero_bidding.exchange

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class NewExchangePageAdapter(fragmentActivity: NewExchangeActivity, fragments: List<Fragment>) :
    FragmentStateAdapter(fragmentActivity) {
    private val list: List<Fragment> = fragments

    override fun getItemCount(): Int {
        return list.size
    }

    override fun createFragment(position: Int): Fragment {
        return list[position]
    }
}
