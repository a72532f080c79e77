/*
 * Adds a fixed bottom gap, sized in density-independent pixels, under every row of a list.
 */
package com.valvovik.livemobilenumber.phonecall.findnumber.locationtracker.mobile_view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves a small gap under every row of a list.
 */
public class PlacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    public PlacesItemDecoration(Context context) {
        // Four dp is converted to pixels once; at a density of 2.625 that gives 10.5, which rounds
        // to 11 px.
        spacing = Math.round(4 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom offset is set, so a gap falls between rows and also after the last row.
        outRect.set(0, 0, 0, spacing);
    }
}
