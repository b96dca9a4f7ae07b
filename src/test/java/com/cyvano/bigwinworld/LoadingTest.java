/*
 * Runs the Loading activity against a local AnalyticsServer whose URL is stored as the analytics
 * URL and, with /game appended, as the page path. Each test waits until the web view has loaded
 * some URL. Some tests then fire onPageFinished on its client by hand, to check the form POST,
 * what the JSON reply changes in AppPrefs, and the redirect of registered users on duplicate
 * pages.
 */
package com.cyvano.bigwinworld;

import static com.cyvano.bigwinworld.AnalyticsServer.await;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith( RobolectricTestRunner.class )
public class LoadingTest {
    private AnalyticsServer server;

    @Before
    public void setUp() throws Exception {
        server = new AnalyticsServer();
        AppPrefs.init( RuntimeEnvironment.getApplication() );
        AppPrefs.setAnalyticsUrl( server.url() );
        AppPrefs.setPath( server.url() + "/game" );
        // A stored reference ends the wait after its first second.
        AppPrefs.setReference( "ref" );
    }

    @After
    public void tearDown() {
        server.close();
    }

    private static String lastUrl( Loading loading ) {
        // The URL last passed to the web view's loadUrl, as recorded by its Robolectric shadow;
        // null until the wait ends.
        return shadowOf( loading.webView ).getLastLoadedUrl();
    }

    /** Starts the screen and lets the reference wait end. */
    private static Loading startAndWait() throws InterruptedException {
        Loading loading = Robolectric.buildActivity( Loading.class ).setup().get();
        await( () -> lastUrl( loading ) != null );
        return loading;
    }

    @Test
    public void opensTheStoredPathInItsWebViewAfterWaitingForTheReference() throws Exception {
        // An empty reference counts as none, so the wait is expected to last at least 4 s.
        AppPrefs.setReference( "" );
        long start = System.currentTimeMillis();
        Loading loading = startAndWait();
        assertTrue( System.currentTimeMillis() - start >= 4000 );
        assertEquals( server.url() + "/game", lastUrl( loading ) );
        // The web view is expected to be the first child of the activity's content frame.
        assertEquals( loading.webView, ((ViewGroup) loading.findViewById( android.R.id.content )).getChildAt( 0 ) );
    }

    @Test
    public void aStoredReferenceEndsTheWaitEarly() throws Exception {
        long start = System.currentTimeMillis();
        startAndWait();
        assertTrue( System.currentTimeMillis() - start < 3000 );
    }

    @Test
    public void aPageEventPostsTheFormAndTheReplyIsHandled() throws Exception {
        // The reply sets a new path containing {lang2}, a notification, a safe path and one
        // duplicate pattern; the later asserts check that each was stored.
        server.reply = "{\"Path\":\"http://127.0.0.1/{lang2}\",\"Notify\":\"tutorial\",\"safePath\":\"http://127.0.0.1/safe\",\"regex\":[\"dup\"]}";
        Loading loading = startAndWait();
        shadowOf( loading.webView ).getWebViewClient().onPageFinished( loading.webView, "http://127.0.0.1/game?a=1" );
        String request = server.requests.poll( 10, SECONDS );
        // -1 is the user id while none is stored; it appears both in the URL and as the id field.
        assertTrue( request, request.startsWith( "POST /update/-1 " ) );
        for (String field : new String[] { "id=-1", "open_number=", "timestamp=", "path=http%3A%2F%2F127.0.0.1%2Fgame%3Fa%3D1", "headers=", "hasSafety=" })
            assertTrue( request, request.contains( field ) );
        // The expected value is fixed to "en", so the check relies on the default locale's
        // language being English.
        await( () -> AppPrefs.getPath().equals( "http://127.0.0.1/en" ) );
        assertEquals( "http://127.0.0.1/safe", AppPrefs.getSafePath() );
        assertTrue( AppPrefs.matchesDuplicateRegex( "http://dup.example" ) );
        // "tutorial" in the reply is expected to be logged as the event "Tutorial", since
        // FirebaseAnalytics writes each event to the log under that tag here.
        assertEquals( "Tutorial", ShadowLog.getLogsForTag( "FirebaseAnalytics" ).get( 0 ).msg );
    }

    @Test
    public void aRegisteredUserOnADuplicatePageIsSentToTheSafePath() throws Exception {
        AppPrefs.addDuplicateReg( "dup" );
        AppPrefs.setSafePath( server.url() + "/safe" );
        Loading loading = startAndWait();
        shadowOf( loading.webView ).getWebViewClient().onPageFinished( loading.webView, "http://dup.example/" );
        // Runs any work the page event posted to the main looper before the check.
        shadowOf( Looper.getMainLooper() ).idle();
        // Not yet registered, so a page matching "dup" leaves the game URL loaded.
        assertEquals( server.url() + "/game", lastUrl( loading ) );

        // Once registered, the same page is expected to send the web view to the safe path.
        AppPrefs.setRegistered( true );
        shadowOf( loading.webView ).getWebViewClient().onPageFinished( loading.webView, "http://dup.example/" );
        shadowOf( Looper.getMainLooper() ).idle();
        assertEquals( server.url() + "/safe", lastUrl( loading ) );
    }
}
