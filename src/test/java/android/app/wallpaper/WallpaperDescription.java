// Host fix, not app code: Robolectric 4.18.1's wallpaper shadow names this Android 16 class, which
// the SDK 35 jar lacks. This stand-in has only the member that shadow calls.
package android.app.wallpaper;

import android.graphics.Rect;
import android.util.SparseArray;

public final class WallpaperDescription {
    /**
     * Returns a new empty array on every call, so its caller always finds no crop hints.
     */
    public SparseArray<Rect> getCropHints() {
        return new SparseArray<>();
    }
}
