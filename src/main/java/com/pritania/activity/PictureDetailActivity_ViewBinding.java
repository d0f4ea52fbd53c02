package com.pritania.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritania.R;
import com.tencent.smtt.sdk.WebView;

public class PictureDetailActivity_ViewBinding implements Unbinder {
  private PictureDetailActivity target;

  @UiThread
  public PictureDetailActivity_ViewBinding(PictureDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PictureDetailActivity_ViewBinding(PictureDetailActivity target, View source) {
    this.target = target;

    target.tvPicDetailSubject = Utils.findRequiredViewAsType(source, R.id.tvPicDetailSubject, "field 'tvPicDetailSubject'", TextView.class);
    target.ivPicDetail = Utils.findRequiredViewAsType(source, R.id.ivPicDetail, "field 'ivPicDetail'", ImageView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webviewPic, "field 'webView'", WebView.class);
    target.bannerContainerPic = Utils.findRequiredViewAsType(source, R.id.express_container, "field 'bannerContainerPic'", FrameLayout.class);
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPicDetailSubject = null;
    target.ivPicDetail = null;
    target.webView = null;
    target.bannerContainerPic = null;
    target.mTvTitleName = null;
    target.mToolbar = null;
    target.mTvTitleRight = null;
  }
}
