// Stand-in for a Play services API key: just a name.
package com.google.android.gms.common.api;

public final class a {
    final String name;

    public a(String name) { this.name = name; }
}
