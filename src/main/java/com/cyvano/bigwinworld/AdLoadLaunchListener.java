/*
 * Handles the result of an AppLovin ad load: a received ad is shown through the given interstitial
 * dialog, and a failed load starts the Intent from Menu at once.
 */
package com.cyvano.bigwinworld;

import android.content.Intent;

import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;

class AdLoadLaunchListener implements AppLovinAdLoadListener {

    final Menu menu;
    final AppLovinInterstitialAdDialog dialog;
    final Intent intent;

    AdLoadLaunchListener(Menu menu, AppLovinInterstitialAdDialog dialog, Intent intent) {
        this.menu = menu;
        this.dialog = dialog;
        this.intent = intent;
    }

    @Override
    public void adReceived(AppLovinAd appLovinAd) {
        dialog.showAndRender(appLovinAd);
    }

    @Override
    public void failedToReceiveAd(int errorCode) {
        // Every error code takes this path, since the code is never inspected, so a failed load
        // still lets the user move on.
        menu.startActivity(intent);
    }
}
