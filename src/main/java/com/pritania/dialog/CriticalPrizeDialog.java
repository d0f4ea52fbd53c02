package com.pritania.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.lanrotro.toast.ToastUtil;
import com.pritania.R;
import com.pritania.advertisement.AdManage;
import com.pritania.advertisement.InfoFlowAdHelper;
import com.pritania.cache.SpCriticalPrize;
import com.pritania.entity.GetHitBean;
import com.pritania.listener.OnFastClickListener;
import com.pritania.util.ImageUtils;
import com.sw.basiclib.advertisement.callback.impl.RewardVideoAdCallBackImpls;

import in.xiandan.countdowntimer.CountDownTimerSupport;
import in.xiandan.countdowntimer.SimpleOnCountDownTimerListener;

public class CriticalPrizeDialog extends DialogFragment {
    private TextView tvInvite;
    private FrameLayout adView;
    private CountDownTimerSupport timer;
    private Listener listener;
    private GetHitBean bean;

    public CriticalPrizeDialog() {
    }

    public CriticalPrizeDialog(GetHitBean bean) {
        this.bean = bean;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.DialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View v = inflater.inflate(R.layout.dialog_critical_prize, container, false);
        TextView tvConfirm = v.findViewById(R.id.tv_confirm);
        ImageView ivProduct = v.findViewById(R.id.iv_product);
        ImageView ivClose = v.findViewById(R.id.iv_close);
        TextView tvName = v.findViewById(R.id.tv_name);
        tvInvite = v.findViewById(R.id.tv_invite);
        FrameLayout flWatchVideo = v.findViewById(R.id.fl_watch_video);
        TextView tvWatchVideo = v.findViewById(R.id.tv_watch_video);

        if (bean == null) {
            ToastUtil.show("没获取到商品信息，请重试~");
            dismissAllowingStateLoss();
            return v;
        }
        tvWatchVideo.setText("看视频（" + SpCriticalPrize.getAdTimes(bean.getId()) + "/10）");
        ImageUtils.loadCornersImage(ivProduct, bean.getImg(), 4);
        tvName.setText(bean.getName());

        if (bean.getCount() < 3) {
            tvConfirm.setText("邀请好友（" + bean.getCount() + "/3）");
        } else {
            tvConfirm.setText("领取奖励");
            flWatchVideo.setVisibility(View.GONE);
            winPrize();
        }

        if (SpCriticalPrize.getAdTimes(bean.getId()) >= 10) {
            tvWatchVideo.setText("领取奖励");
            tvConfirm.setVisibility(View.GONE);
            winPrize();
        }

        adView = v.findViewById(R.id.view_ad);
        InfoFlowAdHelper.initAd(requireActivity(), adView);

        // 看视频
        flWatchVideo.setOnClickListener(new OnFastClickListener() {
            @Override
            public void onViewClick(View view) {
                if (SpCriticalPrize.getAdTimes(bean.getId()) < 10) {
                    AdManage.getInstance().showRewardVideoAd(getActivity(), new RewardVideoAdCallBackImpls() {
                        @Override
                        public void onReward() {
                            SpCriticalPrize.addAdTimes(bean.getId());
                            if (SpCriticalPrize.getAdTimes(bean.getId()) < 10) {
                                tvWatchVideo.setText("看视频（" + SpCriticalPrize.getAdTimes(bean.getId()) + "/10）");
                            } else {
                                dismissAllowingStateLoss();
                                tvWatchVideo.setText("领取奖励");
                                tvConfirm.setVisibility(View.GONE);
                                listener.onConfirm(5);
                            }
                        }
                    });
                } else {
                    dismissAllowingStateLoss();
                    tvWatchVideo.setText("领取奖励");
                    tvConfirm.setVisibility(View.GONE);
                    listener.onConfirm(5);
                }
            }
        });
        tvConfirm.setOnClickListener(new OnFastClickListener() {
            @Override
            public void onViewClick(View view) {
                dismissAllowingStateLoss();
                listener.onConfirm(bean.getCount());
            }
        });
        ivClose.setOnClickListener(new OnFastClickListener() {
            @Override
            public void onViewClick(View view) {
                dismissAllowingStateLoss();
            }
        });
        return v;
    }


    private void winPrize() {
        if (timer == null) {
            timer = new CountDownTimerSupport(bean.getCountDown(), 1000);
            timer.setOnCountDownTimerListener(new SimpleOnCountDownTimerListener() {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (tvInvite != null) {
                        tvInvite.setText(String.format("%02d:%02d:%02d%s", millisUntilFinished / 1000 / 3600,
                                (millisUntilFinished / 1000) % 3600 / 60, (millisUntilFinished / 1000) % 60, "后失去兑换机会"));
                    }
                }

                @Override
                public void onFinish() {
                    timer.stop();
                    dismissAllowingStateLoss();
                }

                @Override
                public void onCancel() {
                    super.onCancel();
                }
            });
            timer.start();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.stop();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics d = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(d); // 获取屏幕尺寸
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p.gravity = Gravity.CENTER;
        p.dimAmount = 0.8F;
        p.width = (int) (d.widthPixels * 1);  // 宽度设置为屏幕宽度
        dialogWindow.setAttributes(p);     //设置生效
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onConfirm(int count);
    }
}
