package com.pritania.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lanrotro.toast.ToastUtil;
import com.pritania.BaseActivity;
import com.pritania.R;
import com.pritania.adapter.MyImageAdapter;
import com.pritania.advertisement.AdManage;
import com.sw.basiclib.advertisement.config.AdConfig;

import java.util.Arrays;
import java.util.List;

public class PhotoViewActivity extends BaseActivity {
    @BindView(R.id.vp_show)
    ViewPager viewPager;
    @BindView(R.id.fl_ad)
    FrameLayout mFlAd;

    private String imgList;
    private int position;
    private MyImageAdapter myImageAdapter;

    @Override
    protected void initLayout() {
        Intent intent = getIntent();
        imgList = intent.getStringExtra("imgList");
        position = intent.getIntExtra("position", 0);
        if (TextUtils.isEmpty(imgList)) {
            ToastUtil.show("图片不存在！");
            return;
        }
        List<String> list = Arrays.asList(imgList.split(","));
        myImageAdapter = new MyImageAdapter(this, list);
        viewPager.setAdapter(myImageAdapter);
        viewPager.setCurrentItem(position);

        if(AdConfig.OPEN_AD){
            AdManage.getInstance().showBannerAd(this, mFlAd, AdManage.BANNER_SMALL_HEIGHT, null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_photo_view;
    }
}
