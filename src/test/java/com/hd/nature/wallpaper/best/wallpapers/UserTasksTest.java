/*
 * Runs each thing a user does with the app, starting from a launch like the launcher's through
 * Host, and checks what the user would see and what the app stores: the thumbnails and preview,
 * setting and downloading a wallpaper, the settings that follow the remote node, the prompt screen
 * (dhwani) and the ads it and browsing show. Ads are driven by hand: each test receives the
 * AdLoadingActivity result itself, and shows are counted from the log lines the InterstitialAd
 * classes write.
 */
package com.hd.nature.wallpaper.best.wallpapers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;
import android.widget.Gallery;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/** One test for each task a user does with the app, each started as the launcher starts it. */
@RunWith(RobolectricTestRunner.class)
public class UserTasksTest {
    @Test
    public void browseShowsTheThumbnailsAndPreviewsTheNewestSelection() throws Exception {
        WallpaperActivity activity = Host.launch(false, null).get();
        Gallery gallery = activity.findViewById(R.id.lingerie);
        // The gallery holds four bundled thumbnails, and the preview first shows position 0.
        assertEquals(4, gallery.getCount());
        assertEquals(Host.FOREST, Host.preview(activity, Host.FOREST));

        // Selecting 1 starts a loader, and selecting 2 straight away must cancel it, so the older
        // decode cannot replace the newer preview.
        activity.onItemSelected(gallery, null, 1, 1);
        AsyncTask<?, ?, ?> older = ReflectionHelpers.getField(activity, "wallpaperLoader");
        activity.onItemSelected(gallery, null, 2, 2);
        assertTrue(older.isCancelled());
        assertEquals(Host.MEADOW, Host.preview(activity, Host.MEADOW));
    }

