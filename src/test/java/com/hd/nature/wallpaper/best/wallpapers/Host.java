/*
 * Gives the tests one way to put a node at the remote path, install or omit the Play services
 * package, launch WallpaperActivity from a launcher intent, and read back preferences, the stored
 * remote value, preview pixels and show counts. launch writes the node before the activity is
 * built, so the launch reads that node. Every helper that waits pumps the main looper, because
 * callbacks and posted work run only when it idles. Robolectric resets this state between tests,
 * but within one test it builds up across launches.
 */
package com.hd.nature.wallpaper.best.wallpapers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.Gallery;
import android.widget.ImageView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** What the tests share: the device, the remote node and the launch, as the host gives them. */
final class Host {
    /**
     * The colours the tests expect at pixel (1,1): FOREST for position 0's preview and the
     * wallpaper that is set, MEADOW after position 2 is selected.
     */
    static final int FOREST = 0xff2f7d32;
    static final int MEADOW = 0xfff9a825;

    private Host() {
    }

    /** A remote node that keeps "offline" (mounts 100) and turns reward ads on or off by it. */
    static RemoteConfig node(String type, String id, long offline, long exchanged, String mode, String publisher) {
        RemoteConfig node = new RemoteConfig();
        node.oriented = type;
        node.sayam = id;
        // At 100 the launch's roll always keeps the ad settings; RulesTest sets 0 to show that
        // they are then cleared.
        node.mounts = 100;
        // The tests read collision, beam, bidders and symptoms back from the preferences as
        // offline, their, exchanged and raghupati, and oriented and sayam as kilometres and hicks.
        node.collision = offline;
        // their is 5, so browse(activity, 5) is enough to reach one browsing ad.
        node.beam = 5;
        node.bidders = exchanged;
        node.attending = 1;
        node.chiranjeev = mode;
        node.symptoms = publisher;
        // Ends up as the id in the developer page link that the store button opens.
        node.talents = "Dev";
        node.resumes = "1000,2000";
        return node;
    }

    static DatabaseReference remote() {
        return FirebaseDatabase.getInstance().getReference("VC" + RuntimeEnvironment.getApplication().getString(R.string.genital));
    }

    /** Play services is installed when playServices is set; the store then holds node (null: nothing). */
    static ActivityController<WallpaperActivity> launch(boolean playServices, RemoteConfig node) {
        // Runs before the activity exists, so the launch reads this node; with null nothing is
        // stored, and a launch with Play services then uploads its defaults.
        remote().setValue(node);
        if (playServices) {
            PackageInfo gms = new PackageInfo();
            gms.packageName = "com.google.android.gms";
            // GoogleApiAvailability answers SUCCESS only while this package is installed. Nothing
            // uninstalls it, so a later launch(false, ...) in the same test still finds it.
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(gms);
        }
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ActivityController<WallpaperActivity> controller = Robolectric.buildActivity(WallpaperActivity.class, launcher).setup();
        // Runs the work the launch posted to the main looper before the caller inspects the
        // activity.
        idle();
        return controller;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(RuntimeEnvironment.getApplication().getString(R.string.genital), 0);
    }

    static RemoteConfig stored() {
        // A one-slot array lets the anonymous listener hand its value out; the slot stays null if
        // the callback never runs or nothing is stored.
        final RemoteConfig[] value = new RemoteConfig[1];
        remote().addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                value[0] = dataSnapshot.getValue(RemoteConfig.class);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        // Lets a callback posted to the main looper fill the slot before it is read.
        idle();
        return value[0];
    }

    /** Waits for the preview to show the colour, and returns what it shows. */
    static int preview(Activity activity, int colour) throws InterruptedException {
        ImageView view = activity.findViewById(R.id.weekday);
        int shown = 0;
        // Polls up to 200 times, 10 ms apart (about two seconds), because the preview comes from a
        // background decode. The return value is the last pixel seen, or 0 while no drawable is
        // set, so on a timeout the caller's assertion shows what was shown instead.
        for (int i = 0; i < 200 && shown != colour; i++) {
            Thread.sleep(10);
            idle();
            shown = view.getDrawable() == null ? 0 : pixel(view);
        }
        return shown;
    }

    static int pixel(ImageView view) {
        // Samples pixel (1,1); a drawable that is not a BitmapDrawable throws ClassCastException.
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(1, 1);
    }

    static int shown(String network) {
        // Both InterstitialAd classes log one line per show, under AdMob or AudienceNetwork, so
        // this is the number of ads shown so far.
        return ShadowLog.getLogsForTag(network).size();
    }

    /** Binds thumbnails as the gallery does while the user scrolls. */
    static void browse(WallpaperActivity activity, int binds) {
        Gallery gallery = activity.findViewById(R.id.lingerie);
        for (int i = 0; i < binds; i++) {
            // i % count wraps the positions, so 15 binds over 4 thumbnails visit 0, 1, 2, 3, 0 and
            // so on; an empty gallery would throw ArithmeticException.
            gallery.getAdapter().getView(i % gallery.getCount(), null, gallery);
        }
    }

    /** The prompt screen that the activity opened. */
    static ActivityController<dhwani> prompt(Activity opener) {
        // Takes the next started intent, so call it right after the click that opened the prompt,
        // or an earlier pending intent is used instead.
        return Robolectric.buildActivity(dhwani.class, shadowOf(opener).getNextStartedActivity()).setup();
    }
}
