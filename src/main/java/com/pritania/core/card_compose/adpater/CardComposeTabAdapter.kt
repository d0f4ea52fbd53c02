/*
 * Builds one page fragment per CardComposeType for a ViewPager2, in list order. The constructor
 * stores a factory per entry, and createFragment runs the factory for the requested position,
 * passing that entry's cardTypeId, its position and its image.
 */
package com.pritania.core.card_compose.adpater

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.pritania.core.card_compose.bean.CardComposeType
import com.pritania.core.card_compose.fragement.CardComposePageFragment

class CardComposeTabAdapter : FragmentStateAdapter {

    private val mTabFragmentsCreators: MutableList<() -> Fragment> = ArrayList()

    constructor(activity: FragmentActivity, welfareTabList: List<CardComposeType>, fromSelectSkin: Boolean = false) : super(activity) {
        var i = 0
        for (type in welfareTabList) {
            // A fresh val is captured per iteration, so each lambda keeps its own position.
            // Capturing the changing var i would give every page the final count.
            val index = i
            mTabFragmentsCreators.add {
                CardComposePageFragment.newInstance(
                    type.cardTypeId,
                    index,
                    type.image
                )
            }
            i++
        }
    }

    //根据position创建Fragment
    override fun createFragment(position: Int): Fragment {
        // A new fragment is made on each call, so a page can be rebuilt after its earlier instance
        // was destroyed.
        return mTabFragmentsCreators[position]()
    }

    override fun getItemCount(): Int {
        return mTabFragmentsCreators.size
    }
}
