// Stand-in for the AdMob SDK's InterstitialAd (the SDK is not served here): no network and no
// screen. A load with an ad unit id makes the ad ready; show logs it and tells the listener it
// opened and closed.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class InterstitialAd {
    private String adUnitId;
    private AdListener listener = new AdListener() {
    };
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        // Decided at once from the id; AdMob loads over the network and calls the listener later.
        loaded = adUnitId != null && !adUnitId.isEmpty();
        if (loaded) {
            listener.onAdLoaded();
        } else {
            // 3: no fill.
            listener.onAdFailedToLoad(3);
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        Log.i("AdMob", "interstitial shown: " + adUnitId);
        listener.onAdOpened();
        listener.onAdClosed();
    }
}
