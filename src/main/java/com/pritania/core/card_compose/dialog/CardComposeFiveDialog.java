/*
 * Shows a dialog with five slots that are filled with copies of one card and then combined into a
 * new card. onCreateView binds the views, loads the card picture into all five slots, requests the
 * success rate, draws the slots from the bean's count, and registers click handlers and LiveData
 * observers. Tapping a finger icon asks the view model to draw a card. If ads are on, this happens
 * after a rewarded video; if not, it uses up one daily try. The draw observer stores the new
 * count, redraws the slots, plays a light on the new card and posts a list refresh event. When the
 * count reaches five or more, tapping confirm sends the compose request. A success reply loads two
 * bitmaps on a worker thread, plays the compose animation, then closes the dialog and opens the
 * record screen.
 */
package com.pritania.core.card_compose.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.pritania.core.card_compose.bean.CardComposeAppointCardBean;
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

import java.util.HashMap;
import java.util.concurrent.ExecutionException;

/**
 * 五张卡牌合成弹窗
 */
public class CardComposeFiveDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Card faces for the five slots; all of them show the same picture from the bean.
     */
    private ImageView cardOne, cardTwo, cardThree, cardFour, cardFive;
    /**
     * Tap targets drawn over slots that are still empty; every one of them goes to the same draw
     * branch in onClick.
     */
    private ImageView ivFingerOne, ivFingerTwo, ivFingerThree, ivFingerFour, ivFingerFive;
    /**
     * Background layer per slot: an empty placeholder while the slot is unfilled, transparent once
     * it is filled.
     */
    private ImageView cardOneBg, cardTwoBg, cardThreeBg, cardFourBg, cardFiveBg;
    /**
     * One-shot light animations for slots two to five; showSvgaLight picks one from the count
     * returned by a draw.
     */
    private SVGAImageView svgaLightTwo, svgaLightThree, svgaLightFour, svgaLightFive;
    private TextView tvRate, tvConfirm;
    private ImageView ivBack;
    /**
     * clMainShow is made invisible while svgaImageView plays the full-screen compose animation.
     */
    ConstraintLayout clMainShow;
    SVGAImageView svgaImageView;

    /**
     * The card being composed. Its count is overwritten by each draw result and drives which slots
     * look filled.
     */
    private CardComposeBean bean;

    private CardComposeViewModel cardComposeViewModel;

    /**
     * The no-arg constructor below leaves bean null, so a dialog built that way dismisses itself
     * in onCreateView.
     */
    public CardComposeFiveDialog(CardComposeBean bean) {
        this.bean = bean;
    }

    public CardComposeFiveDialog() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run in onCreate so the style is in place before onCreateDialog builds the dialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Without a bean nothing can be shown or requested, so the dialog closes and no view is
        // inflated.
        if (bean == null) {
            dismissAllowingStateLoss();
            return null;
        }
        // A transparent window background lets only the layout's own artwork show over the dim.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View v = inflater.inflate(R.layout.dialog_card_compose_five, container, false);

        cardOne = v.findViewById(R.id.iv_card_one);
        cardTwo = v.findViewById(R.id.iv_card_two);
        cardThree = v.findViewById(R.id.iv_card_three);
        cardFour = v.findViewById(R.id.iv_card_four);
        cardFive = v.findViewById(R.id.iv_card_five);

        cardOneBg = v.findViewById(R.id.iv_card_one_bg);
        cardTwoBg = v.findViewById(R.id.iv_card_two_bg);
        cardThreeBg = v.findViewById(R.id.iv_card_three_bg);
        cardFourBg = v.findViewById(R.id.iv_card_four_bg);
        cardFiveBg = v.findViewById(R.id.iv_card_five_bg);

        ivFingerOne = v.findViewById(R.id.iv_card_finger_one);
        ivFingerTwo = v.findViewById(R.id.iv_card_finger_two);
        ivFingerThree = v.findViewById(R.id.iv_card_finger_three);
        ivFingerFour = v.findViewById(R.id.iv_card_finger_four);
        ivFingerFive = v.findViewById(R.id.iv_card_finger_five);

        svgaLightTwo = v.findViewById(R.id.svga_show_light_two);
        svgaLightThree = v.findViewById(R.id.svga_show_light_three);
        svgaLightFour = v.findViewById(R.id.svga_show_light_four);
        svgaLightFive = v.findViewById(R.id.svga_show_light_five);

        tvRate = v.findViewById(R.id.tv_next_rate);
        tvConfirm = v.findViewById(R.id.tv_confirm);

        ivBack = v.findViewById(R.id.iv_back);

        clMainShow = v.findViewById(R.id.cl_main_show);
        svgaImageView = v.findViewById(R.id.svga_compose);

        // Scoped to this fragment, so each dialog instance gets its own view model and LiveData.
        cardComposeViewModel = new ViewModelProvider(this).get(CardComposeViewModel.class);

        //更新卡牌图片
        ImageUtils.loadImgByUrl(cardOne, bean.getPicture());
        ImageUtils.loadImgByUrl(cardTwo, bean.getPicture());
        ImageUtils.loadImgByUrl(cardThree, bean.getPicture());
        ImageUtils.loadImgByUrl(cardFour, bean.getPicture());
        ImageUtils.loadImgByUrl(cardFive, bean.getPicture());

        // The rate request is sent before the observers exist. LiveData hands its latest value to
        // an observer once the observer becomes active, so an early reply is not lost.
        initRateData();
        initView();
        initListener();
        initResponseListener();
        return v;
    }

    /**
     * The card id is sent as a String in the request map.
     */
    private void initRateData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", String.valueOf(bean.getId()));
        cardComposeViewModel.queryCardInfoById(map);
    }

    /**
     * The count is the number of slots already filled, from left to right. For count 2, slots one
     * and two get a transparent background and no finger, while slots three to five keep the
     * placeholder and finger. Count 5, and any value outside 0 to 4, falls to the default branch:
     * every slot is filled and the confirm button and rate text appear. The other branches never
     * hide those two views; they keep whatever visibility they already have.
     */
    private void initView() {
        switch (bean.getCount()) {
            case 0:
                setCarBgImageResource(R.mipmap.ic_card_compose_empty, R.mipmap.ic_card_compose_empty,
                        R.mipmap.ic_card_compose_empty, R.mipmap.ic_card_compose_empty, R.mipmap.ic_card_compose_empty);
                setIvFingerVisible(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE,
                        View.VISIBLE);
                break;
            case 1:
                setCarBgImageResource(R.color.transparent, R.mipmap.ic_card_compose_empty,
                        R.mipmap.ic_card_compose_empty, R.mipmap.ic_card_compose_empty, R.mipmap.ic_card_compose_empty);
                setIvFingerVisible(View.GONE, View.VISIBLE, View.VISIBLE, View.VISIBLE,
                        View.VISIBLE);
                break;
            case 2:
                setCarBgImageResource(R.color.transparent, R.color.transparent,
                        R.mipmap.ic_card_compose_empty, R.mipmap.ic_card_compose_empty, R.mipmap.ic_card_compose_empty);
                setIvFingerVisible(View.GONE, View.GONE, View.VISIBLE, View.VISIBLE,
                        View.VISIBLE);
                break;
            case 3:
                setCarBgImageResource(R.color.transparent, R.color.transparent,
                        R.color.transparent, R.mipmap.ic_card_compose_empty, R.mipmap.ic_card_compose_empty);
                setIvFingerVisible(View.GONE, View.GONE, View.GONE, View.VISIBLE,
                        View.VISIBLE);
                break;
            case 4:
                setCarBgImageResource(R.color.transparent, R.color.transparent,
                        R.color.transparent, R.color.transparent, R.mipmap.ic_card_compose_empty);
                setIvFingerVisible(View.GONE, View.GONE, View.GONE, View.GONE,
                        View.VISIBLE);
                break;
            default:
                setCarBgImageResource(R.color.transparent, R.color.transparent,
                        R.color.transparent, R.color.transparent, R.color.transparent);
                setIvFingerVisible(View.GONE, View.GONE, View.GONE, View.GONE,
                        View.GONE);//合成逻辑
                tvConfirm.setVisibility(View.VISIBLE);
                tvRate.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 设置卡牌背景
     */
    private void setCarBgImageResource(int oneId, int twiId, int threeId,
                                       int fourId, int fiveId) {
        // Each argument is a drawable or colour resource id; a colour resource works here too,
        // which is how the filled slots become transparent.
        cardOneBg.setImageResource(oneId);
        cardTwoBg.setImageResource(twiId);
        cardThreeBg.setImageResource(threeId);
        cardFourBg.setImageResource(fourId);
        cardFiveBg.setImageResource(fiveId);
    }

    /**
     * The arguments are View visibility constants (VISIBLE or GONE), not ids, despite their names.
     */
    private void setIvFingerVisible(int oneId, int twiId, int threeId,
                                    int fourId, int fiveId) {
        ivFingerOne.setVisibility(oneId);
        ivFingerTwo.setVisibility(twiId);
        ivFingerThree.setVisibility(threeId);
        ivFingerFour.setVisibility(fourId);
        ivFingerFive.setVisibility(fiveId);
    }

    /**
     * All three observers are tied to the fragment's lifecycle, so they stop delivering once it is
     * destroyed.
     */
    private void initResponseListener() {
        // 合成成功概率
        cardComposeViewModel.getAppointCardInfoBean().observe(this, new Observer<CardComposeAppointCardInfoBean>() {
            @Override
            public void onChanged(@Nullable CardComposeAppointCardInfoBean bean) {
                // Only the next-step rate from the reply is shown, as a percentage.
                tvRate.setText("成功概率:" + bean.getNextRate() + "%");
            }
        });
        //获取抽卡信息
        cardComposeViewModel.getAppointCardBean().observe(this, new Observer<CardComposeAppointCardInfoBean>() {
            @Override
            public void onChanged(CardComposeAppointCardInfoBean bean) {
                // The server's card count replaces the local count. The slots are then redrawn,
                // the newly filled slot is lit, and other screens are told to reload their card
                // list.
                CardComposeFiveDialog.this.bean.setCount(bean.getCardCount());
                initView();
                showSvgaLight(bean.getCardCount());
                EventBusHelper.post(new CardComposeRefreshCardListEvent());
            }
        });
        //合成卡牌
        cardComposeViewModel.getComposeResult().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Success is only the exact reply string "合成成功". Anything else, null included, is
                // shown in a centred toast after the failure text.
                if (s != null && s.equals("合成成功")) {
                    initSvgaData();
                } else {
                    ToastUtil.showAtCenter("合成失败 " + s);
                }
            }
        });
    }

    /**
     * 播放抽中闪光
     */
    private void showSvgaLight(int count) {
        // After a draw, the count equals the position of the slot just filled: 2 lights slot two,
        // 3 lights slot three, 4 lights slot four. 5, and any other value, lights slot five.
        switch (count) {
            case 2:
                setLightSvga(svgaLightTwo);
                break;
            case 3:
                setLightSvga(svgaLightThree);
                break;
            case 4:
                setLightSvga(svgaLightFour);
                break;
            default:
                setLightSvga(svgaLightFive);
                break;
        }
    }

    private void setLightSvga(SVGAImageView view) {
        // The worker thread only posts the parse work to the UI thread; the try/catch covers that
        // post, not the parse itself.
        new Thread(() -> {
            try {
                ThreadHelper.runOnUiThread(() -> new SVGAParser(getActivity()).decodeFromAssets("card_compose_get_light.svga", new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                        // The view is shown only while the animation plays: it loops once, then
                        // the finish callback hides it again. Parse errors are ignored, so on
                        // failure the light is simply not shown.
                        if (view == null) {
                            return;
                        }
                        view.setVideoItem(svgaVideoEntity);
                        view.setLoops(1);
                        view.setVisibility(View.VISIBLE);
                        view.startAnimation();
                        view.setCallback(new SimpleSVGACallback() {
                            @Override
                            public void onFinished() {
                                super.onFinished();
                                view.setVisibility(View.GONE);
                            }
                        });
                    }

                    @Override
                    public void onError() {
                    }
                }, list -> {
                }));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    private void initSvgaData() {
        // The context is taken on the calling thread, because requireContext throws once the
        // fragment is detached and the worker thread needs a fixed reference.
        Context context = requireContext();
        new Thread(() -> {
            try {
                Bitmap backupIcon;
                RequestOptions myOptions = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .transform(new GlideRoundTransform(4));
                // submit().get() blocks until Glide finishes, which is why both loads run on a
                // separate thread. This first bitmap keeps its natural size and is passed through
                // GlideRoundTransform with argument 4.
                backupIcon = Glide.with(context).asBitmap().load(bean.getPicture())
                        .apply(myOptions)
                        .submit()
                        .get();
                // The second bitmap is scaled to fit inside 152 by 203 pixels without cropping.
                Bitmap fileIcon = Glide.with(context).asBitmap().load(bean.getPicture())
                        .apply(new RequestOptions().override(152, 203)
                                .centerInside())
                        .submit()
                        .get();
                // Parsing and playback go back to the UI thread, because both touch views.
                ThreadHelper.runOnUiThread(() -> new SVGAParser(context).decodeFromAssets("card_compose_five.svga", new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                        if (svgaImageView == null) {
                            return;
                        }
                        SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                        // The two bitmaps fill the animation's named image slots "pic_one_item"
                        // and "pic_item", so the card's own picture appears in the compose effect.
                        dynamicEntity.setDynamicImage(backupIcon, "pic_one_item");
                        dynamicEntity.setDynamicImage(fileIcon, "pic_item");
                        // INVISIBLE keeps the slot layout's space while the animation plays over
                        // it.
                        clMainShow.setVisibility(View.INVISIBLE);
                        svgaImageView.setVisibility(View.VISIBLE);

                        SVGADrawable svgaDrawable = new SVGADrawable(svgaVideoEntity, dynamicEntity);
                        svgaImageView.setImageDrawable(svgaDrawable);
                        svgaImageView.setLoops(1);
                        svgaImageView.startAnimation();
                        // When the single loop ends, the dialog closes, the record screen opens
                        // and a list refresh event is posted. startActivity runs after
                        // dismissAllowingStateLoss in the same callback.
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

                    @Override
                    public void onError() {
                    }
                }, list -> {
                }));

            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * The five fingers share one handler, so which empty slot is tapped makes no difference to the
     * request.
     */
    private void initListener() {
        ivFingerOne.setOnClickListener(this);
        ivFingerTwo.setOnClickListener(this);
        ivFingerThree.setOnClickListener(this);
        ivFingerFour.setOnClickListener(this);
        ivFingerFive.setOnClickListener(this);

        ivBack.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sizing is done in onStart because the dialog window exists by then; the width is the
        // full screen width, since dialogWidth is 1.
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // 0.8 sets how dark the area behind the dialog is.
        lp.dimAmount = 0.8f; //设置遮罩背景
        lp.gravity = Gravity.CENTER;
        int dialogWidth = 1;
        lp.width = dm.widthPixels * dialogWidth;
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        // Repeated taps on the same view id within FastClickUtil's window are ignored.
        if (FastClickUtil.isFastClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_card_finger_two:
            case R.id.iv_card_finger_three:
            case R.id.iv_card_finger_four:
            case R.id.iv_card_finger_five:
            case R.id.iv_card_finger_one:
                // With ads on, the draw is sent only from onReward and the daily counter is left
                // alone.
                if (AdConfig.OPEN_AD) {
                    AdManage.getInstance().showRewardVideoAd(getActivity(), new RewardVideoAdCallBackImpls() {
                        @Override
                        public void onReward() {
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("id", String.valueOf(bean.getId()));
                            cardComposeViewModel.queryDrawCardById(map);
                            StatisticsHelper.onEvent(getContext(), "reward_ad_card_compose");
                        }
                    });
                } else {
                    // Without ads, each draw uses one stored daily try; the count is lowered
                    // before the request is sent and is not restored if the request fails.
                    if (SpCardTimes.getTimes() < 1) {
                        ToastUtil.show("今天次数用完了，明天再来哈");
                        return;
                    }
                    SpCardTimes.reduceTimes();
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("id", String.valueOf(bean.getId()));
                    cardComposeViewModel.queryDrawCardById(map);
                }
                break;
            case R.id.tv_confirm:
                // Confirm is hidden at once so it cannot be tapped again while the compose request
                // is running. The reply arrives through the getComposeResult observer.
                tvConfirm.setVisibility(View.GONE);
                //合成
                HashMap<String, Object> map = new HashMap<>();
                map.put("id", String.valueOf(bean.getId()));
                cardComposeViewModel.composeCard(map);
                break;
            case R.id.iv_back:
                // The back button closes the dialog without starting any request.
                dismissAllowingStateLoss();
                break;
        }
    }
}
