/*
 * Shows a search screen that first offers a panel of hot keyword chips and saved history chips,
 * then swaps it for a two-column product grid once a search returns results. Every way to search
 * (the keyboard action, the search button or a chip tap) goes through search(), which saves the
 * keyword, rebuilds the history chips and posts the query. The hasSearchBefore flag is recomputed
 * whenever either chip set changes, and it decides whether Back first returns from results to the
 * chip panel or leaves the screen. The activity also closes itself when a SwitchMainTabbEvent
 * arrives on the event bus.
 */
package com.pritania.activity;

import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gongwen.marqueen.util.Util;
import com.lanrotro.toast.ToastUtil;
import com.lanrotro.umeng.statistics.StatisticsHelper;
import com.pritania.BaseActivity;
import com.pritania.R;
import com.pritania.adapter.WelfareAdapter;
import com.pritania.advertisement.InfoFlowAdHelper;
import com.pritania.cache.SpSearch;
import com.pritania.config.ConfigManager;
import com.pritania.decoration.WelfareDecoration;
import com.pritania.dialog.LoadingDialog;
import com.pritania.entity.Product;
import com.pritania.entity.SearchHotData;
import com.pritania.event.EventBusHelper;
import com.pritania.event.SwitchMainTabbEvent;
import com.pritania.http.ClassCallBack;
import com.pritania.http.HttpAPI;
import com.pritania.http.MyHttpUtil;
import com.pritania.listener.OnFastClickListener;
import com.pritania.listener.WelfareChildClickListener;
import com.pritania.listener.WelfareListener;
import com.pritania.model.SearchModel;
import com.pritania.plugs.Callable;
import com.pritania.util.FastClickUtil;
import com.pritania.util.SoftKeyboardUtil;
import com.pritania.widget.MyFlowLayout;
import com.sw.basiclib.http.Result2;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.fl_ad)
    FrameLayout mFlAd;
    @BindView(R.id.hot_flow_layout)
    MyFlowLayout hotFlowLayout;
    @BindView(R.id.search_history_flow_layout)
    MyFlowLayout historyFlowLayout;
    @BindView(R.id.sv_search_before_layout)
    View searchBeforeLayout;
    @BindView(R.id.cl_history_layout)
    View historyLayout;

    /**
     * True when at least one hot or history chip exists; only setShowBefore sets it, and
     * onBackPressed reads it.
     */
    private boolean hasSearchBefore;
    private WelfareAdapter mAdapter;
    private LoadingDialog mLoadingDialog;

    @Override
    protected void initLayout() {
        // Registered here and unregistered in onDestroy, so onLoginStatusEvent can close this
        // screen while it is alive.
        EventBusHelper.register(this);
        mLoadingDialog = new LoadingDialog(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new WelfareAdapter(true);
        // This grid manager replaces the linear one set two lines above, so results show in two
        // columns.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(mAdapter);
        recyclerView.addItemDecoration(new WelfareDecoration());
        mAdapter.setOnItemClickListener(new WelfareListener(this, -1, getSupportFragmentManager()));
        mAdapter.setOnItemChildClickListener(new WelfareChildClickListener(this, -1));

        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Treats the keyboard's search or done action, or a hardware Enter key-down, as a
            // submit, and returning true consumes the event. The ACTION_DOWN check keeps one Enter
            // press from searching twice, once on down and once on up.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE
                    || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN)) {
                search(etSearch.getText().toString().trim());
                return true;
            }
            return false;
        });

        initHistoryUI();

        // Limits the hot chips to two rows, then fetches the hot list asynchronously and attaches
        // the ad to mFlAd.
        hotFlowLayout.setMaxLine(2);
        getSearchHotData();
        InfoFlowAdHelper.initAd(this, mFlAd);
    }

    /**
     * Rebuilds the history chips from SpSearch. It removes the old views first so repeated calls
     * never duplicate chips, hides the whole history block when the stored list is empty, and
     * refreshes hasSearchBefore.
     */
    private void initHistoryUI(){
        List<String> searchHistoryList = SpSearch.getSearchHistoryList();
        historyFlowLayout.removeAllViews();
        if (Util.isEmpty(searchHistoryList)) {
            historyLayout.setVisibility(View.GONE);
        } else {
            historyLayout.setVisibility(View.VISIBLE);
            for (String s : searchHistoryList) {
                historyFlowLayout.addView(getHistoryFlowItem(s));
            }
        }
        setShowBefore();
    }

    /**
     * Fetches hot keywords and appends one chip per non-empty string; a null response or an empty
     * list leaves the panel untouched.
     */
    private void getSearchHotData() {
        SearchModel.getInstance().getSearchHotList(new Callable<SearchHotData>() {
            @Override
            public void call(SearchHotData data) {
                if (data == null) {
                    return;
                }

                if (data.getList() == null || data.getList().size() == 0) {
                    return;
                }
                for (String s : data.getList()) {
                    if (!TextUtils.isEmpty(s)) {
                        hotFlowLayout.addView(getHotFlowItem(s));
                    }
                }

                // If every returned string was empty, no chip was added and the result list is
                // shown instead of the panel; otherwise the chip panel is shown.
                if (hotFlowLayout.getChildCount() == 0) {
                    setListVisible(true);
                }else{
                    setListVisible(false);
                }

                setShowBefore();
            }
        });
    }

    /**
     * Example: no hot chips and three history chips give true, so Back from results returns to the
     * panel; zero chips of both kinds give false.
     */
    private void setShowBefore() {
        if (hotFlowLayout.getChildCount() == 0 && historyFlowLayout.getChildCount() == 0) {
            hasSearchBefore = false;
        }else{
            hasSearchBefore = true;
        }
    }

    /**
     * Toggles two areas that are never both visible: true shows the result grid and hides the
     * pre-search panel, false does the opposite.
     */
    private void setListVisible(boolean visible){
        if(visible){
            searchBeforeLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }else{
            searchBeforeLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Inflates a tag view for a hot keyword; tapping it fills the search box, moves the cursor to
     * the end and runs the search.
     */
    private View getHotFlowItem(String str) {
        View inflate = getLayoutInflater().inflate(R.layout.item_search_flow, null, false);
        TextView tva = inflate.findViewById(R.id.tv_tag_text);
        tva.setText(str);
        tva.setOnClickListener(new OnFastClickListener() {
            @Override
            public void onViewClick(View v) {
                etSearch.setText(str);
                etSearch.setSelection(str.length());
                search(str);
            }
        });
        return inflate;
    }

    /**
     * Same as getHotFlowItem, but for a saved history keyword.
     */
    private View getHistoryFlowItem(String str) {
        View inflate = getLayoutInflater().inflate(R.layout.item_search_flow, null, false);
        TextView tva = inflate.findViewById(R.id.tv_tag_text);
        tva.setText(str);
        tva.setOnClickListener(new OnFastClickListener() {
            @Override
            public void onViewClick(View v) {
                etSearch.setText(str);
                etSearch.setSelection(str.length());
                search(str);
            }
        });
        return inflate;
    }

    /**
     * Expects an already trimmed keyword; an empty one only shows a toast and sends no request.
     */
    private void search(String keyWord) {
        if (TextUtils.isEmpty(keyWord)) {
            ToastUtil.show("请输入想要搜索的福利");
            return;
        }
        // Saves before the request, so the chip panel shows the new keyword even if the request
        // later fails.
        SpSearch.saveSearchHistory(keyWord);
        initHistoryUI();
        StatisticsHelper.onEvent(this, "search", keyWord);
        mLoadingDialog.show();
        HashMap<String, String> map = new HashMap<>();
        // The body map is empty, so the keyword and app id travel in the URL; the keyword goes
        // through Uri.encode, so "red tea" is sent as "red%20tea".
        MyHttpUtil.postPromisus(HttpAPI.URL_SEARCH + Uri.encode(keyWord) + "&appId=" + ConfigManager.getInstance().getPLATFORM_ID(), map).execute(new ClassCallBack<Result2<List<Product>>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mLoadingDialog.cancel();
                ToastUtil.show("没搜到相关福利，要不换个姿势再试试看~");
            }

            @Override
            public void onResponse(Result2<List<Product>> bean, int id) {
                mLoadingDialog.cancel();
                try {
                    // Only code 1 with a non-null, non-empty list counts as success; anything else
                    // shows the no-results toast and keeps the current view.
                    if (bean == null || bean.getCode() != 1 || bean.getData() == null || bean.getData().size() == 0) {
                        ToastUtil.show("没搜到相关福利，要不换个姿势再试试看~");
                        return;
                    }
                    if (bean.getData().size() != 0) {
                        mAdapter.setNewData(bean.getData());
                        // Hides the keyboard and switches to the grid only after the data has been
                        // set.
                        SoftKeyboardUtil.hideSoftKeyboard(SearchActivity.this);
                        setListVisible(true);
                    } else {
                        ToastUtil.show("没搜到相关福利，要不换个姿势再试试看~");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_search, R.id.iv_search_history_delete})
    public void onclick(View view) {
        // Ignores the click when FastClickUtil flags it as a quick repeat on the same view id.
        if (FastClickUtil.isFastClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_search:
                search(etSearch.getText().toString().trim());
                break;

            case R.id.iv_search_history_delete:
                // Clears the stored history; initHistoryUI then empties the chips, hides the block
                // and recomputes hasSearchBefore.
                SpSearch.clearSearchHistory();
                initHistoryUI();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard whenever the screen leaves the foreground.
        SoftKeyboardUtil.hideSoftKeyboard(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    /**
     * Runs on the main thread, and any SwitchMainTabbEvent closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStatusEvent(SwitchMainTabbEvent event) {
        finish();
    }

    @Override
    public void onBackPressed() {
        // With no chips at all there is no panel to return to, so Back leaves the screen directly.
        if(!hasSearchBefore){
            super.onBackPressed();
            return;
        }
        //正在显示搜索结果时，回到搜索前的界面
        if(recyclerView.getVisibility() == View.VISIBLE){
            // Clears the box before returning to the chip panel; pressing Back again then leaves
            // the screen.
            etSearch.setText("");
            setListVisible(false);
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_search;
    }
}
