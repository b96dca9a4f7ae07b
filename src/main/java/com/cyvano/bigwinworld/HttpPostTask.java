/*
 * Sends a POST request on a background thread and hands the parsed JSON reply to a callback on the
 * main thread. postForm URL-encodes a map into key=value strings and starts the task with the URL
 * first. doInBackground then joins the remaining strings with & as the form body, reads the reply
 * only on HTTP 200 and parses it as a single JSON object. On any failure the callback receives an
 * empty JsonObject rather than null.
 */
package com.cyvano.bigwinworld;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Asynchronously sends a POST request to the specified URL.
 */
public class HttpPostTask extends AsyncTask<String, String, JsonObject> {
    /**
     * May be null, in which case onPostExecute skips the hand-off.
     */
    private final ResponseCallback<JsonObject> callback;

    /**
     * Constructor
     * @param callback The object that will be called when the HTTP request is finished.
     */
    HttpPostTask( final ResponseCallback<JsonObject> callback ) {
        this.callback = callback;
    }

    @Override
    protected JsonObject doInBackground( String... parameters ) {
        // Replaced only when a 200 reply parses as a JSON object, so errors, other status codes
        // and non-object bodies all return {}.
        JsonObject result = new JsonObject();
        StringBuilder responseStringBuilder = new StringBuilder();
        HttpURLConnection urlConnection = null;
        try {
            Log.d("JSON", "Start of connexion");
            // parameters[0] must be the URL, and any further strings must already be encoded form
            // pairs.
            urlConnection = (HttpURLConnection) new URL( parameters[0] ).openConnection();
            urlConnection.setRequestMethod( "POST" );
            // Both limits are in milliseconds: 15 seconds to connect and 15 seconds to wait for
            // data.
            urlConnection.setReadTimeout( 15000 );
            urlConnection.setConnectTimeout( 15000 );
            // With only the URL given, no body is written and the request goes out empty.
            if (parameters.length > 1) {
                //Joins every parameter after the URL into the request body
                byte[] postData = TextUtils.join( "&", Arrays.asList( parameters ).subList( 1, parameters.length ) ).getBytes( StandardCharsets.UTF_8 );
                urlConnection.setDoOutput( true );
                // The exact body length is sent as Content-Length without buffering, so writing a
                // different number of bytes fails; for example, a=1 and b=2 give "a=1&b=2", which
                // is 7 bytes.
                urlConnection.setFixedLengthStreamingMode( postData.length );
                urlConnection.setRequestProperty( "Content-Type", "application/x-www-form-urlencoded; charset=UTF-8" );
                urlConnection.connect();
                try (OutputStream outStream = urlConnection.getOutputStream()) {
                    outStream.write( postData );
                }
            } else {
                urlConnection.connect();
            }
            // Reading the status code completes the request and waits for the reply.
            int responseCode = urlConnection.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                String line;
                try (BufferedReader br = new BufferedReader( new InputStreamReader( urlConnection.getInputStream() ) )) {
                    // readLine drops line breaks, which the JSON parser does not need.
                    while ((line = br.readLine()) != null)
                        responseStringBuilder.append( line );
                    result = JsonParser.parseString( responseStringBuilder.toString() ).getAsJsonObject();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch ( Exception e ) {
            // Connection, timeout, write, malformed-JSON and non-object errors all end here and
            // leave result empty.
            e.printStackTrace();
        } finally {
            // Releases the connection whether or not the request succeeded.
            if (urlConnection != null)
                urlConnection.disconnect();
        }
        return result;
    }

    @Override
    protected void onPostExecute( JsonObject response ) {
        try {
            super.onPostExecute( response );
            if (this.callback != null)
                this.callback.handle( response );
        } catch ( NullPointerException e ) {
            Log.d( "NullPointerException", e.getMessage() );
        }
    }

    /**
     * An AsyncTask runs only once, so each call needs a new HttpPostTask.
     */
    void postForm( String url, Map<String,String> postParams ) throws UnsupportedEncodingException {
        List<String> params = new ArrayList<>();
        params.add( url );
        for (Map.Entry<String,String> entry : postParams.entrySet()) {
            // Key and value are encoded separately, so an = or & inside them cannot split a pair;
            // a space becomes +, as in "user=a+b".
            params.add( String.format( "%s=%s", URLEncoder.encode( entry.getKey(), "UTF-8" ), URLEncoder.encode( entry.getValue(), "UTF-8" ) ) );
        }
        // The map's iteration order decides the order of pairs in the body.
        this.execute( params.toArray(new String[0]) );
    }
}
