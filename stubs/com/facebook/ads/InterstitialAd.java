// Stand-in for the Facebook Audience Network SDK's InterstitialAd (the SDK is not served here):
// no network and no screen. A load with a placement id makes the ad ready; show tells the
// listener, after a log line, that it was displayed and dismissed.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd implements Ad {
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        // Decided at once, without network, from the id alone; the SDK requests an ad over the
        // network and calls back later.
        loaded = placementId != null && !placementId.isEmpty();
        if (listener == null) {
            return;
        }
        if (loaded) {
            listener.onAdLoaded(this);
        } else {
            listener.onError(this, new AdError("No fill"));
        }
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        Log.i("AudienceNetwork", "interstitial shown: " + placementId);
        if (listener != null) {
            listener.onInterstitialDisplayed(this);
            listener.onInterstitialDismissed(this);
        }
    }

    public void destroy() {
        loaded = false;
        listener = null;
    }
}
