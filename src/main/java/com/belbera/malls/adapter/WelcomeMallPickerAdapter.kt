/*
 * Lists malls in a picker, showing each mall's logo image or, when it has no logo, its localized
 * name. Callers fill the list through addMalls and clear it through removeAll, and neither method
 * notifies the RecyclerView.
 */
package com.belbera.malls.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belbera.malls.R
import com.belbera.malls.model.Mall
import com.belbera.malls.tool.extension.localizationName
import com.belbera.malls.util.Utility

class WelcomeMallPickerAdapter(private val context: Context): RecyclerView.Adapter<WelcomeMallPickerAdapter.PickerViewHolder>() {

    class PickerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val mallImageView: ImageView = itemView.findViewById(R.id.mallImageView)
        val mallTextView: TextView = itemView.findViewById(R.id.mallTextView)
    }

    private val malls = mutableListOf<Mall>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PickerViewHolder {

        val view = LayoutInflater.from(context).inflate(R.layout.welcome_mall_list_mall, parent, false)
        return PickerViewHolder(view)
    }

    override fun onBindViewHolder(holder: PickerViewHolder, position: Int) {

        // Resets the holder to a hidden name and a grey placeholder first, because a recycled
        // holder may still carry the previous mall's text or image.
        holder.mallTextView.visibility = View.GONE
        holder.mallTextView.text = null
        holder.mallImageView.setImageResource(R.drawable.rect_solid_grey_alpha)

        val logoUrl = malls[position].logo

        // A null or empty logo goes to the else branch, which shows the name and leaves the
        // placeholder in the image view. Otherwise Utility.glideSetImage loads the logo URL.
        if (logoUrl != null && logoUrl.isNotEmpty()) {
            Utility.glideSetImage(context, holder.mallImageView, malls[position].logo)
        } else {
            holder.mallTextView.visibility = View.VISIBLE
            holder.mallTextView.text = malls[position].localizationName
        }
    }

    override fun getItemCount(): Int {
        return malls.size
    }

    fun addMalls(newMalls: List<Mall>) {
        // Appends after the earlier entries and keeps any duplicates.
        malls.addAll(newMalls)
    }

    fun removeAll() {
        malls.clear()
    }
}
