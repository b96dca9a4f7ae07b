/*
 * Starts a stored Intent from the Menu activity once an AppLovin ad is hidden, so the launch waits
 * until the ad is dismissed; display events are ignored.
 */
package com.cyvano.bigwinworld;

import android.content.Intent;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;

class AdHiddenLaunchListener implements AppLovinAdDisplayListener {
    final Menu menu;
    final Intent intent;

    AdHiddenLaunchListener(Menu menu, Intent intent) {
        this.menu = menu;
        this.intent = intent;
    }
    @Override
    public void adDisplayed(AppLovinAd appLovinAd) {

    }

    @Override
    public void adHidden(AppLovinAd appLovinAd) {
        menu.startActivity(intent);
    }
}
