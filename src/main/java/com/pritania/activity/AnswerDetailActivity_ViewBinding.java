package com.pritania.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritania.R;

public class AnswerDetailActivity_ViewBinding implements Unbinder {
  private AnswerDetailActivity target;

  public AnswerDetailActivity_ViewBinding(AnswerDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AnswerDetailActivity_ViewBinding(AnswerDetailActivity target, View source) {
    this.target = target;

    target.free_answer_iv_head = Utils.findRequiredViewAsType(source, R.id.free_answer_iv_head, "field 'free_answer_iv_head'", ImageView.class);
    target.free_answer_tv_gold = Utils.findRequiredViewAsType(source, R.id.free_answer_tv_gold, "field 'free_answer_tv_gold'", TextView.class);
    target.answer_tv_title_index = Utils.findRequiredViewAsType(source, R.id.answer_tv_title_index, "field 'answer_tv_title_index'", TextView.class);
    target.answer_tv_title_question = Utils.findRequiredViewAsType(source, R.id.answer_tv_title_question, "field 'answer_tv_title_question'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mFlAd = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'mFlAd'", FrameLayout.class);
    target.mClAnswerQuestion = Utils.findRequiredViewAsType(source, R.id.cl_answer_question, "field 'mClAnswerQuestion'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    AnswerDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.free_answer_iv_head = null;
    target.free_answer_tv_gold = null;
    target.answer_tv_title_index = null;
    target.answer_tv_title_question = null;
    target.tv_time = null;
    target.recyclerView = null;
    target.mFlAd = null;
    target.mClAnswerQuestion = null;
  }
}
