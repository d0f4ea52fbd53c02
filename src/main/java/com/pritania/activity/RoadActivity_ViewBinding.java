package com.pritania.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritania.R;
import com.pritania.game.UtilView.Grid_Yibi;

public class RoadActivity_ViewBinding implements Unbinder {
  private RoadActivity target;

  private View helpButtonView;

  private View homeButtonView;

  private View rlEnergyView;

  public RoadActivity_ViewBinding(RoadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RoadActivity_ViewBinding(final RoadActivity target, View source) {
    this.target = target;

    View view;
    target.roadHint = Utils.findRequiredViewAsType(source, R.id.roadHint, "field 'roadHint'", TextView.class);
    target.grid_yibi = Utils.findRequiredViewAsType(source, R.id.grid_yibi, "field 'grid_yibi'", Grid_Yibi.class);
    target.nextButton = Utils.findRequiredViewAsType(source, R.id.nextButton, "field 'nextButton'", ImageButton.class);
    target.refreshButton = Utils.findRequiredViewAsType(source, R.id.refreshButton, "field 'refreshButton'", ImageButton.class);
    target.returnButton = Utils.findRequiredViewAsType(source, R.id.returnButton, "field 'returnButton'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.helpButton, "field 'helpButton' and method 'onclick'");
    target.helpButton = Utils.castView(view, R.id.helpButton, "field 'helpButton'", ImageButton.class);
    helpButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mFlAd = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'mFlAd'", FrameLayout.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_energy = Utils.findRequiredViewAsType(source, R.id.tv_energy, "field 'tv_energy'", TextView.class);
    target.tv_active = Utils.findRequiredViewAsType(source, R.id.tv_active, "field 'tv_active'", TextView.class);
    target.tv_gold = Utils.findRequiredViewAsType(source, R.id.tv_gold, "field 'tv_gold'", TextView.class);
    view = Utils.findRequiredView(source, R.id.homeButton, "method 'onclick'");
    homeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_energy, "method 'onclick'");
    rlEnergyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RoadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.roadHint = null;
    target.grid_yibi = null;
    target.nextButton = null;
    target.refreshButton = null;
    target.returnButton = null;
    target.helpButton = null;
    target.mFlAd = null;
    target.tv_time = null;
    target.tv_energy = null;
    target.tv_active = null;
    target.tv_gold = null;

    helpButtonView.setOnClickListener(null);
    helpButtonView = null;
    homeButtonView.setOnClickListener(null);
    homeButtonView = null;
    rlEnergyView.setOnClickListener(null);
    rlEnergyView = null;
  }
}
