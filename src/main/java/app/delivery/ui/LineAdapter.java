/*
 * Lists the lines of one delivery in a RecyclerView. Each row shows the name, an optional product
 * number and description, the accepted quantity and, when the delivery allows it, the loaded
 * quantity. Completed lines take their colour from the delivery's type, and incomplete lines use a
 * fixed colour. Row clicks go to an optional LineListener that is read at click time. The delivery
 * passed to the constructor decides both the type colour and whether loaded quantities appear.
 */
package app.delivery.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbezo.jumppod.R;
import com.lanbezo.tracklib.data.Delivery;
import com.lanbezo.tracklib.data.DeliveryType;
import com.lanbezo.tracklib.data.Line;

import java.util.List;

public class LineAdapter extends RecyclerView.Adapter {
    /**
     * Used for colour lookups; strings are resolved from the row's own context.
     */
    private Context context;
    private Delivery delivery;
    /**
     * Backing list, read by position; its size is the item count.
     */
    private List lines;
    private LineListener listener;

    public interface LineListener {
        void onLineClick(Line line);
    }


    public class LineViewHolder extends RecyclerView.ViewHolder {
        public final View rowView;
        public final ImageView iconView;
        public final TextView nameView;
        public final TextView productView;
        public final TextView descView;
        public final TextView qtyView;
        public final TextView totalView;

        public LineViewHolder(View view) {
            super(view);
            this.rowView = view;
            this.iconView = view.findViewById(R.id.imgLoaded);
            this.nameView = view.findViewById(R.id.productName);
            this.productView = view.findViewById(R.id.productSKU);
            this.descView = view.findViewById(R.id.descriptionText);
            this.qtyView = view.findViewById(R.id.txtQtyLoaded);
            this.totalView = view.findViewById(R.id.acceptedQtyText);
        }

        /**
         * A completed line shows the accepted quantity alone. Otherwise the qty_of string receives
         * the accepted and target quantities, for example 4 and 10.
         */
        private void bindQty(boolean completed, Line line, DeliveryType deliveryType) {
            if (completed) {
                this.totalView.setText(String.valueOf(line._qty_accept));
                this.totalView.setTextColor(ContextCompat.getColor(LineAdapter.this.context, deliveryType.getColor()));
            } else {
                this.totalView.setText(itemView.getContext().getString(R.string.qty_of, line._qty_accept, line._qty_target));
                this.totalView.setTextColor(ContextCompat.getColor(LineAdapter.this.context, R.color.line_incomplete));
            }
        }

        public void bind(Line line, DeliveryType deliveryType) {
            this.nameView.setText(line._name);
            // Completion comes from the line itself, not from the delivery.
            bindQty(line.isScanCompleted(), line, deliveryType);
            // When loaded quantity cannot be shown, the container view is hidden; otherwise it is
            // shown again, since rows are recycled.
            if (LineAdapter.this.delivery.canShowQtyLoaded(line)) {
                this.qtyView.setText(String.valueOf(line._qty_loaded));
                // The loaded container is looked up on every bind because the holder keeps no
                // field for it.
                this.rowView.findViewById(R.id.lyLoaded).setVisibility(View.VISIBLE);
            } else {
                this.rowView.findViewById(R.id.lyLoaded).setVisibility(View.GONE);
            }
            String productNo = line._product_no;
            // The product number is hidden when it is absent or equal to the name, so the same
            // text isn't shown twice.
            this.productView.setVisibility((productNo == null || productNo.equals(line._name)) ? View.GONE : View.VISIBLE);
            this.productView.setText(line._product_no);
            // A null description hides its view.
            this.descView.setVisibility(line._desc != null ? View.VISIBLE : View.GONE);
            this.descView.setText(line._desc);
            // Replaced on each bind, so a recycled row reports its current line.
            this.rowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (LineAdapter.this.listener != null) {
                        LineAdapter.this.listener.onLineClick(line);
                    }
                }
            });
        }
    }

    public LineAdapter(Context context, List lines, Delivery delivery) {
        this.context = context;
        this.lines = lines;
        this.delivery = delivery;
    }

    public void bindLine(LineViewHolder lineViewHolder, int position) {
        // Every line is drawn with the delivery's type, so all completed rows share one colour.
        lineViewHolder.bind((Line) this.lines.get(position), this.delivery.type);
    }

    @Override
    public LineViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new LineViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.line_item, viewGroup, false));
    }

    public void setListener(LineListener lineListener) {
        this.listener = lineListener;
    }

    @Override
    public int getItemCount() {
        return this.lines.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindLine((LineViewHolder) holder, position);
    }
}
