// Stand-in for the AdMob ad request under its short name, with its builder.
package com.google.android.gms.ads;

public class c extends AdRequest {
    public static class a {
        public c a() { return new c(); }
    }
}
