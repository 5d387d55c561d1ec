/*
 * Configures an ItemTouchHelper for vertical dragging with no swipe directions, and forwards each
 * move or removal to an ItemActionListener. Long-press dragging is turned off, so a drag begins
 * only when code calls startDrag on the helper.
 */
package app.delivery.ui;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class StopItemTouchCallback extends ItemTouchHelper.SimpleCallback {
    private StopItemTouchCallback.ItemActionListener listener;

    public StopItemTouchCallback(StopItemTouchCallback.ItemActionListener listener) {
        // drag up and down, no swipe directions
        super(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        this.listener = listener;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Returning true tells the helper that the move was applied, so it keeps tracking the
        // dragged row at its new position.
        this.listener.onItemMoved(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        this.listener.remove(viewHolder.getAdapterPosition());
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // With long-press turned off, dragging starts only through an explicit startDrag call,
        // such as one from a drag handle.
        return false;
    }

    public interface ItemActionListener {
        void onItemMoved(int fromPosition, int toPosition);

        void remove(int position);
    }
}
