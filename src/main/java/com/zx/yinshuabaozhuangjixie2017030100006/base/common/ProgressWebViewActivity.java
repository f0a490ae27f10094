/*
 * Loads the single URL from the intent into a WebView and mirrors load progress onto a bar that
 * hides itself when loading completes.
 */
package com.zx.yinshuabaozhuangjixie2017030100006.base.common;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.zx.yinshuabaozhuangjixie2017030100006.R;

/**
 * Shows the page at the "url" extra, with a progress bar until it is loaded.
 */
public class ProgressWebViewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_activity);
        final ProgressBar progressBar = findViewById(R.id.web_progress);
        WebView webView = findViewById(R.id.web_view);
        // With a plain WebViewClient set, link taps load inside this WebView instead of being
        // handed to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // Progress runs 0 to 100: at 100 the bar is GONE, and a new navigation reporting
                // less than 100 shows it again.
                progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
