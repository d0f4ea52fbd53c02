package com.pritania.core.card_compose.util;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pritania.util.DpAndPx;

public class CardComposeDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.left = DpAndPx.dip2px(3);
        outRect.right = DpAndPx.dip2px(3);
        outRect.top = DpAndPx.dip2px(10);
    }
}
