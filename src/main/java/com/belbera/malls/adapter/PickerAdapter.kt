/*
 * Shows a list of strings as single-text picker rows. setItemList copies the strings in, and each
 * bound row shows its string. Taps on a row go to the shared listener passed in, while the row's
 * position is kept as the text view's tag.
 */
package com.belbera.malls.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belbera.malls.R

class PickerAdapter(
    val context: Context,
    val onClickListener: View.OnClickListener
): RecyclerView.Adapter<PickerAdapter.PickerViewHolder>() {

    private val itemList: MutableList<String> = mutableListOf()

    fun setItemList(newItemList: List<String>) {
        itemList.clear()
        itemList.addAll(newItemList)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PickerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_picker_item, parent, false)

        return PickerViewHolder(view)
    }

    override fun getItemCount(): Int = itemList.size

    override fun onBindViewHolder(holder: PickerViewHolder, position: Int) {
        val item = itemList[position]

        // Set on every bind, so a recycled holder simply gets the same listener again.
        holder.itemView.setOnClickListener(onClickListener)

        holder.itemTextView.text = item
        // The tag is the Int index into itemList. It sits on the text view rather than on
        // itemView, which is the view the listener is attached to.
        holder.itemTextView.tag = position
    }

    class PickerViewHolder(rootView: View): RecyclerView.ViewHolder(rootView) {
        val itemTextView: TextView = rootView.findViewById(R.id.pickerItemTextView)
    }
}
