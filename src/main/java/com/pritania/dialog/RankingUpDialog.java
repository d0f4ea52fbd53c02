/*
 * Plays a one-shot SVGA animation of the user overtaking another ranking entry, with both avatars,
 * ranks, names and counts drawn into it. The constructor takes the two avatar URLs and six display
 * strings. initView loads both avatars as circle-cropped bitmaps on a background thread, then
 * returns to the UI thread to parse the asset, bind the images and texts to named slots and start
 * playback. When playback finishes, the SVGA callback registered earlier reports onConfirm to the
 * listener and dismisses the dialog. onStart sizes the window to the full screen width.
 */
package com.pritania.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.graphics.Color;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bytedance.msdk.adapter.util.ThreadHelper;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.pritania.R;

import org.jetbrains.annotations.NotNull;

import java.util.concurrent.ExecutionException;

/**
 * 排行榜升级
 */
public class RankingUpDialog extends DialogFragment {

    /**
     * Display texts bound into the animation. Ranks and counts are laid out centred; names are
     * laid out left-aligned.
     */
    String myRanking;
    String otherRanking;
    String  myName;
    String otherName;
    String myCount;
    String otherCount;

    public RankingUpDialog(){

    }
    /**
     * Every value is kept only in a field, so an instance rebuilt through the no-argument
     * constructor has all of them null.
     */
    public RankingUpDialog(String myUrl, String otherUrl,String myRanking,String otherRanking,String myName,String otherName,String myCount,String otherCount){
        this.myUrl = myUrl;
        this.otherUrl = otherUrl;
        this.myRanking = myRanking;
        this.otherRanking = otherRanking;
        this.myName = myName;
        this.otherName = otherName;
        this.myCount = myCount;
        this.otherCount = otherCount;
    }

