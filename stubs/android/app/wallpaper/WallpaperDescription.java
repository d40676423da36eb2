/*
 * Stand-in, on the test class path only: an empty copy of an SDK 36 class that Robolectric
 * 4.18.1's ShadowWallpaperManager names, so that it loads on SDK 35.
 */
package android.app.wallpaper;

public final class WallpaperDescription {
}
