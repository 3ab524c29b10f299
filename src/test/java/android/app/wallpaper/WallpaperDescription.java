// Robolectric 4.18.1's ShadowWallpaperManager names this SDK 36 class, which SDK 35 lacks; with it
// on the test class path the shadow loads on SDK 35. Nothing creates one.
package android.app.wallpaper;

public final class WallpaperDescription
{
}
