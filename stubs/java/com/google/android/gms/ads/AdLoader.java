// Stand-in for the AdMob native ad loader: a non-empty unit id delivers one placeholder ad later.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public final class AdLoader {
    private final Builder builder;

    private AdLoader(Builder builder) { this.builder = builder; }

    /**
     * The request is ignored and nothing is fetched, whereas AdMob's AdLoader requests the ad over
     * the network.
     */
    public void loadAd(AdRequest request) {
        final String id = builder.unitId;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override public void run() {
                if (id == null || id.isEmpty()) {
                    if (builder.listener != null) builder.listener.onAdFailedToLoad(3);
                } else if (builder.loadedListener != null) {
                    builder.loadedListener.onUnifiedNativeAdLoaded(new PlaceholderAd());
                }
            }
        });
    }

    private static final class PlaceholderAd extends UnifiedNativeAd {
        public String getHeadline() { return "Ad"; }
        public String getBody() { return "Placeholder ad"; }
        public UnifiedNativeAd.Image getIcon() {
            return new UnifiedNativeAd.Image() {
                public Drawable getDrawable() { return new ColorDrawable(0xFFFFC107); }
            };
        }
        public String getCallToAction() { return "Open"; }
        public String getAdvertiser() { return null; }
        public Double getStarRating() { return null; }
        public String getStore() { return null; }
        public String getPrice() { return null; }
        public void destroy() {}
    }

    public static class Builder {
        private final String unitId;
        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener loadedListener;
        private AdListener listener;

        public Builder(Context context, String adUnitId) { unitId = adUnitId; }
        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener loadedListener) { this.loadedListener = loadedListener; return this; }
        /**
         * The options are dropped here, while AdMob applies them to the native ads it loads.
         */
        public Builder withNativeAdOptions(NativeAdOptions options) { return this; }
        public Builder withAdListener(AdListener listener) { this.listener = listener; return this; }
        public AdLoader build() { return new AdLoader(this); }
    }
}
