/*
 * Supplies ViewPager2 with one lazily created WelfareFragment per entry of the given type list, in
 * list order.
 */
package com.pritania.core.index

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.pritania.entity.Type
import com.pritania.fragment.WelfareFragment

//传入tab列表, 每个tab一个fragment
class IndexTabAdapter(activity: FragmentActivity, welfareTabList: List<Type?>) :
    FragmentStateAdapter(activity) {
    private val mTabFragmentsCreators: ArrayList<() -> Fragment> = ArrayList()

    init {
        var id = 0
        for (type in welfareTabList) {
            val index = id
            // Each lambda captures its own copy of index; type!! runs only when ViewPager2 creates
            // that page, so a null entry fails then and not here.
            mTabFragmentsCreators.add { WelfareFragment.newInstance(type!!.id.toString(), index) }
            id++
        }
    }

    override fun createFragment(position: Int):Fragment {
        return mTabFragmentsCreators[position]()
    }

    override fun getItemCount(): Int {
        return mTabFragmentsCreators.size
    }
}
