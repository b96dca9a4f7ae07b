/*
 * Forwards named events, with optional parameters, to one FirebaseAnalytics instance held in a
 * static field; init stores that instance, and a logEvent call before init throws
 * NullPointerException.
 */
package com.cyvano.bigwinworld;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Sends the app's events to analytics. init must run first.
 */
class EventLogger {
    private static FirebaseAnalytics analytics;

    static void init( Context context ) {
        analytics = FirebaseAnalytics.getInstance( context );
    }

    static void logEvent( String name ) {
        logEvent( name, null );
    }

    static void logEvent( String name, Bundle params ) {
        analytics.logEvent( name, params );
    }
}
