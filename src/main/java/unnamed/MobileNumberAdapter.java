/*
 * Adapter that shows each stored number in a text row and forwards row taps, as positions, to an
 * optional listener. It keeps the caller's own ArrayList rather than a copy, so changes to that
 * list show only after the caller notifies the adapter.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The searched numbers. A tap reports the tapped row's position.
 */
public class MobileNumberAdapter extends RecyclerView.Adapter<TextRowHolder> {

    public interface MobileNumberClickListener {
        void click(int position);
    }

    private final ArrayList<MobileNumber> numbers;
    private MobileNumberClickListener listener;

    public MobileNumberAdapter(Context context, ArrayList<MobileNumber> numbers) {
        this.numbers = numbers;
    }

    public void setClickListener(MobileNumberClickListener listener) {
        this.listener = listener;
    }

    @Override
    public TextRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TextRowHolder(parent, new TextRowHolder.RowClickListener() {
            @Override
            public void onRowClick(int position) {
                // The listener is read at tap time, so one set after the rows were created still
                // receives taps; with none set, taps are ignored.
                if (listener != null) {
                    listener.click(position);
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(TextRowHolder holder, int position) {
        holder.text.setText(numbers.get(position).getMobilenumber());
    }

    @Override
    public int getItemCount() {
        return numbers.size();
    }
}
