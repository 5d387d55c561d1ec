/*
 * Lists reason strings as checkable rows. The checked list gives the initial state of the reason
 * at the same position, and the listener hears each toggle. In tinted mode, rows get one
 * check-mark tint and no click handler from this adapter. Otherwise they get another tint, and a
 * click toggles the check mark and reports the reason and its new state.
 */
package app.delivery.ui;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ReasonItemBinding;

import java.util.List;

public final class ReasonAdapter extends RecyclerView.Adapter {
    /**
     * Read by position alongside reasons, so it needs at least as many entries; the adapter never
     * writes to it.
     */
    private final List checked;
    private final ReasonListener listener;
    private final List reasons;
    private final boolean tinted;

    public static final class ReasonViewHolder extends RecyclerView.ViewHolder {
        public static final ViewHolderFactory factory = new ViewHolderFactory();
        private final ReasonItemBinding binding;

        public static final class ViewHolderFactory {
            private ViewHolderFactory() {
            }

            public final ReasonViewHolder from(ViewGroup viewGroup) {
                ReasonItemBinding binding = ReasonItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
                return new ReasonViewHolder(binding);
            }
        }

        public ReasonViewHolder(ReasonItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final ReasonItemBinding getBinding() {
            return this.binding;
        }
    }

    public static interface ReasonListener {
        void onReasonChecked(String reason, boolean isChecked);
    }

    /**
     * Flips the view's own check state, then reports it. The checked list is not updated here, so
     * a later rebind shows the stored value. The listener has no null check, so it must be set
     * whenever clicks are possible.
     */
    private static final void onItemClick(ReasonViewHolder reasonViewHolder, ReasonAdapter reasonAdapter, String reason, View view) {
        boolean isChecked = !reasonViewHolder.getBinding().reasonView.isChecked();
        reasonViewHolder.getBinding().reasonView.setChecked(isChecked);
        reasonAdapter.listener.onReasonChecked(reason, isChecked);
    }

    public ReasonAdapter(List listReasons, List listChecked, boolean tinted, ReasonListener reasonListener) {
        super();
        this.reasons = listReasons;
        this.checked = listChecked;
        this.tinted = tinted;
        this.listener = reasonListener;
    }

    public void bindReason(ReasonViewHolder reasonViewHolder, int position) {
        String reason = (String) this.reasons.get(position);
        ReasonItemBinding binding = reasonViewHolder.getBinding();
        binding.reasonView.setText(reason);
        binding.reasonView.setChecked(((Boolean) this.checked.get(position)).booleanValue());
        // Returns before a click listener is attached, so this bind gives the row no toggle
        // handler of its own.
        if (this.tinted) {
            binding.reasonView.setCheckMarkTintList(ColorStateList.valueOf(binding.getRoot().getContext().getColor(2131034170)));
            return;
        }
        binding.reasonView.setCheckMarkTintList(ColorStateList.valueOf(binding.getRoot().getContext().getColor(2131034171)));
        binding.reasonView.setOnClickListener(view -> onItemClick(reasonViewHolder, this, reason, view));
    }

    @Override
    public ReasonViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return ReasonViewHolder.factory.from(viewGroup);
    }

    @Override
    public int getItemCount() {
        return this.reasons.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindReason((ReasonViewHolder) holder, position);
    }
}
