/*
 * Two-tab record screen. names and fragments are parallel lists: index 0 pairs 合成中 with the
 * fragment for status 1, and index 1 pairs 合成成功 with status 2. setupWithViewPager builds the tabs
 * from the pager adapter, so the adapter is attached before that call.
 */
package com.pritania.core.card_compose.activity;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pritania.BaseActivity;
import com.pritania.BaseFragment;
import com.pritania.R;
import com.pritania.core.card_compose.adpater.CardComposeRecordTypePagerAdapter;
import com.pritania.core.card_compose.fragement.CardComposeRecordFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 合成记录：合成中（status 1，可加速、到时领取结果）和合成成功（status 2，去兑换）
 */
public class CardComposeRecordActivity extends BaseActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_card_compose_record;
    }

    @Override
    protected void initLayout() {
        initToolBar("合成记录", "", null);
        List<String> names = new ArrayList<>();
        names.add("合成中");
        names.add("合成成功");
        List<BaseFragment> fragments = new ArrayList<>();
        // The status is passed as a string, not an int.
        fragments.add(CardComposeRecordFragment.newInstance("1"));
        fragments.add(CardComposeRecordFragment.newInstance("2"));

        ViewPager viewPager = findViewById(R.id.vp_card_compose_record);
        viewPager.setAdapter(new CardComposeRecordTypePagerAdapter(getSupportFragmentManager(), names, fragments));
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        tabLayout.setupWithViewPager(viewPager);
    }
}
