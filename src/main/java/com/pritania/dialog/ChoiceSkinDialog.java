/*
 * Product-choice dialog: when its view is created it requests the product types, builds one child
 * fragment per type and shows them as tabs over a ViewPager. Constant.IS_SKIN decides whether skin
 * or welfare fragments and pager adapters are used. The same flag later picks which list confirm
 * reads and which exchange-info activity it starts. confirm takes the product from the current
 * page and passes it with source to that activity, and onStart sizes the window to 90% of the
 * screen width.
 */
package com.pritania.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lanrotro.toast.ToastUtil;
import com.pritania.R;
import com.pritania.activity.EntityExchangeInfoActivity;
import com.pritania.activity.SkinExchangeInfoActivity;
import com.pritania.adapter.SkinChoicePagerAdapter;
import com.pritania.adapter.WelfareChoicePagerAdapter;
import com.pritania.config.ConfigManager;
import com.pritania.config.Constant;
import com.pritania.entity.Product;
import com.pritania.entity.Type;
import com.pritania.entity.TypeListBean;
import com.pritania.fragment.SkinChoiceFragment;
import com.pritania.fragment.WelfareChoiceFragment;
import com.pritania.http.ClassCallBack;
import com.pritania.http.HttpAPI;
import com.pritania.http.MyHttpUtil;
import com.sw.basiclib.http.Result;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 免费选一款皮肤（商品）：签到第20天、拯救孤寡通关后弹出，选好后去填写兑换信息
 */
public class ChoiceSkinDialog extends DialogFragment {
    /**
     * 兑换来源：3 签到，7 拯救孤寡
     */
    private int source = 3;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Only one of these two lists is filled, depending on Constant.IS_SKIN. Each list index
     * matches the pager position of its fragment.
     */
    private final List<SkinChoiceFragment> skinFragments = new ArrayList<>();
    private final List<WelfareChoiceFragment> welfareFragments = new ArrayList<>();

    public ChoiceSkinDialog() {
    }

    /**
     * source is forwarded unchanged to the exchange-info activity started by confirm.
     */
    public ChoiceSkinDialog(int source) {
        this.source = source;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.DialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_choice_skin, container, false);
        tabLayout = view.findViewById(R.id.tab_layout);
        viewPager = view.findViewById(R.id.view_pager);
        ((TextView) view.findViewById(R.id.tv_title)).setText("免费选一款" + Constant.PRODUCT_NAME);
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismissAllowingStateLoss());
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> confirm());
        // The request is asynchronous, so the pager stays empty until a successful reply arrives.
        // Tapping confirm before then finds no product and shows the prompt.
        queryTypes();
        return view;
    }

    private void queryTypes() {
        HashMap<String, String> params = new HashMap<>();
        // The only request parameter is the platform id from ConfigManager.
        params.put("appId", ConfigManager.getInstance().getPLATFORM_ID());
        MyHttpUtil.postWithToken(HttpAPI.URL_GET_INTEGRAL_TYPE, params).execute(new ClassCallBack<Result<TypeListBean>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // An error only shows the exception message as a toast; the dialog stays open with
                // no tabs.
                ToastUtil.show(e.getMessage());
            }

            @Override
            public void onResponse(Result<TypeListBean> response, int id) {
                // Stops on a null reply, any code other than 1, a missing body, or a fragment that
                // is no longer attached. getChildFragmentManager below needs an attached fragment.
                if (response == null || response.getResultCode() != 1 || response.getResultBody() == null || !isAdded()) {
                    return;
                }
                List<Type> types = response.getResultBody().getList();
                // Fragment i gets the type id as a string and its index i, so types with ids 5 and
                // 9 give fragments for "5" at 0 and "9" at 1.
                for (int i = 0; i < types.size(); i++) {
                    String typeId = String.valueOf(types.get(i).getId());
                    if (Constant.IS_SKIN) {
                        skinFragments.add(SkinChoiceFragment.newInstance(typeId, i));
                    } else {
                        welfareFragments.add(WelfareChoiceFragment.newInstance(typeId, i));
                    }
                }
                if (Constant.IS_SKIN) {
                    // The adapter receives the types list together with the fragment list, both in
                    // the same order.
                    viewPager.setAdapter(new SkinChoicePagerAdapter(getChildFragmentManager(), types, skinFragments));
                } else {
                    viewPager.setAdapter(new WelfareChoicePagerAdapter(getChildFragmentManager(), types, welfareFragments));
                }
                // setupWithViewPager builds its tabs from the adapter, so it has to run after
                // setAdapter.
                tabLayout.setupWithViewPager(viewPager);
            }
        });
    }

    private void confirm() {
        // The size checks below cover positions with no fragment yet, such as position 0 while the
        // list is still empty.
        int position = viewPager.getCurrentItem();
        Product product = null;
        if (Constant.IS_SKIN && position < skinFragments.size()) {
            product = skinFragments.get(position).getProd();
        } else if (!Constant.IS_SKIN && position < welfareFragments.size()) {
            product = welfareFragments.get(position).getProd();
        }
        // A null product comes either from the fragment or from having no fragment at that
        // position. Either way the dialog stays open and shows the prompt.
        if (product == null) {
            ToastUtil.show("请选择" + Constant.PRODUCT_NAME);
            return;
        }
        // The dialog is dismissed before the next screen starts. Both branches pass false and an
        // empty string as the last two arguments.
        dismissAllowingStateLoss();
        if (Constant.IS_SKIN) {
            SkinExchangeInfoActivity.start(getContext(), source, product, false, "");
        } else {
            EntityExchangeInfoActivity.start(getContext(), source, product, false, "");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        // Wider than the 85% used by the other dialogs here, so 1080 px gives 972 px.
        params.width = (int) (dm.widthPixels * 0.9);
        window.setAttributes(params);
    }
}
