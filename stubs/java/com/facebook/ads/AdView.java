// Stand-in for the Facebook banner view: a non-empty placement id shows a placeholder later.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private final String placementId;
    private final AdSize size;

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        this.placementId = placementId;
        this.size = size;
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * No network request is made here. The Facebook SDK's loadAd fetches an ad from its servers
     * and reports the result to an ad listener.
     */
    public void loadAd() {
        if (placementId == null || placementId.isEmpty()) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override public void run() {
                TextView ad = new TextView(getContext());
                ad.setText("Ad");
                ad.setGravity(Gravity.CENTER);
                ad.setBackgroundColor(0xFFFFC107);
                ad.setTextColor(0xFF212121);
                removeAllViews();
                addView(ad, new LayoutParams(LayoutParams.MATCH_PARENT,
                        Math.round(size.height * getResources().getDisplayMetrics().density)));
            }
        });
    }
}
