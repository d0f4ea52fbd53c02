/*
 * Shows one customer-service record (its text, creation time and category label) above its reply
 * thread, and lets the user send a new message on it. initLayout reads the record from intent
 * extras, fills the header views, wires pull-to-refresh and calls setData. setData fetches the
 * replies through CustomerModel, and the callback reverses them, blanks crowded timestamps in
 * removeDate and puts them in the adapter. A successful send clears the input and reloads through
 * setData. Leaving the screen posts a RefreshMessageEvent.
 */
package com.pritania.core.customer;

import android.text.Layout;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.lanrotro.toast.ToastUtil;
import com.pritania.BaseActivity;
import com.pritania.R;
import com.pritania.core.customer.adapter.CustomerReplyAdapter;
import com.pritania.core.customer.entity.CustomerReplyBean;
import com.pritania.event.EventBusHelper;
import com.pritania.event.RefreshMessageEvent;
import com.pritania.plugs.CommonCallBack;
import com.pritania.plugs.NormalCallBack;
import com.pritania.util.FastClickUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CustomerReplyActivity extends BaseActivity implements OnLoadMoreListener {

    @BindView(R.id.tv_reply_context)
    TextView tvReplyContext;
    @BindView(R.id.srl_customer_reply)
    SmartRefreshLayout srlCustomerReply;
    @BindView(R.id.tv_customer_reply_time)
    TextView tvCustomerReplyTime;
    @BindView(R.id.tv_customer_reply_more)
    TextView tvCustomerReplyMore;
    @BindView(R.id.rv_customer_reply)
    RecyclerView rvCustomerReply;
    @BindView(R.id.tv_reply_type)
    TextView tvReplyType;
    @BindView(R.id.et_customer_reply_send)
    EditText etCustomerReplySend;

    /**
     * The record id is used both to fetch replies and as the target of sent messages.
     */
    private int recordId = 0;
    private String content = "";
    private boolean isLoadMore = false;
    private int page = 1;
    private int reType = 0;
    private String createDate = "";
    private List<CustomerReplyBean.CustomerReply> mList = new ArrayList<>();
    private CustomerReplyAdapter mAdapter = new CustomerReplyAdapter();

    @Override
    protected int getLayout() {
        return R.layout.activity_customer_reply;
    }

    @Override
    protected void initLayout() {
        recordId = getIntent().getIntExtra("RECORD_ID", 0);
        // The CONTENT and CREATE_DATE extras must be supplied, since toString is called on each
        // value.
        content = getIntent().getStringExtra("CONTENT").toString();
        createDate = getIntent().getStringExtra("CREATE_DATE").toString();
        reType = getIntent().getIntExtra("TYPE", 0);
        tvReplyContext.setText(content);
        tvReplyContext.setEllipsize(TextUtils.TruncateAt.END);
        // A value shaped yyyy-MM-ddTHH:mm:ss is shown as yyyy/MM/dd  HH:mm:ss, with the T replaced
        // by two spaces.
        tvCustomerReplyTime.setText(createDate.replace("T", "  ").replace("-", "/"));
        // Posted so it runs after the TextView is laid out; before that, getLayout can return null
        // and no ellipsis count is known.
        tvReplyContext.post(new Runnable() {
            @Override
            public void run() {
                Layout layout = tvReplyContext.getLayout();
                if (layout != null) {
                    int lines = layout.getLineCount();// 总行数
                    if (lines > 0) {

                        // A positive ellipsis count on the last line means the text was cut off,
                        // so the "more" toggle is shown.
                        int ellipsisCount = layout.getEllipsisCount(lines - 1);// 最后一行的省略内容的个数
                        if (ellipsisCount > 0) {
                            tvCustomerReplyMore.setVisibility(View.VISIBLE);
                        } else {
                            tvCustomerReplyMore.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
        rvCustomerReply.setAdapter(mAdapter);
        rvCustomerReply.setLayoutManager(new LinearLayoutManager(this));
        // Category codes 1 to 6 map to fixed labels; any other code leaves the label text
        // unchanged.
        switch (reType) {
            case 1:
                tvReplyType.setText("活跃度");
                break;
            case 2:
                tvReplyType.setText("金币");
                break;
            case 3:
                tvReplyType.setText("关于兑换");
                break;
            case 4:
                tvReplyType.setText("好友分享");
                break;
            case 5:
                tvReplyType.setText("关于订单");
                break;
            case 6:
                tvReplyType.setText("发货问题");
                break;
        }
        srlCustomerReply.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                setData();
            }
        });
        setData();
    }

    /**
     * Resets paging and reloads from the first page. It runs on first open, on pull-to-refresh and
     * after a successful send.
     */
    private void setData() {
        isLoadMore = false;
        page = 1;
        getCustomerReply(recordId);
    }

    private void getCustomerReply(int customerReplyId) {
        CustomerModel.getInstance().getCustomerReply(CustomerReplyActivity.this, customerReplyId, new CommonCallBack<CustomerReplyBean>() {
            @Override
            public void onCallBack(CustomerReplyBean customerReplyBean) {
                if (srlCustomerReply.isRefreshing()) {
                    srlCustomerReply.finishRefresh();
                }
                // Reverses the server list in place before it is shown. A null or empty result
                // instead marks load-more as ended.
                if (customerReplyBean != null && !customerReplyBean.getList().isEmpty()) {
                    Collections.reverse(customerReplyBean.getList());
                    if (!isLoadMore) {
                        // When not loading more, the adapter content is replaced rather than
                        // appended.
                        mAdapter.setList(removeDate(customerReplyBean.getList()));
                    } else {
                        mAdapter.addData(removeDate(customerReplyBean.getList()));
                    }
                    // Scrolls toward the end, where the newest entries sit after the reversal.
                    rvCustomerReply.smoothScrollToPosition(mAdapter.getData().size());
                } else {
                    mAdapter.getLoadMoreModule().loadMoreEnd();
                }
            }

            @Override
            public void onError() {
                if (srlCustomerReply.isRefreshing()) {
                    // Passing false ends the refresh indicator as a failed refresh.
                    srlCustomerReply.finishRefresh(false);
                }
            }
        });
    }

    // 与上一条显示时间相隔较近的回复清空其时间，只保留间隔较大的时间显示
    private List<CustomerReplyBean.CustomerReply> removeDate(List<CustomerReplyBean.CustomerReply> customerReplys) {
        // Digits are compared as one number built from yyyyMMddHHmmss. For example, 101000
        // followed by 101430 differ by 430, which is not over 500, so the second reply's date is
        // cleared. The first reply always keeps its date. Each later reply is compared with the
        // last reply that kept its date, not with the one just before it. Cleared dates are
        // written back onto the reply objects.
        List<CustomerReplyBean.CustomerReply> customerReplysNo = new ArrayList<>();
        Long firstTime = 0l;
        for (CustomerReplyBean.CustomerReply customerReply : customerReplys) {
            String replace = customerReply.getCreateDate().replace("T", "");
            String replace1 = replace.replace("-", "");
            String replace2 = replace1.replace(":", "");
            Long aLong;
            try {
                if (firstTime == 0l) {
                    firstTime = Long.parseLong(replace2);
                } else {
                    aLong = Long.parseLong(replace2);
                    if (aLong - firstTime > 500l) {
                        firstTime = Long.parseLong(replace2);
                    } else {
                        customerReply.setCreateDate("");
                    }
                }
                // Skipped when parsing throws, so a reply whose date cannot be read is left out of
                // the returned list.
                customerReplysNo.add(customerReply);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return customerReplysNo;
    }

    @OnClick({R.id.toolbar_back, R.id.tv_customer_reply_more, R.id.tv_customer_reply_send})
    public void onclick(View view) {
        if (FastClickUtil.isFastClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.tv_customer_reply_more:
                // Lifting the single-line limit and the ellipsis shows the full text. The toggle
                // is then hidden, because nothing here collapses it again.
                tvReplyContext.setSingleLine(false);
                tvReplyContext.setEllipsize(null);
                tvCustomerReplyMore.setVisibility(View.GONE);
                break;
            case R.id.tv_customer_reply_send:
                // This local variable shadows the content field. Trimming means whitespace-only
                // input gets the toast and is not sent.
                String content = etCustomerReplySend.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.show("请输入消息");
                    return;
                }
                sendMsgToService(recordId, content);
                break;
        }
    }

    private void sendMsgToService(int customerId, String content) {
        CustomerModel.getInstance().sendMsg(CustomerReplyActivity.this, customerId, content, new NormalCallBack() {
            @Override
            public void onCall() {
                // Clears the input, then reloads so the new message comes back from the server in
                // the thread.
                etCustomerReplySend.setText("");
                setData();
            }

            // On failure nothing happens, so the typed text stays in the input.
            @Override
            public void onError(String msg) {

            }
        });
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted as the screen is destroyed so that subscribers of RefreshMessageEvent can update
        // their own views.
        EventBusHelper.post(new RefreshMessageEvent());
    }
}
