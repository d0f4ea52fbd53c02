/*
 * Shows the result of a failed card compose as a dialog pinned to the top of the screen. The data
 * bean passed to the constructor drives everything: onCreateView binds up to three rows of three
 * card slots, loads the same card picture into all of them, and uses the bean's count to decide
 * which slot backgrounds and rows become visible. A highlighted tip reports the returned count and
 * the next compose rate. onStart then sizes and dims the window, and the confirm button closes the
 * dialog.
 */
package com.pritania.core.card_compose.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.pritania.R;
import com.pritania.core.card_compose.bean.CardComposeFaileBean;
import com.pritania.listener.OnFastClickListener;
import com.pritania.util.ImageUtils;

/**
 * 描述：卡片合成 失败反馈对话框
 */
public class CardComposeFaileDialog extends DialogFragment {
    private TextView tvConfirm, tvShowTip;
    private ConstraintLayout cl1, cl2, cl3;
    /**
     * Only set by the one-argument constructor; null when the framework recreates the fragment
     * through the no-arg constructor.
     */
    private CardComposeFaileBean bean;
    /**
     * Card picture views named by row (Line1 to Line3) and slot (One to Three); each has a
     * matching Bg view that frames it.
     */
    private ImageView cardOneLine1;

    private ImageView cardTwoLine1;

    private ImageView cardThreeLine1;

    /**
     * Background frames; the count switch in onCreateView only makes these visible, so the row
     * containers and frames depend on the layout for their initial state.
     */
    private ImageView cardOneBgLine1;

    private ImageView cardTwoBgLine1;

    private ImageView cardThreeBgLine1;

    private ImageView cardOneLine2;

    private ImageView cardTwoLine2;

    private ImageView cardThreeLine2;

    private ImageView cardOneBgLine2;

    private ImageView cardTwoBgLine2;

    private ImageView cardThreeBgLine2;

    private ImageView cardOneLine3;

    private ImageView cardTwoLine3;

    private ImageView cardThreeLine3;

    private ImageView cardOneBgLine3;

    private ImageView cardTwoBgLine3;

    private ImageView cardThreeBgLine3;

    public CardComposeFaileDialog() {
    }

