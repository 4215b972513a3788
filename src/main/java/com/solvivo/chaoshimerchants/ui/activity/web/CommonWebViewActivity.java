/*
 * Shows a web page in the shared web view layout, taking its address from the launching Intent,
 * and offers one options menu item that opens a fixed agreement page in a new instance of this
 * same screen. getUrl also records the page type, and that type decides whether the menu is shown.
 */
package com.solvivo.chaoshimerchants.ui.activity.web;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.base.JsBridgeMethodWebViewActivity;
import com.solvivo.chaoshimerchants.base.TitleToolbar;

import wendu.dsbridge.DWebView;

/**
 * 通用webView
 */
public class CommonWebViewActivity extends JsBridgeMethodWebViewActivity {

    /**
     * Assigned only inside getUrl from the "key_web_url_type" extra, and it becomes null when that
     * extra is absent.
     */
    String mType = "";

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_webview;
    }
    @Override
    protected void setJavaScirptObject(DWebView dWebView) {
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The menu shows only for type "0". Before getUrl runs, or when the extra is missing, this
        // returns false and the menu stays hidden.
        return "0".equals(mType);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_insurance, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_insurance) {
            Intent intent = new Intent(this, CommonWebViewActivity.class);
            intent.putExtra("Url", "https://web.example/app-xcx-h5/#/agreementOfBusiness");
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected TitleToolbar getToolbar() {
        return super.getToolbar();
    }

    String url = "";

    @Override
    public String getUrl() {
        Intent intent = getIntent();
        mType = intent.getStringExtra("key_web_url_type");

        String cataterUrl = intent.getStringExtra("dataString");
        // The "dataString" extra wins over "Url". "Url" is read only when "dataString" is absent,
        // so a screen given both opens the "dataString" address.
        if (cataterUrl != null) {
            url = cataterUrl;
        } else {
            url = intent.getStringExtra("Url");
        }
        return url;
    }
}
