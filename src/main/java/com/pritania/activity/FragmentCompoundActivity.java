package com.pritania.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanrotro.toast.ToastUtil;
import com.pritania.BaseActivity;
import com.pritania.R;
import com.pritania.advertisement.InfoFlowAdHelper;
import com.pritania.entity.FragmentBean;
import com.pritania.entity.QueueInfoBean;
import com.pritania.event.EventBusHelper;
import com.pritania.event.ExchangeEvent;
import com.pritania.event.FragmentOutTimeEvent;
import com.pritania.model.FragmentModel;
import com.pritania.plugs.CommonCallBack;
import com.pritania.util.FastClickUtil;
import com.pritania.util.ImageUtils;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 碎片
 */
public class FragmentCompoundActivity extends BaseActivity {

    @BindView(R.id.iv_logo_1)
    ImageView iv_logo_1;
    @BindView(R.id.iv_logo_2)
    ImageView iv_logo_2;
    @BindView(R.id.iv_logo_3)
    ImageView iv_logo_3;
    @BindView(R.id.iv_logo_4)
    ImageView iv_logo_4;
    @BindView(R.id.iv_logo_5)
    ImageView iv_logo_5;
    @BindView(R.id.iv_logo_6)
    ImageView iv_logo_6;
    @BindView(R.id.iv_logo_7)
    ImageView iv_logo_7;
    @BindView(R.id.iv_logo_8)
    ImageView iv_logo_8;
    @BindView(R.id.iv_logo_9)
    ImageView iv_logo_9;
    @BindView(R.id.tv_logo_1)
    TextView tv_logo_1;
    @BindView(R.id.tv_logo_2)
    TextView tv_logo_2;
    @BindView(R.id.tv_logo_3)
    TextView tv_logo_3;
    @BindView(R.id.tv_logo_4)
    TextView tv_logo_4;
    @BindView(R.id.tv_logo_5)
    TextView tv_logo_5;
    @BindView(R.id.tv_logo_6)
    TextView tv_logo_6;
    @BindView(R.id.tv_logo_7)
    TextView tv_logo_7;
    @BindView(R.id.tv_logo_8)
    TextView tv_logo_8;
    @BindView(R.id.tv_logo_9)
    TextView tv_logo_9;
    @BindView(R.id.iv_welfare_img)
    ImageView ivWelfareImg;
    @BindView(R.id.tv_last_queue_info)
    TextView tvLastQueueInfo;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_get_fragment)
    TextView tvGetFragment;
    @BindView(R.id.tv_out_time)
    TextView tvOutTime;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.fl_ad)
    FrameLayout mFlAd;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;

    public static final String KEY_PID = "key_pid";
    public static final String KEY_OUT_TIME = "key_out_time";//过期时间 传过来说明是过期碎片
    public static final String KEY_C_TYPE = "key_c_type";

    private String productName;
    private int type;
    private int pid = 0;
    private int id = 0;
    private String outTimeStr = "";
    private String cType;
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (tvTime != null) {
                tvTime.setText("剩余时间：" + String.format("%02d:%02d:%02d", msg.arg1 / 3600, msg.arg1 % 3600 / 60, msg.arg1 % 3600 % 60));

                mMessage = obtainMessage();
                mMessage.arg1 = --msg.arg1;

                if (mMessage.arg1 <= 0) {
                    tvTime.setText("00:00:00");
                    if (mHandler != null) {
                        mHandler.removeCallbacksAndMessages(null);
                    }
                    return;
                }

                sendMessageDelayed(mMessage, 1000);
            }
        }
    };
    private Message mMessage;

    @Override
    protected void initLayout() {
        EventBusHelper.register(this);
        mTvTitleName.setText("拼图合成");
        mToolbar.setNavigationOnClickListener(v -> finish());
        pid = getIntent().getIntExtra(KEY_PID, -1);
        outTimeStr = getIntent().getStringExtra(KEY_OUT_TIME);
        cType = getIntent().getStringExtra(KEY_C_TYPE);
        if (pid == 0) {
            ToastUtil.show("商品信息有误");
            return;
        }

        initFragmentCount();
        initMainView();
        InfoFlowAdHelper.initAd(FragmentCompoundActivity.this, mFlAd);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_fragment_compound;
    }

    private void initMainView() {
        tvLastQueueInfo.setVisibility(View.INVISIBLE);
        if (TextUtils.isEmpty(outTimeStr)) {
            //如果不是从过期页面跳转过来的
            initSession();
            tvGetFragment.setVisibility(View.VISIBLE);
            tvOutTime.setVisibility(View.INVISIBLE);
            tvTip.setVisibility(View.VISIBLE);
        } else {
            tvGetFragment.setVisibility(View.GONE);
            tvOutTime.setVisibility(View.VISIBLE);
            tvOutTime.setText(String.format("过期时间：%s", outTimeStr));
            tvTip.setVisibility(View.GONE);
        }
    }

    /**
     * 获取上一期队列信息
     */
    private void initSession() {
        FragmentModel.getInstance().getLastQueueInfo(this, String.valueOf(pid), new CommonCallBack<QueueInfoBean>() {
            @Override
            public void onCallBack(QueueInfoBean detailBean) {
                if (detailBean != null) {
                    tvLastQueueInfo.setVisibility(View.VISIBLE);
                    tvLastQueueInfo.setText(String.format("%s   进行中", detailBean.getNum()));
                    id = detailBean.getId();
                }
            }

            @Override
            public void onError() {
            }
        });
    }

    private void initFragmentCount() {
        if (!TextUtils.isEmpty(outTimeStr)) {
            FragmentModel.getInstance().getOutTimeFragmentInfo(this, String.valueOf(pid), new CommonCallBack<FragmentBean>() {
                @Override
                public void onCallBack(FragmentBean bean) {
                    initFragmentView(bean, outTimeStr);
                }

                @Override
                public void onError() {

                }
            });
        } else {
            FragmentModel.getInstance().getExchangeFragment(this, String.valueOf(pid), cType, new CommonCallBack<FragmentBean>() {
                @Override
                public void onCallBack(FragmentBean bean) {
                    if (bean != null) {
                        initFragmentView(bean, outTimeStr);
                    }
                }

                @Override
                public void onError() {

                }
            });
        }
    }

    private void initFragmentView(FragmentBean fragmentBean, String outTime) {
        productName = fragmentBean.getName();
        type = fragmentBean.getType();
        id = fragmentBean.getQueueId();
        if (!TextUtils.isEmpty(productName) && productName.contains("点券")) {
            ivWelfareImg.setImageResource(R.mipmap.ic_exchange_money);
        } else {
            ImageUtils.loadImgByUrl(ivWelfareImg, fragmentBean.getImg());
        }

        Map<String, Integer> fragmentMap = fragmentBean.getFragments();
        for (int i = 1; i <= fragmentMap.size(); i++) {
            int count = fragmentMap.get(String.valueOf(i));
            switch (i) {
                case 1:
                    if (count > 0) {
                        iv_logo_1.setBackgroundResource(R.drawable.bg_fragment_patch_1_transparent);
                        tv_logo_1.setText(String.format("%d张", count));
                    } else {
                        iv_logo_1.setBackgroundResource(R.drawable.bg_fragment_patch_1);
                        tv_logo_1.setText("0张");
                    }
                case 2:
                    if (count > 0) {
                        iv_logo_2.setBackgroundResource(R.drawable.bg_fragment_patch_transparent);
                        tv_logo_2.setText(String.format("%d张", count));
                    } else {
                        iv_logo_2.setBackgroundResource(R.drawable.bg_fragment_patch);
                        tv_logo_2.setText("0张");
                    }
                    break;
                case 3:
                    if (count > 0) {
                        iv_logo_3.setBackgroundResource(R.drawable.bg_fragment_patch_3_transparent);
                        tv_logo_3.setText(String.format("%d张", count));
                    } else {
                        iv_logo_3.setBackgroundResource(R.drawable.bg_fragment_patch_3);
                        tv_logo_3.setText("0张");
                    }
                    break;
                case 4:
                    if (count > 0) {
                        iv_logo_4.setBackgroundResource(R.drawable.bg_fragment_patch_transparent);
                        tv_logo_4.setText(String.format("%d张", count));
                    } else {
                        iv_logo_4.setBackgroundResource(R.drawable.bg_fragment_patch);
                        tv_logo_4.setText("0张");
                    }
                    break;
                case 5:
                    if (count > 0) {
                        iv_logo_5.setBackgroundResource(R.drawable.bg_fragment_patch_transparent);
                        tv_logo_5.setText(String.format("%d张", count));
                    } else {
                        iv_logo_5.setBackgroundResource(R.drawable.bg_fragment_patch);
                        tv_logo_5.setText("0张");
                    }
                    break;
                case 6:
                    if (count > 0) {
                        iv_logo_6.setBackgroundResource(R.drawable.bg_fragment_patch_transparent);
                        tv_logo_6.setText(String.format("%d张", count));
                    } else {
                        iv_logo_6.setBackgroundResource(R.drawable.bg_fragment_patch);
                        tv_logo_6.setText("0张");
                    }
                    break;
                case 7:
                    if (count > 0) {
                        iv_logo_7.setBackgroundResource(R.drawable.bg_fragment_patch_7_transparent);
                        tv_logo_7.setText(String.format("%d张", count));
                    } else {
                        iv_logo_7.setBackgroundResource(R.drawable.bg_fragment_patch_7);
                        tv_logo_7.setText("0张");
                    }
                    break;
                case 8:
                    if (count > 0) {
                        iv_logo_8.setBackgroundResource(R.drawable.bg_fragment_patch_transparent);
                        tv_logo_8.setText(String.format("%d张", count));
                    } else {
                        iv_logo_8.setBackgroundResource(R.drawable.bg_fragment_patch);
                        tv_logo_8.setText("0张");
                    }
                    break;
                case 9:
                    if (count > 0) {
                        iv_logo_9.setBackgroundResource(R.drawable.bg_fragment_patch_9_transparent);
                        tv_logo_9.setText(String.format("%d张", count));
                    } else {
                        iv_logo_9.setBackgroundResource(R.drawable.bg_fragment_patch_9);
                        tv_logo_9.setText("0张");
                    }
                    break;
            }
        }

        if (fragmentBean.getCountDown() > 24 * 60 * 60 * 1000) {
            tvTime.setText("有效天数:" + (int) Math.floor(fragmentBean.getCountDown() / 1000 / 60 / 60 / 24) + "天");
            tvTime.setVisibility(View.VISIBLE);
        } else if (fragmentBean.getCountDown() < 24 * 60 * 60 * 1000 && fragmentBean.getCountDown() > 0) {
            Message message = mHandler.obtainMessage();
            message.arg1 = (int) fragmentBean.getCountDown() / 1000;
            if (mHandler != null) {
                mHandler.removeCallbacksAndMessages(null);
            }
            mHandler.sendMessageDelayed(message, 1000);
            tvTime.setVisibility(View.VISIBLE);
        } else {
            if (TextUtils.isEmpty(outTime)) {
                tvTime.setVisibility(View.VISIBLE);
                tvTime.setText("仅限垒楼中的场次有效");
            } else {
                tvTime.setVisibility(View.INVISIBLE);
            }
        }
    }

    @OnClick({R.id.tv_my_fragment, R.id.tv_get_fragment, R.id.tv_last_queue_info})
    public void onViewClicked(View view) {
        if (FastClickUtil.isFastClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_my_fragment:
                toLinkPageNormal(MyBagActivity.class);
                break;
            case R.id.tv_get_fragment://跳转到兑换碎片页面
                FragmentDrawActivity.start(this, pid, id, type);
                break;
            case R.id.tv_last_queue_info:
                RankingActivity.start(FragmentCompoundActivity.this, id, pid);
                EventBusHelper.post(new ExchangeEvent());
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        EventBusHelper.unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFragmentOutTimeEvent(FragmentOutTimeEvent event) {
        finish();
    }

    public static void start(Context context, int pid, String outTime) {
        Intent starter = new Intent(context, FragmentCompoundActivity.class);
        starter.putExtra(KEY_PID, pid);
        starter.putExtra(KEY_OUT_TIME, outTime);
        context.startActivity(starter);
    }

    public static void start(Context context, int pid, String cType, String outTime) {
        Intent starter = new Intent(context, FragmentCompoundActivity.class);
        starter.putExtra(KEY_PID, pid);
        starter.putExtra(KEY_C_TYPE, cType);
        starter.putExtra(KEY_OUT_TIME, outTime);
        context.startActivity(starter);
    }
}
