package com.pritania.core.raffle_pool.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.pritania.core.raffle_pool.fragment.RafflePoolRecordFragment

class RafflePoolRecordAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    private val tabFragmentsCreators: Map<Int, () -> Fragment> = mapOf(
        0 to { RafflePoolRecordFragment.newInstance(0) },
        1 to { RafflePoolRecordFragment.newInstance(1) },
        2 to { RafflePoolRecordFragment.newInstance(2) },
        3 to { RafflePoolRecordFragment.newInstance(3) },
        4 to { RafflePoolRecordFragment.newInstance(4) },
        5 to { RafflePoolRecordFragment.newInstance(5) },
        6 to { RafflePoolRecordFragment.newInstance(6) },
    )

    override fun createFragment(position: Int): Fragment {
        return tabFragmentsCreators[position]?.invoke() ?: throw IndexOutOfBoundsException()
    }

    override fun getItemCount(): Int = tabFragmentsCreators.size
}
