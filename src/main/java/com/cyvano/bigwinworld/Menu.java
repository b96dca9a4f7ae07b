/*
 * Shows the launcher screen. onCreate stores the preferences in a static field, applies the saved
 * volume, and then starts following the slider. It also preloads an interstitial ad. Play hands an
 * intent for Loading to the ad listeners, so Loading is started from the ad callbacks and not by
 * play itself.
 */
package com.cyvano.bigwinworld;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.widget.SeekBar;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

/**
 * Launcher screen: the volume settings and the Play button, which opens the game behind an ad.
 */
public class Menu extends Activity {
    /**
     * Static so that other code can read it through Menu, as MenuTest does; it stays null until a
     * Menu has been created.
     */
    static SharedPreferences preferences;
    AppLovinAd loadedAd;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.menu );
        preferences = getSharedPreferences( getString( R.string.preferences ), MODE_PRIVATE );

        AudioManager audioManager = (AudioManager) getSystemService( AUDIO_SERVICE );
        int maxVolume = audioManager.getStreamMaxVolume( AudioManager.STREAM_MUSIC );
        SeekBar volumeSlider = findViewById( R.id.volume_slider );
        // The slider works in percent of maxVolume: with a 15-step stream and no saved value, a
        // current volume of 5 starts the slider at 100 * 5 / 15 = 33.
        VolumeSeekListener volumeListener = new VolumeSeekListener( this, findViewById( R.id.volume_label ), audioManager, maxVolume, findViewById( R.id.mute_switch ) );
        // The saved volume, else the music stream's current one, is applied once before the slider is followed.
        volumeSlider.setProgress( preferences.getInt( "volume", 100 * audioManager.getStreamVolume( AudioManager.STREAM_MUSIC ) / maxVolume ) );
        // setProgress ran before any listener was attached, so the listener is called by hand to
        // bring the label, the stream and the mute switch in line with the starting value.
        volumeListener.onProgressChanged( volumeSlider, volumeSlider.getProgress(), false );
        volumeSlider.setOnSeekBarChangeListener( volumeListener );

        AppLovinSdk.getInstance( this ).getAdService().loadNextAd( AppLovinAdSize.INTERSTITIAL, new AdLoadListener( this ) );
        findViewById( R.id.play_button ).setOnClickListener( v -> play() );
    }

    private void play() {
        Intent intent = new Intent( this, Loading.class );
        AppLovinInterstitialAdDialog dialog = AppLovinInterstitialAd.create( AppLovinSdk.getInstance( this ), this );
        dialog.setAdDisplayListener( new AdHiddenLaunchListener( this, intent ) );
        // Without an ad, the dialog and the intent go to AdLoadLaunchListener; MenuTest shows it
        // starts Loading once the load answers, and at once when the load fails.
        if (loadedAd != null)
            dialog.showAndRender( loadedAd );
        else
            AppLovinSdk.getInstance( this ).getAdService().loadNextAd( AppLovinAdSize.INTERSTITIAL, new AdLoadLaunchListener( this, dialog, intent ) );
    }
}
