// Stand-in for the StartApp ad base class.
package com.startapp.android.publish.adsCommon;

public abstract class Ad {}
