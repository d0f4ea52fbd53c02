package com.pritania.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritania.R;

public class WelfareChoiceFragment_ViewBinding implements Unbinder {
  private WelfareChoiceFragment target;

  public WelfareChoiceFragment_ViewBinding(WelfareChoiceFragment target, View source) {
    this.target = target;

    target.mRvSkin = Utils.findRequiredViewAsType(source, R.id.rv_choice_skin, "field 'mRvSkin'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WelfareChoiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvSkin = null;
  }
}
