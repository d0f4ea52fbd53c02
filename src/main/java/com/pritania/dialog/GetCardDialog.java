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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.pritania.R;

public class GetCardDialog extends DialogFragment {

    private String desc;
    private Integer img;

    public GetCardDialog() {
    }

    public GetCardDialog(String desc, int img) {
        this.desc = desc;
        this.img = img;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.DialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        getDialog().getWindow()
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_free_get_card, container, false);
        ImageView ivCard = view.findViewById(R.id.iv_card);
        TextView tv1 = view.findViewById(R.id.tv_title);
        TextView tv2 = view.findViewById(R.id.tv_title2);
        if (!TextUtils.isEmpty(desc)) {
            tv2.setText(desc);
        }
        if (img != null) {
            ivCard.setImageResource(img);
        }
        RelativeLayout llOk = view.findViewById(R.id.ll_ok);
        llOk.setOnClickListener(v -> dismissAllowingStateLoss());
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // 居中显示
        final Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final WindowManager.LayoutParams wlp = window.getAttributes();

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        wlp.gravity = Gravity.CENTER;

        int width = (int) (dm.widthPixels * 0.7);
        wlp.width = width;
        int heigh = (int) (dm.heightPixels * 0.4);
        wlp.height = heigh;

        window.setAttributes(wlp);
    }

}
