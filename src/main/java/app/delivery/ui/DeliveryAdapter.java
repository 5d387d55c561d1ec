/*
 * Shows deliveries in a RecyclerView, one row each with an icon, display text, an optional note, a
 * quantity and a selection checkbox. The adapter holds the caller's list and selected-id set by
 * reference. Checking a row adds or removes the delivery id in that same set, which getSelected
 * returns. Row clicks and selection changes go to an optional SelectionListener that is read when
 * the event happens, so it can be set after rows are bound. selectionMode affects checkbox
 * visibility only when a row is bound.
 */
package app.delivery.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbezo.jumppod.R;
import com.lanbezo.tracklib.data.Delivery;

import java.util.List;
import java.util.Set;

public class DeliveryAdapter extends RecyclerView.Adapter {
    private final List deliveries;
    private SelectionListener listener;
    /**
     * Ids of the selected deliveries; shared with the caller and changed in place by the checkbox
     * handler.
     */
    private Set selected;
    private boolean selectionMode;

    public interface SelectionListener {
        void onDeliveryClick(Delivery delivery);

        void onSelectionChanged(Delivery delivery, Set selected);
    }


    public class DeliveryViewHolder extends RecyclerView.ViewHolder {
        final TextView displayView;
        final TextView noteView;
        final ImageView iconView;
        final TextView qtyView;
        final CheckBox checkBox;
        final View rowView;

        public DeliveryViewHolder(View view) {
            super(view);
            this.rowView = view;
            this.iconView = view.findViewById(R.id.listicon);
            this.displayView = view.findViewById(R.id.invoiceIdText);
            this.noteView = view.findViewById(R.id.invoiceIdNotes);
            this.qtyView = view.findViewById(R.id.packageCountText);
            this.checkBox = view.findViewById(R.id.cbxDeliverySelected);
        }

        /**
         * A completed row shows only line_count in the complete colour. Otherwise the qty_of
         * string receives the number of lines with completed plate scans and line_count, for
         * example 3 and 5, in the incomplete colour.
         */
        private void bindQty(Delivery delivery, boolean completed) {
            if (completed) {
                this.qtyView.setText(String.valueOf(delivery.line_count));
                this.qtyView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.delivery_complete));
                return;
            }
            this.qtyView.setText(itemView.getContext().getString(R.string.qty_of, delivery.numberLinesPlatesScanCompleted(), delivery.line_count));
            this.qtyView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.delivery_incomplete));
        }

        public void bind(Delivery delivery) {
            this.iconView.setImageResource(delivery.type.getIcon());
            this.displayView.setText(delivery.display);
            this.displayView.setTextColor(ContextCompat.getColor(this.itemView.getContext(), delivery.type.getColor()));
            this.noteView.setText(delivery.note);
            // A null note hides its view.
            this.noteView.setVisibility(delivery.note == null ? View.GONE : View.VISIBLE);
            // Deliveries without plates always count as complete, so they show the plain line
            // count.
            if (delivery.hasPlates) {
                bindQty(delivery, delivery.isLinesPlatesScanCompleted());
            } else {
                bindQty(delivery, true);
            }
            // A new click listener on each bind replaces the one left from the row's previous
            // delivery.
            this.rowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (DeliveryAdapter.this.listener != null) {
                        DeliveryAdapter.this.listener.onDeliveryClick(delivery);
                    }
                }
            });
            this.checkBox.setVisibility(!DeliveryAdapter.this.selectionMode ? View.GONE : View.VISIBLE);
            // Removing the old listener before setChecked stops a recycled row from firing its
            // previous delivery's handler, which would change the selected set while the state is
            // being restored.
            this.checkBox.setOnCheckedChangeListener(null);
            // The checkbox reflects whether this delivery's id is in the selected set, so a
            // selection survives row recycling.
            this.checkBox.setChecked(DeliveryAdapter.this.selected.contains(delivery.id));
            this.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    if (isChecked) {
                        DeliveryAdapter.this.selected.add(delivery.id);
                    } else {
                        DeliveryAdapter.this.selected.remove(delivery.id);
                    }
                    if (DeliveryAdapter.this.listener != null && DeliveryAdapter.this.selected.size() < 2) {
                        DeliveryAdapter.this.listener.onSelectionChanged(delivery, DeliveryAdapter.this.selected);
                    }
                }
            });
        }
    }

    public DeliveryAdapter(List deliveries, Set selected) {
        this.deliveries = deliveries;
        this.selected = selected;
    }

    public List getDeliveries() {
        return this.deliveries;
    }

    public Set getSelected() {
        return this.selected;
    }

    public void bindDelivery(DeliveryViewHolder deliveryViewHolder, int position) {
        deliveryViewHolder.bind((Delivery) this.deliveries.get(position));
    }

    @Override
    public DeliveryViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new DeliveryViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.delivery_item, viewGroup, false));
    }

    public void setListener(SelectionListener selectionListener) {
        this.listener = selectionListener;
    }

    /**
     * Doesn't notify the adapter; rows already on screen keep their checkbox visibility until they
     * are bound again.
     */
    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
    }

    @Override
    public int getItemCount() {
        return this.deliveries.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindDelivery((DeliveryViewHolder) holder, position);
    }
}
