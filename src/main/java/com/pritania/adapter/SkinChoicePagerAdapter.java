/*
 * Pages one SkinChoiceFragment per type, taking titles from the type list and fragments from the
 * second list at the same index. The page count comes only from the type list, so the fragment
 * list needs at least as many entries.
 */
package com.pritania.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pritania.entity.Type;
import com.pritania.fragment.SkinChoiceFragment;

import java.util.ArrayList;
import java.util.List;

public class SkinChoicePagerAdapter extends FragmentPagerAdapter {
    private List<Type> typeList;
    private final List<SkinChoiceFragment> productList;

    public SkinChoicePagerAdapter(@NonNull FragmentManager fm, List<Type> types, List<SkinChoiceFragment> productList) {
        super(fm);
        typeList = types;
        this.productList = productList;
    }

    @Override
    public SkinChoiceFragment getItem(int position) {
        return productList.get(position);
    }

    @Override
    public int getCount() {
        // A null type list is replaced with an empty one, giving zero pages.
        if (typeList == null) {
            typeList = new ArrayList<>();
        }
        return typeList.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // A null or empty type list gives an empty title instead of reading an index.
        if (typeList != null && typeList.size() > 0) {
            return typeList.get(position).getTitle();
        }
        return "";
    }
}
