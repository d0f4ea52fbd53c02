// Stand-in for Android-PickerView (com.bigkoo.pickerview), not served: a small working replacement of the options picker builder.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

/**
 * Keeps the settings and hands them to OptionsPickerView in build().
 */
public class OptionsPickerBuilder {
    private final Context context;
    private final OnOptionsSelectListener optionsSelectListener;
    private int layoutRes;
    private CustomListener customListener;
    private int textColorCenter = 0xFF2A2A2A;
    private int bgColor = 0xFFFFFFFF;
    private boolean isDialog;
    private boolean outSideCancelable = true;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.optionsSelectListener = listener;
    }

    public OptionsPickerBuilder setLayoutRes(int res, CustomListener listener) {
        this.layoutRes = res;
        this.customListener = listener;
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        return this;
    }

    /**
     * The colour is ignored here, unlike Android-PickerView, which paints the unselected rows with
     * it.
     */
    public OptionsPickerBuilder setTextColorOut(int textColorOut) {
        return this;
    }

    public OptionsPickerBuilder setBgColor(int bgColor) {
        this.bgColor = bgColor;
        return this;
    }

    public OptionsPickerBuilder isDialog(boolean isDialog) {
        this.isDialog = isDialog;
        return this;
    }

    public OptionsPickerBuilder setOutSideCancelable(boolean cancelable) {
        this.outSideCancelable = cancelable;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(context, optionsSelectListener, layoutRes, customListener,
                textColorCenter, bgColor, isDialog, outSideCancelable);
    }
}
