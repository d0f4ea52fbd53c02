/*
 * Renders the items of the last draw record in the open-prize layout. Each item's numeric type
 * picks either a bundled icon with a fixed count label or, for type 8, the item's product image
 * loaded by URL. A second path works with SVGAImageView. A background thread loads a bitmap
 * through Glide. The UI thread then parses an SVGA asset, and a completion object injects the
 * bitmap and the count text into the animation. The shared isAnimation flag decides whether the
 * animation plays or jumps to a fixed frame.
 */
package com.pritania.core.raffle_pool.adapter;

import android.graphics.Bitmap;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bytedance.msdk.adapter.util.ThreadHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.pritania.R;
import com.pritania.core.raffle_pool.bean.RafflePoolLastDrawRecordBean;
import com.pritania.util.ImageUtils;

import java.util.concurrent.ExecutionException;

public class RafflePoolOpenPrizeAdapter extends BaseQuickAdapter<RafflePoolLastDrawRecordBean.Item, BaseViewHolder> {
    // 是否需要动画
    boolean isAnimation = true;

    public RafflePoolOpenPrizeAdapter() {
        // BaseQuickAdapter inflates this layout for every row.
        super(R.layout.item_raffle_pool_open_prize);
    }

    /**
     * Called for each row; the image and the count text depend only on item.getType().
     */
    @Override
    protected void convert(BaseViewHolder holder, RafflePoolLastDrawRecordBean.Item item) {
        ImageView ivPrize = holder.getView(R.id.iv_prize);
        TextView tvCount = holder.getView(R.id.tv_count);

        // Types 1, 3 and 6 show the coin icon with 66, 128 and 488. Types 2, 4 and 5 show the
        // active icon with 2, 5 and 20. Type 7 shows the rush card and type 8 the product image,
        // both with 1. Any other type hits default and leaves both views untouched, so a recycled
        // row keeps what the previous item set.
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
                // Passing a String selects the URL overload instead of the resource-id one.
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
        // The image is loaded by URL with a corner radius argument of 4.
        ImageUtils.loadCornersImage(ivPrize, imgUrl, 4);
        tvCount.setText(count);
    }

