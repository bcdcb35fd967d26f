/*
 * Shows one page in a WebView with JavaScript and DOM storage turned on. The toolbar's back icon
 * goes through onBackPressed, so it behaves exactly like the hardware Back key. The presenter is
 * attached during injection and detached in onDestroy.
 */
package com.dallavan.jktandroid.ui.webview;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.dallavan.jktandroid.R;
import com.dallavan.jktandroid.ui.base.BaseActivity;

import javax.inject.Inject;

/**
 * Shows the web page of the String extra "url" under the toolbar title of the extra "title". Links
 * open inside; Back goes back in the page history before closing.
 */
public class WebViewActivity extends BaseActivity implements WebViewView {

    @Inject
    WebViewPresenter<WebViewView> presenter;
    /**
     * Kept as a field so onBackPressed can check and step through the page history.
     */
    private WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public void injectDependencies() {
        getActivityComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    public void setUp() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calling onBackPressed instead of finish lets the icon step back through pages
                // before it closes the screen.
                onBackPressed();
            }
        });
        ((TextView) findViewById(R.id.toolbar_title_tv)).setText(getIntent().getStringExtra("title"));
        webView = (WebView) findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // Pages can use local and session storage only with this setting, which is off by default.
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // canGoBack is false on the first page loaded, so Back then closes the activity. For
        // example, after following two links, three presses close it.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Detaching before super.onDestroy stops the presenter from calling into a view that is
        // being torn down.
        presenter.detachView();
        super.onDestroy();
    }
}
