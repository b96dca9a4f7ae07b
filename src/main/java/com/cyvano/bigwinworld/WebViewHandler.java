package com.cyvano.bigwinworld;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Client of a settings web view that hands each loaded page to the view.
 */
class WebViewHandler extends WebViewClient {
    final SettingsWebView webView;

    WebViewHandler( SettingsWebView webView ) {
        this.webView = webView;
    }

    @Override
    public void onPageFinished( WebView view, String url ) {
        super.onPageFinished( view, url );
        // Only the main frame reports a finished page.
        webView.onPageEvent( view, url, true );
    }
}
