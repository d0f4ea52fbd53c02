package com.pritania.core.card_compose.fragement;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritania.R;

public class CardComposeRecordFragment_ViewBinding implements Unbinder {
    private CardComposeRecordFragment target;

    public CardComposeRecordFragment_ViewBinding(final CardComposeRecordFragment target, View source) {
        this.target = target;

        target.mRvMyProperty = Utils.findRequiredViewAsType(source, R.id.rv_my_property, "field 'mRvMyProperty'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CardComposeRecordFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvMyProperty = null;
    }
}
