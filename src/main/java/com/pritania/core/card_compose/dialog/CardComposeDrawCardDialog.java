/*
 * Shows the result of drawing five cards as one SVGA animation, with each card's picture and
 * quality-specific frame swapped into named image slots. onCreateView checks that at least five
 * beans exist, then starts initSvgaData, which loads the five pictures and six frame bitmaps on a
 * worker thread. It then parses the asset on the UI thread and builds an SVGADynamicEntity from
 * them. The three getPic* helpers map a card index 0–4 to slot keys. The confirm button is shown
 * when the single animation loop finishes, and both buttons dismiss the dialog.
 */
package com.pritania.core.card_compose.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bytedance.msdk.adapter.util.ThreadHelper;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.pritania.R;
import com.pritania.core.card_compose.bean.CardComposeDrawCardBean;
import com.pritania.listener.OnFastClickListener;
import com.pritania.plugs.SimpleSVGACallback;
import com.pritania.util.GlideRoundTransform;
import com.pritania.util.log.KLog;

import java.util.List;
import java.util.concurrent.ExecutionException;

public class CardComposeDrawCardDialog extends DialogFragment {

    /**
     * Cards to display, set only by the one-argument constructor; indices 0–4 are read, and any
     * further entries are ignored.
     */
    List<CardComposeDrawCardBean> beans;
    /**
     * Animation view; initSvgaData's parse callback checks it for null before filling and playing
     * it.
     */
    SVGAImageView svgaShow;
    /**
     * Made visible from the animation's onFinished callback.
     */
    TextView tvConfirm;
    private ImageView ivBack;

    public CardComposeDrawCardDialog(List<CardComposeDrawCardBean> beans) {
        this.beans = beans;
    }

