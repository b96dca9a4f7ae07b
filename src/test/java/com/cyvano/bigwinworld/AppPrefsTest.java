/*
 * Checks AppPrefs against the Robolectric application: the JSON its instance prints, one-time
 * flags, the app-open counter, the duplicate-URL patterns and the language fill-in of the safe
 * path. setUp runs AppPrefs.init before each test.
 */
package com.cyvano.bigwinworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Field;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith( RobolectricTestRunner.class )
public class AppPrefsTest {
    @Before
    public void setUp() {
        AppPrefs.init( RuntimeEnvironment.getApplication() );
    }

    @Test
    public void stateIsJsonOfTheStoredValuesAndStoresTheAppId() {
        AppPrefs.setAnalyticsUrl( "http://127.0.0.1:9" );
        AppPrefs.setPath( "http://game" );
        AppPrefs.setReference( "ref" );
        AppPrefs.setRegistered( true );
        JsonObject state = JsonParser.parseString( AppPrefs.getInstance().toString() ).getAsJsonObject();
        // incrementAppOpens runs after the JSON was taken, so the assertion holds only if this
        // call returns the count already printed.
        assertEquals( AppPrefs.incrementAppOpens().intValue(), state.get( "AppOpens" ).getAsInt() );
        assertEquals( AppPrefs.getOrCreateAppId(), state.get( "AppID" ).getAsString() );
        // -1 is expected because this test sets no user id.
        assertEquals( -1, state.get( "UserID" ).getAsInt() );
        // The analytics URL is expected under the CompliancePath key.
        assertEquals( "http://127.0.0.1:9", state.get( "CompliancePath" ).getAsString() );
        assertEquals( "http://game", state.get( "GamePath" ).getAsString() );
        assertEquals( "ref", state.get( "ReferenceID" ).getAsString() );
        assertTrue( state.get( "Registered" ).getAsBoolean() );
    }

    @Test
    public void aFlagAnswersFalseOnlyTheFirstTime() {
        assertFalse( AppPrefs.getAndSetFlag( "flag" ) );
        assertTrue( AppPrefs.getAndSetFlag( "flag" ) );
    }

    @Test
    public void appOpensGrowsOnceAProcess() throws Exception {
        // The field is private, so reflection sets it to true to mark a new process. The first
        // call then returns 1, and a second call in the same process still returns 1.
        Field pending = AppPrefs.class.getDeclaredField( "firstOpenPending" );
        pending.setAccessible( true );
        pending.set( AppPrefs.getInstance(), true );
        assertEquals( 1, AppPrefs.incrementAppOpens().intValue() );
        assertEquals( 1, AppPrefs.incrementAppOpens().intValue() );
    }

    @Test
    public void patternsSkipEmptyOnesAndMatchAnywhereIgnoringCase() {
        // An empty pattern is skipped and does not match every URL, as the next check shows.
        AppPrefs.addDuplicateReg( "" );
        assertFalse( AppPrefs.matchesDuplicateRegex( "http://any.example" ) );
        AppPrefs.addDuplicateReg( "dup" );
        assertTrue( AppPrefs.matchesDuplicateRegex( "http://www.DUP.example" ) );
        assertFalse( AppPrefs.matchesDuplicateRegex( "http://www.example" ) );
    }

    @Test
    public void safePathFillsInTheTwoLetterLanguageOnly() {
        // Only {lang2} is replaced, with the default locale's language, for example "en"; {lang3}
        // stays as written.
        AppPrefs.setSafePath( "http://safe/{lang2}/{lang3}" );
        assertEquals( "http://safe/" + Locale.getDefault().getLanguage() + "/{lang3}", AppPrefs.getSafePath() );
    }
}
