// Stand-in for the AdMob video options, with its builder.
package com.google.android.gms.ads;

public final class l {
    private final boolean startMuted;

    private l(boolean startMuted) { this.startMuted = startMuted; }

    public static class a {
        private boolean startMuted = true;
        public a a(boolean startMuted) { this.startMuted = startMuted; return this; }
        public l a() { return new l(startMuted); }
    }
}
