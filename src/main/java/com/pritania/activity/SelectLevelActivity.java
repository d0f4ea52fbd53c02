package com.pritania.activity;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritania.BaseActivity;
import com.pritania.R;
import com.pritania.adapter.LevelAdapter;
import com.pritania.adapter.LevelDetailAdapter;
import com.pritania.advertisement.AdManage;
import com.pritania.cache.user.UserInfo;
import com.pritania.event.EventBusHelper;
import com.pritania.event.PassOneLineDataEvent;
import com.pritania.game.Util.RoadValuesUtil;
import com.pritania.util.FastClickUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectLevelActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;//关卡列表
    @BindView(R.id.img_jibie)
    ImageView img_jibie;
    @BindView(R.id.difficultyHint)
    TextView difficultyHint;
    @BindView(R.id.fl_ad)
    FrameLayout mFlAd;
    LevelAdapter levelAdapter;//难度等级
    LevelDetailAdapter levelDetailAdapter;//等级内的关卡细节

    public void onLevelSelect(int level){
        selectLevelDetail(level,UserInfo.getGameLevelDetail(level));
    }

    @Override
    protected void initLayout() {
        EventBusHelper.register(this);
        selectLevel(UserInfo.getGameLevel());
        AdManage.getInstance().showBannerAd(this,mFlAd, AdManage.BANNER_SMALL_HEIGHT,null);
    }

    @OnClick({R.id.returnButton})
    public void onclick(View view) {
        if (FastClickUtil.isFastClick(view.getId())) {
            return;
        }
        if(view.getId()==R.id.returnButton){
            if(difficultyHint.getVisibility()==View.VISIBLE){
                selectLevel(UserInfo.getGameLevel());
            }else{
                finish();
            }
        }
    }

    private void selectLevel(int level){
        img_jibie.setVisibility(View.VISIBLE);
        difficultyHint.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        levelAdapter = new LevelAdapter(this,level + 1,RoadValuesUtil.roadValuesList.size());
        recyclerView.setAdapter(levelAdapter);
    }

    private void selectLevelDetail(int level,int maxLevel){
        img_jibie.setVisibility(View.GONE);
        difficultyHint.setVisibility(View.VISIBLE);
        difficultyHint.setText(String.format("难度%d", Integer.valueOf(level + 1)));
        recyclerView.setLayoutManager(new GridLayoutManager(this,3));

        levelDetailAdapter = new LevelDetailAdapter(this,level,maxLevel+1,RoadValuesUtil.roadValuesList.get(level).size());
        recyclerView.setAdapter(levelDetailAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==1){
            int level = data.getIntExtra("level",0);
            selectLevelDetail(level,UserInfo.getGameLevelDetail(level));
            difficultyHint.setText(String.format("难度%d", Integer.valueOf(level + 1)));
        }else if(resultCode==2){
            selectLevel(UserInfo.getGameLevel());
        }
        else if(resultCode==100){
            setResult(100);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        EventBusHelper.unregister(this);
        super.onDestroy();
    }

    @Override
    protected int getLayout() {
        return R.layout.layout_difficulty;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResetOneLineDataEvent(PassOneLineDataEvent event) {
        finish();
    }
}
