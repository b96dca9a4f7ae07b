/*
 * Serves HTTP on a free loopback port for tests. Each request is queued for tests to poll, and
 * each answer uses whatever status and reply are set at that moment. await drives Robolectric's
 * main looper, so callbacks posted there run while a test waits.
 */
package com.cyvano.bigwinworld;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.function.BooleanSupplier;

/** A local analytics server for tests: records each request as "METHOD path body" and answers with reply. */
class AnalyticsServer implements AutoCloseable {
    /**
     * Filled on the server's thread, so tests read it with a timed poll.
     */
    final BlockingQueue<String> requests = new LinkedBlockingQueue<>();
    /**
     * Volatile because tests change it on their own thread while the handler reads it on the
     * server's thread.
     */
    volatile int status = 200;
    volatile String reply = "{}";
    private final HttpServer server;

    AnalyticsServer() throws IOException {
        // Port 0 lets the system pick a free port, which url() reads back.
        server = HttpServer.create( new InetSocketAddress( "127.0.0.1", 0 ), 0 );
        server.createContext( "/", exchange -> {
            // The URI keeps any query, and an empty body leaves a trailing space, as in "POST
            // /pixel ".
            requests.add( exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + new String( exchange.getRequestBody().readAllBytes(), UTF_8 ) );
            byte[] body = reply.getBytes( UTF_8 );
            exchange.sendResponseHeaders( status, body.length );
            exchange.getResponseBody().write( body );
            exchange.close();
        } );
        server.start();
    }

    String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Runs the main looper until the condition holds, for 10 seconds at most. */
    static void await( BooleanSupplier condition ) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean(); Thread.sleep( 20 )) {
            assertTrue( "timed out", System.currentTimeMillis() < end );
            shadowOf( Looper.getMainLooper() ).idle();
        }
    }

    @Override
    public void close() {
        server.stop( 0 );
    }
}
