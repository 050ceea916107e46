package android.app.wallpaper;

/**
 * An empty class under the name of an SDK 36 class: Robolectric 4.18.1's ShadowWallpaperManager
 * names it in a signature, and on SDK 35 WallpaperManager cannot load without it (Robolectric
 * issue 11520; Gradle builds get it from the compile SDK on the test class path).
 */
public final class WallpaperDescription {
}
