package com.pritania.core.card_compose.fragement;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanrotro.toast.ToastUtil;
import com.lanrotro.umeng.statistics.StatisticsHelper;
import com.pritania.BaseFragment;
import com.pritania.R;
import com.pritania.activity.SkinExchangeInfoActivity;
import com.pritania.advertisement.AdManage;
import com.pritania.core.card_compose.adpater.CardComposeRecordAdapter;
import com.pritania.core.card_compose.bean.CardComposeFaileBean;
import com.pritania.core.card_compose.bean.CardComposeRecordBean;
import com.pritania.core.card_compose.cache.SpCardTimes;
import com.pritania.core.card_compose.event.CardComposeRefreshCardListEvent;
import com.pritania.core.card_compose.model.CardComposeViewModel;
import com.pritania.core.card_compose.util.CardComposeDecoration;
import com.pritania.core.card_compose.util.CardComposeDialogUtil;
import com.pritania.entity.Product;
import com.pritania.event.EventBusHelper;
import com.pritania.listener.OnFastClickListener;
import com.pritania.util.FastClickUtil;
import com.pritania.util.log.KLog;
import com.sw.basiclib.advertisement.callback.impl.RewardVideoAdCallBackImpls;
import com.sw.basiclib.advertisement.config.AdConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CardComposeRecordFragment extends BaseFragment {

    private static final String TYPE = "type";
    private CardComposeRecordAdapter propertyAdapter;
    private List<CardComposeRecordBean> list = new ArrayList<>();
    CardComposeViewModel cardComposeViewModel;
    @BindView(R.id.rv_my_property)
    RecyclerView mRvMyProperty;

    private String type;
    private CardComposeRecordBean successBean;

    public static CardComposeRecordFragment newInstance(String type) {
        CardComposeRecordFragment fragment = new CardComposeRecordFragment();
        Bundle args = new Bundle();
        args.putString(TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initLayout() {
        type = getArguments().getString(TYPE);
        cardComposeViewModel = new ViewModelProvider(this).get(CardComposeViewModel.class);
        propertyAdapter = new CardComposeRecordAdapter();
        mRvMyProperty.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRvMyProperty.setAdapter(propertyAdapter);
        mRvMyProperty.addItemDecoration(new CardComposeDecoration());
        propertyAdapter.setEmptyView(R.layout.empty_my_bag);
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_my_bag, mRvMyProperty, false);
        propertyAdapter.setEmptyView(emptyView);
        propertyAdapter.addChildClickViewIds(R.id.iv_sprint, R.id.iv_receive, R.id.iv_receive_status_two);
        propertyAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (list.isEmpty()) {
                return;
            }
            CardComposeRecordBean recordBean = list.get(position);
            if (FastClickUtil.isFastClick(view.getId())) {
                return;
            }
            switch (view.getId()) {
                case R.id.iv_receive: {
                    HashMap<String, Object> param = new HashMap<>();
                    param.put("id", String.valueOf(recordBean.getId()));
                    successBean = recordBean;
                    cardComposeViewModel.cardConfirmCompose(param);
                }
                break;
                case R.id.iv_receive_status_two: {
                    Product product = new Product();
                    product.setImg(recordBean.getPicture());
                    product.setName(recordBean.getName());
                    product.setPid(recordBean.getPfId());
                    product.setTypeId(recordBean.getTypeId());
                    SkinExchangeInfoActivity.start(getContext(), 9, product, false, String.valueOf(recordBean.getId()));
                }
                break;
                case R.id.iv_sprint: {
                    //加速
                    if (recordBean.getCardQuality() == 1) {
                        //最多2次
                        if (recordBean.getSprintCount() >= 2) {
                            ToastUtil.showAtCenter("加速次数已用完");
                        } else {
                            if (AdConfig.OPEN_AD) {
                                AdManage.getInstance().showRewardVideoAd(getActivity(), new RewardVideoAdCallBackImpls() {
                                    @Override
                                    public void onReward() {
                                        HashMap<String, Object> param = new HashMap<>();
                                        param.put("id", String.valueOf(recordBean.getId()));
                                        cardComposeViewModel.cardSprint(param);
                                        ToastUtil.showAtCenter("加速成功1小时");
                                        StatisticsHelper.onEvent(CardComposeRecordFragment.this.getContext(), "reward_ad_card_compose");
                                    }
                                });
                            } else {
                                int times = SpCardTimes.getTimes();
                                if (times >= 1) {
                                    SpCardTimes.reduceTimes();
                                    HashMap<String, Object> param = new HashMap<>();
                                    param.put("id", String.valueOf(recordBean.getId()));
                                    cardComposeViewModel.cardSprint(param);
                                    ToastUtil.showAtCenter("加速成功1小时");
                                } else {
                                    ToastUtil.show("今天次数用完了，明天再来哈");
                                }
                            }
                        }
                    } else {
                        if (recordBean.getSprintCount() >= 3) {
                            ToastUtil.showAtCenter("加速次数已用完");
                        } else {
                            if (AdConfig.OPEN_AD) {
                                AdManage.getInstance().showRewardVideoAd(getActivity(), new RewardVideoAdCallBackImpls() {
                                    @Override
                                    public void onReward() {
                                        HashMap<String, Object> param = new HashMap<>();
                                        param.put("id", String.valueOf(recordBean.getId()));
                                        cardComposeViewModel.cardSprint(param);
                                        if (recordBean.getCardQuality() == 3) {
                                            ToastUtil.showAtCenter("加速成功2小时");
                                        } else {
                                            ToastUtil.showAtCenter("加速成功3小时");
                                        }
                                        StatisticsHelper.onEvent(CardComposeRecordFragment.this.getContext(), "reward_ad_card_compose");
                                    }
                                });
                            } else {
                                int times = SpCardTimes.getTimes();
                                if (times >= 1) {
                                    SpCardTimes.reduceTimes();
                                    HashMap<String, Object> param = new HashMap<>();
                                    param.put("id", String.valueOf(recordBean.getId()));
                                    cardComposeViewModel.cardSprint(param);
                                    if (recordBean.getCardQuality() == 3) {
                                        ToastUtil.showAtCenter("加速成功2小时");
                                    } else {
                                        ToastUtil.showAtCenter("加速成功3小时");
                                    }
                                } else {
                                    ToastUtil.show("今天次数用完了，明天再来哈");
                                }
                            }
                        }
                    }
                }
                break;
                default:
            }
        });
        emptyView.findViewById(R.id.tv_get_welfare).setOnClickListener(new OnFastClickListener() {
            @Override
            public void onViewClick(View v) {
                getActivity().finish();
            }
        });
        initResponseListener();
    }

    private void initResponseListener() {
        cardComposeViewModel.getComposeRecordList().observe(this, recordBeans -> {
            if (recordBeans != null && recordBeans.size() > 0) {
                propertyAdapter.setNewData(recordBeans);
                list = recordBeans;
            } else {
                if (list != null && list.size() == 1) {
                    propertyAdapter.remove(list.get(0));
                }
            }
        });
        cardComposeViewModel.getSprintCardResult().observe(this, s -> {
            KLog.d("mmm+getSprintCardResult" + s);
            if (s != null && !s.isEmpty()) {
                queryPropertyData(type);
            }
        });
        cardComposeViewModel.getCardConfirmComposeResult().observe(this, result -> {
            if (result != null) {
                queryPropertyData(type);
                if (result.getStatus() == 2) {
                    //成功
                    CardComposeDialogUtil.showComposeSuccess(getContext(), successBean);
                } else if (result.getStatus() == 3) {
                    //失败
                    CardComposeFaileBean faileBean = result.getData();
                    faileBean.setNextRate(result.getNextRate());
                    EventBusHelper.post(new CardComposeRefreshCardListEvent());
                    CardComposeDialogUtil.showComposeFaileDialog(getContext(), faileBean);
                }
            }
        });
    }

    private void queryPropertyData(String type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("status", type);
        cardComposeViewModel.queryCardComposeRecord(map);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        queryPropertyData(type);
        super.onResume();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_card_compose_record;
    }


}
