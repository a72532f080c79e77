// Stand-in for a Play services API key: just a name.
package com.google.android.gms.common.api;

public final class Api {
    final String name;

    public Api(String name) { this.name = name; }
}
