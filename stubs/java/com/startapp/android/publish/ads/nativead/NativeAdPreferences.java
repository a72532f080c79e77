// Stand-in for the StartApp native ad preferences.
package com.startapp.android.publish.ads.nativead;

public class NativeAdPreferences {
    int adsNumber = 1;
    NativeAdBitmapSize imageSize = NativeAdBitmapSize.SIZE150X150;

    public NativeAdPreferences setAdsNumber(int adsNumber) { this.adsNumber = adsNumber; return this; }
    public NativeAdPreferences setAutoBitmapDownload(boolean auto) { return this; }
    public NativeAdPreferences setImageSize(NativeAdBitmapSize size) { imageSize = size; return this; }

    public enum NativeAdBitmapSize {
        SIZE150X150(150);

        final int pixels;

        NativeAdBitmapSize(int pixels) { this.pixels = pixels; }
    }
}
