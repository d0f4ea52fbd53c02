/*
 * Shows a paged list of shared posts fetched from the "app/getPraisies" endpoint, with
 * pull-to-refresh, load-more and optional banner and interstitial ads. initLayout wires the list
 * and starts the first request, and both gestures call queryPraisesList after adjusting the shared
 * page and isLoadMore fields. The response callback reads isLoadMore to decide whether to replace
 * or append rows. On failure it steps page back so the next load-more retries the same page.
 */
package com.pritania.activity;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lanrotro.toast.ToastUtil;
import com.pritania.BaseActivity;
import com.pritania.R;
import com.pritania.adapter.ExchangeDetailAdapter;
import com.pritania.advertisement.AdManage;
import com.pritania.config.ConfigManager;
import com.pritania.dialog.LoadingDialog;
import com.pritania.entity.PraisiesListBean;
import com.pritania.http.ClassCallBack;
import com.pritania.http.MyHttpUtil;
import com.sw.basiclib.advertisement.config.AdConfig;
import com.sw.basiclib.http.Result;

import java.util.HashMap;

import okhttp3.Call;

public class ExchangeDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;

    @BindView(R.id.rv_exchange_detail)
    RecyclerView mRvExchangeDetail;

    @BindView(R.id.exchange_detail_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.fl_ad)
    FrameLayout mFlAd;

    /**
     * Set before each request and read in the callbacks: false replaces the list (first load or
     * refresh), true appends the next page.
     */
    private boolean isLoadMore = false;
    /**
     * One-based page number sent to the server. It is incremented before a load-more and
     * decremented again if that load fails, so a failed page 3 leaves page at 2.
     */
    private int page = 1;

    private ExchangeDetailAdapter mExchangeDetailAdapter;

    private LoadingDialog mLoadingDialog;

    @Override
    protected int getLayout() {
        return R.layout.activity_exchange_detail;
    }

    @Override
    protected void initLayout() {
        mToolbar.setNavigationOnClickListener(view -> finish());
        mTvTitleName.setText("热门晒单");

        mExchangeDetailAdapter = new ExchangeDetailAdapter();
        mRvExchangeDetail.setLayoutManager(new LinearLayoutManager(this));
        mRvExchangeDetail.setAdapter(mExchangeDetailAdapter);
        // Shown by the adapter whenever its data is empty, for example when the first request
        // returns no rows.
        mExchangeDetailAdapter.setEmptyView(R.layout.layout_no_data);

        // The first load runs with page 1 and isLoadMore false, which are the field defaults.
        queryPraisesList();

        // Pull-to-refresh resets paging so the response replaces all rows rather than appending.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            isLoadMore = false;
            queryPraisesList();
        });
        mExchangeDetailAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            page++;
            isLoadMore = true;
            queryPraisesList();
        });
        // The dialog is created after the first request is sent, and both callbacks cancel it only
        // when it is non-null.
        mLoadingDialog = new LoadingDialog(this);

        //////广告//////

        if (AdConfig.OPEN_AD) {
            AdManage.getInstance().showBannerAd(this, mFlAd, AdManage.BANNER_SMALL_HEIGHT, null);
            AdManage.getInstance().showInsertAd(this, null);
        }

    }

    /**
     * Posts the current page with a fixed page size of 20. The result of that size check drives
     * the load-more state in onResponse.
     */
    private void queryPraisesList() {
        HashMap<String, String> map = new HashMap<>();
        map.put("appId", ConfigManager.getInstance().getPLATFORM_ID());
        map.put("page", String.valueOf(page));
        map.put("pageSize", "20");
        try {
            MyHttpUtil.post("app/getPraisies", map).execute(new ClassCallBack<Result<PraisiesListBean>>() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                        mRefreshLayout.finishRefresh();
                    }
                    if (mLoadingDialog != null) {
                        mLoadingDialog.cancel();
                    }
                    // Only a failed load-more rolls page back. A failed refresh stays on page 1
                    // and keeps the existing rows.
                    if (isLoadMore && mExchangeDetailAdapter != null) {
                        page--;
                        mExchangeDetailAdapter.getLoadMoreModule().loadMoreFail();
                    }
                    ToastUtil.show(e.getMessage());
                }

                @Override
                public void onResponse(Result<PraisiesListBean> response, int id) {
                    if (mLoadingDialog != null) {
                        mLoadingDialog.cancel();
                    }
                    if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                        mRefreshLayout.finishRefresh();
                    }
                    // Only a result code of 1 with a non-null body and list counts as success.
                    // Anything else falls through to the failure branch.
                    if (response != null && response.getResultCode() == 1 && response.getResultBody() != null && response.getResultBody().getList() != null) {
                        if (mExchangeDetailAdapter != null) {
                            if (!isLoadMore) {
                                mExchangeDetailAdapter.setNewData(response.getResultBody().getList());
                            } else {
                                mExchangeDetailAdapter.addData(response.getResultBody().getList());
                            }
                            // A full page of 20 means more may follow, so load-more stays enabled.
                            // A short page such as 7 rows marks the end. An exact multiple of 20
                            // needs one more empty request before the end is shown.
                            if (response.getResultBody().getList().size() == 20) {
                                mExchangeDetailAdapter.getLoadMoreModule().loadMoreComplete();
                            } else {
                                mExchangeDetailAdapter.getLoadMoreModule().loadMoreEnd();
                            }
                        }
                    } else if (isLoadMore && mExchangeDetailAdapter != null) {
                        page--;
                        mExchangeDetailAdapter.getLoadMoreModule().loadMoreFail();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