    private String myUrl;
    private String otherUrl;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_ranking_up, container, false);
        // Returns true, consuming the event, for every key except Back. Back returns false and so
        // falls through to the dialog's default handling.
        getDialog().setOnKeyListener((dialog, keyCode, event) -> keyCode != KeyEvent.KEYCODE_BACK);
        initView(view);
        return view;
    }

    private void initView(View view) {
        // The context is captured here because the worker thread and the parse callback both use
        // it after initView has returned.
        Context context = requireContext();
        SVGAImageView svgaImageView = view.findViewById(R.id.svga_view_ranking_rush);
        // An array lets the worker lambda store results through an effectively final local. Slot 0
        // holds the user's avatar and slot 1 the other entry's.
        Bitmap[] mBitmap = new Bitmap[2];
        // Glide's submit().get() blocks until the image is ready, so both loads run off the main
        // thread, one after the other. The animation is parsed only after both succeed.
        new Thread(() -> {
            try {
                mBitmap[0] = Glide.with(context).asBitmap().load(myUrl).apply(RequestOptions.bitmapTransform(new CircleCrop())).submit().get();
                mBitmap[1] = Glide.with(context).asBitmap().load(otherUrl).apply(RequestOptions.bitmapTransform(new CircleCrop())).submit().get();
                // The parser and the image view are used on the main thread, so decoding is posted
                // back there once both bitmaps exist.
                ThreadHelper.runOnUiThread(() -> {
                    SVGAParser parser = new SVGAParser(context);
                    //读取assets 目录下的floor_up.svga文件
                    parser.decodeFromAssets("floor_up.svga", new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                            if (svgaImageView == null){
                                return;
                            }
                            Bitmap bitmapsOne = mBitmap[0];
                            Bitmap bitmapsTwo = mBitmap[1];
                            SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                            // These keys name image slots inside floor_up.svga, so they must match
                            // the names used in that file.
                            dynamicEntity.setDynamicImage(bitmapsOne, "avatarone");
                            dynamicEntity.setDynamicImage(bitmapsTwo, "avatartwo");
                            // Each of the six text slots follows the same recipe. A black
                            // foreground span covers the whole string, a 16px fake-bold paint gets
                            // a drop shadow of radius 3 offset by 2,2 in half-transparent black,
                            // and the resulting StaticLayout is handed to the dynamic entity under
                            // a slot key.
                            SpannableStringBuilder Ranking = new SpannableStringBuilder(myRanking); //自定义文字
                            //设置文字颜色
                            Ranking.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.black)),0,  Ranking.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            TextPaint textRankingPaint = new TextPaint();
                            textRankingPaint.setTextSize(16);
                            textRankingPaint.setShadowLayer(3f, 2f, 2f, 0x7F000000);
                            textRankingPaint.setFakeBoldText(true);
                            // The width argument is the string's character count, and line spacing
                            // is multiplier 1 plus 1px extra. For example, a rank of "12" is laid
                            // out with width 2.
                            StaticLayout stringDrawable1 = new StaticLayout(Ranking, 0,
                                    Ranking.length(), textRankingPaint, Ranking.length(), Layout.Alignment.ALIGN_CENTER, 1, 1, false);
                            dynamicEntity.setDynamicText(stringDrawable1,  "rankone");
                            SpannableStringBuilder Ranking1 = new SpannableStringBuilder(otherRanking); //自定义文字
                            //设置文字颜色
                            Ranking1.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.black)),0,  Ranking1.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            TextPaint textRankingPaint1 = new TextPaint();
                            textRankingPaint1.setTextSize(16);
                            textRankingPaint1.setShadowLayer(3f, 2f, 2f, 0x7F000000);
                            textRankingPaint1.setFakeBoldText(true);
                            StaticLayout stringDrawable2 = new StaticLayout(Ranking1, 0,
                                    Ranking1.length(), textRankingPaint1, Ranking1.length(), Layout.Alignment.ALIGN_CENTER, 1, 1, false);
                            dynamicEntity.setDynamicText(stringDrawable2,"ranktwo");

                            SpannableStringBuilder name = new SpannableStringBuilder(myName); //自定义文字
                            //设置文字颜色
                            name.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.black)),0,  name.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            TextPaint nameTextPaint = new TextPaint();
                            nameTextPaint.setTextSize(16);
                            nameTextPaint.setShadowLayer(3f, 2f, 2f, 0x7F000000);
                            nameTextPaint.setFakeBoldText(true);
                            // Names use ALIGN_NORMAL, while ranks and counts use ALIGN_CENTER.
                            StaticLayout nameDrawable = new StaticLayout(name, 0,
                                    name.length(), nameTextPaint, name.length(), Layout.Alignment.ALIGN_NORMAL, 1, 1, false);
                            dynamicEntity.setDynamicText(nameDrawable,  "nameone");


                            SpannableStringBuilder name1 = new SpannableStringBuilder(otherName); //自定义文字
                            //设置文字颜色
                            name1.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.black)),0,  name1.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            TextPaint nameTextPaint1 = new TextPaint();
                            nameTextPaint1.setTextSize(16);
                            nameTextPaint1.setShadowLayer(3f, 2f, 2f, 0x7F000000);
                            nameTextPaint1.setFakeBoldText(true);
                            StaticLayout nameDrawable1 = new StaticLayout(name1, 0,
                                    name1.length(), nameTextPaint1, name1.length(), Layout.Alignment.ALIGN_NORMAL, 1, 1, false);
                            dynamicEntity.setDynamicText(nameDrawable1,"nametwo");

                            SpannableStringBuilder count = new SpannableStringBuilder(myCount); //自定义文字
                            //设置文字颜色
                            count.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.black)),0,  count.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            TextPaint countTextPaint = new TextPaint();
                            countTextPaint.setTextSize(16);
                            countTextPaint.setShadowLayer(3f, 2f, 2f, 0x7F000000);
                            countTextPaint.setFakeBoldText(true);
                            StaticLayout countDrawable = new StaticLayout(count, 0,
                                    count.length(), countTextPaint, count.length(), Layout.Alignment.ALIGN_CENTER, 1, 1, false);
                            dynamicEntity.setDynamicText(countDrawable,  "flloorone");

                            SpannableStringBuilder count1 = new SpannableStringBuilder(otherCount); //自定义文字
                            //设置文字颜色
                            count1.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.black)),0,  count1.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            TextPaint countTextPaint1 = new TextPaint();
                            countTextPaint1.setTextSize(16);
                            countTextPaint1.setShadowLayer(3f, 2f, 2f, 0x7F000000);
                            countTextPaint1.setFakeBoldText(true);
                            StaticLayout countDrawable1 = new StaticLayout(count1, 0,
                                    count1.length(), countTextPaint1, count1.length(), Layout.Alignment.ALIGN_CENTER, 1, 1, false);
                            dynamicEntity.setDynamicText(countDrawable1,  "floortwo");

                            // Wrapping the parsed video with the dynamic entity applies every
                            // image and text replacement. setLoops(1) plays it once, so onFinished
                            // fires after a single run.
                            SVGADrawable drawable = new SVGADrawable(videoItem,dynamicEntity);
                            svgaImageView.setImageDrawable(drawable);
                            svgaImageView.setLoops(1);
                            svgaImageView.startAnimation();
                        }

                        @Override
                        public void onError() {

                        }
                    }, dynamics -> {
                    });
                });
            } catch (ExecutionException e) {
                // If either avatar load fails or the thread is interrupted, the animation is never
                // parsed or started. onFinished then never runs, and the dialog stays open until
                // it is dismissed some other way.
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }).start();
        // Registered synchronously, before the worker thread can finish, so the callback is in
        // place when the animation starts.
        svgaImageView.setCallback(new SVGACallback() {
            @Override
            public void onPause() {

            }

            @Override
            public void onFinished() {
                // The listener is invoked before the dialog dismisses itself, and it is used
                // without a null check, so setListener has to be called before showing.
                listener.onConfirm();
                dismissAllowingStateLoss();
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

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams lp = window.getAttributes();
        // The window is centred, takes the full screen width (the factor of 1 keeps it at
        // widthPixels), and dims what is behind it by 80%.
        lp.gravity = Gravity.CENTER;
        lp.dimAmount = 0.8f;
        lp.width = (int) (dm.widthPixels * 1);
        window.setAttributes(lp);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 提醒对话框回调
     */
    public interface Listener {
        /**
         * 确定回调
         */
        void onConfirm();
    }
}
