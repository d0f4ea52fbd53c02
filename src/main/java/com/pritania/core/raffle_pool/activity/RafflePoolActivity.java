package com.pritania.core.raffle_pool.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritania.BaseActivity;
import com.pritania.R;
import com.pritania.advertisement.AdManage;
import com.pritania.core.raffle_pool.adapter.RafflePoolAdapter;
import com.pritania.core.raffle_pool.bean.RafflePoolProductDetailsBean;
import com.pritania.core.raffle_pool.model.RafflePoolModel;
import com.pritania.entity.RandomImgBean;
import com.pritania.listener.OnFastClickListener;
import com.pritania.model.RankingModel;
import com.pritania.plugs.CommonCallBack;
import com.pritania.plugs.share.UmSharePlug;
import com.pritania.util.CommonUtil;
import com.pritania.util.DesensitizationUtils;
import com.pritania.util.FastClickUtil;
import com.pritania.widget.MarqueeHelper;
import com.sw.basiclib.advertisement.config.AdConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RafflePoolActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_time1)
    TextView tvTime1;
    @BindView(R.id.tv_time2)
    TextView tvTime2;
    @BindView(R.id.tv_time3)
    TextView tvTime3;
    @BindView(R.id.tv_btn1)
    TextView tvBtn1;
    @BindView(R.id.tv_btn2)
    TextView tvBtn2;
    @BindView(R.id.tv_btn3)
    TextView tvBtn3;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.ll3)
    LinearLayout ll3;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_marquee)
    TextView tvMarquee;


    private RafflePoolAdapter adapter;

    private List<String> marList = new ArrayList<>();
    //产品图片
    private List<String> imageS = new ArrayList<>();

    public static void launch(Context context) {
        Intent intent = new Intent(context, RafflePoolActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void initLayout() {
        getImagesData();
        toolbar.setNavigationOnClickListener(new OnFastClickListener() {
            @Override
            public void onViewClick(View view) {
                setResult(1000);
                finish();

            }
        });
        if (AdConfig.OPEN_AD) {
            AdManage.getInstance().showInsertAd(this, null);
        }
        initMarquee();

    }


    /**
     * 获取活动产品图片
     */
    private void getImagesData() {
        RankingModel.getInstance().getRandomImg(this, new CommonCallBack<RandomImgBean>() {
            @Override
            public void onCallBack(RandomImgBean bean) {
                if (bean != null && bean.getList().size() > 0) {
                    imageS = bean.getList();
                }
                getData();
            }

            @Override
            public void onError() {
                getData();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UmSharePlug.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_raffle_pool;
    }

    @OnClick({R.id.ll1, R.id.ll2, R.id.ll3})
    public void onclick(View view) {
        if (FastClickUtil.isFastClick(view.getId())) return;
        switch (view.getId()) {
            case R.id.ll1:
                resetTab(0);
                viewPager.setCurrentItem(0, true);
                break;
            case R.id.ll2:
                resetTab(1);
                viewPager.setCurrentItem(1, true);
                break;
            case R.id.ll3:
                resetTab(2);
                viewPager.setCurrentItem(2, true);
                break;
            default:
                break;
        }
    }

    //选中哪页时，重置按钮状态
    private void resetTab(int index) {
        TextView[] views = new TextView[3];
        views[0] = tvTime1;
        views[1] = tvTime2;
        views[2] = tvTime3;
        TextView[] views1 = new TextView[3];
        views1[0] = tvBtn1;
        views1[1] = tvBtn2;
        views1[2] = tvBtn3;
        LinearLayout[] linearLayouts = new LinearLayout[3];
        linearLayouts[0] = ll1;
        linearLayouts[1] = ll2;
        linearLayouts[2] = ll3;
        for (int i = 0; i < views.length; i++) {
            if (i == index) {
                views[i].setTextColor(getResources().getColor(R.color.black));
                views1[i].setTextColor(getResources().getColor(R.color.black));
                linearLayouts[i].setBackground(getResources().getDrawable(R.mipmap.ic_raffle_pool_time_select));
            } else {
                views[i].setTextColor(getResources().getColor(R.color.white));
                views1[i].setTextColor(getResources().getColor(R.color.white));
                linearLayouts[i].setBackground(getResources().getDrawable(R.color.transparent));

            }
        }
    }


    //获取商品数据
    private void getData() {
        RafflePoolModel.getInstance().getSnapUpData(this, new CommonCallBack<RafflePoolProductDetailsBean>() {
            @Override
            public void onCallBack(RafflePoolProductDetailsBean bean) {
                try {
                    if (bean != null && bean.getCode() == 1 && bean.getData() != null && bean.getData().getList() != null && bean.getData().getList().size() != 0) {
                        final TextView[] views = new TextView[3];
                        views[0] = tvTime1;
                        views[1] = tvTime2;
                        views[2] = tvTime3;
                        for (int i = 0; i < bean.getData().getList().size() && i < 3; i++) {
                            RafflePoolProductDetailsBean.Goods goods = bean.getData().getList().get(i);
                            if (imageS != null && imageS.size() > 0) {
                                bean.getData().getList().get(i).setListImage(imageS);
                            }
                            if (views[i] != null && goods != null) {
                                views[i].setText(String.format("%02d:%02d", (goods.getTime() / 3600),
                                        (goods.getTime() % 3600) / 60));
                            }
                        }
                        adapter = new RafflePoolAdapter(getSupportFragmentManager(), bean.getData().getList());
                        if (viewPager != null) {
                            viewPager.setAdapter(adapter);
                            viewPager.setCurrentItem(0);
                            resetTab(0);
                            viewPager.setOffscreenPageLimit(3);
                            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                @Override
                                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                                }

                                @Override
                                public void onPageSelected(int position) {
                                    resetTab(position);
                                }

                                @Override
                                public void onPageScrollStateChanged(int state) {

                                }
                            });
                            if (viewPager.getAdapter() != null) {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onError() {
            }
        });


    }

    private void initMarquee() {
        StringBuilder stringBuilder = new StringBuilder();
        String[] marqueeArray = MarqueeHelper.getMarqueeArray();
        Collections.shuffle(Arrays.asList(marqueeArray));
        for (int i = 0; i < marqueeArray.length; i++) {
            stringBuilder.append(String.format("恭喜用户%s成功兑换 %s    ", DesensitizationUtils.getShowName(CommonUtil.genUid()), marqueeArray[i]));
        }
        tvMarquee.setVisibility(View.VISIBLE);
        tvMarquee.setText(stringBuilder.toString());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
