/*
 * Builds the toast view in code: a centred 14sp TextView with 24dp by 12dp padding on a background
 * with an 8dp corner radius.
 */
package com.lanrotro.toast.style;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * 黑色半透明圆角背景、白色文字的吐司样式
 */
public class BlackToastStyle {

    public View createView(Context context, CharSequence text) {
        // dp values are multiplied by density, and the cast truncates. For example, 24dp at
        // density 2.75 gives 66px.
        float density = context.getResources().getDisplayMetrics().density;
        TextView view = new TextView(context);
        view.setPadding((int) (24 * density), (int) (12 * density), (int) (24 * density), (int) (12 * density));
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        GradientDrawable background = new GradientDrawable();
        // Alpha 0xB3 is 179 of 255, about 70% opaque.
        background.setColor(0xB3000000);
        background.setCornerRadius(8 * density);
        view.setBackground(background);
        view.setText(text);
        return view;
    }
}
