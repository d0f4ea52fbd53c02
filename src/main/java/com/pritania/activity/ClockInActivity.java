package com.pritania.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanrotro.toast.ToastUtil;
import com.pritania.BaseActivity;
import com.pritania.R;
import com.pritania.advertisement.AdManage;
import com.pritania.cache.clockin.SpClockIn;
import com.pritania.config.ConfigManager;
import com.pritania.config.Constant;
import com.pritania.dialog.ClockInChangeSkinDialog;
import com.pritania.entity.ClockInBean;
import com.pritania.entity.Product;
import com.pritania.http.ClassCallBack;
import com.pritania.http.HttpAPI;
import com.pritania.http.MyHttpUtil;
import com.pritania.util.CommonUtil;
import com.pritania.util.DesensitizationUtils;
import com.pritania.util.DialogUtil;
import com.pritania.util.FastClickUtil;
import com.pritania.util.ImageUtils;
import com.sunfusheng.marqueeview.MarqueeView;
import com.sw.basiclib.advertisement.callback.impl.RewardVideoAdCallBackImpls;
import com.sw.basiclib.http.Result2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * Title: ClockIn
 * <p>
 * Description: 打卡
 * <p>
 */
public class ClockInActivity extends BaseActivity {

    @BindView(R.id.marquee_view)
    MarqueeView mMarqueeView;

