/*
 * Shows a centered dialog asking the user to confirm spending coins on one item. The caller passes
 * the item image, name, coin amount and a CallBack, and the view displays them. The confirm button
 * closes the dialog and then calls the CallBack with null; cancel only closes it.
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

import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.pritania.R;
import com.pritania.plugs.CallBack;
import com.pritania.util.ImageUtils;

/**
 * 确认兑换：花金币兑换该福利
 */
public class EnsureExchangeDialog extends DialogFragment {
    /**
     * Display data and the confirm action. They are set only by the four-argument constructor and
     * stay null or zero when the no-argument constructor is used.
     */
    private String img, name;
    private int amount;
    private CallBack callBack;

    public EnsureExchangeDialog() {
    }

    public EnsureExchangeDialog(String img, String name, int amount, CallBack callBack) {
        this.img = img;
        this.name = name;
        this.amount = amount;
        this.callBack = callBack;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run here, before the dialog is created, or the style does not reach it.
        setStyle(STYLE_NORMAL, R.style.DialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_ensure_exchange, container, false);
        // Loads the image with corner value 4 and sets the name. The content line is built as HTML
        // so that only the amount and the coin word show in red; for example, amount 500 gives a
        // red "500金币" inside the question.
        ImageUtils.loadCornersImage((ImageView) view.findViewById(R.id.iv_product), img, 4);
        ((TextView) view.findViewById(R.id.tv_name)).setText(name);
        ((TextView) view.findViewById(R.id.tv_content)).setText(Html.fromHtml("确定花<font color=\"#FF4342\">" + amount + "金币</font>兑换" + name + "吗?"));
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismissAllowingStateLoss());
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // The dialog is closed before the callback runs, and the callback gets null rather
            // than any data. With no callback set, the button only closes the dialog.
            dismissAllowingStateLoss();
            if (callBack != null) {
                callBack.call(null);
            }
        });
        return view;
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
        // Width is 85% of the screen width, truncated to an int; for example, 1080 px gives 918
        // px.
        params.width = (int) (dm.widthPixels * 0.85);
        window.setAttributes(params);
    }
}
