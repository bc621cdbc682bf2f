/*
 * Shows a rating screen whose image, button layout and click actions depend on counters and
 * settings read from private shared preferences when the screen is created. Values are copied into
 * fields and a RemoteConfig. The click listeners read and update those same fields, prefs and
 * editor through their activity reference, so a field and its preference key move up together. The
 * rate button opens a store page, a developer page or WallpaperActivity and then finishes. The
 * continue button may show an interstitial through AdManager after a wait, or else finishes.
 * onResume counts resumes to finish the screen when the user returns.
 */
package com.hd.nature.wallpaper.best.wallpapers;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

public class dhwani extends Activity {

    long sessionDownloads;
    long totalPromptAds;
    private InterstitialAd calculator;
    Button rateButton;
    Button continueButton;
    String stones;
    /**
     * Stays 0 until a continue click parses a wait; onResume uses it to pick its finishing limit.
     */
    long adWaitMillis;
    long sessionSets;
    long totalSets;
    long totalDownloads;
    String mrna;
    long storeVisits;
    long ratePromptShows;
    /**
     * Reset in onCreate so each new instance counts its own resumes from zero.
     */
    long resumeCount;

    /**
     * Shared with the inner listeners, which read keys from it directly rather than from the
     * cached fields.
     */
    SharedPreferences prefs;
    SharedPreferences.Editor editor;

