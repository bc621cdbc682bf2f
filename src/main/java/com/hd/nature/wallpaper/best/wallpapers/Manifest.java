/*
 * Holds the app's package-scoped permission name as a compile-time constant.
 */
package com.hd.nature.wallpaper.best.wallpapers;

public final class Manifest {
    public final static class permission {
        public static final String C2D_MESSAGE = "com.hd.nature.wallpaper.best.wallpapers.permission.C2D_MESSAGE";
    }
}
