/*
 * Shows the results of the last draw in a dialog pinned to the top of the screen at full width,
 * revealing the reward items one at a time on a timer. The items come in through the constructor
 * and are read when the view is created. With an empty list the dialog calls onCancel and
 * dismisses itself at once, and that is also what happens after the framework recreates it through
 * the no-arg constructor. The listener must be set before the view is created, or that immediate
 * cancel is not delivered. The confirm button text and the count passed to onConfirm depend on how
 * many items have type 8.
 */
package com.pritania.core.raffle_pool.dialog;

import android.app.Dialog;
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
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pritania.R;
import com.pritania.core.raffle_pool.adapter.RafflePoolOpenPrizeAdapter;
import com.pritania.core.raffle_pool.bean.RafflePoolLastDrawRecordBean;
import com.pritania.listener.OnFastClickListener;
import com.pritania.util.DpAndPx;
import com.sw.basiclib.utils.DateUtil;

import in.xiandan.countdowntimer.CountDownTimerSupport;
import in.xiandan.countdowntimer.SimpleOnCountDownTimerListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 抽奖页-领取奖励弹窗
 */
public class RafflePoolOpenPrizeDialog extends DialogFragment {
    /**
     * 数据
     */
    private List<RafflePoolLastDrawRecordBean.Item> rewardItemBeans = new ArrayList<>();
    /**
     * Starts empty and is handed to the adapter; the timer then appends the real items so they
     * appear one by one.
     */
    private List<RafflePoolLastDrawRecordBean.Item> list = new ArrayList<>();
    private RafflePoolOpenPrizeAdapter drawResultAdapter;
    private Listener listener;
    private CountDownTimerSupport timer;
    /**
     * 产品数量
     */
    private int prizeCount = 0;

    /**
     * Index of the next item in rewardItemBeans that the timer will append.
     */
    private int itemCount = 0;

    public RafflePoolOpenPrizeDialog() {
    }

    public RafflePoolOpenPrizeDialog(List<RafflePoolLastDrawRecordBean.Item> list) {
        this.rewardItemBeans = list;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View inflate = inflater.inflate(R.layout.dialog_raffle_pool_open_prize, container, false);
        initView(inflate);
        return inflate;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = Objects.requireNonNull(getDialog()).getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics dm = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Pins the dialog to the top edge and stretches it to the full screen width in pixels.
        layoutParams.gravity = Gravity.TOP;
        layoutParams.width = dm.widthPixels * 1;
        window.setAttributes(layoutParams);
    }

    private void initView(View inflate) {
        NestedScrollView nsMain = inflate.findViewById(R.id.ns_main);
        RecyclerView rvDrawResultItem = inflate.findViewById(R.id.rv_draw_result_item);
        TextView tvSession = inflate.findViewById(R.id.tv_session);
        TextView tvConfirm = inflate.findViewById(R.id.tv_confirm);
        ImageView ivBack = inflate.findViewById(R.id.iv_back);
        TextView tvCancel = inflate.findViewById(R.id.tv_cancel);

        if (rewardItemBeans.size() == 0) {
            if (listener != null)
                listener.onCancel();
            dismissAllowingStateLoss();
            return;
        }
        // Past 25 items the scroll container is capped at 320 dp, so the list scrolls inside the
        // dialog instead of growing it.
        if (rewardItemBeans.size() > 25) {
            ViewGroup.LayoutParams rvParams = nsMain.getLayoutParams();
            rvParams.height = DpAndPx.dip2px(320);
            nsMain.setLayoutParams(rvParams);
        }
        drawResultAdapter = new RafflePoolOpenPrizeAdapter();
        // One column per item up to three items, and four columns for four or more; for example, 2
        // items give 2 columns and 10 items give 4 columns over 3 rows.
        if (rewardItemBeans.size() == 1) {
            rvDrawResultItem.setLayoutManager(new GridLayoutManager(getContext(), 1));
        } else if (rewardItemBeans.size() == 2) {
            rvDrawResultItem.setLayoutManager(new GridLayoutManager(getContext(), 2));
        } else if (rewardItemBeans.size() == 3) {
            rvDrawResultItem.setLayoutManager(new GridLayoutManager(getContext(), 3));
        } else {
            rvDrawResultItem.setLayoutManager(new GridLayoutManager(getContext(), 4));
        }
        rvDrawResultItem.setAdapter(drawResultAdapter);
        drawResultAdapter.setNewData(list);
        // The session label comes from the first item's time only, followed by the word for
        // session.
        tvSession.setText(DateUtil.setSessionNum(String.valueOf(rewardItemBeans.get(0).getTime())) + "场次");
        // Counts the items whose type is 8; the total picks the button text below and is passed to
        // onConfirm.
        for (int i = 0; i < rewardItemBeans.size(); i++) {
            if (rewardItemBeans.get(i).getType() == 8) {
                prizeCount++;
            }
        }
        // Exactly one gives "go to exchange", more than one gives "go to the raffle record to
        // exchange", and none gives "accept and join the next session".
        if (prizeCount == 1) {
            tvConfirm.setText("前往兑换");
        } else if (prizeCount > 1) {
            tvConfirm.setText("前往抽奖记录兑换");
        } else {
            tvConfirm.setText("收下并参加下一场");
        }
        ivBack.setOnClickListener(new OnFastClickListener() {
            @Override
            public void onViewClick(View view) {
                if (listener != null)
                    listener.onCancel();
                dismissAllowingStateLoss();
            }
        });
        // Only the confirm button reports prizeCount, while back and cancel both report onCancel.
        // Every button dismisses with state loss allowed, so the dismiss still works after the
        // state has been saved.
        tvConfirm.setOnClickListener(new OnFastClickListener() {
            @Override
            public void onViewClick(View view) {
                if (listener != null)
                    listener.onConfirm(prizeCount);
                dismissAllowingStateLoss();
            }
        });
        tvCancel.setOnClickListener(new OnFastClickListener() {
            @Override
            public void onViewClick(View view) {
                if (listener != null)
                    listener.onCancel();
                dismissAllowingStateLoss();
            }
        });

        // Adds one reward item every 100 ms until all are shown
        timer = new CountDownTimerSupport(1600000L, 100);
        // The timer above runs 1,600,000 ms at 100 ms ticks, which allows 16,000 ticks, far more
        // than needed; it stops itself once itemCount reaches the list size.
        timer.setOnCountDownTimerListener(new SimpleOnCountDownTimerListener() {
            @Override
            public void onTick(long time) {
                if (nsMain != null) {
                    if (itemCount < rewardItemBeans.size()) {
                        // Appends one item, then scrolls the container to the bottom so the newest
                        // item is visible; for example, with 5 items the list is complete after
                        // the fifth tick and the sixth tick stops the timer.
                        drawResultAdapter.addData(rewardItemBeans.get(itemCount));
                            nsMain.fullScroll(NestedScrollView.FOCUS_DOWN);
                        itemCount++;
                    } else {
                        timer.stop();
                    }
                } else {
                    timer.stop();
                }

            }
        });
        timer.start();

    }


    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onCancel();

        void onConfirm(int count);
    }
}
