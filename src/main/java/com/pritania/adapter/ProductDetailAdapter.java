/*
 * Shows a list of image URLs, each stretched to the screen width with its height kept in
 * proportion. The screen width is read once when the adapter is built. For each row, convert tags
 * the view with its URL and decodes the bitmap through Glide to learn its size. It then sets the
 * view height and hands the URL and size to ImageUtils for the final load.
 */
package com.pritania.adapter;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pritania.R;
import com.pritania.util.ArithHelper;
import com.pritania.util.ImageUtils;
import com.pritania.util.ScreenUtil;

public class ProductDetailAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int screenWidth;

    public ProductDetailAdapter() {
        super(R.layout.item_product_detail);
        screenWidth = ScreenUtil.getScreenWidth();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        ImageView ivProduct = helper.getView(R.id.iv_picture);
        // The tag records the URL this view is currently bound to. A late Glide callback from an
        // earlier binding of a recycled view can then be told apart and dropped.
        ivProduct.setTag(R.id.iv_picture, item);
        try {
            Glide.with(ivProduct.getContext()).asBitmap().load(item).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                    // The check compares references, so it passes only for the same String
                    // instance passed to this convert call.
                    if (ivProduct.getTag(R.id.iv_picture) != item) {
                        return;
                    }
                    int bm_width = bitmap.getWidth();
                    int bm_height = bitmap.getHeight();
                    // A zero width would make the ratio a division by zero, so the image loads
                    // without a size and the height is left unchanged.
                    if (bm_width > 0) {
                        // 用当前屏幕宽度 除以 图片本身宽度，做为比率
                        double widthRatio = ArithHelper.div(screenWidth, bm_width);
                        // For example, a 1080 screen and a 540×800 bitmap give a ratio of 2.0 and
                        // a height of 1600. The int cast drops any fraction.
                        int height = (int) (bm_height * widthRatio);

                        ViewGroup.LayoutParams svaLayoutParams = ivProduct.getLayoutParams();
                        // 设置高度
                        svaLayoutParams.height = height;
                        ivProduct.setLayoutParams(svaLayoutParams);

                        ImageUtils.loadImg(ivProduct, item, bm_width, bm_height);
                    } else {
                        ImageUtils.loadImg(ivProduct, item);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
