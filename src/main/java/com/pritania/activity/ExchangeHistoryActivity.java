package com.pritania.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lanrotro.toast.ToastUtil;
import com.pritania.BaseActivity;
import com.pritania.MyApplication;
import com.pritania.R;
import com.pritania.adapter.ExchangeHistoryListAdapter;
import com.pritania.cache.clockin.SpClockIn;
import com.pritania.cache.score.SpScore;
import com.pritania.cache.user.UserInfo;
import com.pritania.dialog.LoadingDialog;
import com.pritania.entity.ExchangeHistoryBean;
import com.pritania.entity.RankingResultBean;
import com.pritania.listener.OnFastClickListener;
import com.pritania.model.RankingModel;
import com.pritania.plugs.ExchangeHistoryListCallBack;
import com.pritania.plugs.RankingResultCallBack;
import com.pritania.util.DialogUtil;
import com.pritania.widget.recycleview.decoration.ltemDecoration;
import com.sw.basiclib.advertisement.config.AdConfig;

public class ExchangeHistoryActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.tv_title_right)
    TextView mTvTitleRight;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.rv_exchange_history_ranking)
    RecyclerView rvRanking;

    private ExchangeHistoryListAdapter exchangeHistoryListAdapter;
    private LoadingDialog mLoadingDialog;

    @Override
    protected int getLayout() {
        return R.layout.activity_exchange_history;
    }

    @Override
    protected void initLayout() {
        mToolbar.setNavigationOnClickListener(v -> finish());
        mTvTitleName.setText("历史记录");

        mLoadingDialog = new LoadingDialog(this);

        exchangeHistoryListAdapter = new ExchangeHistoryListAdapter();

        mRefreshLayout.setOnRefreshListener(refreshLayout -> getExchangeList(false));

        rvRanking.setLayoutManager(new LinearLayoutManager(this));
        rvRanking.setAdapter(exchangeHistoryListAdapter);

        rvRanking.setAdapter(exchangeHistoryListAdapter);
        rvRanking.addItemDecoration(new ltemDecoration(0, 0, 0, 10));

        View emptyView=LayoutInflater.from(this).inflate(R.layout.empty_exchange_record,rvRanking,false);
        exchangeHistoryListAdapter.setEmptyView(emptyView);
        emptyView.findViewById(R.id.tv_get_welfare).setOnClickListener(new OnFastClickListener() {
            @Override
            public void onViewClick(View v) {
                if (!SpClockIn.isClockInToday() && AdConfig.OPEN_AD) {
                    toLinkPageNormal(ClockInActivity.class);
                } else if (UserInfo.getCard()!=null&&UserInfo.getCard().getCount() > 24) {
                    toLinkPageNormal(LuckyWheelActivity.class);
                } else {
                    toLinkPageNormal(CardCollectActivity.class);
                }
                finish();
            }
        });
        exchangeHistoryListAdapter.setOnItemClickListener((adapter, view, position) -> {
            ExchangeHistoryBean.ListDTO listDTO = exchangeHistoryListAdapter.getData().get(position);
            if (listDTO == null) return;
            if (listDTO.getStatus() == 1) {
                RankingModel.getInstance().receiveOlderReward(this, String.valueOf(exchangeHistoryListAdapter.getData().get(position).getId()), new RankingResultCallBack() {
                    @Override
                    public void onCallBack(RankingResultBean rankingResultBean) {
                        DialogUtil.showRankingHistoryDialog(ExchangeHistoryActivity.this, rankingResultBean.getGetIntegral(), () -> {
                            SpScore.saveScore(rankingResultBean.getIntegral());
                            MyApplication.updateScore();
                            getExchangeList(true);
                        });
                    }

                    @Override
                    public void onError() {

                    }
                });
            } else {
                DialogUtil.showRankingRemindDialog(this, "本次补偿已发放","我知道了", "", null);

            }
        });
    }

    final void getExchangeList(boolean isFresh) {
        if (isFresh) {
            mLoadingDialog.show();
        }
        RankingModel.getInstance().getExchangeHistoryList(new ExchangeHistoryListCallBack() {
            @Override
            public void OnExchangeHistoryInfo(ExchangeHistoryBean response) {
                mLoadingDialog.cancel();
                exchangeHistoryListAdapter.setNewData(response.getList());
                finishRefresh();
            }

            @Override
            public void onError() {
                mLoadingDialog.cancel();
                ToastUtil.show("阿哦，网络丢失了~");
                finishRefresh();
            }
        });
    }

    private void finishRefresh() {
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    protected void onResume() {
        getExchangeList(false);
        super.onResume();
    }
}
