/*
 * One card-type page inside CardComposeActivity's pager. It reads its type id, pager index and
 * header image from the arguments, lists the owned cards in a three-column grid, and lets the user
 * draw cards. queryCardList is the single fetch path, used at start, on pull-to-refresh, on
 * reload, after a successful draw and on CardComposeRefreshCardListEvent. The list observer ends
 * the refresh and hides the skeleton on every result. The fragment casts its host to
 * CardComposeActivity, so it works only inside that activity.
 */
package com.pritania.core.card_compose.fragement;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanrotro.toast.ToastUtil;
import com.opensource.svgaplayer.SVGAImageView;
import com.pritania.BaseActivity;
import com.pritania.BaseFragment;
import com.pritania.R;
import com.pritania.advertisement.AdManage;
import com.pritania.core.card_compose.activity.CardComposeActivity;
import com.pritania.core.card_compose.adpater.CardComposeAdapter;
import com.pritania.core.card_compose.cache.SpCardCompose;
import com.pritania.core.card_compose.cache.SpCardTimes;
import com.pritania.core.card_compose.component.GuideCardComposeComponent;
import com.pritania.core.card_compose.event.CardComposeRefreshCardListEvent;
import com.pritania.core.card_compose.listener.CardComposeItemListener;
import com.pritania.core.card_compose.model.CardComposeViewModel;
import com.pritania.core.card_compose.util.CardComposeDecoration;
import com.pritania.core.card_compose.util.CardComposeDialogUtil;
import com.pritania.core.login.LoginActivity;
import com.pritania.event.EventBusHelper;
import com.pritania.event.LoginStatusEvent;
import com.pritania.util.FastClickUtil;
import com.pritania.util.ImageUtils;
import com.pritania.widget.guideview.Guide;
import com.pritania.widget.guideview.GuideBuilder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sw.basiclib.advertisement.callback.impl.RewardVideoAdCallBackImpls;
import com.sw.basiclib.advertisement.config.AdConfig;
import com.sw.basiclib.cache.user.SpUser;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;

/**
 * 一个卡类型的卡牌页：已拥有的卡牌列表，抽卡（一次五张）
 */
public class CardComposePageFragment extends BaseFragment {

    /**
     * Argument keys shared by newInstance and initLayout.
     */
    private static final String CARD_TYPE_ID = "card_type_id";
    private static final String POSITION = "position";
    private static final String IMAGE = "image";

