/*
 * Shows a list of image URL strings, loading each one into its row's picture view through
 * ImageUtils.loadImgByUrl.
 */
package com.pritania.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pritania.R;
import com.pritania.util.ImageUtils;

public class PraisesPictureAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PraisesPictureAdapter() {
        super(R.layout.item_praisies_picture);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        ImageView ivPicture = helper.getView(R.id.iv_exchange_praises_picture);
        ImageUtils.loadImgByUrl(ivPicture, item);
    }
}
