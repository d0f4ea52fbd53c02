package com.pritania.core.raffle_pool.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.pritania.BaseActivity;
import com.pritania.R;
import com.pritania.advertisement.AdManage;
import com.pritania.core.raffle_pool.bean.RafflePoolRecordTitleBean;
import com.pritania.core.raffle_pool.event.GoRafflePoolEvent;
import com.pritania.core.raffle_pool.helper.RafflePoolRecoredTabHelper;
import com.pritania.core.raffle_pool.model.RafflePoolModel;
import com.pritania.event.EventBusHelper;
import com.pritania.event.ExchangeEvent;
import com.pritania.listener.OnFastClickListener;
import com.pritania.plugs.CommonCallBack;
import com.sw.basiclib.advertisement.config.AdConfig;
import com.sw.basiclib.utils.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RafflePoolRecordActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.fl_ad)
    FrameLayout mFlAd;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.tv_title_right)
    TextView mTvTitleRight;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.vp_pic)
    ViewPager2 vpPic;

    private RafflePoolRecoredTabHelper rafflePoolRecoredTabHelper;
    private ArrayList<RafflePoolRecordTitleBean> rafflePoolRecordTitleBeans = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_raffle_pool_record;
    }

    @Override
    protected void initLayout() {
        EventBusHelper.register(this);
        mToolbar.setNavigationOnClickListener(new OnFastClickListener() {
            @Override
            public void onViewClick(View view) {
                finish();
            }
        });
        mTvTitleName.setText("中奖记录");
        mTvTitleRight.setVisibility(View.GONE);
        initList();
        initTab();

        if (AdConfig.OPEN_AD) {
            AdManage.getInstance().showBannerAd(this, mFlAd, AdManage.BANNER_SMALL_HEIGHT, null);
            AdManage.getInstance().showInsertAd(RafflePoolRecordActivity.this, null);
        }
    }

    private void initList() {
        for (int i = 0; i < 7; i++) {
            rafflePoolRecordTitleBeans.add(new RafflePoolRecordTitleBean(DateUtil.before("yyyy-MM-dd", new Date(), 6 - i)
                    , false));
        }
    }

    private void initTab() {
        RafflePoolModel.getInstance().getLastSevenDayRecord(this, new CommonCallBack<LinkedHashMap<String, Boolean>>() {
            @Override
            public void onCallBack(LinkedHashMap<String, Boolean> bean) {
                if (bean != null) {
                    Iterator iter = bean.entrySet().iterator();
                    while (iter.hasNext()) {
                        Map.Entry entry = (Map.Entry) iter.next();
                        Object key = entry.getKey();
                        Object val = entry.getValue();
                        for (int i = 0; i < 7; i++) {
                            if (rafflePoolRecordTitleBeans.get(i).getDate().equals(key)) {
                                rafflePoolRecordTitleBeans.get(i).setStatus((boolean) val);
                            }
                        }
                    }
                }
                rafflePoolRecoredTabHelper = new RafflePoolRecoredTabHelper(RafflePoolRecordActivity.this, rafflePoolRecordTitleBeans);
                rafflePoolRecoredTabHelper.init(mTabLayout, vpPic);
            }

            @Override
            public void onError() {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeData(ExchangeEvent exchangeEvent) {
        initTab();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeData(GoRafflePoolEvent goRafflePoolEvent) {
        finish();
    }
}
