/*
 * Shows a list of mini-game entries and opens the matching activity when the user taps one. At
 * layout time, the ad flag and the skin flag decide which entries are visible, and the ad flag
 * also decides whether an info-flow ad is loaded into the ad container. Every tap is first
 * filtered for fast repeats and then for login. A logged-out user gets the login screen, and a
 * successful login is broadcast as a LoginStatusEvent.
 */
package com.pritania.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritania.BaseFragment;
import com.pritania.R;
import com.pritania.activity.AnswerActivity;
import com.pritania.activity.CardCollectActivity;
import com.pritania.activity.ClockInActivity;
import com.pritania.activity.LuckyWheelActivity;
import com.pritania.activity.OneLineActivity;
import com.pritania.advertisement.InfoFlowAdHelper;
import com.pritania.config.Constant;
import com.pritania.core.card_compose.activity.CardComposeActivity;
import com.pritania.core.login.LoginActivity;
import com.pritania.core.raffle_pool.activity.RafflePoolActivity;
import com.pritania.core.zero_bidding.ZeroBiddingActivity;
import com.pritania.event.EventBusHelper;
import com.pritania.event.LoginStatusEvent;
import com.pritania.util.FastClickUtil;
import com.sw.basiclib.advertisement.config.AdConfig;
import com.sw.basiclib.cache.user.SpUser;

public class GameListFragment extends BaseFragment {
    @BindView(R.id.shijie_daka)
    ImageView mIvClockIn;
    @BindView(R.id.sihije_dati)
    ImageView mIvDaTi;
    @BindView(R.id.shijie_one_line)
    ImageView mIvOneLine;
    @BindView(R.id.fl_ad)
    FrameLayout mFlAd;

    @BindView(R.id.shijie_card_compose)
    ImageView mIvCardCompose;
    @BindView(R.id.shijie_zero_bidding)
    ImageView mIvZeroBidding;

    /**
     * The skin check comes last so it overrides the ad check: with ads on and IS_SKIN false, card
     * compose is shown first and then hidden. Zero bidding depends only on IS_SKIN.
     */
    @Override
    protected void initLayout() {
        if (AdConfig.OPEN_AD) {
            mIvClockIn.setVisibility(View.VISIBLE);
            mIvDaTi.setVisibility(View.VISIBLE);
            mIvOneLine.setVisibility(View.VISIBLE);
            mIvCardCompose.setVisibility(View.VISIBLE);
        } else {
            mIvClockIn.setVisibility(View.GONE);
            mIvDaTi.setVisibility(View.GONE);
            mIvOneLine.setVisibility(View.GONE);
            mIvCardCompose.setVisibility(View.GONE);
        }
        if (AdConfig.OPEN_AD) {
            // The ad is loaded only when the entries are visible too; with ads off, the container
            // is left as the layout declares it.
            InfoFlowAdHelper.initAd(getActivity(), mFlAd);
        }
        if (!Constant.IS_SKIN) {
            mIvCardCompose.setVisibility(View.GONE);
            mIvZeroBidding.setVisibility(View.GONE);
        }
    }

    /**
     * The jika, choujiang and lucky wheel ids have no bound field, so they are clickable but never
     * hidden by initLayout.
     */
    @OnClick({R.id.shijie_zero_bidding, R.id.shijie_jika, R.id.shijie_choujiang, R.id.shijie_daka, R.id.shijie_lucky_wheel, R.id.shijie_one_line, R.id.sihije_dati, R.id.shijie_card_compose})
    public void onViewClicked(View view) {
        // The fast-click check runs before the login check, so repeated taps on one entry cannot
        // open the login screen more than once.
        if (FastClickUtil.isFastClick(view.getId())) {
            return;
        }

        // A logged-out user is sent to login and the tapped entry is not opened, even after a
        // successful login; they must tap again.
        if (!SpUser.checkLogin()) {
            showLoginDialog();
            return;
        }

        switch (view.getId()) {
            case R.id.shijie_jika:
                toLinkPageNormal(CardCollectActivity.class);
                break;
            case R.id.shijie_zero_bidding:
                toLinkPageNormal(ZeroBiddingActivity.class);
                break;
            case R.id.shijie_choujiang:
                toLinkPageNormal(RafflePoolActivity.class);
                break;
            case R.id.shijie_daka:
                toLinkPageNormal(ClockInActivity.class);
                break;
            case R.id.shijie_one_line:
                toLinkPageNormal(OneLineActivity.class);
                break;
            case R.id.sihije_dati:
                toLinkPageNormal(AnswerActivity.class);
                break;
            case R.id.shijie_lucky_wheel:
                toLinkPageNormal(LuckyWheelActivity.class);
                break;
            case R.id.shijie_card_compose:
                toLinkPageNormal(CardComposeActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * The callback passed to LoginActivity.start posts LoginStatusEvent(true) so other subscribers
     * can refresh after login; this fragment itself does not reopen anything.
     */
    private void showLoginDialog() {
        LoginActivity.start(getContext(), () -> {
            EventBusHelper.post(new LoginStatusEvent(true));
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_game_list;
    }

    /**
     * Takes no arguments, so a new instance carries no state beyond what initLayout sets up.
     */
    public static GameListFragment newInstance() {
        return new GameListFragment();
    }
}
