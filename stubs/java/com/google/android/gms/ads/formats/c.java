// Stand-in for the AdMob native ad options, with its builder.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.l;

public final class c {
    private final l videoOptions;

    private c(l videoOptions) { this.videoOptions = videoOptions; }

    public static class a {
        private l videoOptions;
        public a a(l videoOptions) { this.videoOptions = videoOptions; return this; }
        public c a() { return new c(videoOptions); }
    }
}
