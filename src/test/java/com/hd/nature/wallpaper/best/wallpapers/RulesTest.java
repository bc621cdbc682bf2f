/*
 * Checks, through launches like the launcher's, the rules that the user-facing flows depend on:
 * how AdManager loads, shows, reloads and counts clicks for each network; when the prompt screen
 * (dhwani) centres or swaps its buttons and when it finishes; and how the launch's roll and the
 * remote node settle the ad settings. AdManager keeps static state across launches, so tests call
 * resetLoadCount or setAdType before relying on it, and waits drains the started-activity queue to
 * count only new ad waits.
 */
package com.hd.nature.wallpaper.best.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.sql.Date;

/** The rules the user tasks rest on: AdManager, the prompt screen's gates and the launch's settings. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    /** Counts the ad wait screens among the activities started since the last call. */
    private static int waits(Activity activity) {
        // Drains the queue of started activities, so a second call counts only starts made after
        // the first. Intents with no component, such as store links, are skipped.
        int count = 0;
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (started.getComponent() != null && started.getComponent().getClassName().equals(AdLoadingActivity.class.getName())) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void eachNetworkLoadsShowsAndReloadsWhileAnEmptyIdLoadsNothing() {
        Activity host = Host.launch(false, null).get();
        // Each pair is an ad type and the log tag its InterstitialAd writes when it shows.
        String[][] networks = {{"AdMob", "AdMob"}, {"FACEBOOK", "AudienceNetwork"}, {"ironSource", "IronSource"}};
        for (String[] network : networks) {
            // Each network starts as if no ad had been loaded in this process yet.
            AdManager.resetLoadCount();
            AdManager.setAdType(network[0]);
            AdManager.loadAd("id", host);
            assertTrue(network[0], AdManager.isAdLoaded());
            int before = Host.shown(network[1]);
            // A wait of 0 shows at once: the log count rises by one and no AdLoadingActivity is
            // started for a result.
            AdManager.showAfterWait(0);
            assertEquals(network[0], before + 1, Host.shown(network[1]));
            assertNull(shadowOf(host).getNextStartedActivityForResult());
            // Showing clears loaded in the ad classes, so still being loaded here means AdManager
            // loaded the ad again after showing it.
            assertTrue(network[0], AdManager.isAdLoaded());

            AdManager.resetLoadCount();
            // An empty id loads nothing, and the failure is shown to the user; after the loop the
            // latest toast reads "typed: No fill".
            AdManager.loadAd("", host);
            assertFalse(network[0], AdManager.isAdLoaded());
        }
        assertEquals("typed: No fill", ShadowToast.getTextOfLatestToast());

        // The lower-case name is accepted as well, and destroyAd leaves nothing loaded.
        AdManager.setAdType("facebook");
        AdManager.loadAd("id", host);
        AdManager.destroyAd();
        assertFalse(AdManager.isAdLoaded());
    }

    @Test
    public void anUnknownOrUnsetTypeLoadsAndShowsNothing() {
        Activity host = Host.launch(false, null).get();
        int shownBefore = Host.shown("AdMob");
        // Reflection puts adType in its unset state. The calls below must return without throwing
        // and without loading or showing anything.
        ReflectionHelpers.setStaticField(AdManager.class, "adType", null);
        AdManager.loadAd("id", host);
        assertFalse(AdManager.isAdLoaded());
        AdManager.showAfterWait(0);
        AdManager.destroyAd();

        AdManager.setAdType("unknown");
        AdManager.loadAd("id", host);
        assertFalse(AdManager.isAdLoaded());
        AdManager.showAfterWait(0);
        AdManager.destroyAd();
        // Neither the unset type nor the unknown type led to an AdMob show.
        assertEquals(shownBefore, Host.shown("AdMob"));
    }

    @Test
    public void adClicksCountForTodayAndThreeStopTheLaunchAd() {
        Activity host = Host.launch(false, null).get();
        // java.sql.Date.toString gives yyyy-mm-dd, so dropping the dashes builds the per-day key
        // for yesterday. The 5 clicks stored there must not count toward today.
        String yesterday = "chahel" + new Date(System.currentTimeMillis() - 86400000L).toString().replace("-", "");
        host.getSharedPreferences("oregon", 0).edit().putLong(yesterday, 5).commit();
        assertEquals(0, AdManager.getClickCount(host));

        AdManager.setAdType("admob");
        AdManager.loadAd("id", host);
        // Takes the listener that AdManager gave the AdMob ad and fires a leave-application
        // callback; it counts as one click, and the two Facebook clicks below bring today's total
        // to 3.
        AdListener admob = ReflectionHelpers.getField(ReflectionHelpers.getStaticField(AdManager.class, "admobInterstitial"), "listener");
        admob.onAdLeftApplication();
        AdManager.setAdType("facebook");
        AdManager.loadAd("id", host);
        InterstitialAdListener facebook = ReflectionHelpers.getField(ReflectionHelpers.getStaticField(AdManager.class, "facebookInterstitial"), "listener");
        facebook.onAdClicked(null);
        facebook.onAdClicked(null);
        assertEquals(3, AdManager.getClickCount(host));

        // With three clicks today, a launch with Play services and an ad node loads no ad.
        Host.launch(true, Host.node("admob", "unit", 2, 2, "AD", "both"));
        assertFalse(AdManager.isAdLoaded());
    }

    @Test
    public void aWaitThatEndsWithoutResultOkShowsNoAd() {
        Activity host = Host.launch(false, null).get();
        AdManager.setAdType("admob");
        AdManager.loadAd("id", host);
        int shown = Host.shown("AdMob");
        // A positive wait starts AdLoadingActivity for a result and passes the wait in the extra
        // "appraisals".
        AdManager.showAfterWait(1500);
        ShadowActivity.IntentForResult wait = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(1500, wait.intent.getLongExtra("appraisals", 0));
        // Only RESULT_OK leads to a show, so a cancelled wait leaves the count unchanged.
        shadowOf(host).receiveResult(wait.intent, Activity.RESULT_CANCELED, null);
        assertEquals(shown, Host.shown("AdMob"));
    }

    @Test
    public void rateModeCentresTheStoreButtonAndShowsBackUntilTheStoreIsVisited() {
        WallpaperActivity activity = Host.launch(true, Host.node("admob", "unit", 0, 2, "RATE", "both")).get();
        // The first set-wallpaper click opens a prompt that is discarded unread, so the prompt
        // checked is the one from the second click.
        activity.findViewById(R.id.sucks).performClick();
        shadowOf(activity).getNextStartedActivity();
        activity.findViewById(R.id.sucks).performClick();
        dhwani rate = Host.prompt(activity).get();
        // In RATE mode the store button (cambridge) loses ALIGN_PARENT_RIGHT and is centred, the
        // ad button (stills) is gone and the back button (initiating) shows.
        int[] rules = ((RelativeLayout.LayoutParams) rate.findViewById(R.id.cambridge).getLayoutParams()).getRules();
        assertEquals(0, rules[RelativeLayout.ALIGN_PARENT_RIGHT]);
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_IN_PARENT]);
        assertEquals(View.GONE, rate.findViewById(R.id.stills).getVisibility());
        assertEquals(View.VISIBLE, rate.findViewById(R.id.initiating).getVisibility());
        assertEquals(1, Host.prefs().getLong("anbumadi", 0));
        rate.findViewById(R.id.initiating).performClick();
        assertTrue(rate.isFinishing());

        // Records a store visit under the same key that the store button sets.
        Host.prefs().edit().putLong("automobile", 1).commit();
        activity.findViewById(R.id.sucks).performClick();
        ActivityController<dhwani> visited = Host.prompt(activity);
        // After a visit the star image shows 0xff9e9e9e instead of the 0xffffc107 seen before a
        // visit, the ad button returns, and back is hidden.
        assertEquals(0xff9e9e9e, Host.pixel(visited.get().findViewById(R.id.rate_5star_img)));
        assertEquals(View.VISIBLE, visited.get().findViewById(R.id.stills).getVisibility());
        assertEquals(View.GONE, visited.get().findViewById(R.id.initiating).getVisibility());
        assertFalse(visited.get().isFinishing());
        // The prompt stays open until it is resumed again; a pause and resume then finishes it.
        visited.pause().resume();
        assertTrue(visited.get().isFinishing());
    }

    @Test
    public void afterAStoreVisitTheStoreButtonOpensTheDeveloperPageOrTheGallery() {
        String developerPage = "https://play.google.com/store/apps/developer?id=Dev";
        // Once a visit is recorded before the launch, the store button follows the node's
        // publisher setting instead of opening the store.
        Host.prefs().edit().putLong("automobile", 1).commit();
        WallpaperActivity publisher = Host.launch(true, Host.node("admob", "unit", 2, 2, "AD", "publisher")).get();
        publisher.findViewById(R.id.sucks).performClick();
        dhwani prompt = Host.prompt(publisher).get();
        prompt.findViewById(R.id.cambridge).performClick();
        // With "publisher" it opens the developer page that carries the node's talents value.
        assertEquals(developerPage, shadowOf(prompt).getNextStartedActivity().getDataString());

        WallpaperActivity both = Host.launch(true, Host.node("admob", "unit", 2, 2, "AD", "both")).get();
        both.findViewById(R.id.sucks).performClick();
        prompt = Host.prompt(both).get();
        prompt.findViewById(R.id.cambridge).performClick();
        // With "both", the prompt after setting a wallpaper opens WallpaperActivity and finishes
        // itself, while the prompt after a download opens the developer page.
        assertEquals(WallpaperActivity.class.getName(), shadowOf(prompt).getNextStartedActivity().getComponent().getClassName());
        assertTrue(prompt.isFinishing());

        both.findViewById(R.id.shimano).performClick();
        prompt = Host.prompt(both).get();
        prompt.findViewById(R.id.cambridge).performClick();
        assertEquals(developerPage, shadowOf(prompt).getNextStartedActivity().getDataString());
    }

    @Test
    public void adButtonShowsAnAdWhileItsGateIsOpenElseCloses() {
        WallpaperActivity activity = Host.launch(true, Host.node("admob", "unit", 2, 1, "AD", "both")).get();
        activity.findViewById(R.id.sucks).performClick();
        dhwani prompt = Host.prompt(activity).get();
        // With this node (exchanged 1), the first ad click starts one wait and stores 1 under
        // "kedar"; the second click starts none and finishes the prompt.
        prompt.findViewById(R.id.stills).performClick();
        assertEquals(1, waits(prompt));
        assertEquals(1, Host.prefs().getLong("kedar", 0));
        assertFalse(prompt.isFinishing());
        prompt.findViewById(R.id.stills).performClick();
        assertEquals(0, waits(prompt));
        assertTrue(prompt.isFinishing());

        activity = Host.launch(true, Host.node("admob", "", 2, 2, "AD", "both")).get();
        // A process in which no ad has been loaded yet: with an empty id the prompt loads none.
        AdManager.resetLoadCount();
        activity.findViewById(R.id.sucks).performClick();
        prompt = Host.prompt(activity).get();
        prompt.findViewById(R.id.stills).performClick();
        // There is no ad to show, so the click closes the prompt without starting a wait.
        assertEquals(0, waits(prompt));
        assertTrue(prompt.isFinishing());
    }

    @Test
    public void theRollAgainstMountsKeepsOrClearsTheAdSettings() {
        WallpaperActivity activity = Host.launch(false, null).get();
        // The roll is random, so the test reads it back. At 50 or under, the default settings are
        // kept (offline 2, ad loaded); above 50 offline is cleared to 0 and no ad is loaded.
        boolean kept = activity.randomRoll <= 50;
        assertEquals(kept ? 2 : 0, Host.prefs().getLong("offline", -1));
        assertEquals(kept, AdManager.isAdLoaded());
        // Without Play services nothing is written to the remote path.
        assertNull(Host.stored());

        RemoteConfig never = Host.node("admob", "unit", 2, 2, "AD", "both");
        // mounts 0 clears offline and exchanged, while the node below with mounts 100 keeps both
        // at 2.
        never.mounts = 0;
        Host.launch(true, never);
        assertEquals(0, Host.prefs().getLong("offline", -1));
        assertEquals(0, Host.prefs().getLong("exchanged", -1));
        Host.launch(true, Host.node("admob", "unit", 2, 2, "AD", "both"));
        assertEquals(2, Host.prefs().getLong("offline", -1));
        assertEquals(2, Host.prefs().getLong("exchanged", -1));
    }

    @Test
    public void rewardAdsComeOncePerResumeUpToOfflineAndStopAfterAStoreVisit() {
        RemoteConfig node = Host.node("admob", "unit", 2, 2, "AD", "both");
        ActivityController<WallpaperActivity> gallery = Host.launch(true, node);
        // Fifteen binds with their 5 still give one wait in this resume, not three: each resume
        // allows at most one reward ad.
        Host.browse(gallery.get(), 15);
        assertEquals(1, waits(gallery.get()));
        gallery.pause().resume();
        Host.browse(gallery.get(), 5);
        assertEquals(1, waits(gallery.get()));
        gallery.pause().resume();
        Host.browse(gallery.get(), 5);
        // The third resume gets none, because two ads have already come and offline is 2.
        assertEquals(0, waits(gallery.get()));

        gallery = Host.launch(true, node);
        gallery.get().findViewById(R.id.sucks).performClick();
        // Pressing the store button records a visit, and after that browsing brings no reward ad.
        Host.prompt(gallery.get()).get().findViewById(R.id.cambridge).performClick();
        gallery.pause().resume();
        Host.browse(gallery.get(), 5);
        assertEquals(0, waits(gallery.get()));
    }
}
