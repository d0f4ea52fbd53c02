/*
 * Shows one type's welfare products in a paged two-column grid, fetched 20 at a time from
 * "app/getNewIntegralActivities" for the type id given to newInstance. Pull-to-refresh, the
 * load-more module, the reload button and onResume all go through queryWelfareList. They share the
 * page and isLoadMore fields, which the request callbacks read to choose between replacing and
 * appending data and to roll back the page after a failure. The fragment registers on the event
 * bus in initLayout and unregisters in onDestroy. It receives status and collect events that
 * redraw items, and it posts skeleton-hide and guide events.
 */
package com.pritania.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritania.BaseFragment;
import com.pritania.R;
import com.pritania.adapter.WelfareAdapter;
import com.pritania.cache.SpGuide;
import com.pritania.config.Constant;
import com.pritania.decoration.WelfareDecoration;
import com.pritania.dialog.LoadingDialog;
import com.pritania.entity.Product;
import com.pritania.entity.WelfareProductBean;
import com.pritania.event.CollectEvent;
import com.pritania.event.EventBusHelper;
import com.pritania.event.GuideEvent;
import com.pritania.event.HideFirstWelfareSkeletonEvent;
import com.pritania.event.WelfareStatusEvent;
import com.pritania.http.ClassCallBack;
import com.pritania.http.MyHttpUtil;
import com.pritania.http.Result;
import com.pritania.listener.WelfareChildClickListener;
import com.pritania.listener.WelfareListener;
import com.pritania.util.FastClickUtil;

import java.util.HashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The adapter is created in initLayout, so the event handlers and queries below assume initLayout
 * has already run.
 */
public class ProductFragment extends BaseFragment {

    private static final String ARG_TYPE_ID = "TypeId";
    private static final String ARG_POSITION = "position";
    /**
     * Sent as the "id" request parameter.
     */
    private String mTypeId;
    /**
     * This page's index among its sibling pagers; it is passed to both click listeners and
     * compared with CollectEvent.getPagerPosition.
     */
    private int position;

    /**
     * A 1-based page number, raised before each load-more and lowered again on failure, so a
     * failed page 3 leaves it at 2 and the next load-more asks for page 3 again.
     */
    private int page = 1;
    /**
     * Tells the callbacks whether the result should be appended and whether a failure must undo
     * the page increment.
     */
    private boolean isLoadMore = false;

    private WelfareAdapter mWelfareAdapter;

