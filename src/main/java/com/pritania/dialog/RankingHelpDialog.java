package com.pritania.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.pritania.R;
import com.pritania.advertisement.AdManage;
import com.pritania.advertisement.InfoFlowAdHelper;
import com.pritania.model.RankingModel;
import com.pritania.plugs.NormalCallBack;
import com.pritania.util.ImageUtils;
import com.sw.basiclib.advertisement.callback.impl.RewardVideoAdCallBackImpls;

import de.hdodenhof.circleimageview.CircleImageView;

public class RankingHelpDialog extends DialogFragment {

    int id;
    private String imgUrl, alert, confirm;
    private FrameLayout fl_ad;

    public RankingHelpDialog() {
    }


    public RankingHelpDialog(int id, String imgUrl, String alert, String confirm) {
        this.id = id;
        this.imgUrl = imgUrl;
        this.alert = alert;
        this.confirm = confirm;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        View view = inflater.inflate(R.layout.ranking_help_dialog, container, false);
        initView(view);
        return view;
    }
    Listener listener;

    private void initView(View v) {
        CircleImageView civIcon = v.findViewById(R.id.civ_ranking_help_icon);
        TextView tvAlert = v.findViewById(R.id.tv_ranking_help_alert);
        TextView tvConfirm = v.findViewById(R.id.tv_ranking_help_confirm);
        fl_ad = v.findViewById(R.id.fl_ad);
        ImageUtils.loadImgByUrl(civIcon, imgUrl);
        if (TextUtils.isEmpty(alert)) {
            tvAlert.setVisibility(View.GONE);
        } else {
            tvAlert.setText("为" + alert + "助力一下吧");
            tvAlert.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(confirm)) {
            tvConfirm.setVisibility(View.GONE);
        } else {
            tvConfirm.setText(confirm);
            tvConfirm.setVisibility(View.VISIBLE);
            tvConfirm.setOnClickListener(view -> {
                dismissAllowingStateLoss();
                Context context = requireActivity();
                AdManage.getInstance().showRewardVideoAd(requireActivity(), new RewardVideoAdCallBackImpls() {
                    @Override
                    public void onReward() {
                        RankingModel.getInstance().friendHelp(context, id, new NormalCallBack() {
                            @Override
                            public void onCall() {
                                listener.onConfirm("success");
                            }

                            @Override
                            public void onError(String msg) {
                                listener.onConfirm(msg);
                            }
                        });
                    }
                });

            });
        }
        InfoFlowAdHelper.initAd(requireActivity(),fl_ad);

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
        float scale = 1f;
        attr.width = (int) (dm.widthPixels * scale);
        dialogWindow.setAttributes(attr);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onConfirm(String orderNumber);
    }

}
