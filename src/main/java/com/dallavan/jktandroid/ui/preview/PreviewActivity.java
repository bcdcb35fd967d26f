/*
 * Loads one talk's preview into a WebView and passes the same talk id on to RecordActivity from
 * the next button. The presenter is attached during injection and detached in onDestroy. The bus
 * subscription made in setUp is also dropped in onDestroy, so it lives exactly as long as the
 * screen.
 */
package com.dallavan.jktandroid.ui.preview;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.dallavan.jktandroid.R;
import com.dallavan.jktandroid.cache.CommandMessage;
import com.dallavan.jktandroid.cache.RxBus;
import com.dallavan.jktandroid.data.api.ApiEndpoints;
import com.dallavan.jktandroid.ui.base.BaseActivity;
import com.dallavan.jktandroid.ui.record.RecordActivity;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Shows the saved talk's preview page (started by SendBroadCastActivity with the int extra "eventID")
 * and leads on to recording it. Closes, like the form, when the talk is submitted (bus kind 8).
 */
public class PreviewActivity extends BaseActivity implements PreviewView {

    @Inject
    PreviewPresenter<PreviewView> presenter;
    private Subscription subscription;
    private int eventID;

    @Override
    public int getLayoutId() {
        return R.layout.activity_preview;
    }

    @Override
    public void injectDependencies() {
        getActivityComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    public void setUp() {
        // A missing extra gives 0, and then both the page and RecordActivity get id 0. For
        // example, id 42 loads previewUrl + "42".
        eventID = getIntent().getIntExtra("eventID", 0);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.toolbar_title_tv)).setText(R.string.preview);
        WebView webView = (WebView) findViewById(R.id.preview_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing links
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(ApiEndpoints.previewUrl + eventID);
        findViewById(R.id.preview_next_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id read in setUp is the one forwarded, so the preview and the recording
                // always refer to the same talk.
                startActivity(new Intent(PreviewActivity.this, RecordActivity.class).putExtra("eventID", eventID));
            }
        });
        // Every CommandMessage posted on the bus reaches this callback while the subscription
        // lives. Only kind 8 closes the screen; every other kind is ignored.
        subscription = RxBus.getInstance().toObservable(CommandMessage.class)
                .subscribe(new Action1<CommandMessage>() {
                    @Override
                    public void call(CommandMessage commandMessage) {
                        if (commandMessage.getKind() == 8)
                            finish();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        // Unsubscribing stops the bus from keeping a reference to this destroyed activity and
        // later calling finish on it.
        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }
}
