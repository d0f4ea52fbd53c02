/*
 * Shows the result of a help action. It displays a round avatar loaded from a URL, a name, an
 * alert text and a button whose label the caller supplies. All four strings come through the
 * five-argument constructor and are read in onCreateView. The button only dismisses and reports
 * nothing. onStart makes the window transparent, centered and 85% of the screen width.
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

import com.pritania.R;
import com.pritania.util.ImageUtils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 为好友助力的结果
 */
public class RankingHelpResultDialog extends DialogFragment {
    /**
     * Avatar URL and three texts. The no-argument constructor leaves them all null.
     */
    private String imgUrl, name, alert, confirm;

    public RankingHelpResultDialog() {
    }

    public RankingHelpResultDialog(int id, String imgUrl, String name, String alert, String confirm) {
        this.imgUrl = imgUrl;
        this.name = name;
        this.alert = alert;
        this.confirm = confirm;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.DialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.ranking_help_result_dialog, container, false);
        // The avatar goes into a CircleImageView, which draws it clipped to a circle.
        ImageUtils.loadImgByUrl((CircleImageView) view.findViewById(R.id.civ_ranking_help_icon), imgUrl);
        ((TextView) view.findViewById(R.id.tv_ranking_help_name)).setText(name);
        ((TextView) view.findViewById(R.id.tv_ranking_help_alert)).setText(alert);
        // The caller chooses the button label through confirm, but pressing the button always just
        // dismisses.
        TextView tvConfirm = view.findViewById(R.id.tv_ranking_help_confirm);
        tvConfirm.setText(confirm);
        tvConfirm.setOnClickListener(v -> dismissAllowingStateLoss());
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
        params.width = (int) (dm.widthPixels * 0.85);
        // Centered at 85% of the screen width. For example, 720 px gives 612 px.
        window.setAttributes(params);
    }
}
