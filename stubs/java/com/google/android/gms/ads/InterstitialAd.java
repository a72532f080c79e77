// Stand-in for the AdMob interstitial: loads later if the unit id is set; show opens and closes at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {
    private String unitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {}
    public void setAdUnitId(String unitId) { this.unitId = unitId; }
    public void setAdListener(AdListener listener) { this.listener = listener; }
    public boolean isLoaded() { return loaded; }

    public void loadAd(AdRequest request) {
        final boolean fill = unitId != null && !unitId.isEmpty();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override public void run() {
                if (fill) loaded = true;
                if (listener == null) return;
                if (fill) listener.onAdLoaded(); else listener.onAdFailedToLoad(3);
            }
        });
    }

    public void show() {
        if (!loaded) return;
        loaded = false;
        // Both callbacks run at once inside show here. In AdMob, onAdClosed comes only after the
        // user dismisses the full-screen ad.
        if (listener != null) { listener.onAdOpened(); listener.onAdClosed(); }
    }
}
