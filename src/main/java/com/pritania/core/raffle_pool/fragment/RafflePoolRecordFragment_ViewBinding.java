package com.pritania.core.raffle_pool.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritania.R;

public class RafflePoolRecordFragment_ViewBinding implements Unbinder {
  private RafflePoolRecordFragment target;

  public RafflePoolRecordFragment_ViewBinding(RafflePoolRecordFragment target, View source) {
    this.target = target;

    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.nsMain = Utils.findRequiredViewAsType(source, R.id.ns_main, "field 'nsMain'", NestedScrollView.class);
    target.clEmptyRecord = Utils.findRequiredViewAsType(source, R.id.cl_empty_record, "field 'clEmptyRecord'", ConstraintLayout.class);
    target.tvDrawGo = Utils.findRequiredViewAsType(source, R.id.tv_draw_go, "field 'tvDrawGo'", TextView.class);
  }

  @Override
  public void unbind() {
    RafflePoolRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMain = null;
    target.nsMain = null;
    target.clEmptyRecord = null;
    target.tvDrawGo = null;
  }
}
