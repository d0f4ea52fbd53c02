/*
 * Shows a web page in the Tencent X5 WebView. initLayout reads the address from the KEY_URL extra,
 * turns on JavaScript and DOM storage, and loads the page. Load progress sets the width of a thin
 * bar, and the page title replaces the toolbar text. Back presses step through page history before
 * the screen closes, and the view is destroyed in onDestroy.
 */
package com.pritania.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.pritania.BaseActivity;
import com.pritania.R;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * X5内核打开的网页：规则、协议、反馈回复等
 */
public class H5Activity extends BaseActivity {

    /**
     * Intent extra holding the URL string. NoX5H5Activity reads the same key, so one extra works
     * for either screen.
     */
    public static final String KEY_URL = "key_url";

    private TextView mTvTitleName;
    private View mViewProgress;
    private WebView mWebView;

    @Override
    protected int getLayout() {
        return R.layout.activity_h5;
    }

    @Override
    protected void initLayout() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        mTvTitleName = findViewById(R.id.tv_title_name);
        mViewProgress = findViewById(R.id.progress_view);
        mWebView = findViewById(R.id.webview);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        // The pivot sits at the left edge so scaleX grows the bar rightward. For example, progress
        // 40 gives scaleX 0.4, covering the left 40 percent.
        mViewProgress.setPivotX(0);

        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mViewProgress.setScaleX(newProgress / 100f);
                mViewProgress.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                mTvTitleName.setText(title);
            }
        });
        mWebView.loadUrl(getIntent().getStringExtra(KEY_URL));
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy, while the activity is still being torn
        // down.
        mWebView.destroy();
        super.onDestroy();
    }
}
