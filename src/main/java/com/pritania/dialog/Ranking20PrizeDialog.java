package com.pritania.dialog;

import android.graphics.Paint;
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

import com.pritania.R;
import com.pritania.advertisement.AdManage;
import com.pritania.cache.SpRanking;
import com.pritania.entity.HighPriceBean;
import com.pritania.entity.Product;
import com.pritania.listener.OnFastClickListener;
import com.pritania.model.RankingModel;
import com.pritania.plugs.CommonCallBack;
import com.pritania.util.ImageUtils;
import com.sw.basiclib.advertisement.callback.impl.RewardVideoAdCallBackImpls;

public class Ranking20PrizeDialog extends DialogFragment {

    private Listener listener;
    private ImageView ivClose, ivProduct;
    private TextView tvName, tvOldPrice, tvConfirm;

    private String sessionNum;
    private int pid;
    int type;

    public Ranking20PrizeDialog() {
    }

    public Ranking20PrizeDialog(String sessionNum, int pid, int type) {
        this.sessionNum = sessionNum;
        this.pid = pid;
        this.type = type;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        View view = inflater.inflate(R.layout.dialog_ranking_20_prize, container, false);
        tvConfirm = view.findViewById(R.id.tv_confirm);
        ivProduct = view.findViewById(R.id.iv_product);
        tvOldPrice = view.findViewById(R.id.tv_old_price);
        tvName = view.findViewById(R.id.tv_name);
        ivClose = view.findViewById(R.id.iv_close);
        TextView tvChange = view.findViewById(R.id.tv_change);
        FrameLayout frameLayout = view.findViewById(R.id.fl_ad);
        ivClose.setOnClickListener(new OnFastClickListener() {

            @Override
            public void onViewClick(View v) {
                dismissAllowingStateLoss();
            }
        });

        tvChange.setOnClickListener(new OnFastClickListener() {
            @Override
            public void onViewClick(View v) {
                AdManage.getInstance().showRewardVideoAd(getActivity(), new RewardVideoAdCallBackImpls() {
                    @Override
                    public void onReward() {
                        initMainView();
                    }
                });
            }
        });
        if (SpRanking.getRankingPrizeProduct(sessionNum) != null) {
            Product product = SpRanking.getRankingPrizeProduct(sessionNum);
            ImageUtils.loadCornersImage(ivProduct, product.getImg(), 8);
            tvName.setText(product.getName());
            tvOldPrice.setText("RMB:" + product.getPrice());
            tvOldPrice.setPaintFlags(tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tvConfirm.setOnClickListener(new OnFastClickListener() {
                @Override
                public void onViewClick(View v) {
                    if (listener != null) {
                        listener.onConfirm(product);
                    }
                    dismissAllowingStateLoss();
                }
            });
        } else {
            initMainView();
        }
        AdManage.getInstance().showBannerAd(getActivity(), frameLayout, AdManage.BANNER_SMALL_HEIGHT, null);
        return view;
    }

    private void initMainView() {
        if (pid == 1 || pid >= 50000 || type == 8 || type == 9) {
            RankingModel.getInstance().getRandomClockInProduct(new CommonCallBack<HighPriceBean>() {
                @Override
                public void onCallBack(HighPriceBean highPriceBean) {
                    if (highPriceBean != null) {
                        SpRanking.saveRankingPrizeProduct(sessionNum, highPriceBean.getProduct());
                        ImageUtils.loadCornersImage(ivProduct, highPriceBean.getProduct().getImg(), 8);
                        tvName.setText(highPriceBean.getProduct().getName());
                        tvOldPrice.setText("RMB:" + highPriceBean.getProduct().getPrice());
                        tvOldPrice.setPaintFlags(tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        tvConfirm.setOnClickListener(new OnFastClickListener() {
                            @Override
                            public void onViewClick(View v) {
                                if (listener != null) {
                                    listener.onConfirm(highPriceBean.getProduct());
                                }
                                dismissAllowingStateLoss();
                            }
                        });
                    }
                }

                @Override
                public void onError() {

                }
            });
        } else {
            RankingModel.getInstance().getHighPriceProduct(String.valueOf(pid), new CommonCallBack<HighPriceBean>() {
                @Override
                public void onCallBack(HighPriceBean highPriceBean) {
                    if (highPriceBean != null) {
                        SpRanking.saveRankingPrizeProduct(sessionNum, highPriceBean.getProduct());
                        ImageUtils.loadCornersImage(ivProduct, highPriceBean.getProduct().getImg(), 8);
                        tvName.setText(highPriceBean.getProduct().getName());
                        tvOldPrice.setText("RMB:" + highPriceBean.getProduct().getPrice());
                        tvOldPrice.setPaintFlags(tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        tvConfirm.setOnClickListener(new OnFastClickListener() {
                            @Override
                            public void onViewClick(View v) {
                                if (listener != null) {
                                    listener.onConfirm(highPriceBean.getProduct());
                                }
                                dismissAllowingStateLoss();
                            }
                        });
                    }
                }

                @Override
                public void onError() {

                }
            });
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams attr = dialogWindow.getAttributes();
        attr.gravity = Gravity.CENTER;
        attr.dimAmount = 0.8f;
        float scale = 1.0f;

        attr.width = (int) (dm.widthPixels * scale);
        dialogWindow.setAttributes(attr);
    }

    public interface Listener {
        void onConfirm(Product product);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