    @BindView(R.id.rv_welfare)
    RecyclerView mRvWelfare;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_404)
    LinearLayout mLl404;
    @BindView(R.id.v_skeleton)
    View mViewSkeleton;
    /**
     * Assigned only in showSkeletonScreen; while it stays null, hideSkeletonScreen does nothing.
     */
    private SkeletonScreen mSkeleton;

    private LoadingDialog mLoadingDialog;

    /**
     * Stores both values in the arguments bundle so onCreate can read them.
     */
    public static ProductFragment newInstance(String typeId, int position) {
        ProductFragment newsFragment = new ProductFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TYPE_ID, typeId);
        args.putInt(ARG_POSITION, position);
        newsFragment.setArguments(args);
        return newsFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on the arguments set by newInstance; a fragment created without them would throw
        // here.
        mTypeId = getArguments().getString(ARG_TYPE_ID);
        position = getArguments().getInt(ARG_POSITION);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_product;
    }

    @Override
    protected void initLayout() {
        EventBusHelper.register(this);
        mLoadingDialog = new LoadingDialog(getContext());
        mWelfareAdapter = new WelfareAdapter(false);
        mRvWelfare.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mRvWelfare.setAdapter(mWelfareAdapter);
        // The item click listener gets the activity's fragment manager and this page's position.
        mWelfareAdapter.setOnItemClickListener(new WelfareListener(getActivity(),position,getActivity().getSupportFragmentManager()));
        mWelfareAdapter.setOnItemChildClickListener(new WelfareChildClickListener(getContext(),position));
        mRvWelfare.addItemDecoration(new WelfareDecoration());
        // A refresh restarts from page 1 and clears isLoadMore so the callback replaces the list
        // rather than appending to it.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            isLoadMore = false;
            queryWelfareList();
        });
        mWelfareAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            page++;
            isLoadMore = true;
            queryWelfareList();
        });
    }

    @OnClick({R.id.tv_reload})
    public void onclick(View view) {
        // Repeated taps on the same view id within FastClickUtil's window are ignored.
        if (FastClickUtil.isFastClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_reload:
                if (mLoadingDialog != null) {
                    mLoadingDialog.show();
                }
                // Reloads with the current page and isLoadMore values; no reset is done here.
                queryWelfareList();
                break;
        }
    }

    /**
     * Fires an asynchronous GET whose callbacks update the list, the refresh and load-more states,
     * the loading dialog and the 404 view.
     */
    private void queryWelfareList() {
        HashMap<String, String> parmas = new HashMap<>();
        parmas.put("id", mTypeId);
        parmas.put("page", String.valueOf(page));
        // The page size must match the size check in onResponse that decides whether more pages
        // exist.
        parmas.put("pageSize", "20");

        try {
            MyHttpUtil.getWithToken("app/getNewIntegralActivities", parmas)
                    .execute(new ClassCallBack<Result<WelfareProductBean>>() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            if (mRefreshLayout != null) {
                                if (mRefreshLayout.isRefreshing()) {
                                    mRefreshLayout.finishRefresh();
                                }
                            }
                            if (mLoadingDialog != null) {
                                mLoadingDialog.cancel();
                            }
                            // Undoes the increment made by the load-more listener and marks the
                            // load-more as failed so it can be retried.
                            if (isLoadMore && mWelfareAdapter != null) {
                                page--;
                                mWelfareAdapter.getLoadMoreModule().loadMoreFail();
                            }
                            try {
                                if (getActivity() != null && !getActivity().isFinishing()) {
                                    if (mLl404 != null) {
                                        // The 404 view appears only when nothing is loaded, so
                                        // items already shown stay visible after a failed
                                        // load-more.
                                        if (mWelfareAdapter == null || mWelfareAdapter.getData() == null || mWelfareAdapter.getData().size() == 0) {
                                            mLl404.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                            } catch (Exception mE) {
                                mE.printStackTrace();
                            }
                        }

                        @Override
                        public void onResponse(Result<WelfareProductBean> response, int id) {
                            hideSkeletonScreen();
                            // Only the pager at position 0 posts this event, and it does so on any
                            // response, successful or not.
                            if (position == 0) {
                                //隐藏首个福利页的骨架屏
                                EventBusHelper.post(new HideFirstWelfareSkeletonEvent());
                            }
                            if (mLoadingDialog != null) {
                                mLoadingDialog.cancel();
                            }
                            if (mRefreshLayout != null) {
                                if (mRefreshLayout.isRefreshing()) {
                                    mRefreshLayout.finishRefresh();
                                }
                            }
                            // A response counts as success only with result code 1 and a non-null
                            // body; anything else takes the failure branch below.
                            if (mLl404 != null && response != null && response.getResultCode() == 1 && response.getResultBody() != null) {
                                try {
                                    if (getActivity() != null && !getActivity().isFinishing()) {
                                        mLl404.setVisibility(View.GONE);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                if (response.getResultBody().getList() != null) {
                                    if (mWelfareAdapter != null) {
                                        // A first load or refresh replaces the data; a load-more
                                        // appends to it.
                                        if (!isLoadMore) {
                                            mWelfareAdapter.setNewData(response.getResultBody().getList());
                                            //设置引导气泡的第一个福利球的金额
                                            if (Constant.firstProductCoin==-1&&!SpGuide.isGuide()&&!response.getResultBody().getList().isEmpty()){
                                                Constant.firstProductCoin = response.getResultBody().getList().get(0).getAmount();
                                                //通知气泡显示
                                                EventBusHelper.post(new GuideEvent(Constant.firstProductCoin));
                                            }
                                        } else {
                                            mWelfareAdapter.addData(response.getResultBody().getList());
                                        }

                                        //满一页时还可以继续加载
                                        if (response.getResultBody().getList().size() == 20) {
                                            mWelfareAdapter.getLoadMoreModule().loadMoreComplete();
                                        } else {
                                            mWelfareAdapter.getLoadMoreModule().loadMoreEnd();
                                        }
                                    }
                                }
                            } else {
                                // Same rollback and 404 rules as onError.
                                if (isLoadMore && mWelfareAdapter != null) {
                                    page--;
                                    mWelfareAdapter.getLoadMoreModule().loadMoreFail();
                                }
                                try {
                                    if (getActivity() != null && !getActivity().isFinishing()) {
                                        if (mLl404 != null) {
                                            if (mWelfareAdapter == null || mWelfareAdapter.getData() == null || mWelfareAdapter.getData().size() == 0) {
                                                mLl404.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    }
                                } catch (Exception mE) {
                                    mE.printStackTrace();
                                }
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBallStatusEvent(WelfareStatusEvent welfareStatusEvent) {
        // Redraws every item.
        mWelfareAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        EventBusHelper.unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCollectEvent(CollectEvent event) {
        // Collect events from other pagers are ignored; event.getPosition is an index into this
        // adapter's data.
        if (position==event.getPagerPosition()){
            mWelfareAdapter.getData().get(event.getPosition()).setCollect(event.isCollect());
            // Passes R.id.iv_collect as the payload so the adapter can rebind that part of the
            // item.
            mWelfareAdapter.notifyItemChanged(event.getPosition(),R.id.iv_collect);
        }
    }

    @Override
    public void onResume() {
        // Requests data whenever the list is empty, such as on first display or after earlier
        // failures, using the current page value.
        if (mWelfareAdapter!=null&&(mWelfareAdapter.getData()==null||mWelfareAdapter.getData().size()==0)){
            queryWelfareList();
        }
        super.onResume();
    }

    private void hideSkeletonScreen() {
        if (mSkeleton != null) {
            mSkeleton.hide();
        }
    }

    /**
     * Hides any existing skeleton before binding a new one over mViewSkeleton.
     */
    private void showSkeletonScreen() {
        //骨架屏
        hideSkeletonScreen();
        mSkeleton = Skeleton.bind(mViewSkeleton)
                .load(R.layout.skeleton_welfare)
                .shimmer(false)
                .show();
    }

}
