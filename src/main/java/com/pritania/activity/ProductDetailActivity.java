package com.pritania.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanrotro.toast.ToastUtil;
import com.pritania.BaseActivity;
import com.pritania.R;
import com.pritania.adapter.ProductDetailAdapter;
import com.pritania.advertisement.InfoFlowAdHelper;
import com.pritania.cache.SpActive;
import com.pritania.common.ScoreManager;
import com.pritania.config.Constant;
import com.pritania.entity.Product;
import com.pritania.event.CollectEvent;
import com.pritania.event.EventBusHelper;
import com.pritania.event.GetActiveEvent;
import com.pritania.model.CollectCenterModel;
import com.pritania.plugs.CallBack;
import com.pritania.plugs.Callable;
import com.pritania.plugs.share.UmShareListener;
import com.pritania.plugs.share.UmSharePlug;
import com.pritania.util.DialogUtil;
import com.pritania.util.FastClickUtil;
import com.pritania.util.ImageUtils;
import com.sw.basiclib.advertisement.config.AdConfig;
import com.sw.basiclib.cache.config.SpConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description 商品详情页
 */
public class ProductDetailActivity extends BaseActivity {

    public static String KEY_ITEM_POSITION = "KEY_ITEM_POSITION";
    public static String KEY_PAGER_POSITION = "KEY_PAGER_POSITION";
    public static String KEY_PRODUCT = "KEY_PRODUCT";
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rv_picture)
    RecyclerView mRvPicture;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.tv_score)
    TextView tvShare;

    TextView mTvNeedScore;
    ImageView mIvLogo;
    TextView mTvTitle;
    private TextView tvCount;
    private ProductDetailAdapter mAdapter;
    private Product mProduct;
    private int position;
    private int pagerPosition;
    private boolean collect;
    FrameLayout flAd;

    @Override
    protected void initLayout() {
        EventBusHelper.register(this);
        // 获取商品信息
        mProduct = (Product) getIntent().getSerializableExtra(KEY_PRODUCT);
        position = getIntent().getIntExtra(KEY_ITEM_POSITION, -1);
        pagerPosition = getIntent().getIntExtra(KEY_PAGER_POSITION, -1);
        if (null == mProduct) {
            ToastUtil.show("没找到商品详情页，请重新尝试哦~");
            return;
        }
        collect = mProduct.isCollect();

        //初始化标题栏、返回按钮，设置标题文字
        initToolbar();
        //初始化UI
        View headView = getLayoutInflater().inflate(R.layout.head_product_detail, null, false);
        mIvLogo = headView.findViewById(R.id.iv_logo);
        mTvTitle = headView.findViewById(R.id.tv_title);
        mTvNeedScore = headView.findViewById(R.id.tv_need_score);
        tvCount = headView.findViewById(R.id.tv_join_in_count);
        flAd = headView.findViewById(R.id.fl_ad);

        //参与人数
        tvCount.setText(String.format("已有%d人参与", mProduct.getConvertCount()));
        //加载广告
        if(AdConfig.OPEN_AD){
            InfoFlowAdHelper.initAd(this, flAd);
        }
        mAdapter = new ProductDetailAdapter();
        mRvPicture.setLayoutManager(new LinearLayoutManager(this));
        mRvPicture.setAdapter(mAdapter);
        mAdapter.addHeaderView(headView);

        //刷新网络数据
        ImageUtils.loadImgByUrl(mIvLogo, mProduct.getImg());
        mTvTitle.setText(mProduct.getName());
        mTvNeedScore.setText(String.valueOf(mProduct.getAmount()));
        if (!TextUtils.isEmpty(mProduct.getImgs())) {
            mAdapter.setNewData(strToList(mProduct.getImgs()));
        }

        if (mProduct.isCollect()) {
            ivCollect.setImageResource(R.mipmap.ic_detail_collect);
        } else {
            ivCollect.setImageResource(R.mipmap.ic_detail_un_collect);
        }

    }

    //解析图片
    public List<String> strToList(String stringKey) {
        List<String> list = new ArrayList<>();
        StringTokenizer stringTokenizer = new StringTokenizer(stringKey, ",");
        int counter = stringTokenizer.countTokens();
        for (int i = 0; i < counter; i++) {
            list.add(stringTokenizer.nextToken());
        }
        list.add("http://www.prizehub.example/static/product_bottom.png");
        return list;
    }

    /**
     * 初始化标题栏、返回按钮，设置标题文字
     */
    private void initToolbar() {
        //返回
        mToolbar.setNavigationOnClickListener(v -> finish());

        //分享按钮
        tvShare.setOnClickListener(view -> shareApp());
    }

    @OnClick({R.id.tv_play, R.id.iv_collect})
    public void onViewClicked(View view) {
        if (FastClickUtil.isFastClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_play:   //去兑换
                if (ScoreManager.getInstance().getScore() < mProduct.getAmount()) {
                    if(AdConfig.OPEN_AD){
                        DialogUtil.showGetScoreDialog(this, "金币不足，赶紧看广告赚金币吧", String.valueOf(mProduct.getPid()));
                    } else {
                        DialogUtil.showFreeDialog(this, "金币不足，赶紧赚金币吧", "知道了", new CallBack() {
                            @Override
                            public void call(@Nullable Object o) {

                            }
                        });
                    }
                } else if (SpActive.getActive() < SpConfig.getNeedActive()) {
                    // 弹出活跃度
                    String msg = "活跃度不足哟～<br/>该稀有福利还需要" + (SpConfig.getNeedActive() - SpActive.getActive()) + "活跃度";
                    showActiveDialog(String.valueOf(mProduct.getPid()), msg);
                } else {
                    showExchangeSkinDialog(mProduct);
                }

                break;
            case R.id.iv_collect: // 收藏
                CollectCenterModel.getInstance().getCollectState(this, mProduct.getPid(), collect, new Callable() {
                    @Override
                    public void call(@Nullable Object o) {
                        if (pagerPosition != -1) {
                            EventBusHelper.post(new CollectEvent(pagerPosition, position, !collect));
                        }
                        if (collect) {
                            collect = false;
                            ivCollect.setImageResource(R.mipmap.ic_detail_un_collect);
                        } else {
                            collect = true;
                            ivCollect.setImageResource(R.mipmap.ic_detail_collect);
                        }
                    }
                });

                break;
            default:
                break;
        }
    }

    /**
     * 显示活跃度弹窗
     */
    private void showActiveDialog(String pid, String msg) {
        DialogUtil.showGetActiveDialog(this, pid, msg);
    }

    private void showExchangeSkinDialog(final Product product) {
        DialogUtil.showEnsureExchangeDialog(this, product.getImg(), product.getName(), product.getAmount(),
                new CallBack() {
                    @Override
                    public void call(@Nullable Object o) {
                        if (Constant.IS_SKIN) {
                            SkinExchangeInfoActivity.start(ProductDetailActivity.this, 1, product, false, "");  //跳转到 填写兑换信息界面
                        } else {
                            EntityExchangeInfoActivity.start(ProductDetailActivity.this, 1, product, false, "");  //跳转到 填写兑换信息界面
                        }
                    }
                });
    }

    // 分享事件
    private void shareApp() {
        UmSharePlug.getInstance().share(this, new UmShareListener(this) {
            @Override
            public void onResult(SHARE_MEDIA share_media) {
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    /**
     * 收到活跃度事件时关闭商品页
     *
     * @param event 活跃度事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStatusEvent(GetActiveEvent event) {
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_product_detail;
    }
}
