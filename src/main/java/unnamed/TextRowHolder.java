/*
 * Inflates the shared single-text row layout and turns taps into adapter positions for whichever
 * adapter created the holder. Both adapters in the package build their rows with it, and each
 * decides what a position means.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valvovik.livemobilenumber.phonecall.findnumber.locationtracker.R;

/**
 * A list row showing one text. A tap reports the row's position.
 */
class TextRowHolder extends RecyclerView.ViewHolder {

    interface RowClickListener {
        void onRowClick(int position);
    }

    final TextView text;

    TextRowHolder(ViewGroup parent, final RowClickListener listener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_item, parent, false));
        text = itemView.findViewById(R.id.row_text);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = getAdapterPosition();
                // A row that is being removed or is not yet laid out has no position, so such taps
                // are dropped rather than reported as -1.
                if (position != RecyclerView.NO_POSITION) {
                    listener.onRowClick(position);
                }
            }
        });
    }
}
