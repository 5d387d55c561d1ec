/*
 * Shows an editable list of stops in a RecyclerView, where the user reorders rows by dragging a
 * handle on each row. Moves and removals reported through the ItemActionListener callbacks change
 * the backing list in place and then notify the adapter so the rows animate. Each row shows the
 * name and address, and stops that have a window id get their window time resolved and rendered
 * with an error icon. A drag starts from a touch listener on the handle, which calls the
 * ItemTouchHelper given to setTouchHelper, so that helper must be set before a handle is touched.
 */
package app.delivery.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbezo.tracklib.data.Stop;
import com.lanbezo.ui.StopActivity;

import java.util.Collections;
import java.util.List;

import schedule.WindowTimeResolver;

import app.prirator.LocationUtils;

/**
 * A view adapter for a list of stops to be displayed in a recycler view.
 */
public class EditableStopAdapter extends RecyclerView.Adapter implements StopItemTouchCallback.ItemActionListener {
    /**
     * The constructor stores the caller's list itself, so the swaps and removals made here change
     * that list too.
     */
    private final List items;
    private Context context;
    /**
     * Stays null until setTouchHelper is called; the drag handle's touch listener calls startDrag
     * on it without a check.
     */
    private ItemTouchHelper touchHelper;

    public void bindItem(ItemViewHolder viewHolder, int position) {
        Stop stop = (Stop)this.items.get(position);
        // The stop icon is always hidden in this editable list, whatever the stop holds.
        this.setHidden(viewHolder.stopIcon, true);
        viewHolder.nameText.setText(stop.name);
        LocationUtils.styleText(viewHolder.nameText, true);
        viewHolder.addressText.setText(stop.address);
        LocationUtils.styleText(viewHolder.addressText, true);
        if (stop.getWindow_id() != null) {
            // The local stop is replaced by the resolved stop, so the window display read below
            // comes from the resolved value.
            stop = WindowTimeResolver.obtainWindowTime(this.context, stop);
            StopActivity.Companion.bindWindowTime(this.context, stop.getWindowTimeList(), stop.getWindowDisplay(), viewHolder.windowText, viewHolder.errorIcon);
        } else {
            viewHolder.windowText.setVisibility(8);
            viewHolder.errorIcon.setVisibility(8);
        }

        // Runs after either branch and overrides the visibility set above: the window text is GONE
        // (8) when the display string is null or empty, and VISIBLE (0) otherwise.
        viewHolder.windowText.setVisibility(TextUtils.isEmpty(stop.getWindowDisplay()) ? 8 : 0);
        viewHolder.windowText.setText(stop.getWindowDisplay());
        // Holders are recycled, so the handle's listener is installed again on every bind.
        viewHolder.setupDragHandle();
    }

    private void setHidden(View view, boolean hidden) {
        // 8 and 0 are View.GONE and View.VISIBLE, so a hidden view also takes up no space in the
        // layout.
        view.setVisibility(hidden ? 8 : 0);
    }

    @Override
    public EditableStopAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the row without attaching it to the parent, because the RecyclerView attaches
        // rows itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(2131427508, parent, false);
        return new EditableStopAdapter.ItemViewHolder(view);
    }

    public EditableStopAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }


    public void setTouchHelper(ItemTouchHelper helper) {
        this.touchHelper = helper;
    }

    @Override
    public void onItemMoved(int fromPosition, int toPosition) {
        // Swaps only the two positions, for example a move from 0 to 1 on [A, B, C] gives [B, A,
        // C], and the notification keeps the shown order in step with the list.
        Collections.swap(this.items, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void remove(int position) {
        // The int argument selects List.remove by index, not removal of an equal element.
        this.items.remove(position);
        this.notifyItemRemoved(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindItem((ItemViewHolder)holder, position);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public final View root;
        public final ImageView stopIcon;
        public final TextView nameText;
        public final TextView addressText;
        public final TextView windowText;
        public final ImageView errorIcon;
        public final ImageView dragHandle;

        public ItemViewHolder(View view) {
            super(view);
            this.root = view;
            this.stopIcon = (ImageView) view.findViewById(R.id.icon_image_view);
            this.nameText = (TextView) view.findViewById(R.id.title_text_view);
            this.addressText = (TextView) view.findViewById(R.id.description_text_view);
            this.windowText = (TextView)view.findViewById(R.id.window_text_view);
            this.errorIcon = (ImageView)view.findViewById(R.id.info_icon_image_view);
            this.dragHandle = (ImageView) view.findViewById(R.id.drag_handle_image_view);
        }

        public void setupDragHandle() {

            this.dragHandle.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Only the first touch-down on the handle starts the drag, and returning false
                    // leaves the event for other handling.
                    if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                        EditableStopAdapter.getTouchHelper(EditableStopAdapter.this).startDrag(ItemViewHolder.this);
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Static accessor that the holder's touch listener uses to reach the adapter's touch helper.
     */
    static ItemTouchHelper getTouchHelper(EditableStopAdapter adapter) {
        return adapter.touchHelper;
    }
}
