/*
 * Shows an eight-slot card-composing dialog for one CardComposeBean and drives it through draw and
 * compose requests on CardComposeViewModel. onCreateView binds the views, loads the card picture
 * into every slot, draws the slot state from the bean's count, asks for the success rate and
 * subscribes to three LiveData results. Tapping a finger on an empty slot requests a draw, either
 * after a reward video or by spending a locally stored try. The draw result updates the count,
 * redraws the slots and plays a light animation on the newly filled slot. With all slots filled,
 * the confirm button sends the compose request, and a success result plays a full-screen SVGA
 * built from the card bitmaps, then closes the dialog and opens the record screen.
 */
package com.pritania.core.card_compose.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bytedance.msdk.adapter.util.ThreadHelper;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.lanrotro.toast.ToastUtil;
import com.lanrotro.umeng.statistics.StatisticsHelper;
import com.pritania.R;
import com.pritania.advertisement.AdManage;
import com.pritania.core.card_compose.activity.CardComposeRecordActivity;
import com.pritania.core.card_compose.bean.CardComposeAppointCardInfoBean;
import com.pritania.core.card_compose.bean.CardComposeBean;
import com.pritania.core.card_compose.cache.SpCardTimes;
import com.pritania.core.card_compose.event.CardComposeRefreshCardListEvent;
import com.pritania.core.card_compose.model.CardComposeViewModel;
import com.pritania.event.EventBusHelper;
import com.pritania.plugs.SimpleSVGACallback;
import com.pritania.util.FastClickUtil;
import com.pritania.util.GlideRoundTransform;
import com.pritania.util.ImageUtils;
import com.sw.basiclib.advertisement.callback.impl.RewardVideoAdCallBackImpls;
import com.sw.basiclib.advertisement.config.AdConfig;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class CardComposeEightDialog extends DialogFragment implements View.OnClickListener {
    /**
     * The card being composed; its picture, id and count drive every request and the slot display.
     * It is set only through the one-argument constructor, and the draw observer overwrites its
     * count.
     */
    private CardComposeBean bean;
    private CardComposeViewModel cardComposeViewModel;
    private ImageView ivBack;
    private TextView tvRate, tvConfirm;
    /**
     * Finger views over slots one to eight; a visible finger marks a slot that is still empty and
     * can be tapped to draw.
     */
    private ImageView ivFingerOne, ivFingerTwo, ivFingerThree, ivFingerFour, ivFingerFive, ivFingerSix, ivFingerSeven, ivFingerEight;
    /**
     * Light animation views for slots two to eight only; each is shown for one play and hidden
     * again when it finishes.
     */
    private SVGAImageView svgaLightTwo, svgaLightThree, svgaLightFour, svgaLightFive, svgaLightSix, svgaLightSeven, svgaLightEight;
    /**
     * Root of the slot layout; made INVISIBLE, which keeps its space, while the final compose
     * animation plays in svgaImageView.
     */
    ConstraintLayout clMainShow;
    SVGAImageView svgaImageView;

    /**
     * Picture views for the eight slots; all of them show the same card picture.
     */
    private ImageView cardOne, cardTwo, cardThree, cardFour, cardFive, cardSix, cardSeven, cardEight;
    /**
     * Background views for the eight slots; initView gives an empty slot the placeholder image and
     * a filled slot a transparent color.
     */
    private ImageView cardOneBg, cardTwoBg, cardThreeBg, cardFourBg, cardFiveBg, cardSixBg, cardSevenBg, cardEightBg;

    /**
     * The normal entry point; the bean passed here is what onCreateView requires to build
     * anything.
     */
    public CardComposeEightDialog(CardComposeBean bean) {
        this.bean = bean;
    }

    /**
     * With this constructor bean stays null, so onCreateView dismisses the dialog at once and
     * returns no view.
     */
    public CardComposeEightDialog() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle is called here, before the dialog is built in onCreateDialog, so the
        // DialogStyle theme applies to it.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without a bean there is no picture, id or count to show, so the dialog closes itself
        // instead of building the layout.
        if (bean == null) {
            dismissAllowingStateLoss();
            return null;
        }
        // A transparent window background lets only the layout's own drawing show; onStart sets it
        // again together with the window size.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View contentView = inflater.inflate(R.layout.dialog_card_compose_eight, container, false);

        // 获取卡图片
        cardOne = contentView.findViewById(R.id.iv_card_one);
        cardTwo = contentView.findViewById(R.id.iv_card_two);
        cardThree = contentView.findViewById(R.id.iv_card_three);
        cardFour = contentView.findViewById(R.id.iv_card_four);
        cardFive = contentView.findViewById(R.id.iv_card_five);
        cardSix = contentView.findViewById(R.id.iv_card_six);
        cardSeven = contentView.findViewById(R.id.iv_card_seven);
        cardEight = contentView.findViewById(R.id.iv_card_eight);

        // 卡背景
        cardOneBg = contentView.findViewById(R.id.iv_card_one_bg);
        cardTwoBg = contentView.findViewById(R.id.iv_card_two_bg);
        cardThreeBg = contentView.findViewById(R.id.iv_card_three_bg);
        cardFourBg = contentView.findViewById(R.id.iv_card_four_bg);
        cardFiveBg = contentView.findViewById(R.id.iv_card_five_bg);
        cardSixBg = contentView.findViewById(R.id.iv_card_six_bg);
        cardSevenBg = contentView.findViewById(R.id.iv_card_seven_bg);
        cardEightBg = contentView.findViewById(R.id.iv_card_eight_bg);

        // 卡上面手指
        ivFingerOne = contentView.findViewById(R.id.iv_card_finger_one);
        ivFingerTwo = contentView.findViewById(R.id.iv_card_finger_two);
        ivFingerThree = contentView.findViewById(R.id.iv_card_finger_three);
        ivFingerFour = contentView.findViewById(R.id.iv_card_finger_four);
        ivFingerFive = contentView.findViewById(R.id.iv_card_finger_five);
        ivFingerSix = contentView.findViewById(R.id.iv_card_finger_six);
        ivFingerSeven = contentView.findViewById(R.id.iv_card_finger_seven);
        ivFingerEight = contentView.findViewById(R.id.iv_card_finger_eight);

        // svga 光
        svgaLightTwo = contentView.findViewById(R.id.svga_show_light_two);
        svgaLightThree = contentView.findViewById(R.id.svga_show_light_three);
        svgaLightFour = contentView.findViewById(R.id.svga_show_light_four);
        svgaLightFive = contentView.findViewById(R.id.svga_show_light_five);
        svgaLightSix = contentView.findViewById(R.id.svga_show_light_six);
        svgaLightSeven = contentView.findViewById(R.id.svga_show_light_seven);
        svgaLightEight = contentView.findViewById(R.id.svga_show_light_eight);

        tvRate = contentView.findViewById(R.id.tv_next_rate);
        tvConfirm = contentView.findViewById(R.id.tv_confirm);
        ivBack = contentView.findViewById(R.id.iv_back);
        clMainShow = contentView.findViewById(R.id.cl_main_show);

        svgaImageView = contentView.findViewById(R.id.svga_compose);

        // The model is scoped to this fragment, so one instance serves every request, click and
        // observer in this class for as long as the dialog lives.
        cardComposeViewModel = new ViewModelProvider(this).get(CardComposeViewModel.class);

        // Every slot loads the same picture; the backgrounds chosen in initView decide which slots
        // look empty.
        ImageUtils.loadImgByUrl(cardOne, bean.getPicture());
        ImageUtils.loadImgByUrl(cardTwo, bean.getPicture());
        ImageUtils.loadImgByUrl(cardThree, bean.getPicture());
        ImageUtils.loadImgByUrl(cardFour, bean.getPicture());
        ImageUtils.loadImgByUrl(cardFive, bean.getPicture());
        ImageUtils.loadImgByUrl(cardSix, bean.getPicture());
        ImageUtils.loadImgByUrl(cardSeven, bean.getPicture());
        ImageUtils.loadImgByUrl(cardEight, bean.getPicture());
        // Views are bound before these calls because each of them reads the fields. Observers
        // registered after the rate request still get the latest LiveData value once they become
        // active.
        initView();
        initRateData();
        initListener();
        initResponseListener();
        return contentView;
    }

    /**
     * Requests the card's info by id; the answer arrives through getAppointCardInfoBean and fills
     * tvRate with the success rate.
     */
    private void initRateData() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("id", String.valueOf(bean.getId()));
        cardComposeViewModel.queryCardInfoById(param);
    }

    /**
     * Maps the bean's count to slot state: the first count slots get a transparent background and
     * no finger, and the rest show the empty placeholder with a tappable finger. For example, a
     * count of 3 clears slots one to three and leaves fingers on four to eight. A count of 8 or
     * more, or below 0, falls to default.
     */
    private void initView() {
        switch (bean.getCount()) {
            case 0:
                setCarBgImageResource(
                        R.mipmap.ic_card_compose_empty,
                        R.mipmap.ic_card_compose_empty,
                        R.mipmap.ic_card_compose_empty,
                        R.mipmap.ic_card_compose_empty,
                        R.mipmap.ic_card_compose_empty,
                        R.mipmap.ic_card_compose_empty,
                        R.mipmap.ic_card_compose_empty,
                        R.mipmap.ic_card_compose_empty);
                setIvFingerVisible(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE);
                break;
            case 1:
                setCarBgImageResource(
                        R.color.transparent,
                        R.mipmap.ic_card_compose_empty,
                        R.mipmap.ic_card_compose_empty,
                        R.mipmap.ic_card_compose_empty,
                        R.mipmap.ic_card_compose_empty,
                        R.mipmap.ic_card_compose_empty,
                        R.mipmap.ic_card_compose_empty,
                        R.mipmap.ic_card_compose_empty);
                setIvFingerVisible(View.GONE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE);
                break;
            case 2:
                setCarBgImageResource(
                        R.color.transparent,
                        R.color.transparent,
                        R.mipmap.ic_card_compose_empty,
                        R.mipmap.ic_card_compose_empty,
                        R.mipmap.ic_card_compose_empty,
                        R.mipmap.ic_card_compose_empty,
                        R.mipmap.ic_card_compose_empty,
                        R.mipmap.ic_card_compose_empty);
                setIvFingerVisible(View.GONE, View.GONE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE);
                break;
            case 3:
                setCarBgImageResource(
                        R.color.transparent,
                        R.color.transparent,
                        R.color.transparent,
                        R.mipmap.ic_card_compose_empty,
                        R.mipmap.ic_card_compose_empty,
                        R.mipmap.ic_card_compose_empty,
                        R.mipmap.ic_card_compose_empty,
                        R.mipmap.ic_card_compose_empty);
                setIvFingerVisible(View.GONE, View.GONE, View.GONE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE);
                break;
            case 4:
                setCarBgImageResource(
                        R.color.transparent,
                        R.color.transparent,
                        R.color.transparent,
                        R.color.transparent,
                        R.mipmap.ic_card_compose_empty,
                        R.mipmap.ic_card_compose_empty,
                        R.mipmap.ic_card_compose_empty,
                        R.mipmap.ic_card_compose_empty);
                setIvFingerVisible(View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE);
                break;
            case 5:
                setCarBgImageResource(
                        R.color.transparent,
                        R.color.transparent,
                        R.color.transparent,
                        R.color.transparent,
                        R.color.transparent,
                        R.mipmap.ic_card_compose_empty,
                        R.mipmap.ic_card_compose_empty,
                        R.mipmap.ic_card_compose_empty);
                setIvFingerVisible(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.VISIBLE, View.VISIBLE);
                break;
            case 6:
                setCarBgImageResource(
                        R.color.transparent,
                        R.color.transparent,
                        R.color.transparent,
                        R.color.transparent,
                        R.color.transparent,
                        R.color.transparent,
                        R.mipmap.ic_card_compose_empty,
                        R.mipmap.ic_card_compose_empty);
                setIvFingerVisible(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.VISIBLE);
                break;
            case 7:
                setCarBgImageResource(
                        R.color.transparent,
                        R.color.transparent,
                        R.color.transparent,
                        R.color.transparent,
                        R.color.transparent,
                        R.color.transparent,
                        R.color.transparent,
                        R.mipmap.ic_card_compose_empty);
                setIvFingerVisible(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE);
                break;
            // Every slot is filled here, so no finger remains to tap. This is the only branch that
            // reveals the confirm button and rate text, and no other branch hides them again.
            default:
                setCarBgImageResource(
                        R.color.transparent,
                        R.color.transparent,
                        R.color.transparent,
                        R.color.transparent,
                        R.color.transparent,
                        R.color.transparent,
                        R.color.transparent,
                        R.color.transparent);
                setIvFingerVisible(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);
                tvConfirm.setVisibility(View.VISIBLE);
                tvRate.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Applies one drawable or color resource per slot background, in slot order one to eight.
     */
    private void setCarBgImageResource(int resource1, int resource2, int resource3, int resource4,
                                       int resource5, int resource6, int resource7, int resource8) {
        cardOneBg.setImageResource(resource1);
        cardTwoBg.setImageResource(resource2);
        cardThreeBg.setImageResource(resource3);
        cardFourBg.setImageResource(resource4);
        cardFiveBg.setImageResource(resource5);
        cardSixBg.setImageResource(resource6);
        cardSevenBg.setImageResource(resource7);
        cardEightBg.setImageResource(resource8);
    }

    /**
     * Takes View visibility constants, one per finger view, in slot order one to eight.
     */
    private void setIvFingerVisible(int resource1, int resource2, int resource3, int resource4,
                                    int resource5, int resource6, int resource7, int resource8) {
        ivFingerOne.setVisibility(resource1);
        ivFingerTwo.setVisibility(resource2);
        ivFingerThree.setVisibility(resource3);
        ivFingerFour.setVisibility(resource4);
        ivFingerFive.setVisibility(resource5);
        ivFingerSix.setVisibility(resource6);
        ivFingerSeven.setVisibility(resource7);
        ivFingerEight.setVisibility(resource8);
    }

    /**
     * Registers the three result observers with this fragment as lifecycle owner, so callbacks run
     * only while it is at least started and stop when it is destroyed.
     */
    private void initResponseListener() {
        cardComposeViewModel.getAppointCardInfoBean().observe(this, new Observer<CardComposeAppointCardInfoBean>() {
            @Override
            public void onChanged(CardComposeAppointCardInfoBean bean) {
                // Fills the rate text from the info result requested in initRateData.
                tvRate.setText("成功概率:" + bean.getNextRate() + "%");
            }
        });

        // Draw result: it carries the new card count, which becomes the source of truth for which
        // slots look filled.
        cardComposeViewModel.getAppointCardBean().observe(this, new Observer<CardComposeAppointCardInfoBean>() {
            @Override
            public void onChanged(CardComposeAppointCardInfoBean bean) {
                // The callback parameter shadows the field, so the dialog's own bean is reached
                // through the qualified this.
                if (CardComposeEightDialog.this.bean != null) {
                    CardComposeEightDialog.this.bean.setCount(bean.getCardCount());
                }
                // Redraws the slots, lights the newly filled one, then posts a refresh event on
                // the event bus for card-list listeners.
                initView();
                showSvgaLight(bean.getCardCount());
                EventBusHelper.post(new CardComposeRefreshCardListEvent());
            }
        });

        cardComposeViewModel.getComposeResult().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String result) {
                // Only an exact match of the success literal starts the compose animation; null or
                // any other text is shown in a centered toast after the failure prefix.
                if (result != null && result.equals("合成成功")) {
                    initSvgaData();
                } else {
                    ToastUtil.showAtCenter("合成失败 " + result);
                }
            }
        });
    }

    /**
     * Picks the light view from the new count: counts 2 to 7 use the view of the same number, and
     * any other value, 8 included, uses the eighth view.
     */
    private void showSvgaLight(int cardCount) {
        switch (cardCount) {
            case 2:
                setLightSvga(svgaLightTwo);
                break;
            case 3:
                setLightSvga(svgaLightThree);
                break;
            case 4:
                setLightSvga(svgaLightFour);
                break;
            case 5:
                setLightSvga(svgaLightFive);
                break;
            case 6:
                setLightSvga(svgaLightSix);
                break;
            case 7:
                setLightSvga(svgaLightSeven);
                break;
            default:
                setLightSvga(svgaLightEight);
                break;
        }
    }

    /**
     * Plays the light asset once on the given view and hides it when it finishes. The worker
     * thread only posts the work to the main thread, where the parser is created and the callbacks
     * touch the view. A parse error is ignored, and the trailing lambda discards its list.
     */
    private void setLightSvga(SVGAImageView svga) {
        new Thread(() -> {
            try {
                ThreadHelper.runOnUiThread(() -> {
                    SVGAParser parser = new SVGAParser(getActivity());
                    parser.decodeFromAssets("card_compose_get_light.svga", new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity videoItem) {
                            if (svga != null) {
                                svga.setVideoItem(videoItem);
                                svga.setLoops(1);
                                svga.setVisibility(View.VISIBLE);
                                svga.startAnimation();
                                svga.setCallback(new SimpleSVGACallback() {
                                    @Override
                                    public void onFinished() {
                                        super.onFinished();
                                        svga.setVisibility(View.GONE);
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
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * Builds and plays the final compose animation. The context is captured before the thread
     * starts, and the two bitmaps are fetched with blocking Glide get calls, which must stay off
     * the main thread.
     */
    private void initSvgaData() {
        Context context = requireContext();
        new Thread(() -> {

            try {
                // First bitmap: the card picture with corners rounded by GlideRoundTransform at
                // radius 4, using automatic disk caching.
                RequestOptions options_one = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .transform(new GlideRoundTransform(4)); //设置圆角弧度
                Bitmap bitmap = Glide.with(context).asBitmap().load(bean.getPicture()).apply(options_one).submit().get();

                // 按固定尺寸缩放图像
                RequestOptions options_two = new RequestOptions().override(152, 203).centerInside();
                // centerInside within the 152 by 203 override keeps the aspect ratio. For example,
                // a 304 by 304 source scales by min(152/304, 203/304) = 0.5 to 152 by 152.
                Bitmap bitmapCenter = Glide.with(context).asBitmap().load(bean.getPicture()).apply(options_two).submit().get();

                // Parsing the SVGA and changing views happen back on the main thread, after both
                // bitmaps are ready.
                ThreadHelper.runOnUiThread(() -> {
                    SVGAParser parser = new SVGAParser(context);
                    parser.decodeFromAssets("card_compose_eight.svga", new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity videoItem) {
                            if (svgaImageView != null) {


                                SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                                // Each bitmap replaces the asset image with the matching key: the
                                // rounded one goes to pic_one_item, the fitted one to pic_item.
                                dynamicEntity.setDynamicImage(bitmap, "pic_one_item");
                                dynamicEntity.setDynamicImage(bitmapCenter, "pic_item");

                                clMainShow.setVisibility(View.INVISIBLE);
                                svgaImageView.setVisibility(View.VISIBLE);

                                // 通过解析后的 SVGAVideoEntity 与设置好的 SGVADynamicEntity，创建 Drawable
                                SVGADrawable drawable = new SVGADrawable(videoItem, dynamicEntity);

                                // 将 drawable 传入 SVGAImageView.setImageDrawable，启动动画
                                svgaImageView.setImageDrawable(drawable);
                                svgaImageView.setLoops(1);
                                svgaImageView.startAnimation();
                                // When the single play ends, the dialog closes, the record
                                // activity opens and a refresh event goes out on the event bus.
                                svgaImageView.setCallback(new SimpleSVGACallback() {
                                    @Override
                                    public void onFinished() {
                                        super.onFinished();
                                        dismissAllowingStateLoss();
                                        startActivity(new Intent(getContext(), CardComposeRecordActivity.class));
                                        EventBusHelper.post(new CardComposeRefreshCardListEvent());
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
     * All eight fingers, back and confirm share this one listener; onClick tells them apart by
     * view id.
     */
    private void initListener() {
        ivFingerOne.setOnClickListener(this);
        ivFingerTwo.setOnClickListener(this);
        ivFingerThree.setOnClickListener(this);
        ivFingerFour.setOnClickListener(this);
        ivFingerFive.setOnClickListener(this);
        ivFingerSix.setOnClickListener(this);
        ivFingerSeven.setOnClickListener(this);
        ivFingerEight.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    /**
     * 重新设置dialog的样式
     */
    @Override
    public void onStart() {
        // onStart runs after the dialog window exists, so these layout params override the style:
        // 0.8 dim behind the dialog, centered gravity and full screen width. For example, a screen
        // 1080 pixels wide gives lp.width = 1080.
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // 设置背景颜色为透明
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        //调节灰色背景透明度[0-1]
        lp.dimAmount = 0.8f;
        // 居中显示
        lp.gravity = Gravity.CENTER;
        // 设置宽度为屏幕的 1 倍
        lp.width = (int) (displayMetrics.widthPixels * 1);
        window.setAttributes(lp);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        // The fast-click guard is keyed by view id; a quick repeat tap on the same view returns
        // before any request is made.
        if (FastClickUtil.isFastClick(v.getId())) {
            return;
        }

        switch (v.getId()) {
            case R.id.iv_back:
                dismissAllowingStateLoss();
                break;
            // Every finger sends the same draw request for the card id; the slot that fills comes
            // from the count in the draw result, not from which finger was tapped.
            case R.id.iv_card_finger_one:
            case R.id.iv_card_finger_two:
            case R.id.iv_card_finger_three:
            case R.id.iv_card_finger_four:
            case R.id.iv_card_finger_five:
            case R.id.iv_card_finger_six:
            case R.id.iv_card_finger_seven:
            case R.id.iv_card_finger_eight:
                // With ads on, the draw is requested only from onReward, the only callback
                // overridden here, which also logs the reward statistics event.
                if (AdConfig.OPEN_AD) {
                    AdManage.getInstance().showRewardVideoAd(getActivity(), new RewardVideoAdCallBackImpls() {
                        @Override
                        public void onReward() {
                            HashMap<String, Object> param = new HashMap<>();
                            param.put("id", String.valueOf(bean.getId()));
                            cardComposeViewModel.queryDrawCardById(param);

                            StatisticsHelper.onEvent(CardComposeEightDialog.this.getContext(), "reward_ad_card_compose");
                        }
                    });
                } else {
                    // With ads off, each draw spends one locally stored try. At zero a toast is
                    // shown and nothing is requested; the try is spent before the request is sent.
                    if (SpCardTimes.getTimes() < 1) {
                        ToastUtil.show("今天次数用完了，明天再来哈");
                        return;
                    }
                    SpCardTimes.reduceTimes();
                    HashMap<String, Object> param = new HashMap<>();
                    param.put("id", String.valueOf(bean.getId()));
                    cardComposeViewModel.queryDrawCardById(param);
                }
                break;
            case R.id.tv_confirm:
                // Hiding confirm first stops a second compose request. Only a success result then
                // leads to the animation and dismissal.
                tvConfirm.setVisibility(View.GONE);
                HashMap<String, Object> param = new HashMap<>();
                param.put("id", String.valueOf(bean.getId()));
                cardComposeViewModel.composeCard(param);
                break;
        }
    }
}
