/*
 * Runs the three-slot compose flow for one card. Each tap on a slot's finger requests a draw,
 * gated either by a rewarded video ad or by a local daily counter, and each draw response updates
 * the bean's count, redraws the slots and plays a slot light. Once all three slots look filled,
 * confirm asks the view model to compose. The exact success text starts a one-shot SVGA animation
 * that ends by closing the dialog and opening the compose record screen. Requests go through
 * CardComposeViewModel, and their LiveData results reach the observers attached in onCreateView.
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

public class CardComposeThreeDialog extends DialogFragment implements View.OnClickListener {

    private ImageView cardOne, cardTwo, cardThree, cardOneBg, cardTwoBg, cardThreeBg;
    private ImageView ivFingerOne, ivFingerTwo, ivFingerThree, ivBack;
    private TextView tvRate, tvConfirm;
    /**
     * Card being composed; its count, updated by each draw response, decides how many slots look
     * filled. Set only by the one-argument constructor, so it is null after the framework
     * recreates the fragment.
     */
    private CardComposeBean bean;
    /**
     * Obtained with ViewModelProvider(this), so it is scoped to this dialog fragment.
     */
    private CardComposeViewModel cardComposeViewModel;
    ConstraintLayout clMainShow;

    SVGAImageView svgaImageView;
    /**
     * Per-slot light animations played after a draw; each one hides itself again when it finishes.
     */
    private SVGAImageView svgaLightTwo, svgaLightThree;

    public CardComposeThreeDialog(CardComposeBean bean) {
        this.bean = bean;
    }

    public CardComposeThreeDialog() {
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.DialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without a bean there is no card to draw or compose, so the dialog closes before any view
        // or request is set up.
        if (bean == null) {
            dismissAllowingStateLoss();
            return null;
        }
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_card_compose_three, container, false);
        cardOne = view.findViewById(R.id.iv_card_one);
        cardTwo = view.findViewById(R.id.iv_card_two);
        cardThree = view.findViewById(R.id.iv_card_three);
        cardOneBg = view.findViewById(R.id.iv_card_one_bg);
        cardTwoBg = view.findViewById(R.id.iv_card_two_bg);
        cardThreeBg = view.findViewById(R.id.iv_card_three_bg);
        ivFingerOne = view.findViewById(R.id.iv_card_finger_one);
        ivFingerTwo = view.findViewById(R.id.iv_card_finger_two);
        ivFingerThree = view.findViewById(R.id.iv_card_finger_three);
        svgaLightTwo = view.findViewById(R.id.svga_show_light_two);
        svgaLightThree = view.findViewById(R.id.svga_show_light_three);
        tvRate = view.findViewById(R.id.tv_next_rate);
        tvConfirm = view.findViewById(R.id.tv_confirm);
        ivBack = view.findViewById(R.id.iv_back);
        clMainShow = view.findViewById(R.id.cl_main_show);

        svgaImageView = view.findViewById(R.id.svga_compose);
        // Created before the calls below, which all send requests through it or observe its
        // results.
        cardComposeViewModel = new ViewModelProvider(this).get(CardComposeViewModel.class);

        // All three slots load the same card picture; whether a slot looks filled depends only on
        // the background initView sets over it.
        ImageUtils.loadImgByUrl(cardOne, bean.getPicture());
        ImageUtils.loadImgByUrl(cardTwo, bean.getPicture());
        ImageUtils.loadImgByUrl(cardThree, bean.getPicture());
        // Slots are drawn from the current count, the rate request is sent, then clicks and
        // observers are attached, all before the view is returned.
        initView();
        initRateData();
        initListener();
        initResponseListener();
        return view;
    }

    private void initRateData() {
        // The id is sent as a string under "id"; the reply reaches the rate-text observer in
        // initResponseListener.
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", String.valueOf(bean.getId()));
        cardComposeViewModel.queryCardInfoById(map);
    }

    private void initView() {
        // Counts 0, 1 and 2 mark that many slots as filled from the left and leave finger buttons
        // on the rest. Any other value, such as 3, fills all three, removes every finger and
        // reveals the confirm button and rate text. Example: count 1 clears slot one's background
        // and hides its finger, while slots two and three keep the empty image and their fingers.
        switch (bean.getCount()) {
            case 0:
                cardOneBg.setImageResource(R.mipmap.ic_card_compose_empty);
                cardTwoBg.setImageResource(R.mipmap.ic_card_compose_empty);
                cardThreeBg.setImageResource(R.mipmap.ic_card_compose_empty);
                ivFingerOne.setVisibility(View.VISIBLE);
                ivFingerTwo.setVisibility(View.VISIBLE);
                ivFingerThree.setVisibility(View.VISIBLE);
                break;
            case 1:
                cardOneBg.setImageResource(R.color.transparent);
                cardTwoBg.setImageResource(R.mipmap.ic_card_compose_empty);
                cardThreeBg.setImageResource(R.mipmap.ic_card_compose_empty);
                ivFingerOne.setVisibility(View.GONE);
                ivFingerTwo.setVisibility(View.VISIBLE);
                ivFingerThree.setVisibility(View.VISIBLE);
                break;
            case 2:
                cardOneBg.setImageResource(R.color.transparent);
                cardTwoBg.setImageResource(R.color.transparent);
                cardThreeBg.setImageResource(R.mipmap.ic_card_compose_empty);
                ivFingerOne.setVisibility(View.GONE);
                ivFingerTwo.setVisibility(View.GONE);
                ivFingerThree.setVisibility(View.VISIBLE);
                break;
            default:
                cardOneBg.setImageResource(R.color.transparent);
                cardTwoBg.setImageResource(R.color.transparent);
                cardThreeBg.setImageResource(R.color.transparent);
                ivFingerOne.setVisibility(View.GONE);
                ivFingerTwo.setVisibility(View.GONE);
                ivFingerThree.setVisibility(View.GONE);
                tvConfirm.setVisibility(View.VISIBLE);
                tvRate.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void initResponseListener() {
        cardComposeViewModel.getAppointCardInfoBean().observe(this, bean -> {
            // Example: a nextRate of 35 shows 成功概率:35%.
            tvRate.setText("成功概率:" + bean.getNextRate() + "%");
        });
        cardComposeViewModel.getAppointCardBean().observe(this, bean -> {
            // The lambda parameter shadows the field, so the dialog's own bean is reached through
            // CardComposeThreeDialog.this. The new count is stored first so that initView redraws
            // the slots from it; a refresh event is then posted after every draw.
            CardComposeThreeDialog.this.bean.setCount(bean.getCardCount());
            initView();
            showSvgaLight(bean.getCardCount());
            EventBusHelper.post(new CardComposeRefreshCardListEvent());
        });
        cardComposeViewModel.getComposeResult().observe(this, tips -> {
            // Only the exact text 合成成功 counts as success. A null or any other text shows a failure
            // toast with that text appended, and the confirm button stays hidden because initView
            // is not rerun.
            if (tips != null && tips.equals("合成成功")) {
                initSvgaData();
            } else {
                ToastUtil.showAtCenter("合成失败 " + tips);
            }
        });
    }

    private void showSvgaLight(int count) {
        // Count 2 lights the second slot; any other count, including 1 and 3, lights the third
        // slot's view.
        switch (count) {
            case 2:
                setLightSvga(svgaLightTwo);
                break;
            default:
                setLightSvga(svgaLightThree);
        }
    }

    private void setLightSvga(SVGAImageView view) {
        // The worker thread only posts the job; parsing and all view changes happen on the UI
        // thread.
        new Thread(() -> {
            try {
                ThreadHelper.runOnUiThread(() -> {
                    // The parser is built from getActivity() at the moment the posted block runs
                    // on the UI thread.
                    SVGAParser parser = new SVGAParser(getActivity());
                    parser.decodeFromAssets("card_compose_get_light.svga", new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(@NonNull SVGAVideoEntity svgaVideoEntity) {
                            if (view != null) {
                                view.setVideoItem(svgaVideoEntity);
                                view.setLoops(1);
                                view.setVisibility(View.VISIBLE);
                                view.startAnimation();
                                view.setCallback(new SimpleSVGACallback() {
                                    @Override
                                    public void onFinished() {
                                        super.onFinished();
                                        // Hiding the view when it finishes lets the same view play
                                        // again on a later draw.
                                        view.setVisibility(View.GONE);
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

    private void initSvgaData() {
        // Taken before the worker starts, so the background thread never asks the fragment for its
        // context.
        Context context = requireContext();
        new Thread(() -> {
            try {
                RequestOptions options = new RequestOptions().
                        diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).
                        transform(new GlideRoundTransform(4));
                // Two copies of the card picture are fetched, each blocking the worker thread. One
                // uses the GlideRoundTransform(4) options; the other is scaled with centerInside
                // to fit within 152 by 203 pixels.
                Bitmap bitmap = Glide.with(context).asBitmap().load(bean.getPicture()).apply(options).submit().get();
                Bitmap bitmap1 = Glide.with(context).asBitmap().load(bean.getPicture()).
                        apply(new RequestOptions().override(152, 203).centerInside()).submit().get();
                ThreadHelper.runOnUiThread(() -> {
                    SVGAParser parser = new SVGAParser(context);
                    parser.decodeFromAssets("card_compose_three.svga", new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(@NonNull SVGAVideoEntity svgaVideoEntity) {
                            if (svgaImageView != null) {
                                SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                                // These keys must match image layer names in
                                // card_compose_three.svga.
                                dynamicEntity.setDynamicImage(bitmap, "pic_one_item");
                                dynamicEntity.setDynamicImage(bitmap1, "pic_item");
                                // INVISIBLE rather than GONE, so the slot layout keeps its space
                                // while the animation plays in its place.
                                clMainShow.setVisibility(View.INVISIBLE);
                                svgaImageView.setVisibility(View.VISIBLE);
                                SVGADrawable drawable = new SVGADrawable(svgaVideoEntity, dynamicEntity);
                                svgaImageView.setImageDrawable(drawable);
                                svgaImageView.setLoops(1);
                                svgaImageView.startAnimation();
                                svgaImageView.setCallback(new SimpleSVGACallback() {
                                    @Override
                                    public void onFinished() {
                                        super.onFinished();
                                        // Reached only after a successful download and parse. If
                                        // either fails, the dialog stays open with the slots
                                        // hidden or, on a failed download, still visible.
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


    private void initListener() {
        // Every finger, back and confirm share onClick, which branches on the view id.
        ivFingerOne.setOnClickListener(this);
        ivFingerTwo.setOnClickListener(this);
        ivFingerThree.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Recomputed on every start: the window spans the full screen width, centered, with a 0.8
        // dim behind it.
        DisplayMetrics d = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(d); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p.dimAmount = 0.8f;
        p.gravity = Gravity.CENTER;
        p.width = (int) (d.widthPixels * 1);
        dialogWindow.setAttributes(p);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        // Taps that FastClickUtil flags for this view id are ignored, so a quick double tap sends
        // at most one request.
        if (FastClickUtil.isFastClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_back:
                dismissAllowingStateLoss();
                break;
            case R.id.iv_card_finger_one:
            case R.id.iv_card_finger_two:
            case R.id.iv_card_finger_three:
                /*抽卡*/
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
                    // Without ads, SpCardTimes limits draws: a value below 1 shows the
                    // out-of-tries toast and stops. The counter is reduced before the request is
                    // sent, whatever the server answers, so with 1 left this tap draws and the
                    // next one is refused.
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
                // Hidden first so the compose request cannot be sent twice while waiting; the
                // answer arrives in the getComposeResult observer.
                tvConfirm.setVisibility(View.GONE);
                HashMap<String, Object> map = new HashMap<>();
                map.put("id", String.valueOf(bean.getId()));
                cardComposeViewModel.composeCard(map);
                break;
            default:
                break;
        }
    }

}
