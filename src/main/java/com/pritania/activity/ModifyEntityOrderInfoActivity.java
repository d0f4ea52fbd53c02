package com.pritania.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanrotro.toast.ToastUtil;
import com.pritania.BaseActivity;
import com.pritania.R;
import com.pritania.advertisement.AdManage;
import com.pritania.cache.token.SpToken;
import com.pritania.entity.EntityOrderBean;
import com.pritania.core.address.entity.UserAddressBean;
import com.pritania.model.ExchangeModel;
import com.pritania.plugs.CommonCallBack;
import com.pritania.plugs.NormalCallBack;
import com.pritania.util.FastClickUtil;
import com.pritania.util.ImageUtils;
import com.sw.basiclib.advertisement.callback.impl.RewardVideoAdCallBackImpls;

public class ModifyEntityOrderInfoActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.iv_good)
    ImageView mIvGood;//商品图片
    @BindView(R.id.tv_info_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_info_order_num)
    TextView tvOrderNum;//订单号
    @BindView(R.id.tv_info_location_str)
    TextView tvAddress;//地址
    @BindView(R.id.tv_info_location_tel)
    TextView tvTel;//电话 + 姓名
    @BindView(R.id.tv_info_location_no_data)
    TextView tvNoData;//空地址
    @BindView(R.id.rl_exchange_info_confirm)
    RelativeLayout rlConfirm;//点击
    @BindView(R.id.et_user_tip)
    EditText mEtUserTip;

    public static final String KEY_ID = "key_id";

    private UserAddressBean mUserAddressBean = null;
    private EntityOrderBean entityOrderBean;


    @Override
    protected void initLayout() {
        int orderId = getIntent().getIntExtra(KEY_ID, -1);
        mToolbar.setNavigationOnClickListener(v -> finish());
        mTvTitleName.setText("信息修改");
        initOrderInfo(orderId);
    }

    private void initOrderInfo(int orderId) {
        ExchangeModel.getInstance().getEntityOrderData(this, orderId, new CommonCallBack<EntityOrderBean>() {
            @Override
            public void onCallBack(EntityOrderBean bean) {
                if (bean != null) {
                    entityOrderBean = bean;
                    tvGoodsName.setText(bean.getName());
                    ImageUtils.loadCornersImage(mIvGood, bean.getImg(), 8);
                    tvOrderNum.setText("订单号：" + bean.getNum());
                    if (!TextUtils.isEmpty(bean.getRemarks())) {
                        mEtUserTip.setText(bean.getRemarks());
                    }
                } else {
                    ToastUtil.show("订单信息获取异常，请重新尝试哦~");
                    finish();
                }
            }

            @Override
            public void onError() {
                ToastUtil.show("订单信息获取异常，请重新尝试哦~");
                finish();
            }
        });
    }

    private void getDefaultAddress() {
        ExchangeModel.getInstance().getUserDefaultAddress(this, new CommonCallBack<UserAddressBean>() {
            @Override
            public void onCallBack(UserAddressBean bean) {
                mUserAddressBean = bean;
                if (bean.getUserAddress() != null) {
                    tvAddress.setVisibility(View.VISIBLE);
                    tvTel.setVisibility(View.VISIBLE);
                    tvNoData.setVisibility(View.GONE);
                    rlConfirm.setBackgroundResource(R.mipmap.btn_normal);
                    tvAddress.setText(bean.getUserAddress().getAddress());
                    tvTel.setText(String.format("%s %s", bean.getUserAddress().getName(), bean.getUserAddress().getTelephone()));
                } else {
                    tvNoData.setVisibility(View.VISIBLE);
                    tvAddress.setVisibility(View.GONE);
                    tvTel.setVisibility(View.GONE);
                    rlConfirm.setBackgroundResource(R.mipmap.btn_normal_gray);
                }
            }

            @Override
            public void onError() {

            }
        });
    }

    private boolean checkDetail() {
        if (mUserAddressBean == null || mUserAddressBean.getUserAddress() == null) {
            ToastUtil.show("请先设置默认地址");
            return false;
        }
        return true;
    }


    @OnClick({R.id.rl_info_location, R.id.rl_exchange_info_confirm})
    public void onViewClicked(View view) {
        if (FastClickUtil.isFastClick(view.getId())) return;
        switch (view.getId()) {
            case R.id.rl_info_location://selectAddress
                startActivity(new Intent(this, H5Activity.class)
                        .putExtra(H5Activity.KEY_URL, "https://www.app.example/static/html/address/index.html"
                                + "#/?token=" + SpToken.getToken()));
                break;
            case R.id.rl_exchange_info_confirm://updateOrder
                if (checkDetail()) {
                    String remarks = mEtUserTip.getText().toString();
                    updateEntityOrder(remarks);
                }
                break;
            default:
                break;
        }
    }

    private void updateEntityOrder(String remarks) {

        AdManage.getInstance()
                .showRewardVideoAd(this, new RewardVideoAdCallBackImpls() {
                    @Override
                    public void onReward() {
                        ExchangeModel.getInstance().updateEntityOrder(ModifyEntityOrderInfoActivity.this, String.valueOf(entityOrderBean.getId()), remarks, new NormalCallBack() {
                            @Override
                            public void onCall() {
                                ToastUtil.show("修改成功");
                                finish();
                            }

                            @Override
                            public void onError(String info) {
                                ToastUtil.show(info);
                            }
                        });
                    }
                });
    }

    @Override
    protected void onResume() {
        getDefaultAddress();
        super.onResume();
    }

    public static void start(Context context, int orderId) {
        Intent intent = new Intent(context, ModifyEntityOrderInfoActivity.class)
                .putExtra(KEY_ID, orderId);
        context.startActivity(intent);
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_modify_entity_order_info;
    }
}
