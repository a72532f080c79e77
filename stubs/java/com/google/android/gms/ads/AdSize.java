// Stand-in for the AdMob ad size: only the 320x50 banner.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    final int width, height;

    private AdSize(int width, int height) { this.width = width; this.height = height; }
}
