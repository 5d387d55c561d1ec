/*
 * Shows ReasonItem entries as checked text rows. The item id is used as the row's text resource,
 * the check mark mirrors isEnabled, and a row click passes the item to the listener given at
 * construction.
 */
package app.delivery.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbezo.jumppod.R;
import com.lanbezo.ui.SupportActivity;

import java.util.List;

public class SupportListAdapter extends RecyclerView.Adapter {
    private final SupportActivity.PermissionSelectListener callback;
    private List items;


    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public final CheckedTextView checkView;
        public final View rowView;

        public ItemViewHolder(View view) {
            super(view);
            this.rowView = view;
            this.checkView = view.findViewById(R.id.permissionListItem);
        }

        public void bind(ReasonItem reasonItem, SupportActivity.PermissionSelectListener permissionSelectListener) {
            // Set on itemView, the same view as rowView, and replaced on each bind so a recycled
            // row reports its current item.
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    permissionSelectListener.onItemSelected(reasonItem);
                }
            });
        }
    }

    public SupportListAdapter(List items, SupportActivity.PermissionSelectListener permissionSelectListener) {
        this.items = items;
        this.callback = permissionSelectListener;
    }

    public void bindItem(ItemViewHolder itemViewHolder, int position) {
        // setText with an int treats the value as a string resource id, so each id must name a
        // string resource.
        itemViewHolder.checkView.setText(((ReasonItem) this.items.get(position)).getId());
        // Shows the cached enabled flag, which changes only after updateEnabled runs and the row
        // is bound again.
        itemViewHolder.checkView.setChecked(((ReasonItem) this.items.get(position)).isEnabled());
        itemViewHolder.bind((ReasonItem) this.items.get(position), this.callback);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.permission_list, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ItemViewHolder) holder, position);
    }
}
