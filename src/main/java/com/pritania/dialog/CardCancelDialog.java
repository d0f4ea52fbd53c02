/*
 * Confirmation dialog fragment showing a product image with cancel and confirm buttons; both
 * dismiss it, and confirm then calls the optional Listener. The image URL and listener arrive only
 * through the two-argument constructor. When the fragment is built with the no-argument
 * constructor, both are null: no image URL is given to the loader, and confirm only dismisses.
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

import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.pritania.R;
import com.pritania.util.ImageUtils;

/**
 * 集卡：放弃当前礼包，收集进度清空
 */
public class CardCancelDialog extends DialogFragment {
    private String img;
    private Listener listener;

    public CardCancelDialog() {
    }

    public CardCancelDialog(String img, Listener listener) {
        this.img = img;
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.DialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_card_cancel, container, false);
        ImageUtils.loadImgByUrl((ImageView) view.findViewById(R.id.iv_product), img);
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismissAllowingStateLoss());
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // Dismissal is requested before notifying. With a null listener, confirm behaves like
            // cancel.
            dismissAllowingStateLoss();
            if (listener != null) {
                listener.onConfirm();
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The width is 85% of the display width in pixels, centred, with the cast dropping
        // fractions; a 1080-pixel-wide display gives 918 pixels. The height keeps the window's own
        // setting.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = (int) (dm.widthPixels * 0.85);
        window.setAttributes(params);
    }

    public interface Listener {
        void onConfirm();
    }
}
