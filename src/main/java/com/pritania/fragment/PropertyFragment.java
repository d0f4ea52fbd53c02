/*
 * Shows one category of prize items in a three-column grid. newInstance stores the category under
 * the "type" argument. onResume reads it back and asks SignInModel for the items, and the callback
 * loads them into the adapter and sets how taps are handled. An empty list shows a layout whose
 * button sends the user to clock-in, the lucky wheel or card collection, then closes the host
 * activity.
 */
package com.pritania.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pritania.BaseFragment;
import com.pritania.R;
import com.pritania.activity.CardCollectActivity;
import com.pritania.activity.ClockInActivity;
import com.pritania.activity.FragmentCompoundActivity;
import com.pritania.activity.LuckyWheelActivity;
import com.pritania.adapter.PropertyAdapter;
import com.pritania.cache.clockin.SpClockIn;
import com.pritania.cache.user.UserInfo;
import com.pritania.entity.PropertyBean;
import com.pritania.listener.OnFastClickListener;
import com.pritania.model.SignInModel;
import com.pritania.plugs.CommonCallBack;
import com.pritania.util.DialogUtil;
import com.sw.basiclib.advertisement.config.AdConfig;

/**
 * 奖品-列表
 */

public class PropertyFragment extends BaseFragment {

    private static final String TYPE = "type";
    @BindView(R.id.rv_my_property)
    RecyclerView mRvMyProperty;
    private PropertyAdapter propertyAdapter;
    private String type;

    /**
     * Create the fragment through this method: onResume reads the type from the arguments, which a
     * fragment built with the bare constructor would lack.
     */
    public static PropertyFragment newInstance(String type) {
        PropertyFragment fragment = new PropertyFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TYPE,type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_property;
    }

    @Override
    protected void initLayout() {
        propertyAdapter = new PropertyAdapter();
        mRvMyProperty.setLayoutManager(new GridLayoutManager(getContext(),3));
        mRvMyProperty.setAdapter(propertyAdapter);
        propertyAdapter.setEmptyView(R.layout.empty_my_bag);
        // The empty layout is inflated here and passed to setEmptyView, so this code holds the
        // instance whose button receives the listener below.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.empty_my_bag, mRvMyProperty, false);
        propertyAdapter.setEmptyView(view);
        view.findViewById(R.id.tv_get_welfare).setOnClickListener(new OnFastClickListener() {
            @Override
            public void onViewClick(View view) {
                //去签到
                if (!SpClockIn.isClockInToday() && AdConfig.OPEN_AD) {
                    toLinkPageNormal(ClockInActivity.class);
                } else {
                    //集卡
                    if (UserInfo.getCard()!=null && UserInfo.getCard().getCount() > 24) {
                        toLinkPageNormal(LuckyWheelActivity.class);
                    } else {
                        toLinkPageNormal(CardCollectActivity.class);
                    }
                }
                // The host activity is closed after any of the three choices.
                getActivity().finish();
            }
        });
    }

    private void queryPropertyData(String type) {
        SignInModel.getInstance().getAllProperty(getActivity(), type, new CommonCallBack<PropertyBean>() {
            @Override
            public void onCallBack(PropertyBean bean) {
                // Each response replaces the whole list rather than adding to it.
                propertyAdapter.setNewData(bean.getList());
                // The listener is set again on every response and reads bean, the list the adapter
                // now shows, so position i indexes the same items that are on screen.
                propertyAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
                    // Type 2 items open an info dialog. Any other type opens
                    // FragmentCompoundActivity with the item's pid, its fragment type and an empty
                    // last argument.
                    if (bean.getList().get(i).getType() == 2){
                        DialogUtil.showPropertyInfoDialog(getContext(),bean.getList().get(i));
                    }else {
                        FragmentCompoundActivity.start(getContext(), bean.getList().get(i).getPid(),bean.getList().get(i).getFragmentType(), "");
                    }
                });
            }
            @Override
            public void onError() {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // Runs on every resume, so returning to this screen reloads the list for the stored type.
        type = getArguments().getString(TYPE);
        queryPropertyData(type);
        super.onResume();
    }
}
