/*
 * Base for the app's activities. onCreate inflates getLayout, binds ButterKnife views and then
 * calls initLayout. It also offers plain navigation, toolbar setup, and the coin reward flow run
 * after a rewarded video: it raises the draw count, adds a random score, triples it on critical
 * rounds and posts it to ScoreModel. On success it plays a coin sound and opens the critical loop
 * dialog.
 */
package com.pritania;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.pritania.common.ScoreManager;
import com.pritania.core.card_compose.cache.SpCardCompose;
import com.pritania.model.ScoreModel;
import com.pritania.util.DialogUtil;

import butterknife.ButterKnife;

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        // Binding must follow setContentView because ButterKnife looks views up in the inflated
        // layout. initLayout runs last so subclasses see bound fields.
        ButterKnife.bind(this);
        initLayout();
    }

    protected abstract int getLayout();

    protected abstract void initLayout();

    @Override
    public void onClick(View view) {
    }

    protected void toLinkPageNormal(Class<?> skipClass) {
        startActivity(new Intent(this, skipClass));
    }

    /**
     * 标题栏：返回键关闭页面，右侧文字为空时隐藏
     */
    protected void initToolBar(String title, String rightText, View.OnClickListener rightListener) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        TextView tvTitle = findViewById(R.id.tv_title_name);
        tvTitle.setText(title);
        TextView tvRight = findViewById(R.id.tv_title_right);
        tvRight.setText(rightText);
        tvRight.setVisibility(TextUtils.isEmpty(rightText) ? View.GONE : View.VISIBLE);
        tvRight.setOnClickListener(rightListener);
    }

    /**
     * 看完激励视频后领金币：随机金币，每轮第10次暴击为3倍；到账后弹出暴击框继续领取
     */
    public void getScoreByCriticalHit() {
        //增加抽卡次数
        SpCardCompose.addDrawCardShowTimes();
        double score = ScoreManager.getInstance().addRandomScore(this);
        long criticalTimes = ScoreManager.getInstance().getCriticalTimes(this);
        // Triples when the stored critical count is positive and one below a multiple of ten.
        // Counts 9, 19 and 29 triple the score, while 0 or 10 do not; for example a base of 12.5
        // becomes 37.5.
        if (criticalTimes > 0 && (criticalTimes + 1) % 10 == 0) {
            score *= 3;
        }
        // The score, tripled or not, is sent as its String.valueOf text (37.5 gives "37.5"), and
        // the same text is passed to the critical dialog.
        String scoreStr = String.valueOf(score);
        ScoreModel.getInstance().addScore(this, ScoreModel.ID_ADD_SCORE_4, scoreStr, ScoreModel.TYPE_SCORE_1, scoreBean -> {
            //暴击次数在暴击框看完视频时累加（第一次抽取暴击奖品）
            //播放掉落声音
            MediaPlayer mp = MediaPlayer.create(this, R.raw.base_coin_drop);
            // MediaPlayer.create returns null when the sound cannot be prepared. Otherwise the
            // player releases itself when playback completes.
            if (mp != null) {
                mp.setOnCompletionListener(MediaPlayer::release);
                mp.start();
            }
            DialogUtil.showCriticalLoopDialog(this, scoreBean, scoreStr);
        });
    }
}
