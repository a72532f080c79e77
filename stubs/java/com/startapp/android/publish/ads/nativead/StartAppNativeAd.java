// Stand-in for the StartApp native ad: placeholder ads arrive later if an app id was set.
package com.startapp.android.publish.ads.nativead;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;
import java.util.ArrayList;

public class StartAppNativeAd extends Ad {
    private final Context context; // only stored: built during the activity's field initialisation
    private final ArrayList<NativeAdDetails> ads = new ArrayList<>();

    public StartAppNativeAd(Context context) { this.context = context; }

    public ArrayList<NativeAdDetails> getNativeAds() { return ads; }

    public boolean loadAd(final NativeAdPreferences prefs, final AdEventListener listener) {
        String appId = StartAppSDK.getAppId();
        final boolean fill = appId != null && !appId.isEmpty();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override public void run() {
                ads.clear();
                for (int i = 0; fill && i < prefs.adsNumber; i++) ads.add(new NativeAdDetails(prefs.imageSize.pixels));
                if (listener == null) return;
                if (fill) listener.onReceiveAd(StartAppNativeAd.this);
                else listener.onFailedToReceiveAd(StartAppNativeAd.this);
            }
        });
        return true;
    }
}
