// Stand-in for the StartApp SDK entry point: remembers the app id.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public final class StartAppSDK {
    private static String appId;

    public static void init(Context context, String appId, boolean returnAds) { StartAppSDK.appId = appId; }
    public static String getAppId() { return appId; }
}
