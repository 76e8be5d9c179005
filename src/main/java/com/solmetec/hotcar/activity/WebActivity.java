/*
 * Loads the URL passed through start or startInNewTask into a WVJBWebView with JavaScript on,
 * showing the page's title in the header. The close icon finishes the screen and the share icon
 * opens a ShareDialog. getWebView exposes the view so other code can reach the page.
 */
package com.solmetec.hotcar.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.solmetec.hotcar.R;
import com.solmetec.hotcar.binding.ActivityWebBinding;
import com.solmetec.hotcar.dialog.ShareDialog;

import wendu.webviewjavascriptbridge.WVJBWebView;

/**
 * Shows a web page (article, video, subject, banner, push) with its title; the page gives the share
 * data through the JS bridge (ShareDialog).
 */
public class WebActivity extends BaseActivity implements View.OnClickListener {
    private static final String KEY_URL = "URL";

    private ActivityWebBinding binding;

    public static void start(Context context, String url) {
        context.startActivity(getIntent(context, url));
    }

    /** For callers without an activity (a push notification's receiver). */
    public static void startInNewTask(Context context, String url) {
        Intent intent = getIntent(context, url);
        // A context that is not an activity needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static Intent getIntent(Context context, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(KEY_URL, url);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web);
        binding.ivClose.setOnClickListener(this);
        binding.ivShare.setOnClickListener(this);

        binding.webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Each title the page reports replaces the header text, so it follows navigation.
                binding.tvTitle.setText(title);
            }
        });
        // The URL comes only from the extra that getIntent set.
        binding.webView.loadUrl(getIntent().getStringExtra(KEY_URL));
    }

    public WVJBWebView getWebView() {
        return binding.webView;
    }

    @Override
    public void onClick(View v) {
        if (v == binding.ivClose) {
            finish();
        } else if (v == binding.ivShare) {
            new ShareDialog().show(getSupportFragmentManager(), "share");
        }
    }
}
