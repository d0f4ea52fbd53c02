/*
 * Binds each exchange record to a list row, choosing between an in-progress layout with a live
 * countdown and an ended layout with status icons. Countdown timers live in a list indexed by the
 * item's adapter position, so binding a row again reuses the timer already made for that position
 * instead of starting another. Each countdown view's tag points at the timer currently bound to
 * it, and ticks from any other timer are ignored. Only clearTimers stops these timers, so the
 * owner must call it when the list goes away or its data is replaced.
 */
package com.pritania.adapter;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pritania.R;
import com.pritania.config.Constant;
import com.pritania.entity.MyExchangeBean;
import com.pritania.util.ImageUtils;

import in.xiandan.countdowntimer.CountDownTimerSupport;
import in.xiandan.countdowntimer.OnCountDownTimerListener;

import java.util.ArrayList;
import java.util.Calendar;

public class ExchangeListAdapter extends BaseQuickAdapter<MyExchangeBean.Item, BaseViewHolder> {
    /**
     * Index equals adapter position; unfilled slots hold null, and entries are removed only by
     * clearTimers.
     */
    private ArrayList<CountDownTimerSupport> timerSupports = new ArrayList<>();
    public ExchangeListAdapter() {
        super(R.layout.item_exchange_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyExchangeBean.Item item) {

        ImageView ivGoodsStatus = helper.getView(R.id.iv_goods_status);
        ImageView ivGoodsStatusArrow = helper.getView(R.id.iv_goods_status_arrow);
        TextView tvExchangeListRedPoint = helper.getView(R.id.tv_exchange_list_red_point);

        LinearLayout llGoodsDescRanking = helper.getView(R.id.ll_goods_desc_ranking);
        TextView tvGoodsNameRanking = helper.getView(R.id.tv_goods_name_ranking);
        TextView tvGoodSessionRanking = helper.getView(R.id.tv_good_session_ranking);
        TextView tvRankingRanking = helper.getView(R.id.tv_ranking_ranking);
        TextView tvCountRanking = helper.getView(R.id.tv_count_ranking);
        TextView tvCountDownRanking = helper.getView(R.id.tv_count_down_ranking);

        LinearLayout llGoodsDescEnd = helper.getView(R.id.ll_goods_desc_end);
        TextView tvGoodsNameEnd = helper.getView(R.id.tv_goods_name_end);
        TextView tvGoodSessionEnd = helper.getView(R.id.tv_good_session_end);
        TextView tvRankingEnd = helper.getView(R.id.tv_ranking_end);

        TextView tvCountStr = helper.getView(R.id.tv_count_str);

        tvGoodsNameRanking.setText(item.getName());
        tvGoodSessionRanking.setText(String.valueOf(item.getNum()));
        tvRankingRanking.setText(String.valueOf(item.getRanking()));
        // Size and typeface are set in both branches because rows are recycled and would otherwise
        // keep the previous item's styling.
        if (item.getCanTakeCount() > 0) {
            tvCountStr.setText("可垒楼层:");
            tvCountRanking.setText(String.valueOf(item.getCanTakeCount()));
            tvCountRanking.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tvCountRanking.setTypeface(null, Typeface.BOLD);
        } else {
            tvCountStr.setText("下场刷新:");
            tvCountRanking.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            tvCountRanking.setTypeface(null, Typeface.NORMAL);

            // 计算当前时间在哪两个时间之间
            int hour = 0;
            // Calendar.HOUR runs 0 to 11, so 12 is added in the afternoon to get 0 to 23; for
            // example, at 3 PM HOUR is 3 and AM_PM is PM, giving hour 15.
            Calendar calendar = Calendar.getInstance();
            if (calendar.get(Calendar.AM_PM) == Calendar.AM) {
                // 上午
                hour = calendar.get(Calendar.HOUR);
            } else {
                // 下午
                hour = calendar.get(Calendar.HOUR) + 12;
            }
            // Hours 0 to 7 show the 08:00 slot, 8 to 15 the 16:00 slot, and 16 to 23 midnight of
            // the next day; hour 15 from the example above lands in the second branch.
            if (hour <= 7) {
                tvCountRanking.setText("今日08:00");
            } else if (hour <= 15) {
                tvCountRanking.setText("今日16:00");
            } else {
                tvCountRanking.setText("次日00:00");
            }
        }

        tvGoodsNameEnd.setText(item.getName());
        tvGoodSessionEnd.setText(String.valueOf(item.getNum()));
        tvRankingEnd.setText(String.valueOf(item.getRanking()));

        final ImageView ivGoodsContent = helper.getView(R.id.iv_goods_content);
        // For type 2 this overwrites the name set earlier with Constant.moneyString, so it must
        // run after that setText.
        if (item.getType() != 2) {
            ImageUtils.loadCornersImage(ivGoodsContent, item.getImg(), 6);
        } else {
            ivGoodsContent.setImageResource(R.mipmap.ic_exchange_money);
            tvGoodsNameRanking.setText(Constant.moneyString);
        }
        // Every branch sets both layouts, the red point and both icons because views are recycled;
        // a status outside 1 to 6 changes none of them, so they keep what the row last showed.
        if (item.getStatus() == 1) {
            // 战斗中
            llGoodsDescRanking.setVisibility(View.VISIBLE);
            llGoodsDescEnd.setVisibility(View.GONE);

            // The position is the key into timerSupports, tying each timer to a slot rather than
            // to a view.
            int position = getItemPosition(item);
            // A reused timer keeps its own remaining time; item.getCountDown() is not read again,
            // so a new countdown value only takes effect after clearTimers.
            if (timerSupports.size() > position && timerSupports.get(position) != null) {
                CountDownTimerSupport timerSupport = timerSupports.get(position);
                // The tag is updated first so that a timer previously bound to this recycled view
                // fails its tag check and stops writing into it.
                tvCountDownRanking.setTag(timerSupport);
                timerSupport.setOnCountDownTimerListener(new OnCountDownTimerListener() {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Worked example: 3725000 ms gives 3725 s, 1 hour, 2 minutes and 5
                        // seconds, shown as 01:02:05; hours are not wrapped at 24 and exceed two
                        // digits past 99.
                        long gameTime = millisUntilFinished / 1000;
                        long hour = (gameTime / 3600);
                        long minute = (gameTime % 3600) / 60;
                        long second = gameTime % 60;
                        String gameTimeStr = String.format("%02d:%02d:%02d", hour, minute, second);
                        if (tvCountDownRanking.getTag() == timerSupport) {
                            tvCountDownRanking.setText(gameTimeStr);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onCancel() {

                    }
                });
                // The guard keeps repeated binds from restarting a running timer; only the
                // listener, which holds the current view, is installed again.
                if (!timerSupport.isStart()) {
                    timerSupport.start();
                }
            } else {
                // Total length is the item's countdown in milliseconds, with a tick every 1000 ms.
                CountDownTimerSupport timerSupport = new CountDownTimerSupport(item.getCountDown(), 1000);
                tvCountDownRanking.setTag(timerSupport);
                timerSupport.setOnCountDownTimerListener(new OnCountDownTimerListener() {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        long gameTime = millisUntilFinished / 1000;
                        long hour = (gameTime / 3600);
                        long minute = (gameTime % 3600) / 60;
                        long second = gameTime % 60;
                        String gameTimeStr = String.format("%02d:%02d:%02d", hour, minute, second);
                        if (tvCountDownRanking.getTag() == timerSupport) {
                            tvCountDownRanking.setText(gameTimeStr);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onCancel() {

                    }
                });
                // Rows can bind out of order, so the list is padded with nulls until the index
                // exists; binding position 5 first on an empty list adds six nulls, then fills
                // index 5.
                while (timerSupports.size() <= position) {
                    timerSupports.add(null);
                }
                timerSupports.set(position, timerSupport);
                if (!timerSupport.isStart()) {
                    timerSupport.start();
                }
            }

            // The red point is driven by isCanTake only in this state; every other status hides
            // it, unless hasDrawCount below shows it again.
            if (item.isCanTake()) {
                // 领取红点
                tvExchangeListRedPoint.setVisibility(View.VISIBLE);
            } else {
                tvExchangeListRedPoint.setVisibility(View.GONE);
            }

            ivGoodsStatus.setBackgroundResource(R.mipmap.ic_ranking_status_ing);
            ivGoodsStatusArrow.setBackgroundResource(R.mipmap.ic_right_arrow_gold);
        } else if (item.getStatus() == 2) {
            // 已结束
            llGoodsDescRanking.setVisibility(View.GONE);
            llGoodsDescEnd.setVisibility(View.VISIBLE);

            tvExchangeListRedPoint.setVisibility(View.GONE);

            ivGoodsStatus.setBackgroundResource(R.mipmap.ic_ranking_status_end);
            ivGoodsStatusArrow.setBackgroundResource(R.mipmap.ic_right_arrow_gray);
        } else if (item.getStatus() == 3) {
            // 出结果
            llGoodsDescRanking.setVisibility(View.GONE);
            llGoodsDescEnd.setVisibility(View.VISIBLE);

            tvExchangeListRedPoint.setVisibility(View.GONE);

            ivGoodsStatus.setBackgroundResource(R.mipmap.ic_ranking_status_result);
            ivGoodsStatusArrow.setBackgroundResource(R.mipmap.ic_right_arrow_black);
        } else if (item.getStatus() == 4) {
            // 待确认
            llGoodsDescRanking.setVisibility(View.GONE);
            llGoodsDescEnd.setVisibility(View.VISIBLE);

            tvExchangeListRedPoint.setVisibility(View.GONE);

            ivGoodsStatus.setBackgroundResource(R.mipmap.ic_ranking_status_wait_confirm);
            ivGoodsStatusArrow.setBackgroundResource(R.mipmap.ic_right_arrow_gold);
        } else if (item.getStatus() == 5) {
            // 发货中
            llGoodsDescRanking.setVisibility(View.GONE);
            llGoodsDescEnd.setVisibility(View.VISIBLE);

            tvExchangeListRedPoint.setVisibility(View.GONE);

            ivGoodsStatus.setBackgroundResource(R.mipmap.ic_ranking_status_sending);
            ivGoodsStatusArrow.setBackgroundResource(R.mipmap.ic_right_arrow_gray);
        } else if (item.getStatus() == 6) {
            // 已发货
            llGoodsDescRanking.setVisibility(View.GONE);
            llGoodsDescEnd.setVisibility(View.VISIBLE);

            tvExchangeListRedPoint.setVisibility(View.GONE);

            ivGoodsStatus.setBackgroundResource(R.mipmap.ic_ranking_status_sended);
            ivGoodsStatusArrow.setBackgroundResource(R.mipmap.ic_right_arrow_black);
        }

        // Applied last so it overrides whatever the status chain chose; a status-1 timer keeps
        // running and ticking even though its layout is now hidden.
        if (item.isHasDrawCount()) {
            llGoodsDescRanking.setVisibility(View.GONE);
            llGoodsDescEnd.setVisibility(View.VISIBLE);
            tvExchangeListRedPoint.setVisibility(View.VISIBLE);
            ivGoodsStatus.setBackgroundResource(R.mipmap.ic_ranking_status_draw);
            ivGoodsStatusArrow.setBackgroundResource(R.mipmap.ic_right_arrow_gold);
        }

    }

    /**
     * Stops every non-null timer and empties the list, so later binds build fresh timers from each
     * item's current countdown.
     */
    public void clearTimers() {
        if (timerSupports.size() > 0) {
            for (int i = 0; i < timerSupports.size(); i++) {
                if (timerSupports.get(i) != null) {
                    timerSupports.get(i).stop();
                }
            }
        }
        timerSupports.clear();
    }


}
