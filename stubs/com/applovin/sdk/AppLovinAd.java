// Stand-in for the AppLovin SDK's ad (an ad service, not rebuilt here).
package com.applovin.sdk;

public interface AppLovinAd {
}
