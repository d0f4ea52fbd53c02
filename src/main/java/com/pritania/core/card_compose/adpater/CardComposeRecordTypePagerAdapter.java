package com.pritania.core.card_compose.adpater;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pritania.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class CardComposeRecordTypePagerAdapter extends FragmentPagerAdapter {
    private final List<BaseFragment> fragmentList;
    private List<String> nameList;

    public CardComposeRecordTypePagerAdapter(@NonNull FragmentManager fm, List<String> nameList, List<BaseFragment> fragmentList) {
        super(fm);
        this.nameList = nameList;
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        if (nameList == null) {
            nameList = new ArrayList<>();
        }
        return nameList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return nameList != null && nameList.size() > 0 ? nameList.get(position) : "";
    }
}
