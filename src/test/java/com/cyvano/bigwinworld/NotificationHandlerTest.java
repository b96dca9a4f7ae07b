/*
 * Feeds JSON objects straight to NotificationHandler.handle and checks what they change: AppPrefs,
 * the events FirebaseAnalytics writes to the log, and a request to a local server. setUp
 * initialises AppPrefs and EventLogger before each test.
 */
package com.cyvano.bigwinworld;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith( RobolectricTestRunner.class )
public class NotificationHandlerTest {
    @Before
    public void setUp() {
        AppPrefs.init( RuntimeEnvironment.getApplication() );
        EventLogger.init( RuntimeEnvironment.getApplication() );
    }

    private static void handle( String reply ) {
        new NotificationHandler().handle( JsonParser.parseString( reply ).getAsJsonObject() );
    }

    @Test
    public void pathFillsInBothLanguages() {
        handle( "{\"Path\":\"http://h/{lang2}/{lang3}\"}" );
        // Unlike the safe path, both {lang2} and {lang3} are filled here, with the default
        // locale's two- and three-letter codes.
        assertEquals( "http://h/" + Locale.getDefault().getLanguage() + "/" + Locale.getDefault().getISO3Language(), AppPrefs.getPath() );
    }

    @Test
    public void eachNotificationIsLoggedOnceAndRegisterSetsRegistered() {
        // Each notification is sent twice, yet the expected log has one line per kind, so repeats
        // are dropped.
        for (int i = 0; i < 2; i++) {
            handle( "{\"Notify\":\"Tutorial\"}" );
            handle( "{\"Notify\":\"achievement\",\"Value\":\"gold\"}" );
            handle( "{\"Notify\":\"purchase\"}" );
            handle( "{\"Notify\":\"Level\",\"Value\":\"7\"}" );
        }
        // None of the eight calls above sets registered; only "register" does.
        assertFalse( AppPrefs.isRegistered() );
        handle( "{\"Notify\":\"register\"}" );
        assertTrue( AppPrefs.isRegistered() );
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag( "FirebaseAnalytics" ))
            events.add( item.msg );
        // Names are expected with fixed capitals whatever case was sent. Value goes into the
        // parameters as name for achievements and as value for levels.
        assertEquals( List.of( "Tutorial", "Achievement Bundle[{name=gold}]", "Purchased", "Level Bundle[{value=7}]", "Registered" ), events );
    }

    @Test
    public void regexReplacesTheStoredPatterns() {
        // The second list is expected to replace the first, not add to it.
        handle( "{\"regex\":[\"first\"]}" );
        handle( "{\"regex\":[\"second\"]}" );
        assertFalse( AppPrefs.matchesDuplicateRegex( "first" ) );
        assertTrue( AppPrefs.matchesDuplicateRegex( "second" ) );
    }

    @Test
    public void pixelSendsItsRequest() throws Exception {
        try (AnalyticsServer server = new AnalyticsServer()) {
            handle( "{\"pixel\":\"" + server.url() + "/pixel\"}" );
            // The pixel URL is expected to get a POST with an empty body.
            assertEquals( "POST /pixel ", server.requests.poll( 10, SECONDS ) );
        }
    }
}
