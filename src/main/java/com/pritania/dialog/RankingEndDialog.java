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
import androidx.fragment.app.DialogFragment;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.pritania.R;

public class RankingEndDialog extends DialogFragment {

    private Listener listener;
    private String svgaPath, drawCount, ranking;

    public RankingEndDialog() {
    }

    public RankingEndDialog(String svgaPath, String drawCount, String ranking) {
        this.svgaPath = svgaPath;
        this.drawCount = drawCount;
        this.ranking = ranking;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        View view = inflater.inflate(R.layout.dialog_ranking_end, container, false);
        getDialog().setOnKeyListener((dialog, keyCode, event) -> keyCode != KeyEvent.KEYCODE_BACK);
        initView(view);
        return view;
    }

    private void initView(View v) {
        SVGAImageView svgaRankingEnd = v.findViewById(R.id.svga_view_ranking_end);
        SVGAParser parser = new SVGAParser(getContext());
        parser.decodeFromAssets(svgaPath, new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(@NonNull SVGAVideoEntity svgaVideoEntity) {
                        if (svgaRankingEnd != null) {
                            SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                            SpannableStringBuilder ssb = new SpannableStringBuilder(String.valueOf(ranking));
                            ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, ssb.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                            TextPaint paint = new TextPaint();
                            paint.setTextSize(48);
                            paint.setShadowLayer(3, 2, 2, 0x7F000000);
                            paint.setFakeBoldText(true);
                            StaticLayout myStaticLayout = new StaticLayout(ssb, 0, ssb.length(), paint, ssb.length(), Layout.Alignment.ALIGN_CENTER, 1.0f, 1.0f, false);
                            dynamicEntity.setDynamicText(myStaticLayout, "img_498");
                            SpannableStringBuilder count = new SpannableStringBuilder(String.valueOf(drawCount));
                            count.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, count.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                            TextPaint textPaint = new TextPaint();
                            textPaint.setTextSize(36);
                            textPaint.setShadowLayer(3, 2, 2, 0x7F000000);
                            textPaint.setFakeBoldText(true);
                            myStaticLayout = new StaticLayout(count, 0, count.length(), textPaint, count.length(), Layout.Alignment.ALIGN_CENTER, 1.0f, 1.0f, false);
                            dynamicEntity.setDynamicText(myStaticLayout, "img_404");
                            SVGADrawable drawable = new SVGADrawable(svgaVideoEntity, dynamicEntity);
                            svgaRankingEnd.setImageDrawable(drawable);
                            svgaRankingEnd.setVisibility(View.VISIBLE);
                            svgaRankingEnd.setLoops(1);
                            svgaRankingEnd.startAnimation();
                        }
                    }

                    @Override
                    public void onError() {

                    }
                }, list -> {

                }
        );
        svgaRankingEnd.setCallback(new SVGACallback() {
            @Override
            public void onPause() {

            }

            @Override
            public void onFinished() {
                listener.onConfirm();
                dismissAllowingStateLoss();
            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onStep(int frame, double percentage) {

            }
        });
    }

    public interface Listener {
        void onConfirm();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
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

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
