package android.app.wallpaper;

/** Test-only: the API 36 class that Robolectric 4.18.1's ShadowWallpaperManager names, absent from SDK 35. */
public final class WallpaperDescription {
}
