// Stand-in for one StartApp native ad: title "Ad" and a solid image.
package com.startapp.android.publish.ads.nativead;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

public class NativeAdDetails {
    private final int size;

    NativeAdDetails(int size) { this.size = size; }

    public String getTitle() { return "Ad"; }

    public Bitmap getImageBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFFFFC107);
        return bitmap;
    }

    public void sendImpression(Context context) { Log.d("NativeAdDetails", "impression"); }
    public void sendClick(Context context) { Log.d("NativeAdDetails", "click"); }
}
