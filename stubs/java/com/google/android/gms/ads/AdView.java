// Stand-in for the AdMob banner view: a non-empty unit id shows a placeholder later, else no fill.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private AdSize size = AdSize.BANNER;
    private String unitId;
    private AdListener listener;

    public AdView(Context context) { super(context); }
    public void setAdSize(AdSize size) { this.size = size; }
    public void setAdUnitId(String unitId) { this.unitId = unitId; }
    public void setAdListener(AdListener listener) { this.listener = listener; }

    public void loadAd(AdRequest request) {
        // A null or empty unit id ends in onAdFailedToLoad in this stub. AdMob's AdView throws
        // IllegalStateException from loadAd when the unit id or size was never set.
        final boolean fill = unitId != null && !unitId.isEmpty();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override public void run() {
                if (fill) {
                    TextView ad = new TextView(getContext());
                    ad.setText("Ad");
                    ad.setGravity(Gravity.CENTER);
                    ad.setBackgroundColor(0xFFFFC107);
                    ad.setTextColor(0xFF212121);
                    float dp = getResources().getDisplayMetrics().density;
                    removeAllViews();
                    addView(ad, new LayoutParams(Math.round(size.width * dp), Math.round(size.height * dp),
                            Gravity.CENTER));
                }
                if (listener == null) return;
                if (fill) listener.onAdLoaded(); else listener.onAdFailedToLoad(3);
            }
        });
    }
}
