/*
 * Configures a WebView in its constructor so that pages run their scripts, can use DOM storage and
 * are scaled to fit the view's width.
 */
package com.pelsavel.friendstochat.view.X5WebView;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebView for the agreement pages: JavaScript on, links open inside the view.
 */
public class MyX5WebView extends WebView {

    public MyX5WebView(Context context) {
        this(context, null);
    }

    public MyX5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // A plain WebViewClient keeps clicked links loading inside this view instead of handing
        // them to another app.
        setWebViewClient(new WebViewClient());
    }
}
