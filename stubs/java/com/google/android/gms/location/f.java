// Stand-in for the Play services location settings request.
package com.google.android.gms.location;

public final class f {
    public static class a {
        public a a(LocationRequest request) { return this; }
        public a a(boolean alwaysShow) { return this; }
        public f a() { return new f(); }
    }
}