    @BindView(R.id.rv_welfare)
    RecyclerView rvCar;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_404)
    LinearLayout mLl404;
    @BindView(R.id.v_skeleton)
    View mViewSkeleton;
    @BindView(R.id.svga_card_type)
    SVGAImageView mSvgaCardType;
    @BindView(R.id.iv_page_left)
    ImageView mIvPageLeft;
    @BindView(R.id.iv_page_right)
    ImageView mIvPageRight;
    @BindView(R.id.tv_draw_card_confirm)
    TextView mTvDrawCardConfirm;

    private int cardTypeId;
    private int position;
    private CardComposeViewModel viewModel;
    private CardComposeAdapter mAdapter;

    /**
     * Values go through the arguments Bundle so they survive the fragment being recreated.
     */
    public static CardComposePageFragment newInstance(int cardTypeId, int position, String image) {
        CardComposePageFragment fragment = new CardComposePageFragment();
        Bundle args = new Bundle();
        args.putInt(CARD_TYPE_ID, cardTypeId);
        args.putInt(POSITION, position);
        args.putString(IMAGE, image);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_card_compose_page;
    }

    @Override
    protected void initLayout() {
        // Registered here and unregistered in onDestroyView, so events reach the page only while
        // its view exists.
        EventBusHelper.register(this);
        cardTypeId = getArguments().getInt(CARD_TYPE_ID);
        position = getArguments().getInt(POSITION);
        ImageUtils.loadImgByUrl(mSvgaCardType, getArguments().getString(IMAGE));

        viewModel = new ViewModelProvider(this).get(CardComposeViewModel.class);
        mAdapter = new CardComposeAdapter(R.layout.item_card_compose);
        rvCar.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvCar.addItemDecoration(new CardComposeDecoration());
        rvCar.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new CardComposeItemListener(getActivity(), position));
        mRefreshLayout.setOnRefreshListener(refreshLayout -> queryCardList());

        CardComposeActivity activity = (CardComposeActivity) getActivity();
        mIvPageLeft.setVisibility(position > 0 ? View.VISIBLE : View.INVISIBLE);
        // Arrow visibility is set once, from the page count at this moment. For example, with 3
        // pages, index 0 hides the left arrow and index 2 hides the right one.
        mIvPageRight.setVisibility(position < activity.getPageCount() - 1 ? View.VISIBLE : View.INVISIBLE);
        mIvPageLeft.setOnClickListener(v -> activity.switchPage(position - 1));
        mIvPageRight.setOnClickListener(v -> activity.switchPage(position + 1));
        // The fast-click check is keyed by this button's id.
        mTvDrawCardConfirm.setOnClickListener(v -> {
            if (!FastClickUtil.isFastClick(v.getId())) {
                drawCard();
            }
        });

        // A null list shows the 404 view, while an empty list is still set on the adapter.
        viewModel.getCardList().observe(getViewLifecycleOwner(), list -> {
            mRefreshLayout.finishRefresh();
            mViewSkeleton.setVisibility(View.GONE);
            if (list == null) {
                mLl404.setVisibility(View.VISIBLE);
                return;
            }
            mLl404.setVisibility(View.GONE);
            mAdapter.setList(list);
            // The guide appears only on the first page and only until its flag is set. showGuide
            // sets that flag before it displays the guide.
            if (position == 0 && !SpCardCompose.getCardComposeGuide()) {
                showGuide();
            }
        });
        viewModel.getDrawCardList().observe(getViewLifecycleOwner(), list -> {
            // A draw counts as failed unless at least five cards come back. For example, four
            // cards show the error toast and open no dialog.
            if (list == null || list.size() < 5) {
                ToastUtil.show("抽卡失败，请稍后再试哦~");
                return;
            }
            CardComposeDialogUtil.showDrawCardDialog(getActivity(), list);
            // Reloaded after a draw so the grid reflects the current owned list.
            queryCardList();
        });
        // First fetch; the observers are already attached above.
        queryCardList();
    }

    private void queryCardList() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("cardTypeId", cardTypeId);
        viewModel.queryCardList(map);
    }

    //抽卡：开广告时看视频抽一次，否则每天有限次数
    private void drawCard() {
        // Logged-out users are sent to login and the draw is not retried; a successful login posts
        // a LoginStatusEvent.
        if (!SpUser.checkLogin()) {
            LoginActivity.start(getActivity(), () -> EventBusHelper.post(new LoginStatusEvent(true)));
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("cardTypeId", cardTypeId);
        // With ads on, the draw request is sent only when onReward fires.
        if (AdConfig.OPEN_AD) {
            AdManage.getInstance().showRewardVideoAd(getActivity(), new RewardVideoAdCallBackImpls() {
                @Override
                public void onReward() {
                    viewModel.queryDrawCardList(map);
                }
            });
        } else if (SpCardTimes.getTimes() >= 1) {
            SpCardTimes.reduceTimes();
            viewModel.queryDrawCardList(map);
        } else {
            ToastUtil.show("今天次数用完了，明天再来哈");
        }
    }

    private void showGuide() {
        // The flag is set first so the guide is not shown again on the next list update.
        SpCardCompose.setCardComposeGuide(true);
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(mTvDrawCardConfirm).setFullingColorId(R.color.black).setAlpha(210)
                .setHighTargetCorner(20).setHighTargetPadding(10);
        GuideCardComposeComponent component = new GuideCardComposeComponent();
        builder.addComponent(component);
        Guide guide = builder.createGuide();
        // The component's listener dismisses this guide, so the component's close action ends the
        // overlay.
        component.setListener(guide::dismiss);
        guide.show(getActivity());
    }

    @OnClick(R.id.tv_reload)
    public void onclick(View view) {
        // Reload swaps the 404 view back to the skeleton until the list observer hides it again.
        mLl404.setVisibility(View.GONE);
        mViewSkeleton.setVisibility(View.VISIBLE);
        queryCardList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshCardListEvent(CardComposeRefreshCardListEvent event) {
        // Each live page fetches its list again when this event is posted.
        queryCardList();
    }

    @Override
    public void onDestroyView() {
        // Unregistering here keeps events from reaching a page whose views are gone.
        EventBusHelper.unregister(this);
        super.onDestroyView();
    }
}
