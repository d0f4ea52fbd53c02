/*
 * Shows one product type's welfare items as a paged two-column grid, loaded by a
 * token-authenticated GET and kept in sync through EventBus. Pull-to-refresh, load-more, the
 * reload button and onResume all call queryWelfareList, which reads the shared fields page and
 * isLoadMore. Each listener sets those two fields before it calls. The response callback then
 * either replaces or appends the adapter data, and it moves the load-more state to complete, end
 * or fail. Event handlers redraw items when the welfare status or a collect flag changes.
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
import com.pritania.entity.WelfareProductBean;
import com.pritania.event.CollectEvent;
import com.pritania.event.EventBusHelper;
import com.pritania.event.GuideEvent;
import com.pritania.event.HideFirstWelfareSkeletonEvent;
import com.pritania.event.WelfareStatusEvent;
import com.pritania.http.ClassCallBack;
import com.pritania.http.MyHttpUtil;
import com.pritania.listener.WelfareChildClickListener;
import com.pritania.listener.WelfareListener;
import com.pritania.util.FastClickUtil;
import com.sw.basiclib.http.Result;

import java.util.HashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WelfareFragment extends BaseFragment {

    @BindView(R.id.rv_welfare)
    RecyclerView mRvWelfare;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_404)
    LinearLayout mLl404;
    @BindView(R.id.v_skeleton)
    View mViewSkeleton;

    /**
     * These argument keys are written by newInstance and read back in onCreate, so the two must
     * stay identical.
     */
    private static final String ARG_TYPE_ID = "TypeId";
    private static final String ARG_POSITION = "position";

    private String mTypeId;
    private LoadingDialog mLoadingDialog;
    private WelfareAdapter mWelfareAdapter;
    /**
     * Pager index of this tab. It is handed to both click listeners, matched against CollectEvent,
     * and when it is 0 a response posts HideFirstWelfareSkeletonEvent.
     */
    private int position;
    /**
     * One-based page number sent with each request. It only goes up through load-more and is
     * rolled back when a load-more fails.
     */
    private int page = 1;
    /**
     * Tells the callback whether to append to the list (true) or replace it (false).
     */
    private boolean isLoadMore = false;
    private SkeletonScreen mSkeleton;

    /**
     * Values are stored in the arguments Bundle rather than in fields, so they come back when the
     * system recreates the fragment.
     */
    public static WelfareFragment newInstance(String typeId, int position) {
        WelfareFragment fragment = new WelfareFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TYPE_ID, typeId);
        args.putInt(ARG_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on the fragment being built through newInstance, since getArguments() returns
        // null when no Bundle was set.
        mTypeId = getArguments().getString(ARG_TYPE_ID);
        position = getArguments().getInt(ARG_POSITION);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_welfare;
    }

    @Override
    protected void initLayout() {
        // Paired with the unregister call in onDestroy, so both subscriber methods stay active for
        // the whole fragment lifetime.
        EventBusHelper.register(this);
        mLoadingDialog = new LoadingDialog(getContext());
        mWelfareAdapter = new WelfareAdapter(false);
        mRvWelfare.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mRvWelfare.setAdapter(mWelfareAdapter);
        mWelfareAdapter.setOnItemClickListener(new WelfareListener(getActivity(), position, getActivity().getSupportFragmentManager()));
        mWelfareAdapter.setOnItemChildClickListener(new WelfareChildClickListener(getContext(), position));
        mRvWelfare.addItemDecoration(new WelfareDecoration());
        // A refresh starts again from page 1 in replace mode, so the response overwrites
        // everything already loaded.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            isLoadMore = false;
            queryWelfareList();
        });
        // The page is raised before the request, for example from 2 to 3. The callback undoes this
        // if the load fails.
        mWelfareAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            page++;
            isLoadMore = true;
            queryWelfareList();
        });
    }

    @OnClick(R.id.tv_reload)
    public void onclick(View view) {
        // Taps that repeat too quickly on the same view id are ignored, which avoids firing
        // duplicate requests.
        if (FastClickUtil.isFastClick(view.getId())) {
            return;
        }

        if (view.getId() == R.id.tv_reload) {
            // The loading dialog appears only for a manual reload. Both callbacks cancel it.
            if (mLoadingDialog != null) {
                mLoadingDialog.show();
            }
            queryWelfareList();
        }
    }

    private void queryWelfareList() {
        // The pageSize of 20 must match the 20 checked in onResponse, because that comparison
        // decides whether more pages exist.
        HashMap<String, String> params = new HashMap<>();
        params.put("id", mTypeId);
        params.put("page", String.valueOf(page));
        params.put("pageSize", "20");

        try {
            MyHttpUtil.getWithToken("app/getNewIntegralActivities", params).execute(
                    new ClassCallBack<Result<WelfareProductBean>>() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                                mRefreshLayout.finishRefresh();
                            }

                            // Undoes the increment made by the load-more listener, for example 3
                            // back to 2. The next load-more then asks for page 3 again.
                            if (isLoadMore && mWelfareAdapter != null) {
                                page--;
                                mWelfareAdapter.getLoadMoreModule().loadMoreFail();
                            }

                            if (mLoadingDialog != null) {
                                mLoadingDialog.cancel();
                            }

                            try {
                                if (!(getActivity() == null || getActivity().isFinishing()) && mLl404 != null && mWelfareAdapter == null || mWelfareAdapter.getData() == null ||
                                        mWelfareAdapter.getData().size() == 0) {
                                    mLl404.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }
                        }

                        @Override
                        public void onResponse(Result<WelfareProductBean> response, int id) {
                            // Also hides the shared skeleton on the first tab by posting an event,
                            // so the placeholder goes away as soon as any response arrives.
                            hideSkeletonScreen();
                            if (position == 0) {
                                EventBusHelper.post(new HideFirstWelfareSkeletonEvent());
                            }

                            if (mLoadingDialog != null) {
                                mLoadingDialog.cancel();
                            }

                            if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                                mRefreshLayout.finishRefresh();
                            }

                            // A response counts as success only when the result code is 1 and a
                            // body is present. Anything else goes to the else branch and is
                            // handled like a failure.
                            if (mLl404 != null && response != null && response.getResultCode() == 1 && response.getResultBody() != null) {
                                try {
                                    if (!(getActivity() == null || getActivity().isFinishing())) {
                                        mLl404.setVisibility(View.GONE);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                if (response.getResultBody().getList() != null && mWelfareAdapter != null) {

                                    if (isLoadMore == false) {
                                        mWelfareAdapter.setNewData(response.getResultBody().getList());
                                        // A value of -1 marks the first product's coin amount as
                                        // not yet recorded. It is set once, from the first item of
                                        // a non-empty first page while the guide is unfinished.
                                        // Once it holds another value, later pages skip this step.
                                        if (Constant.firstProductCoin == -1 && SpGuide.isGuide() == false
                                                && !response.getResultBody().getList().isEmpty()) {
                                            Constant.firstProductCoin = response.getResultBody().getList().get(0).getAmount();

                                            GuideEvent event = new GuideEvent(
                                                    Constant.firstProductCoin
                                            );

                                            EventBusHelper.post(event);
                                        }
                                    } else {
                                        mWelfareAdapter.addData(response.getResultBody().getList());
                                    }

                                    // A full page suggests more data, so load-more stays enabled.
                                    // For example, 20 items lead to loadMoreComplete and 13 lead
                                    // to loadMoreEnd. If the last page holds exactly 20, one
                                    // further request returns fewer items and then ends the list.
                                    if (response.getResultBody().getList().size() == 20) {
                                        mWelfareAdapter.getLoadMoreModule().loadMoreComplete();
                                    } else {
                                        mWelfareAdapter.getLoadMoreModule().loadMoreEnd();
                                    }
                                }
                            } else {
                                // A non-success result during load-more rolls back the page
                                // exactly as onError does.
                                if (isLoadMore && mWelfareAdapter != null) {
                                    page--;
                                    mWelfareAdapter.getLoadMoreModule().loadMoreFail();
                                }
                                try {
                                    if (!(getActivity() == null || getActivity().isFinishing()) && mLl404 != null && mWelfareAdapter == null || mWelfareAdapter.getData() == null ||
                                            mWelfareAdapter.getData().size() == 0) {
                                        mLl404.setVisibility(View.VISIBLE);
                                    }
                                } catch (Exception exception) {
                                    exception.printStackTrace();
                                }
                            }
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Any welfare status change redraws every item, because the event carries no item position.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBallStatusEvent(WelfareStatusEvent welfareStatusEvent) {
        mWelfareAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        EventBusHelper.unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCollectEvent(CollectEvent event) {
        // Only the tab whose pager index matches the event reacts. The event's position indexes
        // directly into the adapter data.
        if (position == event.getPagerPosition()) {
            mWelfareAdapter.getData().get(event.getPosition()).setCollect(event.isCollect());
            // Passing the view id as a payload lets the adapter update only the collect icon
            // instead of rebinding the whole item.
            mWelfareAdapter.notifyItemChanged(event.getPosition(), R.id.iv_collect);
        }
    }

    @Override
    public void onResume() {
        // Fetches again whenever the list is empty on resume, for example on first display or
        // after an earlier load failed. It uses the current page value.
        if (mWelfareAdapter != null && (mWelfareAdapter.getData() == null || mWelfareAdapter.getData().size() == 0)) {
            queryWelfareList();
        }

        super.onResume();
    }

    private void hideSkeletonScreen() {
        // The null check lets this run safely when no skeleton has been bound yet.
        if (mSkeleton != null) {
            mSkeleton.hide();
        }
    }

    private void showSkeletonScreen() {
        // Any previous skeleton is hidden before a new one is bound, so only one placeholder is
        // shown over mViewSkeleton at a time.
        hideSkeletonScreen();

        mSkeleton = Skeleton.bind(mViewSkeleton)
                .load(R.layout.skeleton_welfare)
                .shimmer(false)
                .show();
    }

}
