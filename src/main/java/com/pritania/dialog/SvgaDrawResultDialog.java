package com.pritania.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.pritania.R;

/**
 * SVGA抽奖结果弹窗
 */

public class SvgaDrawResultDialog extends DialogFragment {
    private String svgaPath;

    public SvgaDrawResultDialog(String svgaPath) {
        this.svgaPath = svgaPath;
    }

    public SvgaDrawResultDialog() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View view = inflater.inflate(R.layout.dialog_svga_draw_result, container, false);
        getDialog().setOnKeyListener((dialogInterface, i, keyEvent) -> {
            if (i == KeyEvent.KEYCODE_BACK) {
                //按返回键
                return false;
            } else {
                return true;
            }
        });
        initView(view);
        return view;
    }

    private void initView(View view) {
        SVGAImageView svgaDrawResult = view.findViewById(R.id.svga_draw_result);
        SVGAImageView svgaDrawResult1 = view.findViewById(R.id.svga_draw_result1);
        if (!TextUtils.isEmpty(svgaPath) && svgaPath.equals("immediate_get.svga")) {
            svgaDrawResult.setVisibility(View.VISIBLE);
            svgaDrawResult1.setVisibility(View.GONE);
            SVGAParser parser = new SVGAParser(getContext());
            parser.decodeFromAssets(svgaPath, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    if(svgaDrawResult!=null){
                        svgaDrawResult.setVideoItem(svgaVideoEntity);
                        svgaDrawResult.setLoops(1);
                        svgaDrawResult.setVisibility(View.VISIBLE);
                        svgaDrawResult.stepToFrame(0, true);//播放
                    }
                }

                @Override
                public void onError() {

                }
            }, list -> {

            });
            svgaDrawResult.setCallback(new SVGACallback() {
                @Override
                public void onFinished() {
                    //已完成
                    listener.onConfirm(svgaPath);
                    dismissAllowingStateLoss();
                }

                @Override
                public void onPause() {

                }

                @Override
                public void onRepeat() {

                }

                @Override
                public void onStep(int i, double v) {

                }
            });
        } else {
            svgaDrawResult.setVisibility(View.GONE);
            svgaDrawResult1.setVisibility(View.VISIBLE);
            SVGAParser parser = new SVGAParser(getContext());
            parser.decodeFromAssets(svgaPath, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    if(svgaDrawResult1!=null){
                        svgaDrawResult1.setVideoItem(svgaVideoEntity);
                        svgaDrawResult1.setLoops(1);
                        svgaDrawResult1.setVisibility(View.VISIBLE);
                        svgaDrawResult1.stepToFrame(0, true);//播放
                    }
                }

                @Override
                public void onError() {

                }
            }, list -> {

            });
            svgaDrawResult1.setCallback(new SVGACallback() {
                @Override
                public void onFinished() {
                    //已完成
                    listener.onConfirm(svgaPath);
                    dismissAllowingStateLoss();
                }

                @Override
                public void onPause() {

                }

                @Override
                public void onRepeat() {

                }

                @Override
                public void onStep(int i, double v) {

                }
            });
        }

    }

    private Listener listener;

    public interface Listener {
        void onConfirm(String path);
    }

    public void setListener(Listener l) {
        listener = l;
    }

    @Override
    public void onStart() {
        super.onStart();
        /* 设置背景透明度：0（透明）~1（不透明） */
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.dimAmount = 0.8f;
        params.width = 1 * dm.widthPixels;
        window.setAttributes(params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
