/*
 * Shows a web page in the platform's android.webkit WebView, with the same settings, progress bar,
 * title and back handling as H5Activity. The views are ButterKnife @BindView fields. They must be
 * bound before initLayout runs, because it uses them directly.
 */
package com.pritania.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.pritania.BaseActivity;
import com.pritania.R;

/**
 * 系统WebView打开的网页（同意隐私政策前，X5内核尚未初始化）
 */
public class NoX5H5Activity extends BaseActivity {

    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.progress_view)
    View mViewProgress;
    @BindView(R.id.webview)
    WebView mWebView;

    @Override
    protected int getLayout() {
        return R.layout.activity_no_x5_h5;
    }

    @Override
    protected void initLayout() {
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
        mViewProgress.setPivotX(0);

        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // A plain WebViewClient keeps link clicks inside this WebView instead of handing them to
        // another app.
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
        // Reads H5Activity's key, so one intent extra works for both screens.
        mWebView.loadUrl(getIntent().getStringExtra(H5Activity.KEY_URL));
    }

    @Override
    public void onBackPressed() {
        // Back steps through page history first. The screen closes only when no history is left.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        mWebView.destroy();
        super.onDestroy();
    }
}
