/*
 * Binds each card-compose record to one list row, setting its name, picture, a background picked
 * by quality and the sponsor images. The status picks the mode. Status 1 counts down to the
 * compose date and, once that time has passed, shows the receive image. Any other status hides
 * both and shows the second receive image instead. The view fields are reassigned on every bind,
 * so they only ever hold the row bound last.
 */
package com.pritania.core.card_compose.adpater;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pritania.R;
import com.pritania.core.card_compose.bean.CardComposeRecordBean;
import com.pritania.util.ImageUtils;
import com.pritania.widget.countdown.CountdownView;
import com.sw.basiclib.utils.DateUtil;

import org.jetbrains.annotations.NotNull;

public class CardComposeRecordAdapter extends BaseQuickAdapter<CardComposeRecordBean, BaseViewHolder> {
    private ImageView ivCard;
    private ImageView ivCardBg;
    private ImageView ivSprint;
    //待领取
    private ImageView ivReceive;
    private TextView tvCardName;
    private ImageView ivReceiveStatusTwo;
    private ImageView ivSprintState;
    //倒计时
    private LinearLayout llCountDown;
    //倒计时灰色结果
    private LinearLayout llResult;

    /**
     * Each row is inflated from the item_card_compose_record layout.
     */
    public CardComposeRecordAdapter() {
        super(R.layout.item_card_compose_record);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, CardComposeRecordBean item) {
        ivCard = helper.getView(R.id.iv_card);
        ivCardBg = helper.getView(R.id.iv_card_bg);
        ivSprint = helper.getView(R.id.iv_sprint);
        ivReceive = helper.getView(R.id.iv_receive);
        tvCardName = helper.getView(R.id.tv_card_name);
        ivReceiveStatusTwo = helper.getView(R.id.iv_receive_status_two);
        ivSprintState = helper.getView(R.id.iv_card_compose_sprint);
        CountdownView mCountDown = helper.getView(R.id.cdv_count_down);
        llCountDown = helper.getView(R.id.ll_count_down);
        llResult = helper.getView(R.id.ll_sprint_result);
        //卡名称
        tvCardName.setText(item.getName());
        //卡片
        ImageUtils.loadImgByUrl(ivCard, item.getPicture());
        //卡背景
        if (item.getCardQuality() == 1) {
            // Quality 1 and 3 have their own backgrounds; every other value, such as 2, gets the
            // type4 image.
            ivCardBg.setImageResource(R.mipmap.ic_card_compose_bg_type1);
        } else if (item.getCardQuality() == 3) {
            ivCardBg.setImageResource(R.mipmap.ic_card_compose_bg_type3);
        } else {
            ivCardBg.setImageResource(R.mipmap.ic_card_compose_bg_type4);
        }
        //是否已赞助
        if (item.getSprintCount() > 0) {
            // The badge shows for any sprint count above zero.
            ivSprintState.setVisibility(View.VISIBLE);
        } else {
            ivSprintState.setVisibility(View.GONE);
        }
        //根据卡片品质设置赞助按钮状态
        if (item.getCardQuality() == 1) {
            // Quality 1 needs two sprints for the finished image, and any other quality needs
            // three. For example, quality 3 with count 2 gets its image cleared, so a reused
            // holder keeps no image from an earlier row.
            if (item.getSprintCount() >= 2) {
                ivSprint.setImageResource(R.mipmap.ic_card_compose_btn_sprit_finish);
            } else {
                ivSprint.setImageDrawable(null);
            }
        } else {
            if (item.getSprintCount() >= 3) {
                ivSprint.setImageResource(R.mipmap.ic_card_compose_btn_sprit_finish);
            } else {
                ivSprint.setImageDrawable(null);
            }
        }

        //赞助状态
        //赞助中
        if (item.getStatus() == 1) {
            ivReceiveStatusTwo.setVisibility(View.GONE);
            // The remaining time is the compose date minus now, in milliseconds. A date 90 seconds
            // ahead gives 90000, which starts the countdown. Zero or less goes straight to the
            // receive state.
            long currentTime = System.currentTimeMillis();
            long composeTime = DateUtil.stringToTimeMillis(item.getComposeDate());
            long time = composeTime - currentTime;
            //赞助时间未到
            if (time > 0) {
                //设置时长
                mCountDown.start(time);
                ivSprint.setVisibility(View.VISIBLE);
                ivReceive.setVisibility(View.GONE);
                llCountDown.setVisibility(View.VISIBLE);
                llResult.setVisibility(View.GONE);
            } else {//赞助时间到了 待领取
                ivSprint.setVisibility(View.GONE);
                ivReceive.setVisibility(View.VISIBLE);
                llCountDown.setVisibility(View.GONE);
                llResult.setVisibility(View.VISIBLE);

                // Stopping here halts a countdown the reused view may still be running for an
                // earlier row, then shows zeros.
                mCountDown.stop();
                mCountDown.allShowZero();
            }
            //本行的视图，字段会被后续绑定的行覆盖
            final ImageView rowSprint = ivSprint;
            final ImageView rowReceive = ivReceive;
            // Setting the listener replaces the one left by an earlier bind of this view. When it
            // fires, it swaps the captured sprint image for the receive image.
            mCountDown.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                @Override
                public void onEnd(CountdownView cv) {
                    rowSprint.setVisibility(View.GONE);
                    rowReceive.setVisibility(View.VISIBLE);
                    mCountDown.stop();
                    mCountDown.allShowZero();
                }
            });
        } else {//待领取 已领取
            ivSprint.setVisibility(View.GONE);
            ivReceive.setVisibility(View.GONE);
            ivReceiveStatusTwo.setVisibility(View.VISIBLE);
            // Stops any countdown left over from a status-1 row that was bound earlier to this
            // reused holder, before both containers are hidden.
            mCountDown.stop();
            llCountDown.setVisibility(View.GONE);
            llResult.setVisibility(View.GONE);
        }
    }
}
