// Stand-in for the ironSource SDK's IronSource (the SDK is not served here): no network and no
// screen. After init with an app key a load makes the interstitial ready; show tells the listener
// it opened, succeeded and closed, after a log line.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

/**
 * Callbacks run synchronously inside loadInterstitial and showInterstitial, unlike the ironSource
 * SDK, whose loads complete later over the network; onInterstitialAdClicked is never called.
 */
public final class IronSource {
    private static String appKey;
    private static InterstitialListener listener;
    private static boolean ready;

    private IronSource() {
    }

    public static void init(Activity activity, String appKey) {
        IronSource.appKey = appKey;
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        IronSource.listener = listener;
    }

    public static void loadInterstitial() {
        ready = appKey != null && !appKey.isEmpty();
        if (listener == null) {
            return;
        }
        if (ready) {
            listener.onInterstitialAdReady();
        } else {
            listener.onInterstitialAdLoadFailed(new IronSourceError());
        }
    }

    public static boolean isInterstitialReady() {
        return ready;
    }

    public static void showInterstitial() {
        if (!ready) {
            if (listener != null) {
                listener.onInterstitialAdShowFailed(new IronSourceError());
            }
            return;
        }
        ready = false;
        Log.i("IronSource", "interstitial shown: " + appKey);
        if (listener != null) {
            listener.onInterstitialAdOpened();
            listener.onInterstitialAdShowSucceeded();
            listener.onInterstitialAdClosed();
        }
    }
}
