/*
 * Binds CardCollectActivity's views to its fields with ButterKnife and sends every clickable view
 * to the activity's single onclick method, then reverses both in unbind. A clickable view is
 * looked up once, cast to its field type where it has one, and also kept in a private View field
 * here. Three clickable views (tv_select, iv_btn_dig, iv_btn_charge) have no activity field and
 * are held only here. Every lookup is required, so the constructor must run after the activity's
 * layout is set, and unbind may be called only once.
 */
package com.pritania.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritania.R;
import com.sunfusheng.marqueeview.MarqueeView;

public class CardCollectActivity_ViewBinding implements Unbinder {
  private CardCollectActivity target;

  /**
   * Held so unbind can detach listeners; each is the same view as the matching activity field, or
   * the only reference for the three handler-only views.
   */
  private View tvMyCardView;
  private View ivTip1View;
  private View ivTip2View;
  private View ivTip3View;
  private View ivTip4View;
  private View tvFinishView;
  private View llVideoView;
  private View llSignView;
  private View llShareView;
  private View tvSelectView;
  private View ivBtnDigView;
  private View ivBtnChargeView;

  public CardCollectActivity_ViewBinding(CardCollectActivity target) {
    // With no narrower root given, the whole window is searched from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CardCollectActivity_ViewBinding(final CardCollectActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or one of another type throws at once, with the quoted text naming the field;
    // fields assigned before the failure stay assigned.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ll_select = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'll_select'", RelativeLayout.class);
    target.ll_detail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'll_detail'", ScrollView.class);
    // findRequiredView followed by castView fetches the view once for both the field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_my_card, "field 'tv_my_card' and method 'onclick'");
    target.tv_my_card = Utils.castView(view, R.id.tv_my_card, "field 'tv_my_card'", TextView.class);
    tvMyCardView = view;
    // Twelve views share onclick, so it must branch on the tapped view's id; the debouncing
    // listener drops clicks that follow too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // rl_tip gets no click handler here; the four tip images below each get their own.
    target.rl_tip = Utils.findRequiredViewAsType(source, R.id.rl_tip, "field 'rl_tip'", RelativeLayout.class);
    // iv_tip_1 to iv_tip_4 are wired identically; onclick reacts only to the ids it checks.
    view = Utils.findRequiredView(source, R.id.iv_tip_1, "field 'iv_tip_1' and method 'onclick'");
    target.iv_tip_1 = Utils.castView(view, R.id.iv_tip_1, "field 'iv_tip_1'", ImageView.class);
    ivTip1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tip_2, "field 'iv_tip_2' and method 'onclick'");
    target.iv_tip_2 = Utils.castView(view, R.id.iv_tip_2, "field 'iv_tip_2'", ImageView.class);
    ivTip2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tip_3, "field 'iv_tip_3' and method 'onclick'");
    target.iv_tip_3 = Utils.castView(view, R.id.iv_tip_3, "field 'iv_tip_3'", ImageView.class);
    ivTip3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tip_4, "field 'iv_tip_4' and method 'onclick'");
    target.iv_tip_4 = Utils.castView(view, R.id.iv_tip_4, "field 'iv_tip_4'", ImageView.class);
    ivTip4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // rl_my_card is assigned without a listener, unlike tv_finish next to it.
    target.rl_my_card = Utils.findRequiredViewAsType(source, R.id.rl_my_card, "field 'rl_my_card'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tv_finish' and method 'onclick'");
    target.tv_finish = Utils.castView(view, R.id.tv_finish, "field 'tv_finish'", TextView.class);
    tvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Nine icon and label pairs are numbered 1 to 9; adding a tenth needs a new field pair on the
    // activity, a lookup here and two nulling lines in unbind.
    target.iv_logo_1 = Utils.findRequiredViewAsType(source, R.id.iv_logo_1, "field 'iv_logo_1'", ImageView.class);
    target.tv_logo_1 = Utils.findRequiredViewAsType(source, R.id.tv_logo_1, "field 'tv_logo_1'", TextView.class);
    target.iv_logo_2 = Utils.findRequiredViewAsType(source, R.id.iv_logo_2, "field 'iv_logo_2'", ImageView.class);
    target.tv_logo_2 = Utils.findRequiredViewAsType(source, R.id.tv_logo_2, "field 'tv_logo_2'", TextView.class);
    target.iv_logo_3 = Utils.findRequiredViewAsType(source, R.id.iv_logo_3, "field 'iv_logo_3'", ImageView.class);
    target.tv_logo_3 = Utils.findRequiredViewAsType(source, R.id.tv_logo_3, "field 'tv_logo_3'", TextView.class);
    target.iv_logo_4 = Utils.findRequiredViewAsType(source, R.id.iv_logo_4, "field 'iv_logo_4'", ImageView.class);
    target.tv_logo_4 = Utils.findRequiredViewAsType(source, R.id.tv_logo_4, "field 'tv_logo_4'", TextView.class);
    target.iv_logo_5 = Utils.findRequiredViewAsType(source, R.id.iv_logo_5, "field 'iv_logo_5'", ImageView.class);
    target.tv_logo_5 = Utils.findRequiredViewAsType(source, R.id.tv_logo_5, "field 'tv_logo_5'", TextView.class);
    target.iv_logo_6 = Utils.findRequiredViewAsType(source, R.id.iv_logo_6, "field 'iv_logo_6'", ImageView.class);
    target.tv_logo_6 = Utils.findRequiredViewAsType(source, R.id.tv_logo_6, "field 'tv_logo_6'", TextView.class);
    target.iv_logo_7 = Utils.findRequiredViewAsType(source, R.id.iv_logo_7, "field 'iv_logo_7'", ImageView.class);
    target.tv_logo_7 = Utils.findRequiredViewAsType(source, R.id.tv_logo_7, "field 'tv_logo_7'", TextView.class);
    target.iv_logo_8 = Utils.findRequiredViewAsType(source, R.id.iv_logo_8, "field 'iv_logo_8'", ImageView.class);
    target.tv_logo_8 = Utils.findRequiredViewAsType(source, R.id.tv_logo_8, "field 'tv_logo_8'", TextView.class);
    target.iv_logo_9 = Utils.findRequiredViewAsType(source, R.id.iv_logo_9, "field 'iv_logo_9'", ImageView.class);
    target.tv_logo_9 = Utils.findRequiredViewAsType(source, R.id.tv_logo_9, "field 'tv_logo_9'", TextView.class);
    // Text views with no listener; they are only assigned here and cleared in unbind.
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.tv_compose = Utils.findRequiredViewAsType(source, R.id.tv_compose, "field 'tv_compose'", TextView.class);
    target.tv_power_sum = Utils.findRequiredViewAsType(source, R.id.tv_power_sum, "field 'tv_power_sum'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_title_sign = Utils.findRequiredViewAsType(source, R.id.tv_title_sign, "field 'tv_title_sign'", TextView.class);
    target.tv_title_share = Utils.findRequiredViewAsType(source, R.id.tv_title_share, "field 'tv_title_share'", TextView.class);
    target.tv_goto_share = Utils.findRequiredViewAsType(source, R.id.tv_goto_share, "field 'tv_goto_share'", TextView.class);
    target.tv_goto_sign = Utils.findRequiredViewAsType(source, R.id.tv_goto_sign, "field 'tv_goto_sign'", TextView.class);
    target.tv_title_video = Utils.findRequiredViewAsType(source, R.id.tv_title_video, "field 'tv_title_video'", TextView.class);
    target.tv_goto_video = Utils.findRequiredViewAsType(source, R.id.tv_goto_video, "field 'tv_goto_video'", TextView.class);
    // The cast throws if the layout's marqueeView is not a MarqueeView.
    target.mMarqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'mMarqueeView'", MarqueeView.class);
    // Layout id ll_video binds to field mRlVideo and must be a RelativeLayout; ll_sign and
    // ll_share below follow the same pattern.
    view = Utils.findRequiredView(source, R.id.ll_video, "field 'mRlVideo' and method 'onclick'");
    target.mRlVideo = Utils.castView(view, R.id.ll_video, "field 'mRlVideo'", RelativeLayout.class);
    llVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sign, "field 'mRlSignIn' and method 'onclick'");
    target.mRlSignIn = Utils.castView(view, R.id.ll_sign, "field 'mRlSignIn'", RelativeLayout.class);
    llSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'mLlShare' and method 'onclick'");
    target.mLlShare = Utils.castView(view, R.id.ll_share, "field 'mLlShare'", RelativeLayout.class);
    llShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // tv_select has no activity field, so tvSelectView is the only reference to it; iv_btn_dig and
    // iv_btn_charge are the same.
    view = Utils.findRequiredView(source, R.id.tv_select, "method 'onclick'");
    tvSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn_dig, "method 'onclick'");
    ivBtnDigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn_charge, "method 'onclick'");
    ivBtnChargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  /**
   * Clears the activity fields first, then detaches every listener set in the constructor.
   */
  @Override
  public void unbind() {
    CardCollectActivity target = this.target;
    // target is nulled right after this check, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that still runs sees null views and must check for them.
    target.recyclerView = null;
    target.ll_select = null;
    target.ll_detail = null;
    target.tv_my_card = null;
    target.rl_tip = null;
    target.iv_tip_1 = null;
    target.iv_tip_2 = null;
    target.iv_tip_3 = null;
    target.iv_tip_4 = null;
    target.rl_my_card = null;
    target.tv_finish = null;
    target.iv_logo_1 = null;
    target.tv_logo_1 = null;
    target.iv_logo_2 = null;
    target.tv_logo_2 = null;
    target.iv_logo_3 = null;
    target.tv_logo_3 = null;
    target.iv_logo_4 = null;
    target.tv_logo_4 = null;
    target.iv_logo_5 = null;
    target.tv_logo_5 = null;
    target.iv_logo_6 = null;
    target.tv_logo_6 = null;
    target.iv_logo_7 = null;
    target.tv_logo_7 = null;
    target.iv_logo_8 = null;
    target.tv_logo_8 = null;
    target.iv_logo_9 = null;
    target.tv_logo_9 = null;
    target.tv_tip = null;
    target.tv_compose = null;
    target.tv_power_sum = null;
    target.tv_time = null;
    target.tv_title_sign = null;
    target.tv_title_share = null;
    target.tv_goto_share = null;
    target.tv_goto_sign = null;
    target.tv_title_video = null;
    target.tv_goto_video = null;
    target.mMarqueeView = null;
    target.mRlVideo = null;
    target.mRlSignIn = null;
    target.mLlShare = null;

    // Each listener captured the activity, so removing it drops the view's reference to that
    // activity.
    tvMyCardView.setOnClickListener(null);
    tvMyCardView = null;
    ivTip1View.setOnClickListener(null);
    ivTip1View = null;
    ivTip2View.setOnClickListener(null);
    ivTip2View = null;
    ivTip3View.setOnClickListener(null);
    ivTip3View = null;
    ivTip4View.setOnClickListener(null);
    ivTip4View = null;
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
    llVideoView.setOnClickListener(null);
    llVideoView = null;
    llSignView.setOnClickListener(null);
    llSignView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
    // These three have no activity field; detaching them here is all the cleanup they get.
    tvSelectView.setOnClickListener(null);
    tvSelectView = null;
    ivBtnDigView.setOnClickListener(null);
    ivBtnDigView = null;
    ivBtnChargeView.setOnClickListener(null);
    ivBtnChargeView = null;
  }
}
