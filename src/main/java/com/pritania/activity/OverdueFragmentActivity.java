/*
 * Shows a pull-to-refresh, single-column list of overdue fragment records loaded through
 * FragmentModel. Each onResume reloads with the loading dialog, while a pull reloads without it.
 * Both the success and error callbacks cancel the dialog and stop any running refresh animation.
 * Tapping an item whose status is not 3 opens FragmentCompoundActivity with that item's batch id
 * and out date.
 */
package com.pritania.activity;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lanrotro.toast.ToastUtil;
import com.pritania.BaseActivity;
import com.pritania.R;
import com.pritania.adapter.OutTimeFragmentListAdapter;
import com.pritania.dialog.LoadingDialog;
import com.pritania.entity.OutTimeFragmentBean;
import com.pritania.model.FragmentModel;
import com.pritania.plugs.CommonCallBack;

/**
 * 已过期碎片列表
 */
public class OverdueFragmentActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.rv_fragment_list)
    RecyclerView rvFragmentList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    private LoadingDialog mLoadingDialog;
    private OutTimeFragmentListAdapter mAdapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_overdue_fragment;
    }

    @Override
    protected void initLayout() {
        mToolbar.setNavigationOnClickListener(v -> finish());
        mTvTitleName.setText("已过期");
        mLoadingDialog = new LoadingDialog(this);
        mAdapter = new OutTimeFragmentListAdapter();
        // A pull passes false because the refresh header already shows progress, so the dialog
        // would duplicate it.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            getFragmentList(false);
        });
        // A span count of 1 makes the grid behave as a plain vertical list.
        rvFragmentList.setLayoutManager(new GridLayoutManager(this, 1));
        rvFragmentList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Items with status 3 ignore taps; the other items pass their batch id and out date to
            // the next screen.
            if (mAdapter.getItem(position).getStatus() != 3) {
                FragmentCompoundActivity.start(this,
                        mAdapter.getData().get(position).getBatchId(),
                        mAdapter.getData().get(position).getOutDate());
            }

        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen becomes visible, including on return from
        // FragmentCompoundActivity.
        getFragmentList(true);
    }

    private void getFragmentList(boolean isShow) {
        if (isShow)
            mLoadingDialog.show();
        FragmentModel.getInstance().getOverdueFragmentRecord(this, new CommonCallBack<OutTimeFragmentBean>() {
            @Override
            public void onCallBack(OutTimeFragmentBean bean) {
                mLoadingDialog.cancel();
                // A null bean leaves the previously shown list in place rather than clearing it.
                if (bean != null) {
                    mAdapter.setNewData(bean.getList());
                }
                finishRefresh();
            }

            @Override
            public void onError() {
                mLoadingDialog.cancel();
                // On error the current list is kept, and only a toast is shown.
                ToastUtil.show("阿哦，网络丢失了~");
                finishRefresh();
            }
        });
    }

    private void finishRefresh() {
        // The isRefreshing check skips loads that were not started by a pull, such as the one in
        // onResume.
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
    }
}
