// Stand-in for the StartApp interstitial: opens and closes at once, so only a log line.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

public final class StartAppAd {
    public static void showAd(Context context) { Log.d("StartAppAd", "interstitial shown and closed"); }
}
