/*
 * Shows the result of using a rush card: a dialog plays an SVGA animation from assets once, with
 * num drawn into the "mingci" layer and "+count" into the "louceng" layer. When playback finishes,
 * it calls the listener's onConfirm and dismisses itself. The constructor supplies the path and
 * numbers, onCreateView builds the view and starts decoding, and onStart sizes and dims the
 * window. setListener has to be called before the animation ends, because onFinished calls
 * listener.onConfirm() without a null check.
 */
package com.pritania.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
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
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.pritania.R;

/**
 * 使用冲榜卡结果弹窗
 */

public class UseRushCardDialog extends DialogFragment {
    private String svgaPath;
    private int count;
    private int num;

    /**
     * The three values are only stored here and are read later in initView, once decoding
     * completes.
     */
    public UseRushCardDialog(String svgaPath,int count,int num) {
        this.svgaPath = svgaPath;
        this.count = count;
        this.num = num;
    }

    /**
     * Leaves svgaPath null and count and num zero, so a dialog created this way has no asset path
     * to decode.
     */
    public UseRushCardDialog() {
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
        View view = inflater.inflate(R.layout.dialog_use_rush_card_result, container, false);
        // Returning true consumes the key. Back returns false, so the dialog's default back
        // handling still runs, while every other key is swallowed.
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
        SVGAImageView svga_draw_result = view.findViewById(R.id.svga_view_ranking_rush);
        SVGAParser parser = new SVGAParser(getContext());
        // The completion callback builds the dynamic text and starts playback. The SVGACallback
        // registered below handles the end of that playback.
        parser.decodeFromAssets(svgaPath, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                if(svga_draw_result!=null){
                    SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                    SpannableStringBuilder ssb1 = new SpannableStringBuilder(String.valueOf(num));
                    ssb1.setSpan(new ForegroundColorSpan(svga_draw_result.getResources().getColor(R.color.black)), 0, ssb1.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    TextPaint textpaint = new TextPaint();
                    textpaint.setTextSize(60);
                    textpaint.setShadowLayer(3.0F, 2.0F, 2.0F, 2130706432);
                    textpaint.setFakeBoldText(true);
                    // The layout width passed here is the character count in pixels, e.g. num 12
                    // gives "12" and a width of 2.
                    StaticLayout staticLayout = new StaticLayout(ssb1, 0, ssb1.length(), textpaint, ssb1.length(), Layout.Alignment.ALIGN_CENTER, 1.0F, 1.0F, false);
                    // The key must match an image key inside the SVGA file for this text to
                    // replace that layer.
                    dynamicEntity.setDynamicText(staticLayout, "mingci");

                    // With count 5 this yields "+5", drawn smaller than the num text (size 20
                    // versus 60) and left-aligned.
                    SpannableStringBuilder ssb2 = new SpannableStringBuilder("+"+count);
                    ssb2.setSpan(new ForegroundColorSpan(svga_draw_result.getResources().getColor(R.color.black)), 0, ssb2.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    TextPaint textpaint2 = new TextPaint();
                    textpaint2.setTextSize(20);
                    textpaint2.setShadowLayer(3.0F, 2.0F, 2.0F, 2130706432);
                    textpaint2.setFakeBoldText(true);
                    StaticLayout staticLayout2 = new StaticLayout(ssb2, 0, ssb2.length(), textpaint2, ssb2.length(), Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false);
                    dynamicEntity.setDynamicText(staticLayout2, "louceng");

                    SVGADrawable drawable = new SVGADrawable(videoItem, dynamicEntity);
                    svga_draw_result.setImageDrawable(drawable);
                    // One loop means onFinished fires after a single pass, which is what closes
                    // the dialog.
                    svga_draw_result.setLoops(1);
                    svga_draw_result.startAnimation();
                }
            }

            // Decode errors are ignored, so the dialog stays open without animation, and neither
            // onConfirm nor dismissal happens.
            @Override
            public void onError() {

            }
        }, list -> {

        });
        svga_draw_result.setCallback(new SVGACallback() {
            @Override
            public void onFinished() {
                //已完成
                listener.onConfirm();
                // Allowing state loss lets the dismissal go through even if the host has already
                // saved its state.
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

    private Listener listener;

    public interface Listener {
        void onConfirm();
    }

    public void setListener(Listener l) {
        listener = l;
    }

    @Override
    public void onStart() {
        super.onStart();
        /* 设置背景透明度：0（透明）~1（不透明） */
        Window window = getDialog().getWindow();
        // The background is set transparent again here, as in onCreateView, and the window is then
        // centred with the activity behind it dimmed by 0.8.
        window.setBackgroundDrawable(new ColorDrawable(0));
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.dimAmount = 0.8f;
        // The width equals the full screen width, e.g. a 1080-pixel-wide display gives a dialog
        // 1080 pixels wide.
        params.width = 1 * dm.widthPixels;
        window.setAttributes(params);
    }

    @Override
    public void onDestroy() {
        // Nothing is released here, since the view and its animation are owned by the dialog's own
        // lifecycle.
        super.onDestroy();
    }
}