    /**
     * When the framework builds the dialog through this constructor, beans stays null and
     * onCreateView dismisses at once.
     */
    public CardComposeDrawCardDialog() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.DialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Clears the window background so only the inflated layout and the dim show.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        View view = inflater.inflate(R.layout.dialog_card_compose_draw_card, container, false);
        svgaShow = view.findViewById(R.id.svga_dialog_result_bg);
        tvConfirm = view.findViewById(R.id.tv_confirm);
        ivBack = view.findViewById(R.id.iv_back);
        // Fewer than five cards would make initSvgaData's get(0)..get(4) calls throw, so the
        // dialog closes before any loading starts; null and empty lists fall under the same check.
        if (beans == null || beans.isEmpty() || beans.size() < 5) {
            dismissAllowingStateLoss();
            return view;
        }
        // Loading starts before listeners are attached, but it runs asynchronously, so both finish
        // setup before any bitmap arrives.
        initSvgaData();
        initListen();
        return view;
    }

    private void initSvgaData() {
        // The context is captured on the main thread because the worker thread below must not call
        // requireContext itself.
        Context context = requireContext();
        // A plain thread is used because Glide's submit().get() blocks until the image is ready
        // and may not run on the main thread.
        new Thread(() -> {
            try {

                // Shared by all five loads: automatic disk caching and a rounding transform with
                // radius 4.
                RequestOptions options = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .transform(new GlideRoundTransform(4));

                // Blocks this thread until the first card's picture is decoded; a failure throws
                // ExecutionException and skips everything after it, including the animation.
                Bitmap bmp1 = Glide.with(context)
                        .asBitmap() // 最关键的是这里，强制返回一个静态位图
                        .load(beans.get(0).getPicture())
                        .apply(options)
                        .submit()
                        .get();

                Bitmap bmp2 = Glide.with(context)
                        .asBitmap() // 最关键的是这里，强制返回一个静态位图
                        .load(beans.get(1).getPicture())
                        .apply(options)
                        .submit()
                        .get();

                Bitmap bmp3 = Glide.with(context)
                        .asBitmap() // 最关键的是这里，强制返回一个静态位图
                        .load(beans.get(2).getPicture())
                        .apply(options)
                        .submit()
                        .get();

                Bitmap bmp4 = Glide.with(context)
                        .asBitmap() // 最关键的是这里，强制返回一个静态位图
                        .load(beans.get(3).getPicture())
                        .apply(options)
                        .submit()
                        .get();

                Bitmap bmp5 = Glide.with(context)
                        .asBitmap() // 最关键的是这里，强制返回一个静态位图
                        .load(beans.get(4).getPicture())
                        .apply(options)
                        .submit()
                        .get();

                // Frame and background images for the three quality branches below, decoded once
                // and reused by every card with the same quality.
                Bitmap bmpType1 = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_card_compose_bg_type1);
                Bitmap bmpType3 = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_card_compose_bg_type3);
                Bitmap bmpType4 = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_card_compose_bg_type4);
                Bitmap bmpType1Bg = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_card_compose_bg_type1_bg);
                Bitmap bmpType3Bg = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_card_compose_bg_type3_bg);
                Bitmap bmpType4Bg = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_card_compose_bg_type4_bg);
                // Parsing and view updates must happen on the UI thread, so the bitmaps are handed
                // over here.
                ThreadHelper.runOnUiThread(() -> {
                    SVGAParser parser = new SVGAParser(context);
                    // The list callback passed last is left empty, and onError does nothing, so a
                    // parse failure leaves the view unchanged.
                    parser.decodeFromAssets("card_compose_draw_card_five.svga", new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                            // The view was captured in onCreateView; the check guards the callback
                            // against a null reference.
                            if (svgaShow != null) {
                                // Collects replacements keyed by slot name; each card fills three
                                // slots: its picture, a background and a frame.
                                SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                                try {
                                    KLog.d("mmm+进来了" + beans.size());

                                    // Quality 1 and 3 pick their own frame set; any other value,
                                    // for example 2 or 5, falls to the type4 set.
                                    if (beans.get(0).getCardQuality() == 1) {
                                        dynamicEntity.setDynamicImage(bmp1, getPic(0));
                                        dynamicEntity.setDynamicImage(bmpType1Bg, getPicBg(0));
                                        dynamicEntity.setDynamicImage(bmpType1, getPicFragment(0));
                                    } else if (beans.get(0).getCardQuality() == 3) {
                                        dynamicEntity.setDynamicImage(bmp1, getPic(0));
                                        dynamicEntity.setDynamicImage(bmpType3Bg, getPicBg(0));
                                        dynamicEntity.setDynamicImage(bmpType3, getPicFragment(0));
                                    } else {
                                        dynamicEntity.setDynamicImage(bmp1, getPic(0));
                                        dynamicEntity.setDynamicImage(bmpType4Bg, getPicBg(0));
                                        dynamicEntity.setDynamicImage(bmpType4, getPicFragment(0));
                                    }

                                    if (beans.get(1).getCardQuality() == 1) {
                                        dynamicEntity.setDynamicImage(bmp2, getPic(1));
                                        dynamicEntity.setDynamicImage(bmpType1Bg, getPicBg(1));
                                        dynamicEntity.setDynamicImage(bmpType1, getPicFragment(1));
                                    } else if (beans.get(1).getCardQuality() == 3) {
                                        dynamicEntity.setDynamicImage(bmp2, getPic(1));
                                        dynamicEntity.setDynamicImage(bmpType3Bg, getPicBg(1));
                                        dynamicEntity.setDynamicImage(bmpType3, getPicFragment(1));
                                    } else {
                                        dynamicEntity.setDynamicImage(bmp2, getPic(1));
                                        dynamicEntity.setDynamicImage(bmpType4Bg, getPicBg(1));
                                        dynamicEntity.setDynamicImage(bmpType4, getPicFragment(1));
                                    }

                                    if (beans.get(2).getCardQuality() == 1) {
                                        dynamicEntity.setDynamicImage(bmp3, getPic(2));
                                        dynamicEntity.setDynamicImage(bmpType1Bg, getPicBg(2));
                                        dynamicEntity.setDynamicImage(bmpType1, getPicFragment(2));
                                    } else if (beans.get(2).getCardQuality() == 3) {
                                        dynamicEntity.setDynamicImage(bmp3, getPic(2));
                                        dynamicEntity.setDynamicImage(bmpType3Bg, getPicBg(2));
                                        dynamicEntity.setDynamicImage(bmpType3, getPicFragment(2));
                                    } else {
                                        dynamicEntity.setDynamicImage(bmp3, getPic(2));
                                        dynamicEntity.setDynamicImage(bmpType4Bg, getPicBg(2));
                                        dynamicEntity.setDynamicImage(bmpType4, getPicFragment(2));
                                    }

                                    if (beans.get(3).getCardQuality() == 1) {
                                        dynamicEntity.setDynamicImage(bmp4, getPic(3));
                                        dynamicEntity.setDynamicImage(bmpType1Bg, getPicBg(3));
                                        dynamicEntity.setDynamicImage(bmpType1, getPicFragment(3));
                                    } else if (beans.get(3).getCardQuality() == 3) {
                                        dynamicEntity.setDynamicImage(bmp4, getPic(3));
                                        dynamicEntity.setDynamicImage(bmpType3Bg, getPicBg(3));
                                        dynamicEntity.setDynamicImage(bmpType3, getPicFragment(3));
                                    } else {
                                        dynamicEntity.setDynamicImage(bmp4, getPic(3));
                                        dynamicEntity.setDynamicImage(bmpType4Bg, getPicBg(3));
                                        dynamicEntity.setDynamicImage(bmpType4, getPicFragment(3));
                                    }

                                    if (beans.get(4).getCardQuality() == 1) {
                                        dynamicEntity.setDynamicImage(bmp5, getPic(4));
                                        dynamicEntity.setDynamicImage(bmpType1Bg, getPicBg(4));
                                        dynamicEntity.setDynamicImage(bmpType1, getPicFragment(4));
                                    } else if (beans.get(4).getCardQuality() == 3) {
                                        dynamicEntity.setDynamicImage(bmp5, getPic(4));
                                        dynamicEntity.setDynamicImage(bmpType3Bg, getPicBg(4));
                                        dynamicEntity.setDynamicImage(bmpType3, getPicFragment(4));
                                    } else {
                                        dynamicEntity.setDynamicImage(bmp5, getPic(4));
                                        dynamicEntity.setDynamicImage(bmpType4Bg, getPicBg(4));
                                        dynamicEntity.setDynamicImage(bmpType4, getPicFragment(4));
                                    }
                                } catch (Exception e) {
                                    // An exception while filling slots is only logged; playback
                                    // still proceeds with whatever slots were set before it.
                                    KLog.d("mmm+错误");
                                }


                                // Shown before playing.
                                svgaShow.setVisibility(View.VISIBLE);
                                // The drawable combines the parsed animation with the slot
                                // replacements, so the animation itself stays unchanged.
                                SVGADrawable drawable = new SVGADrawable(videoItem, dynamicEntity);
                                svgaShow.setImageDrawable(drawable);
                                //设置循环次数，如果不设置的话，Android默认是无限循环
                                svgaShow.setLoops(1);
                                //开始播放
                                svgaShow.startAnimation();
                                // The callback is attached after startAnimation; onFinished fires
                                // when the single loop set above ends.
                                svgaShow.setCallback(new SimpleSVGACallback() {
                                    @Override
                                    public void onFinished() {
                                        super.onFinished();
                                        // Only at this point does the user get the confirm button.
                                        tvConfirm.setVisibility(View.VISIBLE);
                                    }
                                });
                            }
                        }

                        @Override
                        public void onError() {

                        }
                    }, list -> {

                    });
                });
            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * Loads one card picture with the same options as initSvgaData but through the activity; it
     * blocks and throws the same checked exceptions, so it must run off the main thread.
     */
    private Bitmap getBitmap(int position) throws ExecutionException, InterruptedException {
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .transform(new GlideRoundTransform(4));

        Bitmap bmp = Glide.with(getActivity())
                .asBitmap() // 最关键的是这里，强制返回一个静态位图
                .load(beans.get(position).getPicture())
                .apply(options)
                .submit()
                .get();
        return bmp;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window only exists once the dialog is started, so its layout is adjusted here rather
        // than in onCreate.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        // Dims content behind the dialog to 90 percent.
        params.dimAmount = 0.9f;
        // Full screen width, taken from the activity display metrics; multiplying by 1 keeps the
        // value unchanged.
        params.width = (int) (dm.widthPixels * 1);
        window.setAttributes(params);


    }

    private void initListen() {
        // OnFastClickListener routes clicks through onViewClick; both buttons simply dismiss,
        // allowing state loss so a dismiss after the state is saved does not throw.
        tvConfirm.setOnClickListener(new OnFastClickListener() {
            @Override
            public void onViewClick(View view) {
                dismissAllowingStateLoss();
            }
        });
        ivBack.setOnClickListener(new OnFastClickListener() {
            @Override
            public void onViewClick(View view) {
                try{
                    dismissAllowingStateLoss();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Slot keys for each card's picture, indexed 0–4 in the same order as beans; any other index
     * returns the empty string.
     */
    final String getPic(int position) {
        switch (position) {
            case 0:
                return "pic_one_item";
            case 1:
                return "pic_two_item";
            case 2:
                return "pic_three_item";
            case 3:
                return "pic_four_item";
            case 4:
                return "pic_five_item";
            default:
                return "";
        }
    }

    /**
     * Slot keys for each card's background, matching the index order of getPic.
     */
    final String getPicBg(int position) {
        switch (position) {
            case 0:
                return "pic_one_back";
            case 1:
                return "pic_two_back";
            case 2:
                return "pic_three_back";
            case 3:
                return "pic_four_back";
            case 4:
                return "pic_five_back";
            default:
                return "";
        }
    }

    /**
     * Slot keys for each card's frame overlay, filled from the quality-specific bitmaps.
     */
    final String getPicFragment(int position) {
        switch (position) {
            case 0:
                return "pic_one";
            case 1:
                return "pic_two";
            case 2:
                return "pic_three";
            case 3:
                return "pic_four";
            case 4:
                return "pic_five";
            default:
                return "";
        }
    }
}
