package com.pritania.core.raffle_pool.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bytedance.msdk.adapter.util.ThreadHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.pritania.R;
import com.pritania.core.raffle_pool.bean.RafflePoolLastDrawRecordBean;
import com.pritania.util.ImageUtils;

import java.util.concurrent.ExecutionException;

public class RafflePoolOpenPrizeAdapter extends BaseQuickAdapter<RafflePoolLastDrawRecordBean.Item, BaseViewHolder> {
    // 是否需要动画
    boolean isAnimation = true;

    public RafflePoolOpenPrizeAdapter() {
        super(R.layout.item_raffle_pool_open_prize);
    }

    @Override
    protected void convert(BaseViewHolder holder, RafflePoolLastDrawRecordBean.Item item) {
        ImageView ivPrize = holder.getView(R.id.iv_prize);
        TextView tvCount = holder.getView(R.id.tv_count);

        switch (item.getType()) {
            case 1:
                initItem(ivPrize, tvCount, R.mipmap.ic_raffle_pool_coin, "66");
                break;
            case 2:
                initItem(ivPrize, tvCount, R.mipmap.ic_raffle_pool_active, "2");
                break;
            case 3:
                initItem(ivPrize, tvCount, R.mipmap.ic_raffle_pool_coin, "128");
                break;
            case 4:
                initItem(ivPrize, tvCount, R.mipmap.ic_raffle_pool_active, "5");
                break;
            case 5:
                initItem(ivPrize, tvCount, R.mipmap.ic_raffle_pool_active, "20");
                break;
            case 6:
                initItem(ivPrize, tvCount, R.mipmap.ic_raffle_pool_coin, "488");
                break;
            case 7:
                initItem(ivPrize, tvCount, R.mipmap.ic_result_rush_card, "1");
                break;
            case 8:
                initItem(ivPrize, tvCount, item.getProductImg(), "1");
                break;
            default:
                break;
        }
    }

    private void initItem(ImageView ivPrize, TextView tvCount, int i, String count) {
        ivPrize.setImageResource(i);
        tvCount.setText(count);
    }

    private void initItem(ImageView ivPrize, TextView tvCount, String imgUrl, String count) {
        ImageUtils.loadCornersImage(ivPrize, imgUrl, 4);
        tvCount.setText(count);
    }

    private void initItem(SVGAImageView svgaPrize, String svgaName, int i, String count) {
        new Thread(() -> {
            try {
                RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                Bitmap bitmap = Glide.with(getContext()).asBitmap().load(i)
                        .apply(options).submit().get();

                ThreadHelper.runOnUiThread(() -> {
                    SVGAParser parser = new SVGAParser(getContext());
                    parser.decodeFromAssets(svgaName, new RafflePoolOpenPrizeAdapter$1(this, svgaPrize, bitmap, count), list -> {
                    });
                });
            } catch (ExecutionException | InterruptedException e) {
                e.printStackTrace();
            }
        }).start();
    }

    private void initItem(SVGAImageView svgaPrize, String svgaName, String imgUrl, String count) {
        new Thread(() -> {
            try {
                RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                Bitmap bitmap = Glide.with(getContext()).asBitmap().load(imgUrl)
                        .apply(options).submit().get();

                ThreadHelper.runOnUiThread(() -> {
                    SVGAParser parser = new SVGAParser(getContext());
                    parser.decodeFromAssets(svgaName, new RafflePoolOpenPrizeAdapter$2(this, svgaPrize, bitmap, count), list -> {
                    });
                });
            } catch (ExecutionException | InterruptedException e) {
                e.printStackTrace();
            }
        }).start();
    }

    public void noAnimation() {
        isAnimation = false;
    }
}
