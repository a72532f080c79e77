// Stand-in for the Play services connection result: carries nothing.
package com.google.android.gms.common;

public class ConnectionResult {}
