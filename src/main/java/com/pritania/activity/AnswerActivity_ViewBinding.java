package com.pritania.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritania.R;

public class AnswerActivity_ViewBinding implements Unbinder {
  private AnswerActivity target;

  private View tvActiveView;

  private View tvMobileGameView;

  private View tvLiteratureView;

  private View tvBrainStormingView;

  private View ivBackView;

  public AnswerActivity_ViewBinding(AnswerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AnswerActivity_ViewBinding(final AnswerActivity target, View source) {
    this.target = target;

    View view;
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
    target.free_answer_iv_head = Utils.findRequiredViewAsType(source, R.id.free_answer_iv_head, "field 'free_answer_iv_head'", ImageView.class);
    target.free_answer_tv_gold = Utils.findRequiredViewAsType(source, R.id.free_answer_tv_gold, "field 'free_answer_tv_gold'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_active, "field 'tv_active' and method 'onclick'");
    target.tv_active = Utils.castView(view, R.id.tv_active, "field 'tv_active'", TextView.class);
    tvActiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mFlAd = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'mFlAd'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_mobile_game, "method 'onclick'");
    tvMobileGameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_literature, "method 'onclick'");
    tvLiteratureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_brain_storming, "method 'onclick'");
    tvBrainStormingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onclick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AnswerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRule = null;
    target.free_answer_iv_head = null;
    target.free_answer_tv_gold = null;
    target.tv_active = null;
    target.mFlAd = null;

    tvActiveView.setOnClickListener(null);
    tvActiveView = null;
    tvMobileGameView.setOnClickListener(null);
    tvMobileGameView = null;
    tvLiteratureView.setOnClickListener(null);
    tvLiteratureView = null;
    tvBrainStormingView.setOnClickListener(null);
    tvBrainStormingView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
