/*
 * Keeps the music volume, a percentage label, the mute switch and saved preferences in step with a
 * volume slider. Every progress change, whether from the user or from code, updates all four,
 * while touch start and stop are ignored.
 */
package com.cyvano.bigwinworld;

import android.content.SharedPreferences;
import android.media.AudioManager;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import java.util.Locale;

/**
 * Class that applies a change on a volume slider object.
 */
class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
    final Menu menu;
    final TextView volumeLabel;
    final AudioManager audioManager;
    /**
     * The highest music stream index, which is scaled by the slider's 0-100 percentage.
     */
    final int maxVolume;
    final Switch muteSwitch;

    VolumeSeekListener( Menu menu, TextView volumeLabel, AudioManager audioManager, int maxVolume, Switch muteSwitch ) {
        this.menu = menu;
        this.volumeLabel = volumeLabel;
        this.audioManager = audioManager;
        this.maxVolume = maxVolume;
        this.muteSwitch = muteSwitch;
    }

    @Override
    public void onProgressChanged( SeekBar s, int newVal, boolean user ) {
        this.volumeLabel.setText( String.format( Locale.ENGLISH, "%d%c", newVal, '%' ) );
        // Integer math truncates: with maxVolume 15 and 50%, 15*50/100 gives 7. Flag 0 shows no
        // system volume UI.
        this.audioManager.setStreamVolume( AudioManager.STREAM_MUSIC, this.maxVolume * newVal / 100, 0 );
        // Zero counts as muted, so the switch and the saved "muted" flag both follow the slider.
        muteSwitch.setChecked( newVal == 0 );
        SharedPreferences.Editor e = Menu.preferences.edit();
        e.putInt( "volume", newVal );
        e.putBoolean( "muted", newVal == 0 );
        // apply saves in the background without blocking the UI thread.
        e.apply();
    }

    @Override
    public void onStartTrackingTouch( SeekBar s ) {
        //DO NOTHING
    }

    @Override
    public void onStopTrackingTouch( SeekBar s ) {
        //DO NOTHING
    }
}
