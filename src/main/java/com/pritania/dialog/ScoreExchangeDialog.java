/*
 * A dialog fragment where the user redeems a score code, either typed in or taken from a
 * three-column grid of cards fetched from the server. onCreateView wires the views and starts
 * queryCardList, which fills the adapter and saves the fetched list to SpExchangeCode after
 * carrying over each cached card's shown flag. Item clicks read card state from that cache by
 * position: a hidden, unused card goes through showAd to be revealed, and a shown, unused card
 * copies its number into the input field. Confirm sends the code through ScoreModel.exchangeScore,
 * and the result type decides which follow-up dialog opens and which global value is refreshed.
 */
package com.pritania.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lanrotro.toast.ToastUtil;
import com.pritania.MyApplication;
import com.pritania.R;
import com.pritania.adapter.ExchangeCodeGetAdapter;
import com.pritania.advertisement.AdManage;
import com.pritania.advertisement.InfoFlowAdHelper;
import com.pritania.cache.exchange_code.SpExchangeCode;
import com.pritania.entity.ExchangeCardListBean;
import com.pritania.http.ClassCallBack;
import com.pritania.http.MyHttpUtil;
import com.pritania.model.ScoreModel;
import com.pritania.plugs.CallBack;
import com.pritania.util.DialogUtil;
import com.pritania.util.FastClickUtil;
import com.sw.basiclib.advertisement.callback.impl.RewardVideoAdCallBackImpls;
import com.sw.basiclib.advertisement.config.AdConfig;
import com.sw.basiclib.http.Result;

import java.util.HashMap;

import okhttp3.Call;

public class ScoreExchangeDialog extends DialogFragment {

    private ExchangeCodeGetAdapter exchangeCodeGetAdapter;
    private RecyclerView rvExchangeFreeCodeGet;
    private LinearLayout llExchangeDefault;
    private FrameLayout mFlAd;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate because DialogFragment applies it when it builds the
        // dialog, which happens after onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_score_exchange, container, false);
        ImageView iv_exchange_code_close = view.findViewById(R.id.iv_exchange_code_close);
        EditText etExchangeScoreCode = view.findViewById(R.id.et_exchange_score_code);
        TextView btnExchangeConfirm = view.findViewById(R.id.btn_exchange_confirm);
        rvExchangeFreeCodeGet = view.findViewById(R.id.rv_exchange_free_code_get);
        llExchangeDefault = view.findViewById(R.id.ll_exchange_default);

