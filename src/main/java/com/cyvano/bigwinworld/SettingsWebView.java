/*
 * Configures a WebView with JavaScript, file access, DOM storage, a database and an app cache,
 * attaches chrome and page handlers, and exposes itself to page scripts as "android". onPageEvent
 * is an empty hook that subclasses override to react to pages.
 */
package com.cyvano.bigwinworld;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.lang.reflect.InvocationTargetException;

/**
 * Class for general settings of a web view.
 */
class SettingsWebView extends WebView {
    public SettingsWebView( Context context ) {
        super( context );
        // Settings are applied in the constructor, before any page can load.
        configureSettings();
    }

    @SuppressLint( { "SetJavaScriptEnabled" } )
    private void configureSettings() {
        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled( true );
        webSettings.setAllowFileAccess( true );
        try {
            // These setters are looked up by reflection, so if one is missing or fails, the
            // remaining calls in this block are skipped and the error is only logged.
            WebSettings.class.getMethod( "setDomStorageEnabled", boolean.class ).invoke( webSettings, true );
            WebSettings.class.getMethod( "setDatabaseEnabled", boolean.class ).invoke( webSettings, true );
            // Database and cache folders sit under the app's files directory, in a folder named
            // after the package.
            WebSettings.class.getMethod( "setDatabasePath", String.class ).invoke( webSettings, getContext().getFilesDir() + "/" + getContext().getPackageName() + "/databases/" );
            // 8 * 1024 * 1024 bytes sets an 8 MiB cache cap.
            WebSettings.class.getMethod( "setAppCacheMaxSize", long.class ).invoke( webSettings, 8 * 1024 * 1024 );
            WebSettings.class.getMethod( "setAppCachePath", String.class ).invoke( webSettings, getContext().getFilesDir() + "/" + getContext().getPackageName() + "/cache/" );
            WebSettings.class.getMethod( "setAppCacheEnabled", boolean.class ).invoke( webSettings, true );
        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
            Log.e( this.getResources().getString( R.string.app_name ), "Reflection fail", e);
        }
        setWebChromeClient( new WebChromeHandler( this ) );
        setWebViewClient( new WebViewHandler( this ) );
        // Page scripts reach this object's @JavascriptInterface methods as window.android, for
        // example android.OnData(...).
        addJavascriptInterface( this, "android" );
    }

    /**
     * The only method exposed to scripts, and it ignores its argument.
     */
    @JavascriptInterface
    public void OnData( String base10 ) {
        //DO NOTHING
    }

    void onPageEvent( WebView view, String url, boolean isMainFrame ) {
        //DO NOTHING
    }
}
