package com.cyvano.bigwinworld;

import android.app.Activity;
import android.os.Bundle;

/**
 * Loading screen: a tracking web view that opens the game once the install reference has been
 * waited for.
 */
public class Loading extends Activity {
    TrackingWebView webView;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        AppPrefs.init( getApplicationContext() );
        EventLogger.init( getApplicationContext() );
        webView = new TrackingWebView( this, this );
        setContentView( webView );
        new ReferenceWaitTask( result -> webView.loadUrl( AppPrefs.getPath() ) ).execute( 5 );
    }
}
