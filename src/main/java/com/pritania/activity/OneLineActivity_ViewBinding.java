package com.pritania.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritania.R;

public class OneLineActivity_ViewBinding implements Unbinder {
  private OneLineActivity target;

  private View btPrimaryView;
  private View imgMusicView;
  private View imgOutView;
  private View rlEnergyView;
  private View imgGuizeView;

  public OneLineActivity_ViewBinding(OneLineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OneLineActivity_ViewBinding(final OneLineActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btPrimary, "field 'btPrimary' and method 'onclick'");
    target.btPrimary = Utils.castView(view, R.id.btPrimary, "field 'btPrimary'", Button.class);
    btPrimaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.img_logo_text = Utils.findRequiredViewAsType(source, R.id.img_logo_text, "field 'img_logo_text'", ImageView.class);
    target.mFlAd = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'mFlAd'", FrameLayout.class);
    target.tv_active = Utils.findRequiredViewAsType(source, R.id.tv_active, "field 'tv_active'", TextView.class);
    target.tv_gold = Utils.findRequiredViewAsType(source, R.id.tv_gold, "field 'tv_gold'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_music, "field 'img_music' and method 'onclick'");
    target.img_music = Utils.castView(view, R.id.img_music, "field 'img_music'", ImageView.class);
    imgMusicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tv_energy = Utils.findRequiredViewAsType(source, R.id.tv_energy, "field 'tv_energy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_out, "method 'onclick'");
    imgOutView = view;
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
    view = Utils.findRequiredView(source, R.id.img_guize, "method 'onclick'");
    imgGuizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OneLineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btPrimary = null;
    target.img_logo_text = null;
    target.mFlAd = null;
    target.tv_active = null;
    target.tv_gold = null;
    target.img_music = null;
    target.tv_energy = null;

    btPrimaryView.setOnClickListener(null);
    btPrimaryView = null;
    imgMusicView.setOnClickListener(null);
    imgMusicView = null;
    imgOutView.setOnClickListener(null);
    imgOutView = null;
    rlEnergyView.setOnClickListener(null);
    rlEnergyView = null;
    imgGuizeView.setOnClickListener(null);
    imgGuizeView = null;
  }
}
