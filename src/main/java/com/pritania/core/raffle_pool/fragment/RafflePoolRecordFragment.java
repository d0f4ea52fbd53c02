package com.pritania.core.raffle_pool.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanrotro.toast.ToastUtil;
import com.pritania.BaseFragment;
import com.pritania.R;
import com.pritania.activity.EntityExchangeInfoActivity;
import com.pritania.activity.SkinExchangeInfoActivity;
import com.pritania.config.Constant;
import com.pritania.core.raffle_pool.adapter.RafflePoolPrizeAdapter;
import com.pritania.core.raffle_pool.adapter.RafflePoolRecordItemAdapter;
import com.pritania.core.raffle_pool.bean.RafflePoolRecordBean;
import com.pritania.core.raffle_pool.event.GoRafflePoolEvent;
import com.pritania.core.raffle_pool.model.RafflePoolModel;
import com.pritania.entity.Product;
import com.pritania.event.EventBusHelper;
import com.pritania.listener.OnFastClickListener;
import com.pritania.plugs.CommonCallBack;
import com.sw.basiclib.utils.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 抽奖记录fragment。
 */
public class RafflePoolRecordFragment extends BaseFragment {

    private static final String KEY_POSITION = "KEY_POSITION";

    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.ns_main)
    NestedScrollView nsMain;
    @BindView(R.id.cl_empty_record)
    ConstraintLayout clEmptyRecord;
    @BindView(R.id.tv_draw_go)
    TextView tvDrawGo;

    private int position;

    public static RafflePoolRecordFragment newInstance(int position) {
        RafflePoolRecordFragment fragment = new RafflePoolRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_POSITION, position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initLayout() {
        position = getArguments().getInt(KEY_POSITION, 0);
        initData();
        initListener();
    }

    private void initListener() {
        tvDrawGo.setOnClickListener(new OnFastClickListener() {
            @Override
            public void onViewClick(View view) {
                EventBusHelper.post(new GoRafflePoolEvent());
            }
        });
    }

    private void initData() {
        llMain.removeAllViews();
        String s = DateUtil.before("yyyy-MM-dd", new Date(System.currentTimeMillis()), 6 - position);
        RafflePoolModel.getInstance().getDrawRecord(getContext(), s, new CommonCallBack<RafflePoolRecordBean>() {
            @Override
            public void onCallBack(RafflePoolRecordBean bean) {
                if (bean != null && bean.getList() != null){
                    clEmptyRecord.setVisibility(View.GONE);
                    nsMain.setVisibility(View.VISIBLE);
                    for (Map.Entry<String, List<RafflePoolRecordBean.Item>> me : bean.getList().entrySet()) {
                        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.item_raffle_pool_record_layout, null);
                        ImageView ivDrawSession = inflate.findViewById(R.id.iv_draw_session);
                        RecyclerView rvMiaoshaRecord = inflate.findViewById(R.id.rv_miaosha_record);
                        ImageView ivStatus = inflate.findViewById(R.id.iv_status);
                        RecyclerView rvPrize = inflate.findViewById(R.id.rv_prize);
                        TextView tvConfirm = inflate.findViewById(R.id.tv_confirm);
                        ConstraintLayout clPrize = inflate.findViewById(R.id.cl_prize);
                        ImageView ivLink3 = inflate.findViewById(R.id.iv_link3);
                        ImageView ivLink4 = inflate.findViewById(R.id.iv_link4);
                        String sessionNum = DateUtil.setSessionNum(me.getKey());
                        switch (sessionNum){
                            case "07:00":
                                ivDrawSession.setImageResource(R.mipmap.ic_raffle_pool_draw_time5);
                                break;
                            case "12:30":
                                ivDrawSession.setImageResource(R.mipmap.ic_raffle_pool_draw_time1);
                                break;
                            case "18:00":
                                ivDrawSession.setImageResource(R.mipmap.ic_raffle_pool_draw_time2);
                                break;
                            case "20:00":
                                ivDrawSession.setImageResource(R.mipmap.ic_raffle_pool_draw_time3);
                                break;
                            case "23:30":
                                ivDrawSession.setImageResource(R.mipmap.ic_raffle_pool_draw_time4);
                                break;
                        }
                        RafflePoolRecordItemAdapter rafflePoolRecordItemAdapter = new RafflePoolRecordItemAdapter();
                        rvMiaoshaRecord.setLayoutManager(new GridLayoutManager(getContext(), 5));
                        rvMiaoshaRecord.setAdapter(rafflePoolRecordItemAdapter);
                        List<RafflePoolRecordBean.Item> item = me.getValue();
                        List<RafflePoolRecordBean.Item> item2 = new ArrayList<>();
                        for (int i = 0; i < item.size(); i++){
                            if (item.get(i).getType() == 8){
                                item2.add(item.get(i));
                            }
                        }
                        if (item2.size() < 1){
                            clPrize.setVisibility(View.GONE);
                            ivLink3.setVisibility(View.GONE);
                            ivLink4.setVisibility(View.GONE);
                        }
                        RafflePoolPrizeAdapter rafflePoolPrizeAdapter = new RafflePoolPrizeAdapter(getContext(), item2);
                        rafflePoolRecordItemAdapter.setNewData(item);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        rvPrize.setLayoutManager(linearLayoutManager);
                        rvPrize.setAdapter(rafflePoolPrizeAdapter);
                        if (item.get(0).isStatus()){
                            ivStatus.setImageResource(R.mipmap.ic_raffle_pool_draw_record_get);
                        }else {
                            ivStatus.setImageDrawable(null);
                        }
                        rafflePoolPrizeAdapter.notifyDataSetChanged();
                        tvConfirm.setOnClickListener(new OnFastClickListener() {
                            @Override
                            public void onViewClick(View view) {
                                if (rafflePoolPrizeAdapter.getProd() != null){
                                    RafflePoolModel.getInstance().canTowerByPid(rafflePoolPrizeAdapter.getProd().getProductId(), new CommonCallBack<Boolean>() {
                                        @Override
                                        public void onCallBack(Boolean aBoolean) {
                                            if (aBoolean){
                                                Product product = new Product();
                                                product.setName(rafflePoolPrizeAdapter.getProd().getProductName());//商品名
                                                product.setPid(rafflePoolPrizeAdapter.getProd().getProductId());//商品pid
                                                product.setImg(rafflePoolPrizeAdapter.getProd().getProductImg());//商品img
                                                product.setTypeId(rafflePoolPrizeAdapter.getProd().getTypeId());//商品typeId
                                                if (Constant.IS_SKIN) {
                                                    SkinExchangeInfoActivity.start(getActivity(), 8, product,
                                                            false, String.valueOf(rafflePoolPrizeAdapter.getProd().getId()));
                                                } else {
                                                    EntityExchangeInfoActivity.start(getActivity(), 8, product,
                                                            false, String.valueOf(rafflePoolPrizeAdapter.getProd().getId()));
                                                }
                                            }else {
                                                ToastUtil.show("已存在兑换记录");
                                            }
                                        }

                                        @Override
                                        public void onError() {

                                        }
                                    });
                                }else {
                                    ToastUtil.show("请选一个" + Constant.PRODUCT_NAME);
                                }


                            }
                        });
                        llMain.addView(inflate);
                    }
                }else {
                    nsMain.setVisibility(View.GONE);
                    clEmptyRecord.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError() {

            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_raffle_pool_record;
    }
}
