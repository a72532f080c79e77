/*
 * Adapter over a fixed list of place categories that can be narrowed by a case-insensitive
 * substring match on the name. The full list is never touched; each finished filter swaps in a new
 * list of matches. Binding, counting and taps all read the shown list, so a tap reports the type
 * of the row actually on screen. Matching runs off the main thread, and the results are published
 * on it.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The place categories, narrowed by the typed text. A tap reports the tapped row's type.
 */
public class PlaceSearchAdapter extends RecyclerView.Adapter<TextRowHolder> implements Filterable {

    public interface PlaceClickListener {
        void click(int position, String type);
    }

    private final ArrayList<PlaceModel> allPlaces;
    /**
     * Starts as the same list object as allPlaces, and each filter result replaces it rather than
     * editing it.
     */
    private ArrayList<PlaceModel> shownPlaces;
    private PlaceClickListener listener;

    public PlaceSearchAdapter(Context context, ArrayList<PlaceModel> places) {
        this.allPlaces = places;
        this.shownPlaces = places;
    }

    public void setClickListener(PlaceClickListener listener) {
        this.listener = listener;
    }

    @Override
    public TextRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TextRowHolder(parent, new TextRowHolder.RowClickListener() {
            @Override
            public void onRowClick(int position) {
                if (listener != null) {
                    listener.click(position, shownPlaces.get(position).getType());
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(TextRowHolder holder, int position) {
        holder.text.setText(shownPlaces.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return shownPlaces.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Blank or space-only text becomes an empty string, which every name contains, so
                // the full list comes back.
                String typed = constraint.toString().trim().toLowerCase(Locale.ROOT);
                ArrayList<PlaceModel> matches = new ArrayList<>();
                for (PlaceModel place : allPlaces) {
                    // Both sides are lower-cased with the root locale, so typing "ATM" matches a
                    // name such as "Atm Booth" regardless of the device language.
                    if (place.getName().toLowerCase(Locale.ROOT).contains(typed)) {
                        matches.add(place);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = matches;
                results.count = matches.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Replacing the reference and then notifying makes the count and positions agree
                // with the new list before any row rebinds.
                shownPlaces = (ArrayList<PlaceModel>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
