package com.pritania.core.raffle_pool.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritania.R;
import com.pritania.widget.AutoPollRecyclerView;
import com.pritania.widget.barrage.BarrageView;

public class RafflePoolProductActivity_ViewBinding implements Unbinder {
  private RafflePoolProductActivity target;

  private View llGiftConfirmView;

  public RafflePoolProductActivity_ViewBinding(RafflePoolProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RafflePoolProductActivity_ViewBinding(final RafflePoolProductActivity target,
          View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mFlAd = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'mFlAd'", FrameLayout.class);
    target.rvGiftPool = Utils.findRequiredViewAsType(source, R.id.rv_gift_pool, "field 'rvGiftPool'", AutoPollRecyclerView.class);
    target.barrageView = Utils.findRequiredViewAsType(source, R.id.barrageView_gift_pool, "field 'barrageView'", BarrageView.class);
    target.tvOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_open_time, "field 'tvOpenTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_gift_pool_name, "field 'tvName'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_gift_pool_price_old, "field 'tvOldPrice'", TextView.class);
    target.tvJoinNum = Utils.findRequiredViewAsType(source, R.id.tv_gift_pool_join_num, "field 'tvJoinNum'", TextView.class);
    target.tvTakeNum = Utils.findRequiredViewAsType(source, R.id.tv_gift_pool_take_num, "field 'tvTakeNum'", TextView.class);
    target.tvDrawProbability = Utils.findRequiredViewAsType(source, R.id.tv_gift_pool_draw_probability, "field 'tvDrawProbability'", TextView.class);
    target.tvGiftConfirm = Utils.findRequiredViewAsType(source, R.id.tv_gift_confirm, "field 'tvGiftConfirm'", TextView.class);
    target.ivGiftBg = Utils.findRequiredViewAsType(source, R.id.iv_gift_pool_bg, "field 'ivGiftBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_gift_confirm, "field 'llGiftConfirm' and method 'OnClick'");
    target.llGiftConfirm = Utils.castView(view, R.id.ll_gift_confirm, "field 'llGiftConfirm'", LinearLayout.class);
    llGiftConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    target.tvShowTip = Utils.findRequiredViewAsType(source, R.id.tv_show_tip, "field 'tvShowTip'", TextView.class);
  }

  @Override
  public void unbind() {
    RafflePoolProductActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mFlAd = null;
    target.rvGiftPool = null;
    target.barrageView = null;
    target.tvOpenTime = null;
    target.tvName = null;
    target.tvOldPrice = null;
    target.tvJoinNum = null;
    target.tvTakeNum = null;
    target.tvDrawProbability = null;
    target.tvGiftConfirm = null;
    target.ivGiftBg = null;
    target.llGiftConfirm = null;
    target.tvShowTip = null;

    llGiftConfirmView.setOnClickListener(null);
    llGiftConfirmView = null;
  }
}
