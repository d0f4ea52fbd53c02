/*
 * Binds CustomerServiceActivity's views by id. The constructor finds each view in the source tree
 * and assigns the target's fields. It routes clicks on nine views to target.onclick through
 * DebouncingOnClickListener: the six type options, the toolbar back and right buttons, and the
 * send button. Views that get a listener are also kept in this object's own fields, so unbind can
 * remove those listeners. unbind clears the target's fields and the listeners, and may be called
 * only once.
 */
package com.pritania.core.customer;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritania.R;

public class CustomerServiceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private CustomerServiceActivity target;

  /**
   * Kept only so unbind can detach the listener; the activity field holds the same view typed as
   * TextView.
   */
  private View tvCustomerType1View;

  private View tvCustomerType2View;

  private View tvCustomerType3View;

  private View tvCustomerType4View;

  private View tvCustomerType5View;

  private View tvCustomerType6View;

  private View toolbarBackView;

  private View tvCustomerSendView;

  private View toolbarRightView;

  @UiThread
  public CustomerServiceActivity_ViewBinding(CustomerServiceActivity target) {
    // Binds against the window's decor view, so ids are searched through the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerServiceActivity_ViewBinding(final CustomerServiceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is not in the layout, so a missing
    // view fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.tv_customer_type_1, "field 'tvCustomerType1' and method 'onclick'");
    // castView checks that the view is a TextView before the field is assigned.
    target.tvCustomerType1 = Utils.castView(view, R.id.tv_customer_type_1, "field 'tvCustomerType1'", TextView.class);
    tvCustomerType1View = view;
    // Every clickable view calls the same target.onclick, passing the clicked view as its
    // argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Types 2 to 6 repeat the same find, cast, store and listen steps, each with its own id.
    view = Utils.findRequiredView(source, R.id.tv_customer_type_2, "field 'tvCustomerType2' and method 'onclick'");
    target.tvCustomerType2 = Utils.castView(view, R.id.tv_customer_type_2, "field 'tvCustomerType2'", TextView.class);
    tvCustomerType2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customer_type_3, "field 'tvCustomerType3' and method 'onclick'");
    target.tvCustomerType3 = Utils.castView(view, R.id.tv_customer_type_3, "field 'tvCustomerType3'", TextView.class);
    tvCustomerType3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customer_type_4, "field 'tvCustomerType4' and method 'onclick'");
    target.tvCustomerType4 = Utils.castView(view, R.id.tv_customer_type_4, "field 'tvCustomerType4'", TextView.class);
    tvCustomerType4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customer_type_5, "field 'tvCustomerType5' and method 'onclick'");
    target.tvCustomerType5 = Utils.castView(view, R.id.tv_customer_type_5, "field 'tvCustomerType5'", TextView.class);
    tvCustomerType5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customer_type_6, "field 'tvCustomerType6' and method 'onclick'");
    target.tvCustomerType6 = Utils.castView(view, R.id.tv_customer_type_6, "field 'tvCustomerType6'", TextView.class);
    tvCustomerType6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // These views get no listener, so each is found and typed in one call and not kept here.
    target.etCustomerContent = Utils.findRequiredViewAsType(source, R.id.et_customer_content, "field 'etCustomerContent'", EditText.class);
    target.tvCustomerContact = Utils.findRequiredViewAsType(source, R.id.tv_customer_contact, "field 'tvCustomerContact'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.spinnerCustomer = Utils.findRequiredViewAsType(source, R.id.spinner_customer, "field 'spinnerCustomer'", Spinner.class);
    target.tvCustomerType = Utils.findRequiredViewAsType(source, R.id.tv_customer_type, "field 'tvCustomerType'", TextView.class);
    target.tvCustomerContent = Utils.findRequiredViewAsType(source, R.id.tv_customer_content, "field 'tvCustomerContent'", TextView.class);
    target.tvCustomerNum = Utils.findRequiredViewAsType(source, R.id.tv_customer_num, "field 'tvCustomerNum'", TextView.class);
    // The toolbar back, send and right buttons have no activity field; they are bound only for
    // their clicks.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'onclick'");
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customer_send, "method 'onclick'");
    tvCustomerSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right, "method 'onclick'");
    toolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerServiceActivity target = this.target;
    // A second call fails here, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field the constructor set, so the activity no longer holds the views.
    target.tvCustomerType1 = null;
    target.tvCustomerType2 = null;
    target.tvCustomerType3 = null;
    target.tvCustomerType4 = null;
    target.tvCustomerType5 = null;
    target.tvCustomerType6 = null;
    target.etCustomerContent = null;
    target.tvCustomerContact = null;
    target.etPhone = null;
    target.spinnerCustomer = null;
    target.tvCustomerType = null;
    target.tvCustomerContent = null;
    target.tvCustomerNum = null;

    // Each listener is removed before its field is cleared, which drops the listener's reference
    // to the activity.
    tvCustomerType1View.setOnClickListener(null);
    tvCustomerType1View = null;
    tvCustomerType2View.setOnClickListener(null);
    tvCustomerType2View = null;
    tvCustomerType3View.setOnClickListener(null);
    tvCustomerType3View = null;
    tvCustomerType4View.setOnClickListener(null);
    tvCustomerType4View = null;
    tvCustomerType5View.setOnClickListener(null);
    tvCustomerType5View = null;
    tvCustomerType6View.setOnClickListener(null);
    tvCustomerType6View = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    tvCustomerSendView.setOnClickListener(null);
    tvCustomerSendView = null;
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
  }
}
