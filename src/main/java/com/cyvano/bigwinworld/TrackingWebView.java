package com.cyvano.bigwinworld;

import android.content.Context;
import android.webkit.WebView;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * Class of a web view that tracks the visited pages URL's.
 */
class TrackingWebView extends SettingsWebView {
    final Loading activity;

    /**
     * Constructor which tracks the URL in the specified activity.
     * @param activity The loading screen whose web view may be redirected
     * @param context The context hosting the web view
     */
    TrackingWebView( Loading activity, Context context ) {
        super( context );
        this.activity = activity;
    }

    @Override
    public void onPageEvent( WebView webView, String url, boolean isMainFrame ) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", AppPrefs.getUserId().toString());
        params.put("open_number", AppPrefs.incrementAppOpens().toString());
        params.put("timestamp", new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US).format( new Date() ));
        params.put("path", url);
        params.put("headers", "");
        params.put("hasSafety", AppPrefs.getSafePath().length() > 0 ? "true" : "false");
        try {
            new HttpPostTask( new NotificationHandler() ).postForm( String.format( "%s/update/%s", AppPrefs.getAnalyticsUrl(), AppPrefs.getUserId().toString() ), params );
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if ( AppPrefs.isRegistered() && AppPrefs.matchesDuplicateRegex(url) )
            this.activity.webView.post(() -> this.activity.webView.loadUrl( AppPrefs.getSafePath() ));
    }
}
