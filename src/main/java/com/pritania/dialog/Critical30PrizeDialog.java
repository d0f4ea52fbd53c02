/*
 * Shows a full-width, centred dialog that offers a product at a struck-through old price, with an
 * ad slot below it. onCreateView fills the views from the Product passed to the constructor,
 * starts a countdown on the cancel label and loads the ad. The cancel label gets a click action
 * only once the countdown ends; tapping it then swaps the price and buttons for a give-up panel,
 * whose two buttons either dismiss the dialog or restore the offer. Confirming hands the product
 * to the listener from setListener, then dismisses.
 */
package com.pritania.dialog;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.pritania.R;
import com.pritania.advertisement.InfoFlowAdHelper;
import com.pritania.entity.Product;
import com.pritania.listener.OnFastClickListener;
import com.pritania.util.ImageUtils;

public class Critical30PrizeDialog extends DialogFragment {
    private TextView tvConfirm, tvOldPrice,
            tvName, tvCancel;
    private ImageView ivProduct;
    private LinearLayout llPrice;
    private ConstraintLayout clGiveUp;
    /**
     * Stays null when the no-argument constructor is used, and in that case onCreateView dismisses
     * the dialog at once.
     */
    private Product product;

    public Critical30PrizeDialog() {
    }

    public Critical30PrizeDialog(Product product) {
        this.product = product;
    }

    private Listener listener;

    /**
     * Runs a countdown on the thread the handler is bound to, with msg.what holding the seconds
     * left. Starting from 3, it shows "3S" and posts 2 a second later, then shows "2S" and "1S".
     * At 0 it sets the give-up label and attaches the cancel click action.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what < 1) {
                tvCancel.setText("放弃奖励");
                initAction();
            } else {
                tvCancel.setText(msg.what + "S");
                // The pre-decrement makes the next message carry one second less.
                mHandler.sendEmptyMessageDelayed(--msg.what, 1000);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.DialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // With no product there is nothing to show, so the dialog closes and no view is returned.
        if (product == null) {
            dismissAllowingStateLoss();
            return null;
        }
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View v = inflater.inflate(R.layout.dialog_critical_30_prize, container, false);
        tvConfirm = v.findViewById(R.id.tv_confirm);
        ivProduct = v.findViewById(R.id.iv_product);
        tvOldPrice = v.findViewById(R.id.tv_old_price);
        tvName = v.findViewById(R.id.tv_name);
        tvCancel = v.findViewById(R.id.tv_cancel);
        llPrice = v.findViewById(R.id.ll_price);
        clGiveUp = v.findViewById(R.id.cl_give_up);
        TextView tvGiveUpConfirm = v.findViewById(R.id.tv_give_up_confirm);
        TextView tvGiveUpCancel = v.findViewById(R.id.tv_give_up_cancel);
        FrameLayout flAd = v.findViewById(R.id.fl_ad);

        tvGiveUpConfirm.setOnClickListener(new OnFastClickListener() {
            @Override
            public void onViewClick(View view) {
                dismissAllowingStateLoss();
            }
        });
        tvGiveUpCancel.setOnClickListener(new OnFastClickListener() {
            @Override
            public void onViewClick(View view) {
                // Reverses the swap made by the cancel click action, bringing back the price, the
                // cancel label and the confirm button.
                llPrice.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.VISIBLE);
                tvConfirm.setVisibility(View.VISIBLE);
                clGiveUp.setVisibility(View.GONE);
            }
        });

        ImageUtils.loadCornersImage(ivProduct, product.getImg(), 8);
        tvName.setText(product.getName());
        tvOldPrice.setText("RMB:" + product.getPrice());
        tvOldPrice.setPaintFlags(tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 添加删除线
        tvConfirm.setOnClickListener(new OnFastClickListener() {
            @Override
            public void onViewClick(View view) {
                // With no listener set, a confirm tap only dismisses and nothing is reported.
                if (listener != null) {
                    listener.onConfirm(product);
                }
                dismissAllowingStateLoss();
            }
        });
        // Starts the countdown at three seconds, so tvCancel has no click action for about three
        // seconds.
        mHandler.sendEmptyMessage(3);
        InfoFlowAdHelper.initAd(requireActivity(), flAd);
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics d = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(d); // 获取屏幕尺寸
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p.gravity = Gravity.CENTER;
        p.dimAmount = 0.8F;
        // A factor of 1.0 keeps the dialog at the full screen width.
        p.width = (int) (d.widthPixels * 1.0F);  // 宽度设置为屏幕宽度
        dialogWindow.setAttributes(p);     //设置生效
    }

    private void initAction() {
        tvCancel.setOnClickListener(new OnFastClickListener() {
            @Override
            public void onViewClick(View view) {
                try {
                    // INVISIBLE, unlike GONE, keeps these views' space in the layout while the
                    // give-up panel is shown.
                    llPrice.setVisibility(View.INVISIBLE);
                    tvCancel.setVisibility(View.INVISIBLE);
                    tvConfirm.setVisibility(View.INVISIBLE);
                    clGiveUp.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Called on confirm with the product this dialog was built with.
     */
    public interface Listener {
        void onConfirm(Product product);
    }
}
