package com.pritania.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pritania.entity.Type;
import com.pritania.fragment.WelfareChoiceFragment;

import java.util.ArrayList;
import java.util.List;

public class WelfareChoicePagerAdapter extends FragmentPagerAdapter {

    private final List<WelfareChoiceFragment> productList;
    private List<Type> typeList;

    public WelfareChoicePagerAdapter(FragmentManager fm, List<Type> typeList, List<WelfareChoiceFragment> productList) {
        super(fm);
        this.typeList = typeList;
        this.productList = productList;
    }

    @Override
    public WelfareChoiceFragment getItem(int position) {
        return productList.get(position);
    }

    @Override
    public int getCount() {
        if (typeList == null) {
            typeList = new ArrayList<>();
        }
        return typeList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (typeList == null || typeList.size() <= 0) {
            return "";
        }
        return typeList.get(position).getTitle();
    }
}
