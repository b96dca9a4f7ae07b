/*
 * Drives the Menu activity under Robolectric. Here every ad load answers on the main looper with a
 * blank ad, and showing an ad reports it displayed and then hidden. The tests check what the
 * volume slider changes and that Play starts Loading on each ad path, reading started activities
 * from the activity's shadow.
 */
package com.cyvano.bigwinworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith( RobolectricTestRunner.class )
public class MenuTest {
    private static Menu start() {
        return Robolectric.buildActivity( Menu.class ).setup().get();
    }

    private static String startedActivity( Menu menu ) {
        // Reading a started intent consumes it, so the next call returns the following one or
        // null.
        Intent intent = shadowOf( menu ).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void opensWithTheSavedVolume() {
        Context app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the value is in place before onCreate reads it.
        app.getSharedPreferences( app.getString( R.string.preferences ), Context.MODE_PRIVATE ).edit().putInt( "volume", 40 ).commit();
        Menu menu = start();
        assertEquals( 40, ((SeekBar) menu.findViewById( R.id.volume_slider )).getProgress() );
        assertEquals( "40%", ((TextView) menu.findViewById( R.id.volume_label )).getText().toString() );
    }

    @Test
    public void movingTheSliderSetsTheLabelTheVolumeTheMuteSwitchAndTheSavedValues() {
        Menu menu = start();
        SeekBar slider = menu.findViewById( R.id.volume_slider );
        Switch muteSwitch = menu.findViewById( R.id.mute_switch );
        AudioManager audio = (AudioManager) menu.getSystemService( Context.AUDIO_SERVICE );
        slider.setProgress( 60 );
        assertEquals( "60%", ((TextView) menu.findViewById( R.id.volume_label )).getText().toString() );
        // The stream volume is expected at max * 60 / 100 in whole steps, for example 9 for a
        // 15-step maximum.
        assertEquals( audio.getStreamMaxVolume( AudioManager.STREAM_MUSIC ) * 60 / 100, audio.getStreamVolume( AudioManager.STREAM_MUSIC ) );
        assertFalse( muteSwitch.isChecked() );
        assertEquals( 60, Menu.preferences.getInt( "volume", -1 ) );
        // Zero is expected to check the mute switch, silence the stream and store muted as true.
        slider.setProgress( 0 );
        assertTrue( muteSwitch.isChecked() );
        assertEquals( 0, audio.getStreamVolume( AudioManager.STREAM_MUSIC ) );
        assertTrue( Menu.preferences.getBoolean( "muted", false ) );
    }

    @Test
    public void playOpensLoadingBehindThePreloadedAd() {
        Menu menu = start();
        menu.findViewById( R.id.play_button ).performClick();
        assertEquals( Loading.class.getName(), startedActivity( menu ) );
    }

    @Test
    public void playWithoutAnAdLoadsOneAndAFailedLoadOpensLoadingAtOnce() {
        Menu menu = start();
        // Clearing the ad makes play take the load-first branch. The load answers on the main
        // looper, so nothing starts until the looper is idled.
        menu.loadedAd = null;
        menu.findViewById( R.id.play_button ).performClick();
        assertNull( startedActivity( menu ) );
        shadowOf( Looper.getMainLooper() ).idle();
        assertEquals( Loading.class.getName(), startedActivity( menu ) );

        // Error code 204 goes straight to the listener; even with a null dialog, a failed load is
        // expected to start Loading at once.
        new AdLoadLaunchListener( menu, null, new Intent( menu, Loading.class ) ).failedToReceiveAd( 204 );
        assertEquals( Loading.class.getName(), startedActivity( menu ) );
    }
}
