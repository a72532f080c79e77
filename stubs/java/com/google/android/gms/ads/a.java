// Stand-in for the AdMob ad listener under its short name.
package com.google.android.gms.ads;

public abstract class a extends AdListener {}
