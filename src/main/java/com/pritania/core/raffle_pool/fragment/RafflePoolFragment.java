/*
 * Shows one raffle session: a countdown clock, a list of prize items whose draw buttons go through
 * a reward video or a daily quota before reporting a draw, and a scrolling jackpot strip. The host
 * supplies the goods list through initData(List) and the session index through newInstance, and
 * initLayout then builds every view from the goods entry at that index. A self-reposting Handler
 * ticks the clock once a second and reopens the raffle activity when the count reaches zero. Draw
 * results update the item, its row and the SpRafflePool cache, and a DrawChangeEvent copies cached
 * counts back into the list.
 */
package com.pritania.core.raffle_pool.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lanrotro.toast.ToastUtil;
import com.lanrotro.umeng.statistics.StatisticsHelper;
import com.pritania.BaseFragment;
import com.pritania.R;
import com.pritania.advertisement.AdManage;
import com.pritania.cache.miao_sha.SpMiaoSha;
import com.pritania.core.login.LoginActivity;
import com.pritania.core.raffle_pool.activity.RafflePoolActivity;
import com.pritania.core.raffle_pool.activity.RafflePoolProductActivity;
import com.pritania.core.raffle_pool.activity.RafflePoolRecordActivity;
import com.pritania.core.raffle_pool.adapter.RafflePoolGiftPoolAdapter;
import com.pritania.core.raffle_pool.adapter.RafflePoolProductDetailAdapter;
import com.pritania.core.raffle_pool.bean.RafflePoolProductDetailsBean;
import com.pritania.core.raffle_pool.cache.SpRafflePool;
import com.pritania.core.raffle_pool.event.DrawChangeEvent;
import com.pritania.core.raffle_pool.model.RafflePoolModel;
import com.pritania.dialog.LoadingDialog;
import com.pritania.event.EventBusHelper;
import com.pritania.event.LoginStatusEvent;
import com.pritania.listener.OnFastClickListener;
import com.pritania.model.bean.TakeDrawBean;
import com.pritania.plugs.CommonCallBack;
import com.pritania.widget.AutoPollRecyclerView;
import com.pritania.widget.RecyclerViewTouch;
import com.sw.basiclib.advertisement.callback.impl.RewardVideoAdCallBackImpls;
import com.sw.basiclib.advertisement.config.AdConfig;
import com.sw.basiclib.cache.user.SpUser;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 抽奖机fragment。
 */
public class RafflePoolFragment extends BaseFragment {

    /**
     * Argument key under which newInstance stores the session index and initLayout reads it back.
     */
    private static final String KEY_ID = "KEY_ID";

