/*
 * Shows stops as clickable rows that hold the name, address and delivery count, plus the resolved
 * window time when a stop has a window id. When the prompt has ERROR style, a stop that is not
 * ordered counts as not selectable: its indicator is shown and its texts are styled as not
 * selectable. A tap on a row passes that row's stop, after any window resolution, to the
 * OnStopClickListener. Row holders come from a single static factory that inflates
 * StopItemBinding.
 */
package app.delivery.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import collections.CollectionUtils;

import com.lanbezo.tracklib.data.Prompt;
import com.lanbezo.tracklib.data.Stop;
import com.lanbezo.tracklib.data.WindowTime;
import com.lanbezo.ui.StopActivity;

import databinding.StopItemBinding;

import java.util.Iterator;
import java.util.List;

import schedule.WindowTimeResolver;

import app.prirator.LocationUtils;

public final class StopAdapter extends RecyclerView.Adapter {
    private final List stops;
    private final Prompt prompt;
    private final OnStopClickListener listener;

    public StopAdapter(List stopList, Prompt prompt, OnStopClickListener listener) {
        this.stops = stopList;
        this.prompt = prompt;
        this.listener = listener;
    }

    private final boolean isSelectable(Stop stop) {
        Prompt prompt = this.prompt;
        // A stop is selectable when there is no prompt, when the style is not ERROR (an enum
        // compareTo gives 0 only for the same constant), or when the stop is ordered; for example,
        // an ERROR prompt and an unordered stop give false.
        return prompt == null || prompt._style.compareTo(Prompt.Style.ERROR) != 0 || stop.isOrdered();
    }

    private static final void onItemClick(StopAdapter adapter, Stop stop, View view) {
        adapter.listener.onStopSelected(stop);
    }

    private final void setIndicatorHidden(StopItemBinding binding, boolean hidden) {
        binding.indicatorView.setVisibility(hidden ? 8 : 0);
    }

    public void bindStop(StopViewHolder holder, int position) {
        Stop stop = (Stop) stops.get(position);
        boolean isSelectable = this.isSelectable(stop);
        // The indicator is hidden for selectable stops, so it appears only on stops that are not
        // selectable.
        this.setIndicatorHidden(holder.getBinding(), isSelectable);
        TextView nameText = holder.getBinding().nameTextView;
        String name = stop.name;
        // A null name or address is shown as an empty string, so a recycled row never keeps an old
        // row's text.
        nameText.setText(name != null ? name : "");
        TextView addressText = holder.getBinding().addressTextView;
        String address = stop.address;
        addressText.setText(address != null ? address : "");
        // Both text views get the same styling from the selectability flag.
        Iterator iterator = CollectionUtils.listOf(new TextView[]{holder.getBinding().nameTextView, holder.getBinding().addressTextView}).iterator();
        while (iterator.hasNext()) {
            TextView text = (TextView)iterator.next();
            LocationUtils.styleText(text, isSelectable);
        }
        // The count is converted to a string before it is shown as text.
        holder.getBinding().deliveryCountTextView.setText(String.valueOf(stop.delivery_count));
        if (stop.getWindow_id() != null) {
            // The resolved stop replaces the local one, so both the window rendering and the click
            // listener below use it.
            Stop obtained = WindowTimeResolver.obtainWindowTime(holder.getBinding().getRoot().getContext(), stop);
            stop = obtained;
            StopActivity.Companion renderer = StopActivity.Companion;
            Context context = holder.getBinding().getRoot().getContext();
            List<WindowTime> windowTimes = stop.getWindowTimeList();
            String windowDisplay = stop.getWindowDisplay();
            TextView windowTextView = holder.getBinding().windowTextView;
            ImageView errorIconImageView = holder.getBinding().errorIconImageView;
            renderer.bindWindowTime(context, windowTimes, windowDisplay, windowTextView, errorIconImageView);
        } else {
            // Without a window id, both the window text and the error icon are hidden.
            holder.getBinding().windowTextView.setVisibility(8);
            holder.getBinding().errorIconImageView.setVisibility(8);
        }
        // A separate variable holds the stop because stop is reassigned above and a lambda can
        // only capture an effectively final local.
        Stop clickedStop = stop;
        // The listener is set on every row, including rows styled as not selectable.
        holder.getBinding().itemContainer.setOnClickListener((v) -> onItemClick(this, clickedStop, v));
    }

    @Override
    public StopAdapter.StopViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return StopViewHolder.factory.create(parent);
    }

    @Override
    public int getItemCount() {
        return this.stops.size();
    }

    public interface OnStopClickListener {
        void onStopSelected(Stop stop);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindStop((StopViewHolder)holder, position);
    }

    public static final class StopViewHolder extends RecyclerView.ViewHolder {
        /**
         * One shared factory, created once in the static initializer below.
         */
        public static final StopViewHolder.Factory factory;
        private final StopItemBinding binding;

        public StopViewHolder(StopItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final StopItemBinding getBinding() {
            return this.binding;
        }

        static {
            factory = new StopViewHolder.Factory();
        }

        public static final class Factory {
            /**
             * The constructor is private, so the static field is the only instance.
             */
            private Factory() {
            }

            public StopAdapter.StopViewHolder create(ViewGroup parent) {
                StopItemBinding binding = StopItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new StopAdapter.StopViewHolder(binding);
            }
        }
    }
}
