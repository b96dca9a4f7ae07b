package com.cyvano.bigwinworld;

import android.webkit.WebChromeClient;

/**
 * Chrome client of a settings web view.
 */
class WebChromeHandler extends WebChromeClient {
    final SettingsWebView webView;

    WebChromeHandler( SettingsWebView webView ) {
        this.webView = webView;
    }
}
