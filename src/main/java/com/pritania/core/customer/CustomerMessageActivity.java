/*
 * Shows the user's customer messages as a paged list, fetched from CustomerModel, with
 * pull-to-refresh, load-more paging and an event-bus trigger for reloading. setData restarts at
 * page 1 and replaces the list, while onLoadMore advances the page and appends. Both paths share
 * the isLoadMore and page fields, which the single callback in getCustomerMessage reads to decide
 * between replacing and appending. Tapping a row opens CustomerReplyActivity with that message's
 * id, content, type and creation date.
 */
package com.pritania.core.customer;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritania.BaseActivity;
import com.pritania.R;
import com.pritania.core.customer.adapter.CustomerMessageAdapter;
import com.pritania.core.customer.entity.CustomerMessageBean;
import com.pritania.event.EventBusHelper;
import com.pritania.event.RefreshMessageEvent;
import com.pritania.plugs.CommonCallBack;
import com.pritania.util.FastClickUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CustomerMessageActivity extends BaseActivity implements OnLoadMoreListener {

    @BindView(R.id.rv_customer_message)
    RecyclerView rvCustomerMessage;
    @BindView(R.id.srl_customer_message)
    SmartRefreshLayout srlCustomerMessage;
    /**
     * Set before every request so the shared callback knows whether the response is a first page
     * that replaces the list or a later page that appends to it.
     */
    private boolean isLoadMore = false;
    /**
     * Number of the last page requested; setData resets it to 1.
     */
    private int page = 1;
    private List<CustomerMessageBean.CustomerMessage> products = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_customer_message;
    }

    CustomerMessageAdapter mAdapter = new CustomerMessageAdapter();

    @Override
    protected void initLayout() {
        // Registration lets onRefreshMessageEvent receive events; it is undone in onDestroy.
        EventBusHelper.register(this);
        rvCustomerMessage.setAdapter(mAdapter);
        rvCustomerMessage.setLayoutManager(new GridLayoutManager(this, 1));
        mAdapter.setEmptyView(R.layout.item_customer_message_empty);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        // Pull-to-refresh always restarts from the first page.
        srlCustomerMessage.setOnRefreshListener(refreshLayout -> setData());
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // The position is an index into the adapter's current data, which holds every page
                // loaded so far.
                CustomerMessageBean.CustomerMessage customerMessage = mAdapter.getData().get(i);
                startActivity(new Intent(CustomerMessageActivity.this, CustomerReplyActivity.class)
                        .putExtra("RECORD_ID", customerMessage.getId())
                        .putExtra("CONTENT", customerMessage.getContent())
                        .putExtra("TYPE", customerMessage.getType())
                        .putExtra("CREATE_DATE", customerMessage.getCreateDate()));
            }
        });
        setData();
    }

    private void setData() {
        isLoadMore = false;
        page = 1;
        getCustomerMessage(page);
    }

    private void getCustomerMessage(int page) {
        CustomerModel.getInstance().getCustomerMessage(this, page, new CommonCallBack<CustomerMessageBean>() {
            @Override
            public void onCallBack(CustomerMessageBean data) {
                if (srlCustomerMessage.isRefreshing()) {
                    srlCustomerMessage.finishRefresh();
                }
                // A null or empty response ends paging, so later onLoadMore calls return early; on
                // a refresh, the rows already shown stay unchanged.
                if (data == null || data.getList().isEmpty()) {
                    mAdapter.getLoadMoreModule().loadMoreEnd();
                    return;
                }
                if (!isLoadMore) {
                    mAdapter.setList(data.getList());
                } else {
                    mAdapter.addData(data.getList());
                    // Marking the load complete lets the adapter fire onLoadMore again when the
                    // user reaches the bottom.
                    mAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }

            @Override
            public void onError() {
                if (srlCustomerMessage.isRefreshing()) {
                    srlCustomerMessage.finishRefresh(false);
                }
                // A failed load-more rolls page back so a retry asks for the same page: if page 3
                // fails, page returns to 2 and the next onLoadMore requests 3 again. A failed
                // first-page load only stops the refresh spinner.
                if (isLoadMore) {
                    CustomerMessageActivity.this.page--;
                    mAdapter.getLoadMoreModule().loadMoreFail();
                }
            }
        });
    }

    @OnClick({R.id.toolbar_back
    })
    public void onclick(View view) {
        // A repeat click on the same view in quick succession is ignored.
        if (FastClickUtil.isFastClick(view.getId())) {
            return;
        }
        if (view.getId() == R.id.toolbar_back) {
            finish();
        }
    }

    @Override
    public void onLoadMore() {
        if (mAdapter.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End) {
            return;
        }
        //请求数据开始
        isLoadMore = true;
        // The pre-increment stores the new page number before it is requested.
        getCustomerMessage(++page);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshMessageEvent(RefreshMessageEvent event) {
        // The event is handled on the main thread and reloads from page 1.
        setData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in initLayout.
        EventBusHelper.unregister(this);
    }
}
