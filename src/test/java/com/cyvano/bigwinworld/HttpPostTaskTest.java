/*
 * Posts a one-field form through HttpPostTask to the local AnalyticsServer and checks both sides:
 * the body the server got and the JSON object handed to the callback.
 */
package com.cyvano.bigwinworld;

import static com.cyvano.bigwinworld.AnalyticsServer.await;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith( RobolectricTestRunner.class )
public class HttpPostTaskTest {
    private AnalyticsServer server;
    /**
     * An array so the callback lambda can store the reply; post() resets it to null first, so a
     * stale reply is not taken for a new one.
     */
    private final JsonObject[] result = new JsonObject[1];

    @Before
    public void setUp() throws Exception {
        server = new AnalyticsServer();
    }

    @After
    public void tearDown() {
        server.close();
    }

    private String post() throws Exception {
        result[0] = null;
        new HttpPostTask( reply -> result[0] = reply ).postForm( server.url() + "/update/7", Collections.singletonMap( "path", "http://h/a b&c" ) );
        // The reply reaches the callback through the main looper, which await keeps running.
        await( () -> result[0] != null );
        return result[0].toString();
    }

    @Test
    public void theFormIsUrlEncodedAndTheJsonReplyHandedOn() throws Exception {
        server.reply = "{\"a\":1}";
        assertEquals( "{\"a\":1}", post() );
        // The colon, slashes, space and ampersand are form-encoded as %3A, %2F, + and %26.
        assertEquals( "POST /update/7 path=http%3A%2F%2Fh%2Fa+b%26c", server.requests.poll( 10, SECONDS ) );
    }

    @Test
    public void aFailedOrNonObjectReplyGivesAnEmptyObject() throws Exception {
        server.reply = "{\"a\":1}";
        server.status = 500;
        assertEquals( "{}", post() );
        server.status = 200;
        server.reply = "[1]";
        assertEquals( "{}", post() );
    }
}
