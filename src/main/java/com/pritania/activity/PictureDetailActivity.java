package com.pritania.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.pritania.BaseActivity;
import com.pritania.R;
import com.pritania.advertisement.AdManage;
import com.pritania.config.Constant;
import com.pritania.entity.Picture;
import com.pritania.entity.ScoreBean;
import com.pritania.http.ClassCallBack;
import com.pritania.http.MyHttpUtil;
import com.pritania.model.ScoreModel;
import com.pritania.plugs.Callable;
import com.pritania.plugs.channel.ChannelPlug;
import com.pritania.plugs.share.UmShareListener;
import com.pritania.plugs.share.UmSharePlug;
import com.pritania.util.DialogUtil;
import com.pritania.util.HtmlHelper;
import com.pritania.util.ImageUtils;
import com.pritania.util.ViewUtils;
import com.sw.basiclib.advertisement.config.AdConfig;
import com.sw.basiclib.http.Result;
import com.sw.basiclib.utils.DateUtil;
import com.sw.basiclib.utils.SPUtils;
import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Date;
import java.util.HashMap;
import java.util.Random;

import okhttp3.Call;

public class PictureDetailActivity extends BaseActivity {
    @BindView(R.id.tvPicDetailSubject)
    TextView tvPicDetailSubject;
    @BindView(R.id.ivPicDetail)
    ImageView ivPicDetail;
    @BindView(R.id.webviewPic)
    WebView webView;
    @BindView(R.id.express_container)
    FrameLayout bannerContainerPic;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_title_right)
    TextView mTvTitleRight;

    private Picture pic;

    public static void start(Context context, Picture picture) {
        Intent intent = new Intent(context, PictureDetailActivity.class);
        intent.putExtra("picture", picture);
        context.startActivity(intent);
    }

    @Override
    protected void initLayout() {
        Intent intent = getIntent();
        pic = (Picture) intent.getSerializableExtra("picture");
        Constant.OPEN_SHARE = intent.getBooleanExtra("OPEN_SHARE", false);
        init();
    }

    private void init() {
        // 标题栏返回响应
        mToolbar.setNavigationOnClickListener(v -> finish());
        //初始化界面数据
        initParam();

        if(AdConfig.OPEN_AD){
            AdManage.getInstance().showInsertAd(this, null);

            AdManage.getInstance().showBannerAd(this, bannerContainerPic, AdManage.BANNER_BIG_HEIGHT, null);
        }

        if (TextUtils.equals("vivo", ChannelPlug.getChannel(this))) {
            mTvTitleRight.setVisibility(View.GONE);
        }
        //上传阅读量
        uploadCount();
    }

    //初始化界面数据
    private void initParam() {
        //初始化界面网络数据
        mTvTitleName.setText(pic.getTitle());
        tvPicDetailSubject.setText(pic.getTitle());
        ImageUtils.loadImgByUrl(ivPicDetail, pic.getImgurl());
        webView.loadDataWithBaseURL(null, HtmlHelper.getHtmlData(pic.getText()), "text/html", "utf-8", null);

        //分享
        mTvTitleRight.setVisibility(View.VISIBLE);
        mTvTitleRight.setText("分享");
        ViewUtils.setDrawLeft(this, R.mipmap.ic_share_white, mTvTitleRight);
        mTvTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shapeApp();
            }
        });
        if (!Constant.OPEN_SHARE) {
            mTvTitleRight.setVisibility(View.GONE);
        }
    }

    // 分享事件
    private void shapeApp() {
        UmSharePlug.getInstance().share(this, new UmShareListener(this) {
            @Override
            public void onResult(SHARE_MEDIA share_media) {
                if (AdConfig.OPEN_AD) {
                    long count = (long) SPUtils.get(PictureDetailActivity.this, "share_count_app" + DateUtil.format("yyyyMMdd", new Date()), 0L);
                    if (count > 4) return;
                    SPUtils.put(PictureDetailActivity.this, "share_count_app" + DateUtil.format("yyyyMMdd", new Date()), count + 1);
                    // 获取随机分享金币值（1-20）
                    int amount = new Random().nextInt(20) + 1;
                    new ScoreModel().addScore(PictureDetailActivity.this, ScoreModel.ID_ADD_SCORE_5, String.valueOf(amount), ScoreModel.TYPE_SCORE_11,
                            (Callable<ScoreBean>) scoreBean -> DialogUtil.showLoopDialog(PictureDetailActivity.this, getSupportFragmentManager(), scoreBean.getRewardScore()));
                }
                super.onResult(share_media);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                super.onError(share_media, throwable);
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                super.onCancel(share_media);
            }
        });
    }

    //上传阅读量
    private void uploadCount() {
        int id = pic.getId();
        HashMap<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(id));
        MyHttpUtil.post("news/add_read_count", params).execute(new ClassCallBack<Result<Object>>() {
            @Override
            public void onResponse(Result<Object> response, int id) {
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.destroy();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_picture_detail;
    }
}
