package com.pritania.core.raffle_pool.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pritania.core.raffle_pool.bean.RafflePoolProductDetailsBean;
import com.pritania.core.raffle_pool.fragment.RafflePoolFragment;

import java.util.List;

public class RafflePoolAdapter extends FragmentPagerAdapter {

    private List<RafflePoolProductDetailsBean.Goods> typeList;

    public RafflePoolAdapter(@NonNull FragmentManager fm, List<RafflePoolProductDetailsBean.Goods> typeList) {
        super(fm);
        this.typeList = typeList;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        RafflePoolFragment theme = RafflePoolFragment.newInstance(position);
        theme.initData(typeList);
        return theme;
    }

    @Override
    public int getCount() {
        return typeList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "";
    }
}
