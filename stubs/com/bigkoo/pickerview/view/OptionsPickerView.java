// Stand-in for Android-PickerView (com.bigkoo.pickerview), not served: the app's custom layout above a NumberPicker of the options.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/**
 * Shows the app's layout above one NumberPicker, in a Dialog or a bottom overlay on the activity's
 * content view, not the library's linked wheels.
 */
public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener optionsSelectListener;
    private final NumberPicker wheel;
    private final FrameLayout overlay;
    private final Dialog dialog;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int layoutRes, CustomListener customListener,
                             int textColorCenter, int bgColor, boolean isDialog, boolean outSideCancelable) {
        this.context = context;
        this.optionsSelectListener = listener;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(bgColor);
        if (layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(layoutRes, content, false);
            content.addView(custom);
            if (customListener != null) {
                customListener.customLayout(custom);
            }
        }
        wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        // Below API 29 the centre colour is never applied, unlike the library, which sets it on
        // every version.
        if (Build.VERSION.SDK_INT >= 29) {
            wheel.setTextColor(textColorCenter);
        }
        content.addView(wheel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (isDialog) {
            overlay = null;
            dialog = new Dialog(context);
            dialog.setContentView(content);
            dialog.setCanceledOnTouchOutside(outSideCancelable);
        } else {
            dialog = null;
            overlay = new FrameLayout(context);
            overlay.setBackgroundColor(0x60000000);
            overlay.setClickable(true);
            if (outSideCancelable) {
                overlay.setOnClickListener(v -> dismiss());
            }
            content.setClickable(true);
            overlay.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
    }

    public void setPicker(List<T> optionsItems) {
        String[] values = new String[optionsItems.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = String.valueOf(optionsItems.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(0, values.length - 1));
        if (values.length > 0) {
            wheel.setDisplayedValues(values);
        }
        wheel.setValue(0);
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        } else if (overlay.getParent() == null) {
            ViewGroup decor = ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
            decor.addView(overlay);
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else if (overlay.getParent() != null) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
    }

    public void returnData() {
        if (optionsSelectListener != null) {
            // The second and third indices are always 0 here, as only one list is shown.
            optionsSelectListener.onOptionsSelect(wheel.getValue(), 0, 0, null);
        }
    }
}
