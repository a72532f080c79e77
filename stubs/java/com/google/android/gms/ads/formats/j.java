// Stand-in for the AdMob unified native ad (short-named asset getters).
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public abstract class j {
    public abstract String a();
    public abstract String c();
    public abstract b d();
    public abstract String e();
    public abstract String f();
    public abstract Double g();
    public abstract String h();
    public abstract String i();
    public abstract void k();

    public abstract static class b {
        public abstract Drawable a();
    }

    public interface a {
        void onUnifiedNativeAdLoaded(j ad);
    }
}