        iv_exchange_code_close.setOnClickListener(v -> dismissAllowingStateLoss());
        exchangeCodeGetAdapter = new ExchangeCodeGetAdapter();
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        rvExchangeFreeCodeGet.setLayoutManager(manager);
        rvExchangeFreeCodeGet.setAdapter(exchangeCodeGetAdapter);
        mFlAd = view.findViewById(R.id.fl_ad);
        btnExchangeConfirm.setOnClickListener(v -> {
            // When FastClickUtil reports a quick repeat for this button's id, the tap is dropped
            // before any validation or request.
            if (FastClickUtil.isFastClick(btnExchangeConfirm.getId())) {
                return;
            }
            // Trimming means input made only of spaces counts as empty and gets the prompt toast
            // instead of a request.
            String trim = etExchangeScoreCode.getText().toString().trim();
            if (TextUtils.isEmpty(trim)) {
                ToastUtil.show("请输入兑换码~");
                return;
            }
            if (getActivity() != null) {
                ScoreModel scoreModel = new ScoreModel();
                // The activity is looked up again inside the callback, because the fragment may
                // have been detached while the request was pending. Each UI step is guarded by
                // that check, but the MyApplication refresh always runs.
                scoreModel.exchangeScore(getContext(), trim, data -> {
                    FragmentActivity activity = getActivity();
                    // Type 1 shows the score dialog with getRewardScore. Any other type shows the
                    // active dialog with getAllScore cast to int, which drops the fraction (12.7
                    // becomes 12).
                    if (data.getType() == 1) {
                        if (activity != null) {
                            DialogUtil.showLoopDialog(activity, activity.getSupportFragmentManager(), data.getRewardScore());
                        }
                        MyApplication.updateScore();
                    } else {
                        if (activity != null) {
                            DialogUtil.showActiveLoopDialog(activity, activity.getSupportFragmentManager(), (int) data.getAllScore());
                        }
                        MyApplication.updateActive();
                    }
                    if (activity != null) {
                        dismissAllowingStateLoss();
                    }
                });
            }
        });
        queryCardList();
        exchangeCodeGetAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // Card state comes from the SpExchangeCode cache, not from the adapter, so
                // position must index the cached list in the same order as the grid. Hidden and
                // unused cards show the ad; hidden and already-used cards do nothing; shown cards
                // either fill the field or toast that they are used.
                if (!SpExchangeCode.getExchangeCardList().getList().get(position).getShow()) {
                    if (!SpExchangeCode.getExchangeCardList().getList().get(position).isHasExchange()) {
                        showAd(position);
                    }
                } else {
                    if (!SpExchangeCode.getExchangeCardList().getList().get(position).isHasExchange()) {
                        etExchangeScoreCode.setText(SpExchangeCode.getExchangeCardList().getList().get(position).getCardNum());
                        ToastUtil.show("点击兑换即可获得福利~");
                    } else {
                        ToastUtil.show("已经兑换");
                    }
                }
            }
        });
        InfoFlowAdHelper.initAd(requireActivity(), mFlAd);
        return view;
    }

    /**
     * With ads enabled, a confirm dialog leads to a reward video, and only onReward reveals the
     * card. With ads off, the card is revealed at once. Either way, the cache flag is set first
     * and the adapter item is replaced with the cached copy, so the grid redraws that one cell
     * with its new state.
     */
    private void showAd(final int position) {
        if (AdConfig.OPEN_AD) {
            DialogUtil.showFreeDialog(getActivity(), "看广告可免费获得福利兑换码", "立即获取", new CallBack() {
                @Override
                public void call(Object object) {
                    AdManage.getInstance().showRewardVideoAd(getActivity(), new RewardVideoAdCallBackImpls() {
                        @Override
                        public void onReward() {
                            // The size check stops an empty cached list from being indexed when no
                            // cards were loaded.
                            if (SpExchangeCode.getExchangeCardList().getList().size() > 0) {
                                SpExchangeCode.setExchangeCardListShow(position, true);
                                exchangeCodeGetAdapter.setData(position, SpExchangeCode.getExchangeCardList().getList().get(position));
                            }
                        }
                    });
                }
            });
        } else {
            if (SpExchangeCode.getExchangeCardList().getList().size() > 0) {
                SpExchangeCode.setExchangeCardListShow(position, true);
                exchangeCodeGetAdapter.setData(position, SpExchangeCode.getExchangeCardList().getList().get(position));
            }
        }
    }

    private void queryCardList() {
        HashMap<String, String> map = new HashMap<>();
        try {
            // This is a token-carrying POST with an empty parameter map. The result arrives
            // through the callback, not as a return value.
            MyHttpUtil.postWithToken("app/getCardList", map)
                    .execute(new ClassCallBack<Result<ExchangeCardListBean>>() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // On a network error the grid is hidden and the default placeholder is
                            // shown in its place.
                            rvExchangeFreeCodeGet.setVisibility(View.GONE);
                            llExchangeDefault.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onResponse(Result<ExchangeCardListBean> balanceResult, int id) {
                            // The list is accepted only when the result code is 1 and the body
                            // holds a non-empty list. Every other case falls through to the
                            // placeholder.
                            if (exchangeCodeGetAdapter != null && balanceResult != null && balanceResult.getResultCode() == 1 && balanceResult.getResultBody() != null && balanceResult.getResultBody().getList() != null && balanceResult.getResultBody().getList().size() > 0) {
                                rvExchangeFreeCodeGet.setVisibility(View.VISIBLE);
                                llExchangeDefault.setVisibility(View.GONE);
                                // carry over the cached "shown" state of each card
                                if (SpExchangeCode.getExchangeCardList().getList() != null &&
                                        SpExchangeCode.getExchangeCardList().getList().size() > 0) {
                                    // Flags are copied index by index up to the shorter list. For
                                    // example, a cache of 5 cards and a response of 3 copies the
                                    // first 3. Cards that were revealed earlier stay revealed
                                    // after reopening, as long as the server keeps the same order.
                                    for (int i = 0; i < SpExchangeCode.getExchangeCardList().getList().size()
                                            && i < balanceResult.getResultBody().getList().size(); i++) {
                                        balanceResult.getResultBody().getList().get(i).setShow(SpExchangeCode.getExchangeCardList().getList().get(i).getShow());
                                    }
                                }
                                // The merged response replaces the cache before it reaches the
                                // adapter. Later item clicks and showAd read this saved copy.
                                SpExchangeCode.saveExchangeCodes(balanceResult.getResultBody());
                                // addData appends the cards to whatever the adapter already holds.
                                exchangeCodeGetAdapter.addData(balanceResult.getResultBody().getList());
                            } else {
                                rvExchangeFreeCodeGet.setVisibility(View.GONE);
                                llExchangeDefault.setVisibility(View.VISIBLE);
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // By onStart the dialog window exists, so its layout can be adjusted here. The transparent
        // background is applied again alongside the size.
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        // The width is the full screen width (the factor is 1), the height wraps the content, and
        // the dialog is centered.
        lp.width = (int) (dm.widthPixels * 1);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
