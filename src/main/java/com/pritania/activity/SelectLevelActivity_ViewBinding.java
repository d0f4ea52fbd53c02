package com.pritania.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritania.R;

public class SelectLevelActivity_ViewBinding implements Unbinder {
  private SelectLevelActivity target;

  private View returnButtonView;

  public SelectLevelActivity_ViewBinding(SelectLevelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectLevelActivity_ViewBinding(final SelectLevelActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.img_jibie = Utils.findRequiredViewAsType(source, R.id.img_jibie, "field 'img_jibie'", ImageView.class);
    target.difficultyHint = Utils.findRequiredViewAsType(source, R.id.difficultyHint, "field 'difficultyHint'", TextView.class);
    target.mFlAd = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'mFlAd'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.returnButton, "method 'onclick'");
    returnButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectLevelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.img_jibie = null;
    target.difficultyHint = null;
    target.mFlAd = null;

    returnButtonView.setOnClickListener(null);
    returnButtonView = null;
  }
}
