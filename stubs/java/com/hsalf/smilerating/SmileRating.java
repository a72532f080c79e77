// Stand-in for the SmileRating widget: a 5-step rating bar reporting smileys 0..4.
package com.hsalf.smilerating;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

public class SmileRating extends RatingBar {
    public static final int TERRIBLE = 0;
    public static final int BAD = 1;
    public static final int OKAY = 2;
    public static final int GOOD = 3;
    public static final int GREAT = 4;
    private OnSmileySelectionListener listener;
    private int lastSmiley = -1;

    public SmileRating(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumStars(5);
        setStepSize(1f);
        setOnRatingBarChangeListener(new OnRatingBarChangeListener() {
            @Override public void onRatingChanged(RatingBar bar, float rating, boolean fromUser) {
                int stars = Math.round(rating);
                if (stars < 1) return;
                boolean reselected = stars - 1 == lastSmiley;
                lastSmiley = stars - 1;
                if (listener != null) listener.onSmileySelected(lastSmiley, reselected);
            }
        });
    }

    public void setOnSmileySelectionListener(OnSmileySelectionListener listener) { this.listener = listener; }

    public interface OnSmileySelectionListener {
        void onSmileySelected(int smiley, boolean reselected);
    }
}
