/*
 * Card-compose screen. initLayout sets up the toolbar, whose right action opens the compose
 * record, and the rule button. The ViewPager2 tabs are built by CardComposeTabHelper once the
 * card-type list arrives; a null or empty list only shows a network toast. The rule dialog also
 * opens automatically on the first visit, and a small banner ad is shown when ads are enabled.
 * Page fragments call getPageCount and switchPage to drive their left and right arrows.
 */
package com.pritania.core.card_compose.activity;

import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lanrotro.toast.ToastUtil;
import com.pritania.BaseActivity;
import com.pritania.R;
import com.pritania.advertisement.AdManage;
import com.pritania.core.card_compose.cache.SpCardCompose;
import com.pritania.core.card_compose.helper.CardComposeTabHelper;
import com.pritania.core.card_compose.model.CardComposeTypeModel;
import com.pritania.core.card_compose.util.CardComposeDialogUtil;
import com.pritania.listener.OnFastClickListener;
import com.sw.basiclib.advertisement.config.AdConfig;

import java.util.HashMap;

/**
 * 卡牌合成：按卡类型分页展示已拥有的卡牌，点击卡牌打开三合一/五合一/八合一合成
 */
public class CardComposeActivity extends BaseActivity {

    private TabLayout mTabLayout;
    private ViewPager2 mViewPager;

    @Override
    protected int getLayout() {
        return R.layout.activity_card_compose;
    }

    @Override
    protected void initLayout() {
        initToolBar("卡牌合成", "合成记录", v -> toLinkPageNormal(CardComposeRecordActivity.class));
        mTabLayout = findViewById(R.id.tab_layout);
        mViewPager = findViewById(R.id.view_pager);
        findViewById(R.id.tv_card_compose_rule).setOnClickListener(new OnFastClickListener() {
            @Override
            public void onViewClick(android.view.View view) {
                CardComposeDialogUtil.showCardComposeRule(CardComposeActivity.this);
            }
        });

        CardComposeTypeModel typeModel = new ViewModelProvider(this).get(CardComposeTypeModel.class);
        typeModel.getCardTypeResult().observe(this, list -> {
            if (list == null || list.isEmpty()) {
                ToastUtil.show("阿哦，网络丢失了~");
                return;
            }
            // Tabs and pages exist only after this runs, so getPageCount returns zero until then.
            new CardComposeTabHelper(this, list, false).init(mTabLayout, mViewPager);
        });
        typeModel.getCardType(new HashMap<>());

        //首次进入先看合成规则
        if (SpCardCompose.getFirstIntoCardCompose()) {
            // The flag is cleared before the dialog is shown, so the rule opens automatically only
            // once.
            SpCardCompose.setFirstIntoCardCompose(false);
            CardComposeDialogUtil.showCardComposeRule(this);
        }

        if (AdConfig.OPEN_AD) {
            FrameLayout flAd = findViewById(R.id.fl_ad);
            AdManage.getInstance().showBannerAd(this, flAd, AdManage.BANNER_SMALL_HEIGHT, null);
        }
    }

    public int getPageCount() {
        return mViewPager.getAdapter() == null ? 0 : mViewPager.getAdapter().getItemCount();
    }

    /**
     * 卡牌页左右箭头切换卡类型
     */
    public void switchPage(int position) {
        // Out-of-range indexes are ignored. Examples are -1 from the first page's left arrow, or 3
        // when there are three pages.
        if (position >= 0 && position < getPageCount()) {
            mViewPager.setCurrentItem(position);
        }
    }
}
