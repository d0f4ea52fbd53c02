/*
 * Binds PropertyFragment's RecyclerView field to the rv_my_property element of its layout and
 * clears it on unbind. findRequiredViewAsType throws if the id is missing or the element is not a
 * RecyclerView.
 */
package com.pritania.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritania.R;

public class PropertyFragment_ViewBinding implements Unbinder {
    private PropertyFragment target;

    public PropertyFragment_ViewBinding(PropertyFragment target, View source) {
        this.target = target;
        target.mRvMyProperty = Utils.findRequiredViewAsType(source, R.id.rv_my_property, "field 'mRvMyProperty'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PropertyFragment target = this.target;
        // A second unbind call finds target already null and throws instead of clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mRvMyProperty = null;
        }
    }
}
