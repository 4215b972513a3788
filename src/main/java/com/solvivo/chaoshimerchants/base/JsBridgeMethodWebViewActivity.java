/*
 * Shows one web page in a DWebView under a TitleToolbar. onCreate sets up the toolbar, turns on
 * JavaScript and DOM storage, lets the subclass register its JS objects, then loads getUrl. The
 * page title becomes the toolbar title, and back steps through web history before closing. The
 * class extends AppCompatActivity directly, so ActivityStack does not track it.
 */
package com.solvivo.chaoshimerchants.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solvivo.chaoshimerchants.R;

import wendu.dsbridge.DWebView;

/**
 * H5页面基类。布局需含TitleToolbar(id toolbar)和DWebView(id web_view)；
 * 标题取网页标题，返回键先在网页内后退。
 */
public abstract class JsBridgeMethodWebViewActivity extends AppCompatActivity {

    private TitleToolbar toolbar;
    private DWebView dWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewLayoutID());
        toolbar = findViewById(R.id.toolbar);
        // 作为ActionBar，子类的选项菜单显示在标题栏上
        setSupportActionBar(toolbar);
        // The arrow goes through onBackPressed, so it also steps back in web history first.
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        dWebView = findViewById(R.id.web_view);
        WebSettings settings = dWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A plain WebViewClient keeps followed links inside this WebView instead of passing them
        // to another app.
        dWebView.setWebViewClient(new WebViewClient());
        dWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                getToolbar().setTitle(title);
            }
        });
        // Must come before loadUrl, so the page's scripts find the objects on the first load.
        setJavaScirptObject(dWebView);
        dWebView.loadUrl(getUrl());
    }

    @Override
    public void onBackPressed() {
        if (dWebView.canGoBack()) {
            dWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        dWebView.destroy();
        super.onDestroy();
    }

    protected abstract int getContentViewLayoutID();

    /**
     * 注册供网页调用的JS对象
     */
    protected abstract void setJavaScirptObject(DWebView dWebView);

    protected TitleToolbar getToolbar() {
        return toolbar;
    }

    /**
     * 要加载的地址
     */
    public abstract String getUrl();
}