    RemoteConfig config;
    public Activity c;
    long rewardCredits;
    long sessionPromptAds;
    long miguel;
    long resigned;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resumeCount = 0;
        config = new RemoteConfig();
        // Missing long keys read as 0 and missing string keys as null; a missing ad id reads as "".
        prefs = getSharedPreferences(getString(R.string.genital), MODE_PRIVATE);
        config.oriented = prefs.getString("kilometres", null);
        config.sayam = prefs.getString("hicks", "");
        config.mounts = prefs.getLong("paddy", 0);
        config.collision = prefs.getLong("offline", 0);
        config.beam = prefs.getLong("their", 0);
        config.bidders = prefs.getLong("exchanged", 0);
        config.attending = prefs.getLong("fixture", 0);
        config.chiranjeev = prefs.getString("louise", null);
        config.symptoms = prefs.getString("raghupati", null);
        config.talents = prefs.getString("object", null);
        rewardCredits = prefs.getLong("cleaning", 0);
        sessionPromptAds = prefs.getLong("kedar", 0);
        miguel = prefs.getLong("spell", 0);
        totalPromptAds = prefs.getLong("dakshesh", 0);
        sessionSets = prefs.getLong("newbie", 0);
        sessionDownloads = prefs.getLong("korn", 0);
        totalSets = prefs.getLong("economics", 0);
        totalDownloads = prefs.getLong("telephones", 0);
        resigned = prefs.getLong("asitashit", 0);
        storeVisits = prefs.getLong("automobile", 0);
        ratePromptShows = prefs.getLong("anbumadi", 0);
        // The layout must be set before any findViewById call below, or the lookups would find
        // nothing.
        setContentView(R.layout.accelerate);
        rateButton = findViewById(R.id.cambridge);
        continueButton = findViewById(R.id.stills);
        // Each listener gets this activity so it can read the fields and call finish on it.
        rateButton.setOnClickListener(new StoreClickListener(this));
        continueButton.setOnClickListener(new ContinueClickListener(this));
        ImageView image = findViewById(R.id.rate_5star_img);
        Button btnBack = findViewById(R.id.initiating);
        // The back button stays hidden unless the single-button prompt layout below is chosen.
        btnBack.setVisibility(View.GONE);
        btnBack.setOnClickListener(new BackClickListener(this));
        // Same gate as StoreClickListener: rewardCredits plus sessionPromptAds is zero, storeVisits
        // below 1 and ratePromptShows below 3.
        if (rewardCredits + sessionPromptAds == 0 && storeVisits < 1 && ratePromptShows < 3) {
            image.setImageResource(R.drawable.interact);
            // && binds tighter than ||, so totalSets + totalDownloads over 10 with sessionSets +
            // sessionDownloads over 1 is enough on its own.
            if ((config.collision == 0 || config.sayam.equals("")) && (sessionSets > config.attending) && config.chiranjeev.equals("RATE") || (totalSets + totalDownloads > 10 && sessionSets + sessionDownloads > 1)) {
                continueButton.setVisibility(View.GONE);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rateButton.getLayoutParams();
                // 0 clears the right alignment and RelativeLayout.TRUE centres the remaining button.
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                rateButton.setLayoutParams(layoutParams);
                btnBack.setVisibility(View.VISIBLE);
                editor = prefs.edit();
                // Preference and field are both raised, so the ratePromptShows > 0 test below
                // already counts this showing.
                editor.putLong("anbumadi", prefs.getLong("anbumadi", 0) + 1);
                editor.apply();
                ratePromptShows = ratePromptShows + 1;
            }
        } else {

            image.setImageResource(R.drawable.waco);
        }
        TextView text = findViewById(R.id.springs);
        // If "premium" is missing, null is passed, and TextView shows empty text.
        text.setText(prefs.getString("premium", null));
        // Close to ContinueClickListener's gate, but this one checks bidders is nonzero where
        // the click compares exchanged with kedar.
        if (!config.sayam.equals("") && config.bidders != 0 && ((config.collision == 0 && (sessionSets > config.attending) && config.chiranjeev.equals("AD")) || (config.collision > 0) || (ratePromptShows > 0))) {
            // Uses the ad id from "hicks" and the type string from "kilometres".
            AdManager.setAdType(config.oriented);
            AdManager.loadAd(config.sayam, this);
        }
    }

    class BackClickListener implements View.OnClickListener {
        final dhwani activity;

        BackClickListener(dhwani activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.finish();
        }
    }

    @Override
    protected void onDestroy() {

        // Releases the AdManager ad before the activity's own teardown.
        AdManager.destroyAd();

        super.onDestroy();
    }

    class ContinueClickListener implements View.OnClickListener {
        final dhwani activity;

        ContinueClickListener(dhwani activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            SharedPreferences prefs = activity.prefs;
            // Example: with "exchanged" at 2 and "kedar" at 1 the first test passes; after one
            // shown ad "kedar" becomes 2, so the same saved values fail it on later clicks. The
            // second part needs any one of: the "AD" mode with no collision and enough sets, a
            // positive "offline", or a rate prompt already shown.
            if (prefs.getLong("exchanged", 0) > prefs.getLong("kedar", 0) && ((activity.config.collision == 0 && (activity.sessionSets > activity.config.attending) && activity.config.chiranjeev.equals("AD")) || (prefs.getLong("offline", 0) > 0) || (activity.ratePromptShows > 0))) {
                // Ads are offered only while AdManager's click count is under 3 and the store page
                // has never been opened.
                if (AdManager.getClickCount(activity) < 3 && prefs.getLong("automobile", 0) < 1) {
                    if (AdManager.isAdLoaded() && AdManager.getClickCount(activity) < 3) {
                        activity.editor = activity.prefs.edit();
                        // Session and total ad counts are raised in prefs and in the fields
                        // together, keeping the onCreate gate in step without a reload.
                        activity.editor.putLong("kedar", 1+prefs.getLong("kedar", 0));
                        activity.editor.putLong("dakshesh", 1+prefs.getLong("dakshesh", 0));
                        activity.editor.apply();
                        activity.sessionPromptAds++;
                        activity.totalPromptAds++;
                        String s = prefs.getString("blades", "");
                        // Only the second comma-separated entry of "blades" is used; for "x,1500"
                        // the wait is 1500.
                        String[] str = s.split(",");
                        // A nonzero adWaitMillis raises onResume's limit, allowing one extra return
                        // before finishing.
                        adWaitMillis = Long.parseLong(str[1]);
                        AdManager.showAfterWait(adWaitMillis);
                    } else {

                        activity.finish();
                    }
                } else {
                    activity.finish();
                }
            } else {
                activity.finish();
            }
        }
    }

    class StoreClickListener implements View.OnClickListener {
        final dhwani activity;

        StoreClickListener(dhwani activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Example: with no credits or prompt ads, storeVisits 0 and ratePromptShows 2, the
            // app's own store page opens; a third showing or any visit sends clicks to the other
            // branches.
            if (activity.rewardCredits + activity.sessionPromptAds == 0 && activity.storeVisits < 1 && activity.ratePromptShows < 3) {
                Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                try {
                    activity.startActivity(goToMarket);
                    activity.editor = activity.prefs.edit();
                    // Once storeVisits reaches 1, this branch is never taken again here or on
                    // later launches.
                    activity.editor.putLong("automobile", 1+activity.prefs.getLong("automobile", 0));
                    activity.editor.apply();
                    activity.storeVisits = activity.storeVisits + 1;
                } catch (ActivityNotFoundException e) {
                    activity.finish();
                }
            } else if ((activity.sessionSets + activity.sessionDownloads) % 2 == 0 && activity.config.symptoms.toLowerCase().equals("both") || activity.config.symptoms.toLowerCase().equals("publisher")) {
                // The developer id comes from the "object" preference, the same value held in
                // config.talents.
                Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=" + activity.prefs.getString("object", null));
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

                try {
                    activity.startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    activity.finish();
                }
            } else {
                // Any other case continues into WallpaperActivity.
                activity.startActivity(new Intent(activity, WallpaperActivity.class));
            }
            // Every branch ends by closing this screen, including after a store page or
            // WallpaperActivity has been started.
            activity.finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumeCount = resumeCount + 1;
        // The first resume follows creation, so while adWaitMillis is 0 the next return finishes
        // the screen.
        if (adWaitMillis == 0) {

            if (resumeCount > 1) {
                finish();
            }
        } else if (resumeCount > 2) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes every result on to AdManager unchanged.
        AdManager.onActivityResult(requestCode, resultCode, data);
    }
}
