package com.pritania.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pritania.fragment.MiaoshaFragment;
import com.pritania.model.bean.SnapUpDetailsBean;

import java.util.List;

public class MiaoshaAdapter extends FragmentPagerAdapter {
    private List<SnapUpDetailsBean.Goods> typeList;

    public MiaoshaAdapter(FragmentManager fm, List<SnapUpDetailsBean.Goods> typeList) {
        super(fm);
        this.typeList = typeList;
    }

    @Override
    public Fragment getItem(int position) {
        MiaoshaFragment miaoshaFragment = MiaoshaFragment.newInstance(position);
        miaoshaFragment.initData(typeList);
        return miaoshaFragment;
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
