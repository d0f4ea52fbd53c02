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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.pritania.R;
import com.pritania.advertisement.InfoFlowAdHelper;
import com.pritania.util.FastClickUtil;

/**
 * 游戏提示弹窗
 * 1、超时
 * 2、挑战成功
 */
public class GameDialog extends DialogFragment implements View.OnClickListener {

    public static final int TYPE_TIMEOUT = 1;
    public static final int TYPE_SUCCESS = 2;
    public static final int TYPE_GET_ENERGY = 3;
    public static final int TYPE_NO_ENERGY = 4;
    public static final int TYPE_TIP = 5;
    public static final int TYPE_LEVEL_NOT_ENOUGH = 6;//关卡未解锁弹窗
    private FrameLayout mFlAd;

    private int type;
    private double coin;
    private int active;
    private Listener listener;

    public GameDialog() {
    }

    public GameDialog(int type, Listener listener) {
        this.type = type;
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_game, container, false);
        ImageView imgBg = view.findViewById(R.id.img_bg);
        LinearLayout llNum = view.findViewById(R.id.ll_num);
        TextView tvGold = view.findViewById(R.id.tv_gold);
        TextView tvActive = view.findViewById(R.id.tv_active);
        TextView tvText = view.findViewById(R.id.tv_text);
        TextView tvBtn1 = view.findViewById(R.id.tv_btn1);
        TextView tvBtn2 = view.findViewById(R.id.tv_btn2);
        ImageView imgJinbi = view.findViewById(R.id.img_jinbi);
        mFlAd = view.findViewById(R.id.express_container);
        if (type == TYPE_TIMEOUT){
            tvGold.setVisibility(View.INVISIBLE);
            imgJinbi.setVisibility(View.INVISIBLE);
            imgBg.setImageResource(R.mipmap.game_dialog1);
        }else if (type == TYPE_SUCCESS){
            imgBg.setImageResource(R.mipmap.game_dialog3);
            tvText.setVisibility(View.VISIBLE);
            tvBtn1.setText("下一关");
            tvGold.setText("金币"+coin);
            if (active > 0){
                tvActive.setVisibility(View.VISIBLE);
                tvActive.setText(String.format("活跃度 +%d",active));
            }
        }else if (type == TYPE_GET_ENERGY){
            tvGold.setVisibility(View.INVISIBLE);
            imgJinbi.setVisibility(View.INVISIBLE);
            imgBg.setImageResource(R.mipmap.game_dialog4);
        }else if (type == TYPE_NO_ENERGY){
            tvGold.setVisibility(View.INVISIBLE);
            imgJinbi.setVisibility(View.INVISIBLE);
            imgBg.setImageResource(R.mipmap.game_dialog2);
        }else if (type == TYPE_TIP) {
            tvGold.setVisibility(View.INVISIBLE);
            imgJinbi.setVisibility(View.INVISIBLE);
            imgBg.setImageResource(R.mipmap.game_dialog5);
            tvBtn2.setVisibility(View.VISIBLE);
        } else if(type == TYPE_LEVEL_NOT_ENOUGH) {
            imgBg.setImageResource(R.mipmap.game_dialog3);
            tvText.setVisibility(View.INVISIBLE);
            imgJinbi.setVisibility(View.INVISIBLE);
            tvBtn1.setText("知道了");
            tvGold.setText("您还未解锁该关卡哦");
        }
        view.findViewById(R.id.img_down).setOnClickListener(this);
        tvBtn1.setOnClickListener(this);
        tvBtn2.setOnClickListener(this);
        InfoFlowAdHelper.initAd(requireActivity(), mFlAd);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick(v.getId())) {
            return;
        }
        switch (v.getId()){
            case R.id.img_down:
            case R.id.tv_btn2:
                dismissAllowingStateLoss();
                if (listener!=null){
                    listener.onCancel();
                }
                break;
            case R.id.tv_btn1:
                dismissAllowingStateLoss();
                if (listener!=null){
                    listener.onConfirm();
                }
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams wl = window.getAttributes();
        // 屏幕居中
        wl.gravity = Gravity.CENTER;
        //设置窗口宽度
        wl.width = (int) (dm.widthPixels*0.85);
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setCoin(double coin) {
        this.coin = coin;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public interface Listener{
        void onConfirm();

        void onCancel();
    }
}
