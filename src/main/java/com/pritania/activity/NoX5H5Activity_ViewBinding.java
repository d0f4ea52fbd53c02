package com.pritania.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritania.R;

public class NoX5H5Activity_ViewBinding implements Unbinder {
  private NoX5H5Activity target;

  public NoX5H5Activity_ViewBinding(NoX5H5Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NoX5H5Activity_ViewBinding(NoX5H5Activity target, View source) {
    this.target = target;

    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mViewProgress = Utils.findRequiredView(source, R.id.progress_view, "field 'mViewProgress'");
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    NoX5H5Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitleName = null;
    target.mToolbar = null;
    target.mViewProgress = null;
    target.mWebView = null;
  }
}
