package com.pritania.core.raffle_pool.adapter;

import android.graphics.Bitmap;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.pritania.R;

class RafflePoolOpenPrizeAdapter$2 implements SVGAParser.ParseCompletion {
   final RafflePoolOpenPrizeAdapter adapter;
   final SVGAImageView svgaIcon;
   final Bitmap bitmap;
   final String count;

   RafflePoolOpenPrizeAdapter$2(RafflePoolOpenPrizeAdapter adapter, SVGAImageView svgaImageView, Bitmap bitmap, String count) {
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
            this.svgaIcon.stepToFrame(18, true);
         } else {
            this.svgaIcon.startAnimation();
         }
      }

   }

   public void onError() {
   }
}
