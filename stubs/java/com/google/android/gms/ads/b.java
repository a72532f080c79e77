// Stand-in for the AdMob native ad loader: a non-empty unit id delivers one placeholder ad later.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.formats.j;

public final class b {
    private final a builder;

    private b(a builder) { this.builder = builder; }

    public void a(c request) {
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

    private static final class PlaceholderAd extends j {
        public String a() { return "Ad"; }
        public String c() { return "Placeholder ad"; }
        public j.b d() {
            return new j.b() {
                public Drawable a() { return new ColorDrawable(0xFFFFC107); }
            };
        }
        public String e() { return "Open"; }
        public String f() { return null; }
        public Double g() { return null; }
        public String h() { return null; }
        public String i() { return null; }
        public void k() {}
    }

    public static class a {
        private final String unitId;
        private j.a loadedListener;
        private com.google.android.gms.ads.a listener;

        public a(Context context, String adUnitId) { unitId = adUnitId; }
        public a a(j.a loadedListener) { this.loadedListener = loadedListener; return this; }
        public a a(com.google.android.gms.ads.formats.c options) { return this; }
        public a a(com.google.android.gms.ads.a listener) { this.listener = listener; return this; }
        public b a() { return new b(this); }
    }
}
