package com.pritania.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.lanrotro.toast.ToastUtil;
import com.pritania.BaseActivity;
import com.pritania.BaseFragment;
import com.pritania.R;
import com.pritania.adapter.BagTypePagerAdapter;
import com.pritania.advertisement.AdManage;
import com.pritania.entity.OutTimeFragmentBean;
import com.pritania.fragment.PropertyFragment;
import com.pritania.listener.OnFastClickListener;
import com.pritania.model.FragmentModel;
import com.pritania.plugs.CommonCallBack;
import com.sw.basiclib.advertisement.config.AdConfig;

import java.util.ArrayList;
import java.util.List;

public class MyBagActivity extends BaseActivity {
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.tv_title_right)
    TextView mTvTitleRight;
    @BindView(R.id.iv_title_right_red_point)
    ImageView ivSymbol;
    @BindView(R.id.cl_right)
    ConstraintLayout clRight;
    @BindView(R.id.vpPic)
    ViewPager vpPic;
    @BindView(R.id.fl_ad)
    FrameLayout mFlAd;

    private List<String> list = new ArrayList<>();

    private BagTypePagerAdapter typePagerAdapter;

    private List<BaseFragment> baseFragments = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_my_bag;
    }

    @Override
    protected void initLayout() {
        mToolbar.setNavigationOnClickListener(v -> finish());
        mTvTitleName.setText("背包");
        clRight.setOnClickListener(new OnFastClickListener() {
            @Override
            public void onViewClick(View view) {
                toLinkPageNormal(OverdueFragmentActivity.class);
            }
        });
        initTab();
        if (AdConfig.OPEN_AD) {
            AdManage.getInstance().showBannerAd(this, mFlAd, AdManage.BANNER_SMALL_HEIGHT, null);
            AdManage.getInstance().showInsertAd(this, null);
        }
        getFragmentList();
    }

    private void initTab() {

        list.add("全部");
        list.add("碎片");
        list.add("道具");

        typePagerAdapter = new BagTypePagerAdapter(getSupportFragmentManager(), list, baseFragments);
        vpPic.setAdapter(typePagerAdapter);
        mTabLayout.setupWithViewPager(vpPic);
        vpPic.setOffscreenPageLimit(13);

        vpPic.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        for (int i = 0; i < list.size(); i++) {
            baseFragments.add(PropertyFragment.newInstance(String.valueOf(i)));
        }
    }

    private void getFragmentList() {
        FragmentModel.getInstance().getOverdueFragmentRecord(this, new CommonCallBack<OutTimeFragmentBean>() {
            @Override
            public void onCallBack(OutTimeFragmentBean data) {
                if (data != null) {
                    if (data.getList().size() > 0) {
                        clRight.setVisibility(View.VISIBLE);
                        mTvTitleRight.setText("已过期");
                        ivSymbol.setImageResource(R.mipmap.ic_out_time);
                        mTvTitleRight.setVisibility(View.VISIBLE);
                    } else {
                        clRight.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError() {
                ToastUtil.show("阿哦，网络丢失了~");
            }
        });
    }
}
