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

/**
 * Prompt screen whose image, buttons and click outcomes depend on counters persisted in shared
 * preferences.
 */
public class dhwani extends Activity {

    long cables;
    long parole;
    private InterstitialAd calculator;
    Button finite;
    Button tiki;
    String stones;
    long test;
    long liked;
    long titles;
    long stylesheet;
    String mrna;
    long becker;
    long alto;
    long kara;

    SharedPreferences aqueous;
    SharedPreferences.Editor sarthak;

    RemoteConfig k;
    public Activity c;
    long laughed;
    long someshwar;
    long miguel;
    long resigned;

    @Override
    protected void onCreate(Bundle e) {
        super.onCreate(e);
        // Counts resumes since creation; onResume finishes the activity once this passes its
        // limit.
        kara = 0;
        k = new RemoteConfig();
        // Missing long keys read as 0 and missing string keys as null; a missing ad id reads as "".
        aqueous = getSharedPreferences(getString(R.string.genital), 0);
        k.oriented = aqueous.getString("kilometres", null);
        k.sayam = aqueous.getString("hicks", "");
        k.mounts = (aqueous.getLong("paddy", 0));
        k.collision = (aqueous.getLong("offline", 0));
        k.beam = (aqueous.getLong("their", 0));
        k.bidders = (aqueous.getLong("exchanged", 0));
        k.attending = (aqueous.getLong("fixture", 0));
        k.chiranjeev = aqueous.getString("louise", null);
        k.symptoms = aqueous.getString("raghupati", null);
        k.talents = aqueous.getString("object", null);
        laughed = (aqueous.getLong("cleaning", 0));
        someshwar = (aqueous.getLong("kedar", 0));
        miguel = (aqueous.getLong("spell", 0));
        parole = (aqueous.getLong("dakshesh", 0));
        liked = (aqueous.getLong("newbie", 0));
        cables = (aqueous.getLong("korn", 0));
        titles = (aqueous.getLong("economics", 0));
        stylesheet = (aqueous.getLong("telephones", 0));
        resigned = (aqueous.getLong("asitashit", 0));
        becker = (aqueous.getLong("automobile", 0));
        alto = (aqueous.getLong("anbumadi", 0));
        setContentView(R.layout.accelerate);
        finite = (Button) findViewById(R.id.cambridge);
        tiki = (Button) findViewById(R.id.stills);
        finite.setOnClickListener(new StoreClickListener(this));
        tiki.setOnClickListener(new RatePromptClickListener(this));
        ImageView image = (ImageView) findViewById(R.id.rate_5star_img);
        Button btnBack = (Button) findViewById(R.id.initiating);
        btnBack.setVisibility(View.GONE);
        btnBack.setOnClickListener(new BackClickListener(this));
        // Same gate as StoreClickListener: laughed plus someshwar is zero, becker below 1 and alto
        // below 3.
        if (laughed + someshwar == 0 && becker < 1 && alto < 3) {
            image.setImageResource(R.drawable.interact);
            // && binds tighter than ||, so titles + stylesheet over 10 with liked + cables over 1
            // is enough on its own.
            if ((k.collision == 0 || k.sayam.equals("")) && (liked > k.attending) && k.chiranjeev.equals("RATE") || (titles + stylesheet > 10 && liked + cables > 1)) {
                Button btnStore = (Button) findViewById(R.id.stills);
                btnStore.setVisibility(View.GONE);
                Button btnRate = (Button) findViewById(R.id.cambridge);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) btnRate.getLayoutParams();
                // 0 clears the right alignment and -1 (RelativeLayout.TRUE) centres the remaining
                // button.
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                btnRate.setLayoutParams(layoutParams);
                btnBack.setVisibility(View.VISIBLE);
                sarthak = aqueous.edit();
                // Preference and field are both raised, so the alto > 0 test below already counts
                // this showing.
                sarthak.putLong("anbumadi", aqueous.getLong("anbumadi", 0) + 1);
                sarthak.apply();
                alto = alto + 1;
            }
        } else {

            image.setImageResource(R.drawable.waco);
        }
        TextView text = (TextView) findViewById(R.id.springs);
        text.setText(aqueous.getString("premium", null));
        // Close to RatePromptClickListener's gate, but this one checks bidders is nonzero where
        // the click compares exchanged with kedar.
        if (!k.sayam.equals("") && k.bidders != 0 && ((k.collision == 0 && (liked > k.attending) && k.chiranjeev.equals("AD")) || (k.collision > 0) || (alto > 0))) {
            AdManager.setAdType(k.oriented);
            AdManager.loadAd(k.sayam, this);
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

        AdManager.destroyAd();

        super.onDestroy();
    }

    class RatePromptClickListener implements View.OnClickListener {
        final dhwani activity;

        RatePromptClickListener(dhwani activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            SharedPreferences shpref = activity.aqueous;
            // Every accepted click raises kedar, so exchanged caps accepted clicks; with exchanged
            // at 2, a third click finishes.
            if (shpref.getLong("exchanged", 0) > shpref.getLong("kedar", 0) && ((activity.k.collision == 0 && (activity.liked > activity.k.attending) && activity.k.chiranjeev.equals("AD")) || (shpref.getLong("offline", 0) > 0) || (activity.alto > 0))) {
                if (AdManager.getClickCount(activity) < 3 && shpref.getLong("automobile", 0) < 1) {
                    if (AdManager.isAdLoaded() && AdManager.getClickCount(activity) < 3) {
                        activity.sarthak = activity.aqueous.edit();
                        // Fields change along with preferences so this activity's later checks see
                        // the new counts without rereading.
                        activity.sarthak.putLong("kedar", 1+shpref.getLong("kedar", 0));
                        activity.sarthak.putLong("dakshesh", 1+shpref.getLong("dakshesh", 0));
                        activity.sarthak.apply();
                        activity.someshwar++;
                        activity.parole++;
                        // blades holds comma-separated fields and the second is read as a long;
                        // "x,30" gives 30.
                        String s = shpref.getString("blades", "");
                        String[] str = s.split(",");
                        // A nonzero test raises onResume's limit, allowing one extra return before
                        // finishing.
                        test = Long.parseLong(str[1]);
                        AdManager.showWithClicks(test);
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
            if (activity.laughed + activity.someshwar == 0 && activity.becker < 1 && activity.alto < 3) {
                Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // The store opens in its own task and is kept out of history.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                try {
                    activity.startActivity(goToMarket);
                    activity.sarthak = activity.aqueous.edit();
                    // Once becker reaches 1, this branch is never taken again here or on later
                    // launches.
                    activity.sarthak.putLong("automobile", 1+activity.aqueous.getLong("automobile", 0));
                    activity.sarthak.apply();
                    activity.becker = activity.becker + 1;
                } catch (ActivityNotFoundException e) {
                    activity.finish();
                }
            } else if ((activity.liked + activity.cables) % 2 == 0 && activity.k.symptoms.toLowerCase().equals("both") || activity.k.symptoms.toLowerCase().equals("publisher")) {
                Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=" + activity.aqueous.getString("object", null));
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

                try {
                    activity.startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    activity.finish();
                }
            } else {
                activity.startActivity(new Intent(activity, WallpaperActivity.class));
            }
            // Runs on every branch, including after the catch has already finished.
            activity.finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        kara = kara + 1;
        // The first resume follows creation, so while test is 0 the next return finishes the
        // screen.
        if (test == 0) {

            if (kara > 1) {
                finish();
            }
        } else if (kara > 2) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go only to this handler; super is not called.
        AdManager.onActivityResult(requestCode, resultCode, data);
    }
}
