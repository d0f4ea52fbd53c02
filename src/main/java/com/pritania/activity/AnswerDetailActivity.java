/*
 * A quiz screen that loads a list of questions from the server, shows them one at a time with a
 * ten-second countdown, and opens a result screen with the number of correct answers once the list
 * runs out. getData fills questions, and refreshQuestion shows the entry at curIndex and starts
 * its countdown. answer marks the tapped option and moves on, while the Handler drives both the
 * per-second countdown and the delayed move to the next question. curIndex also serves as the
 * message code, which lets the Handler tell the live countdown from a stale one.
 */
package com.pritania.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanrotro.toast.ToastUtil;
import com.pritania.BaseActivity;
import com.pritania.R;
import com.pritania.adapter.AnswerAdapter;
import com.pritania.advertisement.InfoFlowAdHelper;
import com.pritania.common.ScoreManager;
import com.pritania.config.Constant;
import com.pritania.dialog.LoadingDialog;
import com.pritania.http.ClassCallBack;
import com.pritania.http.MyHttpUtil;
import com.pritania.model.bean.QuestionBean;
import com.pritania.util.ImageUtils;
import com.pritania.util.ScreenUtil;
import com.pritania.util.StringUtil;
import com.sw.basiclib.cache.user.SpUser;

import java.util.HashMap;

import okhttp3.Call;

