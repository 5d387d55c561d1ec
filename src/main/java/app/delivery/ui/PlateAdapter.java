/*
 * Shows plates as data-binding rows, each with the plate text and a checked view that shows
 * whether the plate was scanned. View holders come from one static factory on the holder class.
 * The factory inflates the binding without attaching it to the parent, which leaves attachment to
 * the RecyclerView.
 */
package app.delivery.ui;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.PlateItemBinding;

import com.lanbezo.tracklib.data.Plate;

import java.util.List;

public final class PlateAdapter extends RecyclerView.Adapter {
    private final List plates;

    public static final class PlateViewHolder extends RecyclerView.ViewHolder {
        /**
         * Shared factory; its private constructor makes this field the only instance.
         */
        public static final PlateViewHolderFactory factory = new PlateViewHolderFactory();
        private final PlateItemBinding binding;

        public static final class PlateViewHolderFactory {
            private PlateViewHolderFactory() {
            }

            public final PlateViewHolder from(ViewGroup parent) {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                PlateItemBinding binding = PlateItemBinding.inflate(inflater, parent, false);

                return new PlateViewHolder(binding);
            }
        }

        public PlateViewHolder(PlateItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final PlateItemBinding getBinding() {
            return this.binding;
        }
    }

    public PlateAdapter(List plateList) {
        super();
        this.plates = plateList;
    }

    public void bindPlate(PlateViewHolder holder, int position) {
        Plate plate = (Plate) this.plates.get(position);

        TextView textView = holder.getBinding().plateText;
        Resources res = holder.getBinding().getRoot().getResources();
        // The plate value is the only format argument passed to the string resource.
        textView.setText(res.getString(2131886502, new Object[]{plate.plate}));
        // Set on every bind, so a recycled row never keeps the previous plate's scanned state.
        holder.getBinding().scannedView.setChecked(plate.scanned);
    }

    @Override
    public PlateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return PlateViewHolder.factory.from(parent);
    }

    @Override
    public int getItemCount() {
        return this.plates.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindPlate((PlateViewHolder)holder, position);
    }
}
