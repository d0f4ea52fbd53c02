/*
 * Wires AnswerResultActivity's fields and click handler to its layout with ButterKnife, and undoes
 * that wiring in unbind. The constructor must run after the activity's content view is set, since
 * every lookup is required and throws on a missing or mistyped view. unbind may run only once.
 */
package com.pritania.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritania.R;

public class AnswerResultActivity_ViewBinding implements Unbinder {
  private AnswerResultActivity target;

  private View btnLingquView;
  private View tvAgainView;

  public AnswerResultActivity_ViewBinding(AnswerResultActivity target) {
    // With no explicit root, lookups search the whole window from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AnswerResultActivity_ViewBinding(final AnswerResultActivity target, View source) {
    this.target = target;

    View view;
    target.free_answer_result_iv_head = Utils.findRequiredViewAsType(source, R.id.free_answer_result_iv_head, "field 'free_answer_result_iv_head'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_point = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tv_point'", TextView.class);
    // The description names both the field and onclick, so a failed lookup reports which binding
    // broke.
    view = Utils.findRequiredView(source, R.id.btn_lingqu, "field 'btn_lingqu' and method 'onclick'");
    target.btn_lingqu = Utils.castView(view, R.id.btn_lingqu, "field 'btn_lingqu'", TextView.class);
    // The raw view is kept so unbind can remove its listener after the activity's field is
    // cleared.
    btnLingquView = view;
    // Both buttons share onclick, which tells them apart by view id; the debouncing listener drops
    // a repeat click that follows too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_again, "field 'tv_again' and method 'onclick'");
    target.tv_again = Utils.castView(view, R.id.tv_again, "field 'tv_again'", TextView.class);
    tvAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mFlAd = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'mFlAd'", FrameLayout.class);
    target.mClResult = Utils.findRequiredViewAsType(source, R.id.cl_result, "field 'mClResult'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    AnswerResultActivity target = this.target;
    // target is nulled just below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.free_answer_result_iv_head = null;
    target.tv_title = null;
    target.tv_point = null;
    target.btn_lingqu = null;
    target.tv_again = null;
    target.mFlAd = null;
    target.mClResult = null;

    // Removing the listeners drops their captured references to the activity.
    btnLingquView.setOnClickListener(null);
    btnLingquView = null;
    tvAgainView.setOnClickListener(null);
    tvAgainView = null;
  }
}
