/*
 * Stores each ad the AppLovin SDK delivers into the menu's loadedAd field, replacing any earlier
 * one, while failed loads are ignored and leave it unchanged.
 */
package com.cyvano.bigwinworld;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;

class AdLoadListener implements AppLovinAdLoadListener {
    final Menu menu;

    AdLoadListener( Menu menu ) {
        this.menu = menu;
    }

    @Override
    public void adReceived( AppLovinAd ad ) {
        menu.loadedAd = ad;
    }

    @Override
    public void failedToReceiveAd( int errorCode ) {
        //DO NOTHING
    }
}