    public CardComposeFaileDialog(CardComposeFaileBean bean) {
        this.bean = bean;
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateDialog, so the custom style applies to the dialog that is about to
        // be built.
        setStyle(STYLE_NORMAL, R.style.DialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //背景色设置为透明
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Every view below is looked up before the null check, so the confirm listener still works
        // if the dialog dismisses itself early.
        View view = inflater.inflate(R.layout.dialog_card_compose_faile, container, false);
        cardOneLine1 = view.findViewById(R.id.iv_card_line1_one);
        cardTwoLine1 = view.findViewById(R.id.iv_card_line1_two);
        cardThreeLine1 = view.findViewById(R.id.iv_card_line1_three);
        cardOneBgLine1 = (ImageView) view.findViewById(R.id.iv_card_line1_one_bg);
        cardTwoBgLine1 = (ImageView) view.findViewById(R.id.iv_card_line1_two_bg);
        cardThreeBgLine1 = (ImageView) view.findViewById(R.id.iv_card_line1_three_bg);

        cardOneLine2 = view.findViewById(R.id.iv_card_line2_one);
        cardTwoLine2 = view.findViewById(R.id.iv_card_line2_two);
        cardThreeLine2 = view.findViewById(R.id.iv_card_line2_three);
        cardOneBgLine2 = (ImageView) view.findViewById(R.id.iv_card_line2_one_bg);
        cardTwoBgLine2 = (ImageView) view.findViewById(R.id.iv_card_line2_two_bg);
        cardThreeBgLine2 = (ImageView) view.findViewById(R.id.iv_card_line2_three_bg);

        cardOneLine3 = view.findViewById(R.id.iv_card_line3_one);
        cardTwoLine3 = view.findViewById(R.id.iv_card_line3_two);
        cardThreeLine3 = view.findViewById(R.id.iv_card_line3_three);
        cardOneBgLine3 = (ImageView) view.findViewById(R.id.iv_card_line3_one_bg);
        cardTwoBgLine3 = (ImageView) view.findViewById(R.id.iv_card_line3_two_bg);
        cardThreeBgLine3 = (ImageView) view.findViewById(R.id.iv_card_line3_three_bg);
        cl1 = view.findViewById(R.id.cl_line1);
        cl2 = view.findViewById(R.id.cl_line2);
        cl3 = view.findViewById(R.id.cl_line3);

        tvConfirm = view.findViewById(R.id.tv_confirm);
        tvShowTip = view.findViewById(R.id.tv_show_tip);

        tvConfirm.setOnClickListener(new OnFastClickListener() {
            @Override
            public void onViewClick(View view) {
                dismissAllowingStateLoss();
            }
        });

        // A recreated fragment has no bean, so it closes itself instead of reaching initViewDate
        // and the count switch, which both dereference bean; dismissAllowingStateLoss also works
        // after state has been saved.
        if (bean == null) {
            dismissAllowingStateLoss();
            return view;
        }
        initViewDate();

        // Rows fill left to right: count 4 shows slots one and two of row 1 and row 2, and turns
        // on cl2. Count 3 shows one frame in row 1 and two in row 2. Count 7 fills rows 1 and 3
        // and shows one frame in row 2. Any count outside 1 to 7 changes no visibility, yet the
        // tip below still prints it.
        switch (bean.getCount()) {
            case 1:
                cardOneBgLine1.setVisibility(View.VISIBLE);
                break;
            case 2:
                cardOneBgLine1.setVisibility(View.VISIBLE);
                cardTwoBgLine1.setVisibility(View.VISIBLE);
                break;
            case 3:
                cardOneBgLine1.setVisibility(View.VISIBLE);
                cardOneBgLine2.setVisibility(View.VISIBLE);
                cardTwoBgLine2.setVisibility(View.VISIBLE);
                cl2.setVisibility(View.VISIBLE);
                break;
            case 4:
                cardOneBgLine1.setVisibility(View.VISIBLE);
                cardTwoBgLine1.setVisibility(View.VISIBLE);
                cardOneBgLine2.setVisibility(View.VISIBLE);
                cardTwoBgLine2.setVisibility(View.VISIBLE);
                cl2.setVisibility(View.VISIBLE);
                break;
            case 5:
                cardOneBgLine1.setVisibility(View.VISIBLE);
                cardTwoBgLine1.setVisibility(View.VISIBLE);
                cardOneBgLine2.setVisibility(View.VISIBLE);
                cardTwoBgLine2.setVisibility(View.VISIBLE);
                cardThreeBgLine2.setVisibility(View.VISIBLE);
                cl2.setVisibility(View.VISIBLE);
                break;
            case 6:
                cardOneBgLine1.setVisibility(View.VISIBLE);
                cardTwoBgLine1.setVisibility(View.VISIBLE);
                cardThreeBgLine1.setVisibility(View.VISIBLE);
                cardOneBgLine2.setVisibility(View.VISIBLE);
                cardTwoBgLine2.setVisibility(View.VISIBLE);
                cardThreeBgLine2.setVisibility(View.VISIBLE);
                cl2.setVisibility(View.VISIBLE);
                break;
            case 7:
                cardOneBgLine1.setVisibility(View.VISIBLE);
                cardTwoBgLine1.setVisibility(View.VISIBLE);
                cardThreeBgLine1.setVisibility(View.VISIBLE);
                cardOneBgLine2.setVisibility(View.VISIBLE);
                cardOneBgLine3.setVisibility(View.VISIBLE);
                cardTwoBgLine3.setVisibility(View.VISIBLE);
                cardThreeBgLine3.setVisibility(View.VISIBLE);
                cl2.setVisibility(View.VISIBLE);
                cl3.setVisibility(View.VISIBLE);
                break;
        }
        // The count and the rate are wrapped in yellow font tags, so for count 4 and rate 30 the
        // tip reads 返还您4张卡片 with 4 and 30% highlighted.
        tvShowTip.setText(Html.fromHtml
                ("返还您<font color='#FFF71D'>" + bean.getCount() + "</font>张卡片,您下次合成概率已提升至<font color='#FFF71D'>" + bean.getNextRate() + "%</font>"));
        return view;
    }

    /**
     * Fills all nine slots with the same picture URL whatever the count, so the count switch only
     * controls which frames are shown, not what they show.
     */
    private void initViewDate() {
        ImageUtils.loadImgByUrl(cardOneLine1, bean.getPicture());
        ImageUtils.loadImgByUrl(cardTwoLine1, bean.getPicture());
        ImageUtils.loadImgByUrl(cardThreeLine1, bean.getPicture());

        ImageUtils.loadImgByUrl(cardOneLine2, bean.getPicture());
        ImageUtils.loadImgByUrl(cardTwoLine2, bean.getPicture());
        ImageUtils.loadImgByUrl(cardThreeLine2, bean.getPicture());

        ImageUtils.loadImgByUrl(cardOneLine3, bean.getPicture());
        ImageUtils.loadImgByUrl(cardTwoLine3, bean.getPicture());
        ImageUtils.loadImgByUrl(cardThreeLine3, bean.getPicture());

        int bgId;
        // Quality 1 and 3 get their own frame; every other value, including 2, 0 or a negative,
        // falls to the type4 frame.
        if (bean.getCardQuality() == 1) {
            bgId = R.mipmap.ic_card_compose_bg_type1;
        } else if (bean.getCardQuality() == 3) {
            bgId = R.mipmap.ic_card_compose_bg_type3;
        } else {
            bgId = R.mipmap.ic_card_compose_bg_type4;
        }
        cardOneBgLine1.setBackgroundResource(bgId);
        cardTwoBgLine1.setBackgroundResource(bgId);
        cardThreeBgLine1.setBackgroundResource(bgId);
        cardOneBgLine2.setBackgroundResource(bgId);
        cardTwoBgLine2.setBackgroundResource(bgId);
        cardThreeBgLine2.setBackgroundResource(bgId);
        cardOneBgLine3.setBackgroundResource(bgId);
        cardTwoBgLine3.setBackgroundResource(bgId);
        cardThreeBgLine3.setBackgroundResource(bgId);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Repeats the transparent background because the window attributes are adjusted here,
        // after the dialog is already showing; getActivity() must still be attached at this point.
        Window window = getDialog().getWindow();
        //背景色设置为透明
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = window.getAttributes();
        //设置对话框显示在顶部
        //设置对话框占屏幕宽度
        params.dimAmount = 0.8f;
        // Gravity TOP together with the width below gives a full-width bar along the top edge, and
        // a dim amount of 0.8 darkens most of the screen behind it.
        params.gravity = Gravity.TOP;
        // Multiplying by 1 keeps the full display width in pixels, for example 1080 on a
        // 1080-pixel-wide screen.
        params.width = (int) (dm.widthPixels * 1);
        window.setAttributes(params);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
