package com.pritania.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritania.R;

public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;

  private View view7f0802f1;

  private View view7f0807c2;

  private View view7f0807c3;

  private View view7f080a0a;

  public ShareActivity_ViewBinding(ShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    target.tvShareContent = Utils.findRequiredViewAsType(source, R.id.tv_share_content, "field 'tvShareContent'", TextView.class);
    target.ivRedPoint = Utils.findRequiredViewAsType(source, R.id.iv_red_point, "field 'ivRedPoint'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0802f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_share_qq, "method 'onViewClicked'");
    view7f0807c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_share_wx, "method 'onViewClicked'");
    view7f0807c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_friend, "method 'onViewClicked'");
    view7f080a0a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShareContent = null;
    target.ivRedPoint = null;

    view7f0802f1.setOnClickListener(null);
    view7f0802f1 = null;
    view7f0807c2.setOnClickListener(null);
    view7f0807c2 = null;
    view7f0807c3.setOnClickListener(null);
    view7f0807c3 = null;
    view7f080a0a.setOnClickListener(null);
    view7f080a0a = null;
  }
}
