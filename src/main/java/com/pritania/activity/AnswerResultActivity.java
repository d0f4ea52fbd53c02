/*
 * Shows the end-of-quiz result: initLayout reads the correct-answer count from the launching
 * Intent, turns it into a coin total, sizes the result card and loads an ad into the ad frame. The
 * claim button's label is the only state for clicks. Each rewarded tap records coins through
 * ScoreModel and moves the label on, first to the doubling label and then to the one that closes
 * the screen. The second button closes the screen whenever it is tapped.
 */
package com.pritania.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritania.BaseActivity;
import com.pritania.R;
import com.pritania.advertisement.AdManage;
import com.pritania.advertisement.InfoFlowAdHelper;
import com.pritania.common.ScoreManager;
import com.pritania.model.ScoreModel;
import com.pritania.util.FastClickUtil;
import com.pritania.util.ScreenUtil;
import com.sw.basiclib.advertisement.callback.impl.RewardVideoAdCallBackImpls;

public class AnswerResultActivity extends BaseActivity {
    @BindView(R.id.free_answer_result_iv_head)
    ImageView free_answer_result_iv_head;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_point)
    TextView tv_point;
    @BindView(R.id.btn_lingqu)
    TextView btn_lingqu;
    @BindView(R.id.tv_again)
    TextView tv_again;
    @BindView(R.id.fl_ad)
    FrameLayout mFlAd;
    @BindView(R.id.cl_result)
    ConstraintLayout mClResult;

    /**
     * Coin amount for this round, set once in initLayout; both reward callbacks read it, the
     * doubling one as coin * 2.
     */
    int coin;

    @Override
    protected int getLayout() {
        return R.layout.activity_free_answer_result;
    }

    @Override
    protected void initLayout() {
        // A missing "success" extra counts as zero, so the coin total is then just what
        // addRandomScore returns.
        int count = getIntent().getIntExtra("success", 0);
        tv_title.setText(String.format("恭喜你，答对%d题", count));
        coin = count + ScoreManager.getInstance().addRandomScore(this);
        tv_point.setText(String.valueOf(coin));
        btn_lingqu.setText("领取答题金币");
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mClResult.getLayoutParams();
        // The card takes 78% of the screen width, truncated to whole pixels: a 1080-pixel screen
        // gives (int) 842.4 = 842.
        params.width = (int) (ScreenUtil.getScreenWidth() * 0.78);
        mClResult.setLayoutParams(params);
        InfoFlowAdHelper.initAd(this, mFlAd);
    }

    @OnClick({R.id.btn_lingqu, R.id.tv_again})
    public void onclick(View v) {
        // Taps that FastClickUtil flags for this view id are dropped before any ad is requested.
        if (FastClickUtil.isFastClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_lingqu:
                // Labels are compared as literal text, so changing a string set in initLayout or
                // in a callback below without matching it here sends taps to the wrong branch.
                if ("翻倍金币X2".equals(btn_lingqu.getText())) {
                    AdManage.getInstance().showRewardVideoAd(this, new RewardVideoAdCallBackImpls() {
                        @Override
                        public void onReward() {
                            // Views are null-checked because the binding's unbind sets these
                            // fields to null, and the reward can arrive after that.
                            if (tv_title != null) {
                                tv_title.setText(String.format("恭喜您！奖励翻倍了，获得%d个金币", coin * 2));
                            }
                            if (tv_point != null) {
                                tv_point.setText(String.valueOf(coin * 2));
                            }
                            if (btn_lingqu != null) {
                                btn_lingqu.setText("再来一局吧");
                            }
                            if (tv_again != null) {
                                tv_again.setVisibility(View.GONE);
                            }
                            // Records the doubled amount as a string, e.g. "30" for coin = 15; the
                            // result callback does nothing.
                            new ScoreModel().addScore(AnswerResultActivity.this, ScoreModel.ID_ADD_SCORE_4, coin * 2 + "", ScoreModel.TYPE_SCORE_1, bean -> {

                            });
                        }
                    });
                } else if ("再来一局吧".equals(btn_lingqu.getText())) {
                    // Final label: no ad is shown, the tap just closes the screen.
                    finish();
                } else {
                    // First step, reached with the label set in initLayout: a granted reward
                    // records the base coin, switches to the doubling label and shows the second
                    // button.
                    AdManage.getInstance().showRewardVideoAd(this, new RewardVideoAdCallBackImpls() {
                        @Override
                        public void onReward() {
                            if (tv_title != null) {
                                tv_title.setText(String.format("恭喜您！成功领取%d个金币哦", coin));
                            }
                            if (tv_point != null) {
                                tv_point.setText(String.valueOf(coin));
                            }
                            if (btn_lingqu != null) {
                                btn_lingqu.setText("翻倍金币X2");
                            }
                            if (tv_again != null) {
                                tv_again.setVisibility(View.VISIBLE);
                            }
                            new ScoreModel().addScore(AnswerResultActivity.this, ScoreModel.ID_ADD_SCORE_4, coin + "", ScoreModel.TYPE_SCORE_1, bean -> {

                            });
                        }
                    });
                }
                break;
            case R.id.tv_again:
                finish();
                break;
        }
    }
}