    @BindView(R.id.ll_clock_in_list)
    LinearLayout mLlClockInList;
    @BindView(R.id.ll_clock_in_ing)
    LinearLayout mLlClockInIng;
    @BindView(R.id.iv_current_skin)
    ImageView mIvCurrentSkin;
    @BindView(R.id.tv_skin_name)
    TextView mTvSkinName;
    @BindView(R.id.tv_clock_in_days)
    TextView mTvClockInDays;
    @BindView(R.id.tv_time_info)
    TextView mTvTimeInfo;
    @BindView(R.id.iv_progress_1)
    ImageView mIvProgress1;
    @BindView(R.id.iv_progress_2)
    ImageView mIvProgress2;
    @BindView(R.id.iv_progress_3)
    ImageView mIvProgress3;
    @BindView(R.id.iv_progress_4)
    ImageView mIvProgress4;
    @BindView(R.id.iv_progress_5)
    ImageView mIvProgress5;
    @BindView(R.id.iv_progress_6)
    ImageView mIvProgress6;
    @BindView(R.id.iv_progress_7)
    ImageView mIvProgress7;
    @BindView(R.id.iv_progress_8)
    ImageView mIvProgress8;
    @BindView(R.id.iv_progress_9)
    ImageView mIvProgress9;
    @BindView(R.id.iv_progress_10)
    ImageView mIvProgress10;
    @BindView(R.id.iv_progress_11)
    ImageView mIvProgress11;
    @BindView(R.id.iv_progress_12)
    ImageView mIvProgress12;
    @BindView(R.id.ll_clock_in)
    LinearLayout mLlClockIn;
    @BindView(R.id.iv_watch_video)
    ImageView mIvWatchVideo;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.include_clock_in_1)
    ConstraintLayout mFlClockIn1;
    @BindView(R.id.include_clock_in_2)
    ConstraintLayout mFlClockIn2;
    @BindView(R.id.include_clock_in_3)
    ConstraintLayout mFlClockIn3;
    @BindView(R.id.include_clock_in_4)
    ConstraintLayout mFlClockIn4;
    @BindView(R.id.include_clock_in_5)
    ConstraintLayout mFlClockIn5;
    @BindView(R.id.include_clock_in_6)
    ConstraintLayout mFlClockIn6;
    @BindView(R.id.include_clock_in_7)
    ConstraintLayout mFlClockIn7;
    @BindView(R.id.include_clock_in_8)
    ConstraintLayout mFlClockIn8;
    @BindView(R.id.include_clock_in_9)
    ConstraintLayout mFlClockIn9;
    @BindView(R.id.include_clock_in_10)
    ConstraintLayout mFlClockIn10;

    ImageView mIvClockIn1;
    ImageView mIvClockIn2;
    ImageView mIvClockIn3;
    ImageView mIvClockIn4;
    ImageView mIvClockIn5;
    ImageView mIvClockIn6;
    ImageView mIvClockIn7;
    ImageView mIvClockIn8;
    ImageView mIvClockIn9;
    ImageView mIvClockIn10;

    ImageView mIvCover1;
    ImageView mIvCover2;
    ImageView mIvCover3;
    ImageView mIvCover4;
    ImageView mIvCover5;
    ImageView mIvCover6;
    ImageView mIvCover7;
    ImageView mIvCover8;
    ImageView mIvCover9;
    ImageView mIvCover10;

    //跑马灯数据
    private List<String> marList = new ArrayList<>();
    //打卡皮肤数据
    private List<ClockInBean> mList = new ArrayList<>();

    //皮肤下标 1-10
    private int mSelectPosition = -1;

    @Override
    protected int getLayout() {
        return R.layout.activity_clock_in;
    }

    @Override
    protected void initLayout() {
        initToolBar("", "", null);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();

        refreshView();
        getClockInInfo();

        //启动跑马灯
        if (mMarqueeView != null && !mMarqueeView.isFlipping() && marList.size() != 0) {
            mMarqueeView.startWithList(marList);
        }
    }

    /**
     * 刷新视图
     */
    private void refreshView() {
        if (SpClockIn.checkChooseSkin()) {//是否选择了皮肤
            mLlClockInList.setVisibility(View.INVISIBLE);
            mLlClockInIng.setVisibility(View.VISIBLE);

            ImageUtils.loadImgByUrl(mIvCurrentSkin, SpClockIn.getClockInInfo().getUrl());
            mTvSkinName.setText(SpClockIn.getClockInInfo().getName());

            if (SpClockIn.getDays() == 10 && SpClockIn.getTimes() == 12) {
                //可兑换了
                mIvWatchVideo.setImageResource(R.mipmap.clock_in_get_it_now);
            } else {
                mIvWatchVideo.setImageResource(R.mipmap.clock_in_watch_video);
            }
        } else {//未选择
            mLlClockInList.setVisibility(View.VISIBLE);
            mLlClockInIng.setVisibility(View.INVISIBLE);
        }

        refreshProgress();
    }

    /**
     * 立即领取
     */
    private void getItNow(){
        if (mSelectPosition <= 0 || mList.size() == 0){
            ToastUtil.show("请先选择一款限量皮肤哦");
            return;
        }
        SpClockIn.saveSkinInfo(mList.get(mSelectPosition-1));
        //刷新
        refreshView();
    }

    /**
     * 清除进度
     */
    private void clearProgress(){
        mIvProgress1.setImageResource(R.mipmap.clock_in_progress_default);
        mIvProgress2.setImageResource(R.mipmap.clock_in_progress_default);
        mIvProgress3.setImageResource(R.mipmap.clock_in_progress_default);
        mIvProgress4.setImageResource(R.mipmap.clock_in_progress_default);
        mIvProgress5.setImageResource(R.mipmap.clock_in_progress_default);
        mIvProgress6.setImageResource(R.mipmap.clock_in_progress_default);
        mIvProgress7.setImageResource(R.mipmap.clock_in_progress_default);
        mIvProgress8.setImageResource(R.mipmap.clock_in_progress_default);
        mIvProgress9.setImageResource(R.mipmap.clock_in_progress_default);
        mIvProgress10.setImageResource(R.mipmap.clock_in_progress_default);
        mIvProgress11.setImageResource(R.mipmap.clock_in_progress_default);
        mIvProgress12.setImageResource(R.mipmap.clock_in_progress_default);
    }

    /**
     * 刷新进度
     */
    private void refreshProgress() {
        if (mTvClockInDays != null) {
            mTvClockInDays.setText(String.format("%d/%d", SpClockIn.getDays(), 10));
        }
        if (mTvTimeInfo != null) {
            if (SpClockIn.getTimes() < 12) {
                mTvTimeInfo.setText(String.format("再看%d次广告完成今日打卡(%d/%d)", 12 - SpClockIn.getTimes(), SpClockIn.getTimes(), 12)
                );
            } else {
                mTvTimeInfo.setText("已完成今日打卡任务");
            }
        }
        if (mIvProgress1!=null){
            switch (SpClockIn.getTimes()){
                case 0:
                    //进度全部清除
                    clearProgress();
                    break;
                case 1:
                    mIvProgress1.setImageResource(R.mipmap.clock_in_progress);
                    break;
                case 2:
                    mIvProgress1.setImageResource(R.mipmap.clock_in_progress);
                    mIvProgress2.setImageResource(R.mipmap.clock_in_progress);
                    break;
                case 3:
                    mIvProgress1.setImageResource(R.mipmap.clock_in_progress);
                    mIvProgress2.setImageResource(R.mipmap.clock_in_progress);
                    mIvProgress3.setImageResource(R.mipmap.clock_in_progress);
                    break;
                case 4:
                    mIvProgress1.setImageResource(R.mipmap.clock_in_progress);
                    mIvProgress2.setImageResource(R.mipmap.clock_in_progress);
                    mIvProgress3.setImageResource(R.mipmap.clock_in_progress);
                    mIvProgress4.setImageResource(R.mipmap.clock_in_progress);
                    break;
                case 5:
                    mIvProgress1.setImageResource(R.mipmap.clock_in_progress);
                    mIvProgress2.setImageResource(R.mipmap.clock_in_progress);
                    mIvProgress3.setImageResource(R.mipmap.clock_in_progress);
                    mIvProgress4.setImageResource(R.mipmap.clock_in_progress);
                    mIvProgress5.setImageResource(R.mipmap.clock_in_progress);
                    break;
                case 6:
                    mIvProgress1.setImageResource(R.mipmap.clock_in_progress);
                    mIvProgress2.setImageResource(R.mipmap.clock_in_progress);
                    mIvProgress3.setImageResource(R.mipmap.clock_in_progress);
                    mIvProgress4.setImageResource(R.mipmap.clock_in_progress);
                    mIvProgress5.setImageResource(R.mipmap.clock_in_progress);
                    mIvProgress6.setImageResource(R.mipmap.clock_in_progress);
                    break;
                case 7:
                    mIvProgress1.setImageResource(R.mipmap.clock_in_progress);
                    mIvProgress2.setImageResource(R.mipmap.clock_in_progress);
                    mIvProgress3.setImageResource(R.mipmap.clock_in_progress);
                    mIvProgress4.setImageResource(R.mipmap.clock_in_progress);
                    mIvProgress5.setImageResource(R.mipmap.clock_in_progress);
                    mIvProgress6.setImageResource(R.mipmap.clock_in_progress);
                    mIvProgress7.setImageResource(R.mipmap.clock_in_progress);
                    break;
                case 8:
                    mIvProgress1.setImageResource(R.mipmap.clock_in_progress);
                    mIvProgress2.setImageResource(R.mipmap.clock_in_progress);
                    mIvProgress3.setImageResource(R.mipmap.clock_in_progress);
                    mIvProgress4.setImageResource(R.mipmap.clock_in_progress);
                    mIvProgress5.setImageResource(R.mipmap.clock_in_progress);
                    mIvProgress6.setImageResource(R.mipmap.clock_in_progress);
                    mIvProgress7.setImageResource(R.mipmap.clock_in_progress);
                    mIvProgress8.setImageResource(R.mipmap.clock_in_progress);
                    break;
                case 9:
                    mIvProgress1.setImageResource(R.mipmap.clock_in_progress);
                    mIvProgress2.setImageResource(R.mipmap.clock_in_progress);
                    mIvProgress3.setImageResource(R.mipmap.clock_in_progress);
                    mIvProgress4.setImageResource(R.mipmap.clock_in_progress);
                    mIvProgress5.setImageResource(R.mipmap.clock_in_progress);
                    mIvProgress6.setImageResource(R.mipmap.clock_in_progress);
                    mIvProgress7.setImageResource(R.mipmap.clock_in_progress);
                    mIvProgress8.setImageResource(R.mipmap.clock_in_progress);
                    mIvProgress9.setImageResource(R.mipmap.clock_in_progress);
                    break;
                case 10:
                    mIvProgress1.setImageResource(R.mipmap.clock_in_progress);
                    mIvProgress2.setImageResource(R.mipmap.clock_in_progress);
                    mIvProgress3.setImageResource(R.mipmap.clock_in_progress);
                    mIvProgress4.setImageResource(R.mipmap.clock_in_progress);
                    mIvProgress5.setImageResource(R.mipmap.clock_in_progress);
                    mIvProgress6.setImageResource(R.mipmap.clock_in_progress);
                    mIvProgress7.setImageResource(R.mipmap.clock_in_progress);
                    mIvProgress8.setImageResource(R.mipmap.clock_in_progress);
                    mIvProgress9.setImageResource(R.mipmap.clock_in_progress);
                    mIvProgress10.setImageResource(R.mipmap.clock_in_progress);
                    break;
                case 11:
                    mIvProgress1.setImageResource(R.mipmap.clock_in_progress);
                    mIvProgress2.setImageResource(R.mipmap.clock_in_progress);
                    mIvProgress3.setImageResource(R.mipmap.clock_in_progress);
                    mIvProgress4.setImageResource(R.mipmap.clock_in_progress);
                    mIvProgress5.setImageResource(R.mipmap.clock_in_progress);
                    mIvProgress6.setImageResource(R.mipmap.clock_in_progress);
                    mIvProgress7.setImageResource(R.mipmap.clock_in_progress);
                    mIvProgress8.setImageResource(R.mipmap.clock_in_progress);
                    mIvProgress9.setImageResource(R.mipmap.clock_in_progress);
                    mIvProgress10.setImageResource(R.mipmap.clock_in_progress);
                    mIvProgress11.setImageResource(R.mipmap.clock_in_progress);
                    break;
                case 12:
                    mIvProgress1.setImageResource(R.mipmap.clock_in_progress);
                    mIvProgress2.setImageResource(R.mipmap.clock_in_progress);
                    mIvProgress3.setImageResource(R.mipmap.clock_in_progress);
                    mIvProgress4.setImageResource(R.mipmap.clock_in_progress);
                    mIvProgress5.setImageResource(R.mipmap.clock_in_progress);
                    mIvProgress6.setImageResource(R.mipmap.clock_in_progress);
                    mIvProgress7.setImageResource(R.mipmap.clock_in_progress);
                    mIvProgress8.setImageResource(R.mipmap.clock_in_progress);
                    mIvProgress9.setImageResource(R.mipmap.clock_in_progress);
                    mIvProgress10.setImageResource(R.mipmap.clock_in_progress);
                    mIvProgress11.setImageResource(R.mipmap.clock_in_progress);
                    mIvProgress12.setImageResource(R.mipmap.clock_in_progress);
                    break;
            }
        }
    }

    /**
     * 看视频
     */
    private void watchVideo() {
        if (SpClockIn.getTimes() < 12) {
            AdManage.getInstance().showRewardVideoAd(ClockInActivity.this, new RewardVideoAdCallBackImpls() {
                @Override
                public void onReward() {
                    SpClockIn.addTimes();
                    if (SpClockIn.getTimes() == 12) {
                        SpClockIn.addDays();
                    }

                    try {
                        refreshProgress();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (SpClockIn.getDays() == 10) {
                        exchangeGood();
                    }
                }
            });
        } else {
            if (SpClockIn.getDays() == 10) {
                exchangeGood();
            } else {
                ToastUtil.show("今日打卡已完成，明天再来哦~");
            }
        }
    }

    /**
     * 可以兑换商品
     */
    private void exchangeGood() {
        if (mIvWatchVideo != null) {
            mIvWatchVideo.setImageResource(R.mipmap.clock_in_get_it_now);
        }

        Product product = new Product();
        product.setAmount(9999);
        product.setName(SpClockIn.getClockInInfo().getName());
        product.setPid(SpClockIn.getClockInInfo().getId());
        product.setImg(SpClockIn.getClockInInfo().getUrl());

        if (Constant.IS_SKIN) {
            SkinExchangeInfoActivity.start(ClockInActivity.this, 4, product, false, "");
        } else {
            EntityExchangeInfoActivity.start(ClockInActivity.this, 4, product, false, "");
        }
    }

    @OnClick({R.id.iv_watch_video, R.id.tv_restart, R.id.iv_get_it_now,
            R.id.include_clock_in_1, R.id.include_clock_in_2, R.id.include_clock_in_3, R.id.include_clock_in_4,
            R.id.include_clock_in_5, R.id.include_clock_in_6, R.id.include_clock_in_7, R.id.include_clock_in_8,
            R.id.include_clock_in_9, R.id.include_clock_in_10})
    public void onViewClicked(View view) {
        if (FastClickUtil.isFastClick(view.getId())) {
            return;
        }

        switch (view.getId()) {
            case R.id.iv_watch_video://看视频
                watchVideo();
                break;
            case R.id.tv_restart://重新开启
                DialogUtil.showClockInChangeSkinDialog(getSupportFragmentManager(), new ClockInChangeSkinDialog.LeaveCallBack() {
                    @Override
                    public void leave() {
                        SpClockIn.clear();
                        refreshView();
                    }
                });
                break;
            case R.id.iv_get_it_now://立即领取
                getItNow();
                break;
            case R.id.include_clock_in_1://皮肤1
                mSelectPosition = 1;
                chooseSkin();
                break;
            case R.id.include_clock_in_2://皮肤2
                mSelectPosition = 2;
                chooseSkin();
                break;
            case R.id.include_clock_in_3://皮肤3
                mSelectPosition = 3;
                chooseSkin();
                break;
            case R.id.include_clock_in_4://皮肤4
                mSelectPosition = 4;
                chooseSkin();
                break;
            case R.id.include_clock_in_5://皮肤5
                mSelectPosition = 5;
                chooseSkin();
                break;
            case R.id.include_clock_in_6://皮肤6
                mSelectPosition = 6;
                chooseSkin();
                break;
            case R.id.include_clock_in_7://皮肤7
                mSelectPosition = 7;
                chooseSkin();
                break;
            case R.id.include_clock_in_8://皮肤8
                mSelectPosition = 8;
                chooseSkin();
                break;
            case R.id.include_clock_in_9://皮肤9
                mSelectPosition = 9;
                chooseSkin();
                break;
            case R.id.include_clock_in_10://皮肤10
                mSelectPosition = 10;
                chooseSkin();
                break;
        }
    }

    /**
     * 选择皮肤
     */
    private void chooseSkin(){
        clearSkin();
        if (mSelectPosition == 1) {
            mIvCover1.setVisibility(View.INVISIBLE);
        } else if (mSelectPosition == 2) {
            mIvCover2.setVisibility(View.INVISIBLE);
        } else if (mSelectPosition == 3) {
            mIvCover3.setVisibility(View.INVISIBLE);
        } else if (mSelectPosition == 4) {
            mIvCover4.setVisibility(View.INVISIBLE);
        } else if (mSelectPosition == 5) {
            mIvCover5.setVisibility(View.INVISIBLE);
        } else if (mSelectPosition == 6) {
            mIvCover6.setVisibility(View.INVISIBLE);
        } else if (mSelectPosition == 7) {
            mIvCover7.setVisibility(View.INVISIBLE);
        } else if (mSelectPosition == 8) {
            mIvCover8.setVisibility(View.INVISIBLE);
        } else if (mSelectPosition == 9) {
            mIvCover9.setVisibility(View.INVISIBLE);
        } else if (mSelectPosition == 10) {
            mIvCover10.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 清除皮肤
     */
    private void clearSkin(){
        mIvCover1.setVisibility(View.VISIBLE);
        mIvCover2.setVisibility(View.VISIBLE);
        mIvCover3.setVisibility(View.VISIBLE);
        mIvCover4.setVisibility(View.VISIBLE);
        mIvCover5.setVisibility(View.VISIBLE);
        mIvCover6.setVisibility(View.VISIBLE);
        mIvCover7.setVisibility(View.VISIBLE);
        mIvCover8.setVisibility(View.VISIBLE);
        mIvCover9.setVisibility(View.VISIBLE);
        mIvCover10.setVisibility(View.VISIBLE);
    }

    /**
     * 填入皮肤
     */
    private void fillSkin() {
        if (mList == null || mList.size() == 0) {
            return;
        }
        ImageUtils.loadImg(mIvClockIn1, mList.get(0).getUrl());
        ImageUtils.loadImg(mIvClockIn2, mList.get(1).getUrl());
        ImageUtils.loadImg(mIvClockIn3, mList.get(2).getUrl());
        ImageUtils.loadImg(mIvClockIn4, mList.get(3).getUrl());
        ImageUtils.loadImg(mIvClockIn5, mList.get(4).getUrl());
        ImageUtils.loadImg(mIvClockIn6, mList.get(5).getUrl());
        ImageUtils.loadImg(mIvClockIn7, mList.get(6).getUrl());
        ImageUtils.loadImg(mIvClockIn8, mList.get(7).getUrl());
        ImageUtils.loadImg(mIvClockIn9, mList.get(8).getUrl());
        ImageUtils.loadImg(mIvClockIn10, mList.get(9).getUrl());
    }

    /**
     * 获取打卡相关信息
     */
    private void getClockInInfo() {
        HashMap<String, String> map = new HashMap<>();
        map.put("appId", ConfigManager.getInstance().getPLATFORM_ID());

        MyHttpUtil.postWithToken(HttpAPI.GET_CLOCK_IN_INFO, map).execute(new ClassCallBack<Result2<List<ClockInBean>>>() {
            @Override
            public void onResponse(Result2<List<ClockInBean>> response, int id) {
                try {
                    if (response != null && response.getCode() == 1 && response.getData() != null) {
                        //启动跑马灯
                        initMarquee(response.getData());
                        //保存数据
                        mList.clear();
                        mList.addAll(response.getData());
                        fillSkin();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }

    /**
     * 初始化跑马灯数据
     */
    private void initMarquee(List<ClockInBean> list) {
        String mName;
        for (int i = 0; i < 10; i++) {
            if (list.size() >= i + 1) {
                mName = list.get(i).getName();
            } else {
                mName = "特斯拉-珍珠白";
            }
            marList.add(String.format("恭喜 %s 成功获得 %s", DesensitizationUtils.getShowName(CommonUtil.genUid()), mName));
        }

        mMarqueeView.startWithList(marList);
        mMarqueeView.setOnItemClickListener((position, textView) -> toLinkPageNormal(ExchangeDetailActivity.class));
    }

    /**
     * init view
     */
    private void initView() {
        mIvClockIn1 = mFlClockIn1.findViewById(R.id.iv_clock_in);
        mIvClockIn2 = mFlClockIn2.findViewById(R.id.iv_clock_in);
        mIvClockIn3 = mFlClockIn3.findViewById(R.id.iv_clock_in);
        mIvClockIn4 = mFlClockIn4.findViewById(R.id.iv_clock_in);
        mIvClockIn5 = mFlClockIn5.findViewById(R.id.iv_clock_in);
        mIvClockIn6 = mFlClockIn6.findViewById(R.id.iv_clock_in);
        mIvClockIn7 = mFlClockIn7.findViewById(R.id.iv_clock_in);
        mIvClockIn8 = mFlClockIn8.findViewById(R.id.iv_clock_in);
        mIvClockIn9 = mFlClockIn9.findViewById(R.id.iv_clock_in);
        mIvClockIn10 = mFlClockIn10.findViewById(R.id.iv_clock_in);

        mIvCover1 = mFlClockIn1.findViewById(R.id.iv_cover);
        mIvCover2 = mFlClockIn2.findViewById(R.id.iv_cover);
        mIvCover3 = mFlClockIn3.findViewById(R.id.iv_cover);
        mIvCover4 = mFlClockIn4.findViewById(R.id.iv_cover);
        mIvCover5 = mFlClockIn5.findViewById(R.id.iv_cover);
        mIvCover6 = mFlClockIn6.findViewById(R.id.iv_cover);
        mIvCover7 = mFlClockIn7.findViewById(R.id.iv_cover);
        mIvCover8 = mFlClockIn8.findViewById(R.id.iv_cover);
        mIvCover9 = mFlClockIn9.findViewById(R.id.iv_cover);
        mIvCover10 = mFlClockIn10.findViewById(R.id.iv_cover);

        mTvTitle.setText(String.format("连续打卡%d天，获得限量皮肤", 10));
    }

    @Override
    public void onStop() {
        super.onStop();
        //停止跑马灯
        if (!isDestroyed() && mMarqueeView != null && marList.size() != 0) {
            mMarqueeView.stopFlipping();
        }
    }
}
