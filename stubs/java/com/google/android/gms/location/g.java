// Stand-in for the Play services location settings result.
package com.google.android.gms.location;

import com.google.android.gms.common.api.Status;

public final class g {
    private final Status status;

    g(Status status) { this.status = status; }
    public Status a() { return status; }
}
