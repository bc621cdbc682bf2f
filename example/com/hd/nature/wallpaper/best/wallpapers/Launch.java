/*
 * Starts WallpaperActivity from a launcher intent under Robolectric and prints what its screen
 * shows: the gallery's thumbnail count, the selected position, the preview's size and the two
 * buttons' labels. The preview is waited for by polling and idling the main looper, because it is
 * set only after a background decode posts back.
 */
package com.hd.nature.wallpaper.best.wallpapers;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: the host's part. Launches WallpaperActivity as a launcher would, under Robolectric,
 * and prints what its screen shows. Run it with: mvn test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void launch() throws InterruptedException {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // setup() takes the activity through create, start and resume, so the gallery, preview and
        // buttons exist when they are looked up below.
        WallpaperActivity activity = Robolectric.buildActivity(WallpaperActivity.class, intent).setup().get();
        Gallery gallery = activity.findViewById(R.id.lingerie);
        ImageView preview = activity.findViewById(R.id.weekday);
        // The preview is decoded off the main thread and shown from the main looper.
        for (int i = 0; i < 100 && preview.getDrawable() == null; i++) {
            Thread.sleep(50);
            // Idling runs the main-thread work that sets the drawable; the loop gives up after 100
            // rounds of 50 ms, about five seconds, and then prints none.
            shadowOf(Looper.getMainLooper()).idle();
        }
        Drawable shown = preview.getDrawable();
        System.out.println("Thumbnails: " + gallery.getCount());
        System.out.println("Selected: " + gallery.getSelectedItemPosition());
        System.out.println("Preview: " + (shown == null ? "none"
                : shown.getIntrinsicWidth() + "x" + shown.getIntrinsicHeight()));
        System.out.println("Buttons: " + ((Button) activity.findViewById(R.id.sucks)).getText()
                + ", " + ((Button) activity.findViewById(R.id.shimano)).getText());
    }
}
