package com.pritania.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanrotro.toast.ToastUtil;
import com.pritania.BaseActivity;
import com.pritania.R;
import com.pritania.adapter.MiaoshaAdapter;
import com.pritania.advertisement.AdManage;
import com.pritania.config.ConfigManager;
import com.pritania.config.Constant;
import com.pritania.dialog.LoadingDialog;
import com.pritania.http.ClassCallBack;
import com.pritania.http.MyHttpUtil;
import com.pritania.model.bean.SnapUpDetailsBean;
import com.pritania.plugs.share.UmSharePlug;
import com.pritania.util.FastClickUtil;
import com.sw.basiclib.advertisement.config.AdConfig;
import com.sw.basiclib.http.Result2;

import okhttp3.Call;

public class MiaoshaActivity extends BaseActivity {

    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.ll3)
    LinearLayout ll3;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.rl_title)
    ConstraintLayout rlTitle;

    private MiaoshaAdapter adapter;
    private int id;
    @BindView(R.id.tv_btn1)
    TextView tvBtn1;
    @BindView(R.id.tv_btn2)
    TextView tvBtn2;
    @BindView(R.id.tv_btn3)
    TextView tvBtn3;
    @BindView(R.id.tv_time1)
    TextView tvTime1;
    @BindView(R.id.tv_time2)
    TextView tvTime2;
    @BindView(R.id.tv_time3)
    TextView tvTime3;

    @Override
    protected int getLayout() {
        return R.layout.activity_snap_up;
    }

    @Override
    protected void initLayout() {
        if(Constant.IS_SKIN) {
            rlTitle.setBackgroundResource(R.mipmap.bg_miaosha_activity_skin);
        } else {
            rlTitle.setBackgroundResource(R.mipmap.bg_miaosha_activity);
        }
        id = getIntent().getIntExtra("id", -1);
        getData(id);
        if (AdConfig.OPEN_AD) {
            AdManage.getInstance().showInsertAd(this, null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        UmSharePlug.onActivityResult(this, requestCode, resultCode, intent);
    }
    @OnClick({R.id.ll1, R.id.ll2, R.id.ll3, R.id.iv_back})
    public void onclick(View v) {
        if (FastClickUtil.isFastClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_back:
                setResult(1000);
                finish();
                break;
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
        }
    }

    private void resetTab(int position) {
        TextView[] tvTimeArray = new TextView[]{tvTime1, tvTime2, tvTime3};
        TextView[] tvBtnArray = new TextView[]{tvBtn1, tvBtn2, tvBtn3};
        LinearLayout[] llArray = new LinearLayout[]{ll1, ll2, ll3};
        for (int i = 0; i < 3; i++) {
            if (i == position) {
                tvTimeArray[i].setTextColor(getResources().getColor(R.color.black));
                tvBtnArray[i].setTextColor(getResources().getColor(R.color.black));
                llArray[i].setBackground(getResources().getDrawable(R.drawable.bg_miaosha_time_select));
            } else {
                tvTimeArray[i].setTextColor(getResources().getColor(R.color.white));
                tvBtnArray[i].setTextColor(getResources().getColor(R.color.white));
                llArray[i].setBackground(getResources().getDrawable(R.drawable.bg_miaosha_time_un_select));
            }
        }
    }

    private void getData(int id) {
        LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        String url = "snapUpNew/getNewDetails?appId=" + ConfigManager.getInstance().getPLATFORM_ID();
        MyHttpUtil.getWithToken(url).execute(new ClassCallBack<Result2<SnapUpDetailsBean>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                loadingDialog.cancel();
                ToastUtil.show(e.getMessage());
            }

            @Override
            public void onResponse(Result2<SnapUpDetailsBean> response, int id) {
                loadingDialog.cancel();
                if (response == null) return;
                if (response.getCode() == 1 & response.getData() != null && response.getData().getList() != null && response.getData().getList().size() != 0) {
                    TextView[] tvTimeArray = new TextView[]{tvTime1, tvTime2, tvTime3};
                    for (int i = 0; i < response.getData().getList().size() && i < 3; i++) {
                        SnapUpDetailsBean.Goods item = response.getData().getList().get(i);
                        if (tvTimeArray[i] == null || item == null) continue;
                        tvTimeArray[i].setText(String.format("%02d:%02d", item.getTime() / 3600, (item.getTime() % 3600) / 60));
                    }
                    adapter = new MiaoshaAdapter(getSupportFragmentManager(), response.getData().getList());
                    if (viewPager != null) {
                        viewPager.setAdapter(adapter);
                        viewPager.setCurrentItem(0);
                        viewPager.setOffscreenPageLimit(3);
                        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int i, float v, int i1) {

                            }

                            @Override
                            public void onPageSelected(int i) {
                                resetTab(i);
                            }

                            @Override
                            public void onPageScrollStateChanged(int i) {

                            }
                        });
                        if (viewPager.getAdapter() != null) {
                            adapter.notifyDataSetChanged();
                        }

                    }
                } else {
                    ToastUtil.show(response != null && !TextUtils.isEmpty(response.getMessage()) ? response.getMessage() : "啊哦~网速跑神了~可以在重试一下哦~");
                }
            }
        });
    }

}
