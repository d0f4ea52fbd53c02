/*
 * Shows one flash-sale session with a per-second countdown, the session's prize items and a
 * horizontally auto-scrolling gift pool. newInstance stores the session index in the arguments,
 * and initLayout reads it back. initData(int) then uses it to index the goods list, which must be
 * supplied through initData(List) before the layout is built. Tapping an item's button checks
 * login, then either shows an ad dialog or spends a locally stored quota before sending the draw
 * request. The countdown lives in a Handler that reposts itself every second until onDestroy
 * removes its messages.
 */
package com.pritania.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanrotro.toast.ToastUtil;
import com.pritania.BaseFragment;
import com.pritania.R;
import com.pritania.adapter.GiftPoolAdapter;
import com.pritania.adapter.SnapUpDetailAdapter;
import com.pritania.cache.miao_sha.SpMiaoSha;
import com.pritania.core.login.LoginActivity;
import com.pritania.core.raffle_pool.activity.RafflePoolActivity;
import com.pritania.dialog.LoadingDialog;
import com.pritania.event.EventBusHelper;
import com.pritania.event.LoginStatusEvent;
import com.pritania.http.ClassCallBack;
import com.pritania.http.MyHttpUtil;
import com.pritania.model.bean.SnapUpDetailsBean;
import com.pritania.model.bean.TakeDrawBean;
import com.pritania.plugs.CallBack;
import com.pritania.util.DialogUtil;
import com.pritania.widget.AutoPollRecyclerView;
import com.pritania.widget.RecyclerViewTouch;
import com.sw.basiclib.advertisement.config.AdConfig;
import com.sw.basiclib.cache.user.SpUser;
import com.sw.basiclib.http.Result2;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MiaoshaFragment extends BaseFragment {

    private static final String KEY_ID = "KEY_ID";
    /**
     * 0 marks the running session: only it accepts draws, and its title counts down to the draw.
     * Higher values count down to the start and refuse draws.
     */
    private int position;

    public static MiaoshaFragment newInstance(int id) {
        MiaoshaFragment fragment = new MiaoshaFragment();
        Bundle arguments = new Bundle();
        arguments.putInt(KEY_ID, id);
        fragment.setArguments(arguments);
        return fragment;
    }

    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.tv_time1)
    TextView tvTime1;
    @BindView(R.id.tv_time2)
    TextView tvTime2;

    @BindView(R.id.rv_gift_pool)
    AutoPollRecyclerView rvGiftPool;
    @BindView(R.id.tv_time3)
    TextView tvTime3;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * initData(List) replaces this list wholesale. It is empty by default, and then initData(int)
     * returns early for any id other than 0.
     */
    private List<SnapUpDetailsBean.Goods> goods = new ArrayList<>();
    private SnapUpDetailAdapter adapter;
    private GiftPoolAdapter giftPoolAdapter;

    public void initData(List<SnapUpDetailsBean.Goods> goods) {
        this.goods = goods;
    }

    private LoadingDialog mLoadingDialog;

    @Override
    protected void initLayout() {
        // getArguments() is only set when the fragment was made through newInstance.
        int id = getArguments().getInt(KEY_ID);
        position = id;
        mLoadingDialog = new LoadingDialog(getContext());
        initData(id);
    }

    //设置秒杀倒计时
    private void initData(int id) {
        // With an empty list and id 0 the method goes on, goods.get(0) throws into the catch
        // below, and nothing is shown.
        if (goods.size() <= 0 && id != 0) {
            return;
        }
        try {
            SnapUpDetailsBean.Goods good = goods.get(id);

            Message message = mHandler.obtainMessage();
            // Session 0 counts down with its own entry. Session n takes its countdown and time
            // from entry n-1, while its items still come from entry n. For id 2, arg1 is
            // goods[1].getCountdown() and the list shows goods[2]'s items.
            if (id == 0) {
                message.arg1 = good.getCountdown();
                message.arg2 = good.getTime();
            } else {
                message.arg1 = goods.get(id - 1).getCountdown();
                message.arg2 = goods.get(id - 1).getTime();
            }
            // The first tick comes after one second; from then on handleMessage reposts itself.
            mHandler.sendMessageDelayed(message, 1000);


            adapter = new SnapUpDetailAdapter(getActivity(), good.getItem(), R.layout.miaosha_item, id);
            // The lambda's position is the item row, not the fragment's session field it shadows,
            // and good ties the tap to this session's items.
            adapter.setOnItemButtonClickListener(position -> {
                if (SpUser.checkLogin()) {
                    takeDraw(good.getItem().get(position));
                } else {
                    showLoginDialog();
                }
            });
            listview.setAdapter(adapter);

            // Without a jackpot list, the gift pool is left empty and never started.
            if (good.getJackpot() != null) {
                giftPoolAdapter = new GiftPoolAdapter(good.getJackpot());
                LinearLayoutManager ms = new LinearLayoutManager(getContext());
                ms.setOrientation(RecyclerView.HORIZONTAL);
                RecyclerViewTouch recyclerViewTouch = new RecyclerViewTouch();
                rvGiftPool.addOnItemTouchListener(recyclerViewTouch);
                rvGiftPool.setLayoutManager(ms);
                rvGiftPool.setAdapter(giftPoolAdapter);
                rvGiftPool.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void takeDraw(SnapUpDetailsBean.Item item) {
        // Sessions after the first are not open yet; the loading dialog is cancelled in case one
        // is showing.
        if (position > 0) {
            mLoadingDialog.cancel();
            ToastUtil.show("还未开始");
            return;
        }

        // With ads on, the dialog callback leads straight to addDrawTimes, and the local quota is
        // neither checked nor reduced. A drawCount of 0 picks the join prompt; any other count
        // picks the better-odds prompt.
        if (AdConfig.OPEN_AD) {
            String title = item.getDrawCount() == 0 ? "看广告参与抽奖" : "看广告提高中奖几率";
            DialogUtil.showSimpleAdDialog(getActivity(), title, "参与次数越多，获奖几率越高", "立即抽奖", new CallBack() {
                @Override
                public void call(Object data) {
                    addDrawTimes(item);
                }
            });
            return;
        }

        // Without ads, draws come from a counter kept by SpMiaoSha, and zero or less stops here
        // with a come-back-tomorrow toast.
        if (SpMiaoSha.getTimes() <= 0) {
            ToastUtil.show("抽奖机会用完了，明天再来哦");
            return;
        }
        addDrawTimes(item);
    }

    private void addDrawTimes(SnapUpDetailsBean.Item item) {
        mLoadingDialog.show();
        // The loading dialog shown here is cancelled on both the error and the response path.
        MyHttpUtil.getWithToken("snapUpNew/takeDrawNew?id=" + item.getId()).execute(new ClassCallBack<Result2<TakeDrawBean>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mLoadingDialog.cancel();
                ToastUtil.show(e.getMessage());
            }

            @Override
            public void onResponse(Result2<TakeDrawBean> response, int id) {
                mLoadingDialog.cancel();
                if (response == null) return;

                // Code 1 means the draw was recorded. Both counters rise locally and the list
                // redraws without a refetch, and the stored quota drops only when ads are off,
                // matching the check in takeDraw.
                if (response.getCode() == 1) {
                    item.setDrawCount(item.getDrawCount() + 1);
                    item.setAllDrawCount(item.getAllDrawCount() + 1);
                    adapter.notifyDataSetChanged();
                    if (!AdConfig.OPEN_AD) {
                        SpMiaoSha.reduceTimes();
                    }
                } else {
                    // Falls back to a generic network-trouble message when the server sends none.
                    String msg = (response != null && !TextUtils.isEmpty(response.getMessage())) ? response.getMessage() : "啊哦~网速跑神了~可以在重试一下哦~";
                    ToastUtil.show(msg);
                }
            }
        });
    }

    private void showLoginDialog() {
        if (getActivity() == null) {
            return;
        }
        // The login callback only posts a LoginStatusEvent; nothing here retries the tapped draw.
        LoginActivity.start(getActivity(), () -> {
            EventBusHelper.post(new LoginStatusEvent(true));
        });
    }

    @Override
    public void onDestroy() {
        // Removing every message ends the self-reposting countdown so it no longer touches views
        // or the activity after destruction.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (null != rvGiftPool) {
            rvGiftPool.stop();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayout() {
        return R.layout.miaosha_fragment_item;
    }

    /**
     * Each message carries the seconds left in arg1 and a time value in arg2, which is only passed
     * along to the next tick.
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
            if (tvTime1 == null) {
                return;
            }
            if (tvTime2 == null) {
                return;
            }
            if (tvTime3 == null) {
                return;
            }

            // Splits seconds into hours, minutes and seconds: 3725 gives 3725/3600 = 01, 125/60 =
            // 02 and 125%60 = 05.
            if (msg.arg1 > 0) {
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
            // A fresh message is obtained because msg is recycled once handleMessage returns; each
            // repost is one second lower.
            Message messageget = obtainMessage();
            messageget.arg1 = --msg.arg1;
            messageget.arg2 = msg.arg2;
            sendMessageDelayed(messageget, 1000);
        }
    };


}
