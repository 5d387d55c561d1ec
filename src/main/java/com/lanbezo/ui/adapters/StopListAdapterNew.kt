/*
 * Binds a fixed list of stops into RecyclerView rows. A row is marked abnormal when the shared
 * prompt has ERROR style and the stop isn't ordered. Each bind fills in name, address and count,
 * tints the text by that flag, and resolves window times through the repository before showing
 * them. A tap on a row's container is passed to the listener with the stop as it was resolved
 * during that bind.
 */
package com.lanbezo.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanbezo.android.util.Util
import com.lanbezo.jumppod.databinding.StopItemBinding
import com.lanbezo.tracklib.data.Prompt
import com.lanbezo.tracklib.data.Stop
import com.lanbezo.tracklib.repository.StopRepository
import com.lanbezo.ui.StopActivity

class StopListAdapterNew(private val stopList: List<Stop>,
                         private val status: Prompt?,
                         private val listener: StopListListener
) : RecyclerView.Adapter<StopListAdapterNew.StopListViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StopListViewHolder = StopListViewHolder.create(parent)

    override fun onBindViewHolder(holder: StopListViewHolder, position: Int) {
        // This is a var because a stop with a window id is replaced by the repository's copy, and
        // the click handler captures that replaced value.
        var stop = stopList[position]

        val normal = isNormal(stop)

        updateStopStatusVisibility(holder.binding, normal)

        // Null names and addresses are shown as blank, so a recycled row never keeps the previous
        // stop's text.
        holder.binding.companyNameText.text = stop.name ?: ""
        holder.binding.address.text = stop.address ?: ""

        for (textView in listOf(holder.binding.companyNameText, holder.binding.address)) {
            Util.changeTextViewColorDependingOnOrder(textView, normal)
        }

        holder.binding.countText.text = stop.delivery_count.toString()
        if (stop.window_id != null) {
            stop = StopRepository.obtainWindowTime(holder.binding.root.context, stop)
            StopActivity.evaluateWindowTimeList(holder.binding.root.context, stop.windowTimeList,
                    stop.windowDisplay, holder.binding.windowTextView, holder.binding.errorIconImageView)
        } else {
            // These views are hidden here because a recycled holder may still be showing another
            // stop's window views.
            holder.binding.windowTextView.visibility = View.GONE
            holder.binding.errorIconImageView.visibility = View.GONE
        }
        holder.binding.container.setOnClickListener {
            listener.onStopTap(stop)
        }
    }

    override fun getItemCount(): Int = stopList.size

    /**
     * With no prompt the row is normal; with a prompt, only ERROR style combined with an unordered
     * stop gives false.
     */
    private fun isNormal(stop: Stop) =
            status?.let { it._style.compareTo(Prompt.Style.ERROR) != 0 || stop.isOrdered() } ?: true

    private fun updateStopStatusVisibility(binding: StopItemBinding, normal: Boolean) {
        binding.stopStatus.visibility = if (normal) View.GONE else View.VISIBLE
    }

    interface StopListListener {
        fun onStopTap(stop: Stop)
    }

    class StopListViewHolder(val binding: StopItemBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun create(parent: ViewGroup): StopListViewHolder {
                val binding = StopItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return StopListViewHolder(binding)
            }
        }
    }

}