    @BindView(R.id.rv_list)
    RecyclerView recyclerView;
    @BindView(R.id.tv_time1)
    TextView tvTime1;
    @BindView(R.id.tv_time2)
    TextView tvTime2;
    @BindView(R.id.tv_time3)
    TextView tvTime3;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_gift_pool)
    AutoPollRecyclerView rvGiftPool;
    @BindView(R.id.tv_luck_draw_record)
    ImageView tvLuckDrawRecord;

    /**
     * Session index read from the arguments; 0 is the running session, where the title counts down
     * to the draw and takeDraw proceeds, while larger indexes count down to the start and refuse
     * draws.
     */
    private int position;
    /**
     * Starts empty, so initData(List) must be called before the layout is set up or initData(int)
     * finds nothing to show.
     */
    private List<RafflePoolProductDetailsBean.Goods> goods = new ArrayList<>();
    private RafflePoolProductDetailAdapter adapter;
    private RafflePoolGiftPoolAdapter rafflePoolGiftPoolAdapter;
    private LoadingDialog mLoadingDialog;

    /**
     * Each message carries the remaining seconds in arg1 and the session time in arg2, and every
     * tick posts a copy one second later with arg1 lowered by one, for as long as the three time
     * views are bound.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (position == 0) {
                tv_title.setText("距离本场开奖");
            } else {
                tv_title.setText("距离本场开始");
            }
            if (tvTime1 != null && tvTime2 != null && tvTime3 != null){
                if (msg.arg1 > 0) {
                    // Splits seconds into hours, minutes and seconds, e.g. 3725 gives 01, 02 and
                    // 05.
                    tvTime1.setText(String.format("%02d", msg.arg1 / 3600));
                    tvTime2.setText(String.format("%02d", msg.arg1 % 3600 / 60));
                    tvTime3.setText(String.format("%02d", msg.arg1 % 3600 % 60));
                } else if (msg.arg1 == 0) {
                    tvTime1.setText(String.format("%02d", 0));
                    tvTime2.setText(String.format("%02d", 0));
                    tvTime3.setText(String.format("%02d", 0));
                    getActivity().finish();
                    Intent intent = new Intent(getContext(), RafflePoolActivity.class);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.anim_fade_out, R.anim.anim_fade_in);
                } else {
                    tvTime1.setText(String.format("%02d", 0));
                    tvTime2.setText(String.format("%02d", 0));
                    tvTime3.setText(String.format("%02d", 0));
                }
                // The loop keeps going after zero; only onDestroy removes the pending messages.
                Message message = obtainMessage();
                message.arg1 = --msg.arg1;
                message.arg2 = msg.arg2;
                sendMessageDelayed(message, 1000);
            }
        }
    };

    /**
     * Keeps the index in the fragment arguments, which the framework restores when it recreates
     * the fragment.
     */
    public static RafflePoolFragment newInstance(int position) {
        RafflePoolFragment fragment = new RafflePoolFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_ID, position);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Replaces the goods for all sessions; the entry used is picked later by the session index.
     */
    public void initData(List<RafflePoolProductDetailsBean.Goods> goods){
        this.goods = goods;
    }

    @Override
    protected void initLayout() {
        // Subscribes to DrawChangeEvent; onDestroy unregisters.
        EventBusHelper.register(this);
        position = getArguments().getInt(KEY_ID);
        mLoadingDialog = new LoadingDialog(getContext());
        initData(position);
    }

    private void initData(int position) {
        tvLuckDrawRecord.setOnClickListener(new OnFastClickListener() {
            @Override
            public void onViewClick(View view) {
                toLinkPageNormal(RafflePoolRecordActivity.class);
            }
        });
        // Any exception while building, such as an index past the end of the list, is caught
        // below, so the page stays unfilled instead of crashing.
        if (goods.size() > 0 || position == 0){
            try {
                RafflePoolProductDetailsBean.Goods goods = this.goods.get(position);
                // The first tick is posted after one second, so the layout's default clock text
                // shows until then.
                Message message = mHandler.obtainMessage();
                if (position == 0) {
                    message.arg1 = goods.getCountdown();
                    message.arg2 = goods.getTime();
                } else {
                    message.arg1 = this.goods.get(position).getCountdown();
                    message.arg2 = this.goods.get(position).getTime();
                }
                mHandler.sendMessageDelayed(message, 1000);
                // The adapter gets the session index and the list images, and the rows are given
                // separately through setNewData.
                adapter = new RafflePoolProductDetailAdapter(position, goods.getListImage());
                recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
                recyclerView.setAdapter(adapter);
                adapter.setNewData(this.goods.get(position).getItem());
                // A row tap opens product details with both the session index and the row index.
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position1) {
                        RafflePoolProductActivity.start(getContext(), position, position1);
                    }
                });
                // The draw button needs a login; otherwise the login screen opens. The row index
                // is passed on so the result can refresh just that row.
                adapter.setOnItemButtonClickListener(position1 -> {
                    if (SpUser.checkLogin()) {
                        takeDraw(goods.getItem().get(position1), position1);
                    } else {
                        showLoginDialog();
                    }
                });
                // The jackpot strip is only built when the entry has jackpot data; start begins
                // the auto-scroll and onDestroy stops it.
                if (goods.getJackpot() != null) {
                    rafflePoolGiftPoolAdapter = new RafflePoolGiftPoolAdapter(goods.getJackpot());
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    RecyclerViewTouch recyclerViewTouch = new RecyclerViewTouch();
                    rvGiftPool.addOnItemTouchListener(recyclerViewTouch);
                    rvGiftPool.setLayoutManager(linearLayoutManager);
                    rvGiftPool.setAdapter(rafflePoolGiftPoolAdapter);
                    rvGiftPool.start();
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }

    /**
     * Sessions other than 0 are rejected with a toast. With ads on, the draw is reported only from
     * the reward callback; with ads off, the local daily quota must be above zero, e.g. a quota of
     * 0 shows the used-up toast and sends no request.
     */
    private void takeDraw(RafflePoolProductDetailsBean.Item item, int index) {
        if (position > 0){
            mLoadingDialog.cancel();
            ToastUtil.show("还未开始");
        }else {
            if (AdConfig.OPEN_AD) {
                AdManage.getInstance().showRewardVideoAd(getActivity(), new RewardVideoAdCallBackImpls() {
                    @Override
                    public void onReward() {
                        addDrawTimes(item, index);
                    }
                });
            } else {
                if (SpMiaoSha.getTimes() <= 0) {
                    ToastUtil.show("抽奖机会用完了，明天再来哦");
                } else {
                    addDrawTimes(item, index);
                }
            }
        }
    }

    /**
     * Logs a statistics event named after the item, then reports the draw. A reply counts as
     * success only with code 1 and data present; errors and other replies change nothing.
     */
    private void addDrawTimes(RafflePoolProductDetailsBean.Item item, int index) {
        try {
            if(item != null && !TextUtils.isEmpty(item.getName())) {
                StatisticsHelper.onEvent(getContext(), "luck_draw", item.getName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        RafflePoolModel.getInstance().addDrawTimes(getContext(), item, new CommonCallBack<TakeDrawBean>() {
            @Override
            public void onCallBack(TakeDrawBean bean) {
                try {
                    if (bean != null && bean.getCode() == 1 && bean.getData() != null){
                        item.setDrawCount(bean.getData().getDrawCount());
                        item.setAllDrawCount(bean.getData().getAllDrawCount());
                        adapter.notifyItemChanged(index);
                        // Caches the new count under the item name so other screens can read it.
                        SpRafflePool.addDrawChane(item.getName(), item.getDrawCount());
                        // The quota is only spent in no-ad mode, matching the check in takeDraw.
                        if (!AdConfig.OPEN_AD){
                            SpMiaoSha.reduceTimes();
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onError() {
            }
        });
    }

    /**
     * Does nothing once detached; after a successful login it broadcasts LoginStatusEvent(true).
     */
    private void showLoginDialog() {
        if (getActivity() == null) return;
        LoginActivity.start(getContext(), ()-> EventBusHelper.post(new LoginStatusEvent(true)));
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_raffle_pool;
    }

    @Override
    public void onDestroy() {
        // Removing all messages stops the countdown loop, so no tick touches views or restarts the
        // activity after destruction.
        EventBusHelper.unregister(this);
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (rvGiftPool != null){
            rvGiftPool.stop();
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDrawChange(DrawChangeEvent event) {
        int position = SpRafflePool.getPosition();
        if (adapter == null || position < 0 || position >= adapter.getData().size()) return;
        RafflePoolProductDetailsBean.Item item = adapter.getData().get(position);
        item.setDrawCount(SpRafflePool.getCount());
        item.setAllDrawCount(SpRafflePool.getAllCount());
        adapter.notifyDataSetChanged();
    }

}