    @Test
    public void setWallpaperMakesTheSelectionTheDeviceWallpaper() {
        WallpaperActivity activity = Host.launch(false, null).get();
        // The set button (sucks) applies the selected image, position 0. It then stores the
        // message under "premium", counts under "newbie" and "economics", returns RESULT_OK and
        // opens the prompt.
        activity.findViewById(R.id.sucks).performClick();

        assertEquals(Host.FOREST, shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM).getPixel(1, 1));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        SharedPreferences prefs = Host.prefs();
        assertEquals("Your wallpaper is set successfully.", prefs.getString("premium", null));
        assertEquals(1, prefs.getLong("newbie", 0));
        assertEquals(1, prefs.getLong("economics", 0));
        assertEquals(dhwani.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void downloadCopiesTheSelectionAndEntersItInTheMediaStore() throws Exception {
        WallpaperActivity activity = Host.launch(false, null).get();
        activity.findViewById(R.id.shimano).performClick();

        // The download button (shimano) copies the raw bytes of R.drawable.forest into
        // Download/Wallpapers/forest.jpg byte for byte and inserts a MediaStore row whose _data is
        // that path.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Wallpapers/forest.jpg");
        byte[] bundled = activity.getResources().openRawResource(R.drawable.forest).readAllBytes();
        assertArrayEquals(bundled, Files.readAllBytes(saved.toPath()));
        ContentValues entry = shadowOf(activity.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals(saved.getAbsolutePath(), entry.getAsString("_data"));
        assertEquals("Your wallpaper is downloaded at Download//Wallpapers.", Host.prefs().getString("premium", null));
        assertEquals(1, Host.prefs().getLong("korn", 0));
        assertEquals(dhwani.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A file holds the folder's name, so the copy fails: no download is recorded or announced.
        saved.delete();
        saved.getParentFile().delete();
        saved.getParentFile().createNewFile();
        activity.findViewById(R.id.shimano).performClick();
        // The download count stays at 1 and no prompt opens.
        assertEquals(1, Host.prefs().getLong("korn", 0));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void settingsUploadTheDefaultsOnceThenFollowTheRemoteNode() {
        // With Play services and nothing stored, the launch uploads its defaults (admob, beam 10,
        // resumes "1000,2000") and stores their as 10.
        Host.launch(true, null);
        assertEquals(10, Host.prefs().getLong("their", 0));
        RemoteConfig uploaded = Host.stored();
        assertEquals("admob", uploaded.oriented);
        assertEquals(10, uploaded.beam);
        assertEquals("1000,2000", uploaded.resumes);

        // A stored node then overrides the local settings field by field, as the preferences below
        // show, and its ad is loaded.
        Host.launch(true, Host.node("facebook", "placement", 3, 4, "AD", "publisher"));
        SharedPreferences prefs = Host.prefs();
        assertEquals("facebook", prefs.getString("kilometres", null));
        assertEquals("placement", prefs.getString("hicks", null));
        assertEquals(3, prefs.getLong("offline", 0));
        assertEquals(5, prefs.getLong("their", 0));
        assertEquals(4, prefs.getLong("exchanged", 0));
        assertEquals("publisher", prefs.getString("raghupati", null));
        assertTrue(AdManager.isAdLoaded());

        // A node without an ad id leaves none, and the launch, resumes and the prompt go on.
        WallpaperActivity noId = Host.launch(true, Host.node("admob", null, 3, 4, "AD", "both")).pause().resume().get();
        assertNull(Host.prefs().getString("hicks", null));
        noId.findViewById(R.id.sucks).performClick();
        assertTrue(Host.prompt(noId).get().findViewById(R.id.stills).isShown());
    }

    @Test
    public void promptShowsTheMessageAndItsStoreButtonOpensTheStore() {
        WallpaperActivity activity = Host.launch(false, null).get();
        activity.findViewById(R.id.sucks).performClick();
        dhwani prompt = Host.prompt(activity).get();

        // The prompt shows the message that the set action stored under "premium".
        assertEquals("Your wallpaper is set successfully.", ((TextView) prompt.findViewById(R.id.springs)).getText().toString());
        assertEquals(0xffffc107, Host.pixel(prompt.findViewById(R.id.rate_5star_img)));
        prompt.findViewById(R.id.cambridge).performClick();
        Intent store = shadowOf(prompt).getNextStartedActivity();
        // The store button opens the app's Play listing by package name, records the visit under
        // "automobile" and finishes the prompt.
        assertEquals("http://play.google.com/store/apps/details?id=" + activity.getPackageName(), store.getDataString());
        assertEquals(1, Host.prefs().getLong("automobile", 0));
        assertTrue(prompt.isFinishing());
    }

    @Test
    public void promptAdButtonWaitsThenShowsTheInterstitial() {
        WallpaperActivity activity = Host.launch(true, Host.node("admob", "unit", 2, 2, "AD", "both")).get();
        activity.findViewById(R.id.sucks).performClick();
        dhwani prompt = Host.prompt(activity).get();
        prompt.findViewById(R.id.stills).performClick();

        ShadowActivity.IntentForResult wait = shadowOf(prompt).getNextStartedActivityForResult();
        // For the AdMob node the ad button starts a 2000 ms wait.
        assertEquals(2000, wait.intent.getLongExtra("appraisals", 0));
        ActivityController<AdLoadingActivity> loading = Robolectric.buildActivity(AdLoadingActivity.class, wait.intent).setup();
        assertEquals(0, Host.shown("AdMob"));
        // Moving the clock on by 2000 ms finishes the wait screen with RESULT_OK; before the
        // prompt receives that result, nothing is shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertTrue(loading.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(loading.get()).getResultCode());

        shadowOf(prompt).receiveResult(wait.intent, Activity.RESULT_OK, shadowOf(loading.get()).getResultIntent());
        // Passing RESULT_OK to the prompt shows one AdMob ad, and a new one is loaded.
        assertEquals(1, Host.shown("AdMob"));
        assertTrue(AdManager.isAdLoaded());
    }

    @Test
    public void browsingShowsAnAdEveryTheirThumbnailsAfterTheFirstWait() {
        WallpaperActivity activity = Host.launch(true, Host.node("facebook", "placement", 1, 2, "AD", "both")).get();
        assertTrue(AdManager.isAdLoaded());
        // The launch loads the Facebook ad but starts no wait.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        // Five binds, the node's their value, bring the first browsing ad, behind a 1000 ms wait.
        Host.browse(activity, 5);
        ShadowActivity.IntentForResult wait = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AdLoadingActivity.class.getName(), wait.intent.getComponent().getClassName());
        assertEquals(1000, wait.intent.getLongExtra("appraisals", 0));
        // A RESULT_OK with an empty intent is enough to show the ad, which is logged under
        // AudienceNetwork.
        shadowOf(activity).receiveResult(wait.intent, Activity.RESULT_OK, new Intent());
        assertEquals(1, Host.shown("AudienceNetwork"));
    }
}
