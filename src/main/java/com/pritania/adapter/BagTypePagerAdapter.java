package com.pritania.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pritania.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class BagTypePagerAdapter extends FragmentPagerAdapter {

    private final List<BaseFragment> mFragments;
    private List<String> names;

    public BagTypePagerAdapter(@NonNull FragmentManager fm, List<String> names, List<BaseFragment> mFragments) {
        super(fm);
        this.names = names;
        this.mFragments = mFragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }


    @Override
    public int getCount() {
        if (names == null) {
            names = new ArrayList<>();
        }
        return names.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (names != null && names.size() > 0) {
            return names.get(position);
        }
        return "";
    }
}