    /**
     * submit().get() blocks until Glide delivers the bitmap, so this runs on a new thread. An
     * ExecutionException or InterruptedException is only printed, and nothing reaches the view.
     */
    private void initItem(SVGAImageView svgaPrize, String svgaName, int i, String count) {
        new Thread(() -> {
            try {
                RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                Bitmap bitmap = Glide.with(getContext()).asBitmap().load(i)
                        .apply(options).submit().get();

                // The parser and the view must be used on the UI thread, so the work switches back
                // here once the bitmap exists.
                ThreadHelper.runOnUiThread(() -> {
                    SVGAParser parser = new SVGAParser(getContext());
                    // The empty lambda is the third callback that decodeFromAssets accepts;
                    // nothing is done with it.
                    parser.decodeFromAssets(svgaName, new IconPrizeCompletion(this, svgaPrize, bitmap, count), list -> {
                    });
                });
            } catch (ExecutionException | InterruptedException e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * Same flow as the resource-id variant, but it loads the bitmap from a URL and finishes with
     * ImagePrizeCompletion.
     */
    private void initItem(SVGAImageView svgaPrize, String svgaName, String imgUrl, String count) {
        new Thread(() -> {
            try {
                RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                Bitmap bitmap = Glide.with(getContext()).asBitmap().load(imgUrl)
                        .apply(options).submit().get();

                ThreadHelper.runOnUiThread(() -> {
                    SVGAParser parser = new SVGAParser(getContext());
                    parser.decodeFromAssets(svgaName, new ImagePrizeCompletion(this, svgaPrize, bitmap, count), list -> {
                    });
                });
            } catch (ExecutionException | InterruptedException e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * The flag is read when a parse completes, not when initItem is called. Calling this first
     * makes every later completion step to a frame instead of playing.
     */
    public void noAnimation() {
        isAnimation = false;
    }

    /**
     * Holds the adapter, the target view, the loaded bitmap and the count until SVGA parsing
     * finishes.
     */
    static class IconPrizeCompletion implements SVGAParser.ParseCompletion {
        final RafflePoolOpenPrizeAdapter adapter;
        final SVGAImageView svgaIcon;
        final Bitmap bitmap;
        final String count;

        IconPrizeCompletion(RafflePoolOpenPrizeAdapter adapter, SVGAImageView svgaImageView, Bitmap bitmap, String count) {
            this.adapter = adapter;
            this.svgaIcon = svgaImageView;
            this.bitmap = bitmap;
            this.count = count;
        }

        public void onComplete(SVGAVideoEntity svgaVideoEntity) {
            if(this.svgaIcon != null) {
                SVGADynamicEntity entity = new SVGADynamicEntity();
                // The bitmap is bound to the SVGA key "productpic" and the text layout to the key
                // "text".
                entity.setDynamicImage(this.bitmap, "productpic");
                SpannableStringBuilder builder = new SpannableStringBuilder(this.count);
                ForegroundColorSpan span = new ForegroundColorSpan(adapter.getContext().getResources().getColor(R.color.white));
                // Colours the whole count string white.
                builder.setSpan(span, 0, builder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                TextPaint paint = new TextPaint();
                paint.setTextSize(64.0F);
                paint.setShadowLayer(3.0F, 2.0F, 2.0F, Integer.MAX_VALUE);
                // The layout width argument is the character count, so "128" gives a width of 3.
                StaticLayout layout = new StaticLayout(builder, 0, builder.length(), paint, builder.length(), Layout.Alignment.ALIGN_CENTER, 1.0F, 1.0F, false);
                entity.setDynamicText(layout, "text");
                SVGADrawable drawable = new SVGADrawable(svgaVideoEntity, entity);
                this.svgaIcon.setImageDrawable(drawable);
                // Plays a single pass rather than repeating.
                this.svgaIcon.setLoops(1);
                // With animation turned off, it goes to frame 19 instead of starting from the
                // beginning.
                if(!this.adapter.isAnimation) {
                    this.svgaIcon.stepToFrame(19, true);
                } else {
                    this.svgaIcon.startAnimation();
                }
            }

        }

        /**
         * A parse failure is ignored, and the view keeps whatever it showed before.
         */
        public void onError() {
        }
    }

    /**
     * Works like IconPrizeCompletion, but with text size 80, a shadow offset of (-1, 2) with
     * colour -1, and a still frame of 18.
     */
    static class ImagePrizeCompletion implements SVGAParser.ParseCompletion {
        final RafflePoolOpenPrizeAdapter adapter;
        final SVGAImageView svgaIcon;
        final Bitmap bitmap;
        final String count;

        ImagePrizeCompletion(RafflePoolOpenPrizeAdapter adapter, SVGAImageView svgaImageView, Bitmap bitmap, String count) {
            this.adapter = adapter;
            this.svgaIcon = svgaImageView;
            this.bitmap = bitmap;
            this.count = count;
        }

        public void onComplete(SVGAVideoEntity svgaVideoEntity) {
            if(this.svgaIcon != null) {
                SVGADynamicEntity entity = new SVGADynamicEntity();
                entity.setDynamicImage(this.bitmap, "productpic");
                SpannableStringBuilder builder = new SpannableStringBuilder(this.count);
                ForegroundColorSpan span = new ForegroundColorSpan(adapter.getContext().getResources().getColor(R.color.white));
                builder.setSpan(span, 0, builder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                TextPaint paint = new TextPaint();
                paint.setTextSize(80.0F);
                paint.setShadowLayer(3.0F, -1.0F, 2.0F, -1);
                StaticLayout layout = new StaticLayout(builder, 0, builder.length(), paint, builder.length(), Layout.Alignment.ALIGN_CENTER, 1.0F, 1.0F, false);
                entity.setDynamicText(layout, "text");
                SVGADrawable drawable = new SVGADrawable(svgaVideoEntity, entity);
                this.svgaIcon.setImageDrawable(drawable);
                this.svgaIcon.setLoops(1);
                if(!this.adapter.isAnimation) {
                    // Without animation it goes to frame 18, one frame earlier than the icon
                    // variant.
                    this.svgaIcon.stepToFrame(18, true);
                } else {
                    this.svgaIcon.startAnimation();
                }
            }

        }

        public void onError() {
        }
    }
}