public class AnswerDetailActivity extends BaseActivity {
    @BindView(R.id.free_answer_iv_head)
    ImageView free_answer_iv_head;
    @BindView(R.id.free_answer_tv_gold)
    TextView free_answer_tv_gold;
    @BindView(R.id.answer_tv_title_index)
    TextView answer_tv_title_index;
    @BindView(R.id.answer_tv_title_question)
    TextView answer_tv_title_question;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.fl_ad)
    FrameLayout mFlAd;

    AnswerAdapter adapter;
    /**
     * myAnswer is -1 while the current question is open, the tapped position once answered, and -2
     * after a timeout. success counts correct taps and is handed to the result screen.
     */
    int curIndex = 0, myAnswer = -1, success;
    QuestionBean.Question curQue;
    private QuestionBean.Data questions;

    @BindView(R.id.cl_answer_question)
    ConstraintLayout mClAnswerQuestion;

    @Override
    protected int getLayout() {
        return R.layout.activity_free_answer_detail;
    }

    @Override
    protected void initLayout() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // When the starting Intent has no "type" extra, -1 is used and still sent to the server.
        getData(getIntent().getIntExtra("type", -1));
        if (SpUser.checkLogin())
            ImageUtils.loadRound(free_answer_iv_head, SpUser.getUserInfo().getIconUrl());
        free_answer_tv_gold.setText(String.format("金币:%s", ScoreManager.getInstance().getScoreStr()));

        // 设置宽度为屏幕的0.78
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mClAnswerQuestion.getLayoutParams();
        // For example, a 1080 px wide screen gives 1080 * 0.78 = 842.4, cast down to 842 px.
        layoutParams.width = (int) (ScreenUtil.getScreenWidth() * 0.78);
        mClAnswerQuestion.setLayoutParams(layoutParams);

        InfoFlowAdHelper.initAd(this, mFlAd);
    }

    //获取题目数据
    private void getData(int type) {
        LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        String url = Constant.GET_PK_QUES + StringUtil.append("?uid=", SpUser.getUserInfo().getUid(),
                "&type=", type);
        MyHttpUtil.postPromisus(url, new HashMap<>()).execute(new ClassCallBack<QuestionBean>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                loadingDialog.cancel();
                ToastUtil.show("获取题目失败，请重试");
                finish();
            }

            @Override
            public void onResponse(QuestionBean response, int id) {
                loadingDialog.cancel();
                // A failed request, a code other than 1, or missing data closes the screen after a
                // toast, so refreshQuestion never runs with questions still null.
                if (response != null && response.getCode() == 1 && response.getData() != null) {
                    AnswerDetailActivity.this.questions = response.getData();
                    refreshQuestion();
                } else {
                    ToastUtil.show("获取题目失败，请重试");
                    finish();
                }
            }
        });
    }

    //刷新题目
    private void refreshQuestion() {
        // After the last question curIndex equals the list size (5 for a five-question list), so
        // the result screen is opened instead of indexing past the end.
        if (curIndex >= questions.getQuestion_list().size()) {
            startActivity(new Intent(this, AnswerResultActivity.class).putExtra("success", success));
            finish();
            return;
        }
        myAnswer = -1;
        curQue = questions.getQuestion_list().get(curIndex);

        if (answer_tv_title_index != null)
            answer_tv_title_index.setText(String.format("第%d题", curIndex + 1));
        if (answer_tv_title_question != null && curQue != null && !TextUtils.isEmpty(curQue.getQuestion()))
            answer_tv_title_question.setText(curQue.getQuestion());

        adapter = new AnswerAdapter(this, curQue);
        if (recyclerView != null && adapter != null)
            recyclerView.setAdapter(adapter);

        // The first tick is sent at once with what = curIndex and arg1 = 10. handleMessage ignores
        // any tick whose what no longer matches curIndex, so advancing curIndex stops the old
        // countdown.
        Message msg = mHandler.obtainMessage();
        msg.what = curIndex;
        msg.arg1 = 10;
        mHandler.sendMessage(msg);
    }

    /**
     * 答题
     *
     * @param position 选择的选项位置
     */
    public void answer(int position) {
        // Taps are ignored once the question is answered or has timed out, so one question can't
        // be scored or advanced twice.
        if (myAnswer != -1) {
            return;
        }
        myAnswer = position;
        // The correct option's row is found by its adapter position, so option positions and
        // curQue.getAnswer() share the same numbering. That row is marked green whether or not the
        // tap was right.
        View parentView = recyclerView.getLayoutManager().findViewByPosition(curQue.getAnswer());
        TextView tvLabel = parentView.findViewById(R.id.tv_label);
        ImageView ivResult = parentView.findViewById(R.id.iv_result);
        ivResult.setImageResource(R.mipmap.dadui);
        tvLabel.setBackgroundResource(R.drawable.shape_round_00bf60_20);
        tvLabel.setTextColor(getResources().getColor(R.color.white));
        if (position != curQue.getAnswer()) {
            View parentView2 = recyclerView.getLayoutManager().findViewByPosition(position);
            TextView tvLabel2 = parentView2.findViewById(R.id.tv_label);
            ImageView ivResult2 = parentView2.findViewById(R.id.iv_result);
            ivResult2.setImageResource(R.mipmap.dacuo);
            tvLabel2.setBackgroundResource(R.drawable.shape_round_ee4848_20);
            tvLabel2.setTextColor(getResources().getColor(R.color.white));
        } else {
            success++;
        }
        // Moving curIndex forward at once cancels the running countdown. Message 101 then calls
        // refreshQuestion after one second, so the marks stay visible for that long.
        curIndex++;
        mHandler.sendEmptyMessageDelayed(101, 1000);//刷新题目
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                if (msg.what == curIndex) {
                    // Trace: the tick with 10 shows "10" and reschedules 9, and so on down to 0.
                    // The tick with -1, about 11 seconds in, counts as a miss and blocks late taps
                    // through myAnswer = -2.
                    if (msg.arg1 < 0) {
                        myAnswer = -2;
                        curIndex++;
                        mHandler.sendEmptyMessageDelayed(101, 1000);
                        return;
                    }
                    if (tv_time != null && msg != null)
                        tv_time.setText(String.valueOf(msg.arg1));
                    Message message = mHandler.obtainMessage();
                    message.what = curIndex;
                    // A fresh Message is obtained instead of resending msg, because the delivered
                    // message is recycled after handling.
                    message.arg1 = --msg.arg1;
                    mHandler.sendMessageDelayed(message, 1000);
                } else if (msg.what == 101) {
                    refreshQuestion();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Pending ticks and the delayed 101 are dropped so refreshQuestion cannot start activities
        // or touch views after destruction.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
