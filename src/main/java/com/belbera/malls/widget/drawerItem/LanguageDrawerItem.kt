/*
 * Draws a drawer row with three language options that share one click listener, and highlights the
 * option for the current locale. bindView fills the labels, wires the listener and keeps the
 * holder it got, so setNewLocale can restyle it later without a rebind. The locale given at
 * construction holds until setNewLocale replaces it.
 */
package com.belbera.malls.widget.drawerItem

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.belbera.malls.R
import com.belbera.malls.tool.LocalizationController
import com.belbera.malls.util.Utility
import com.mikepenz.materialdrawer.holder.ColorHolder
import com.mikepenz.materialdrawer.model.AbstractDrawerItem

import java.util.Locale

class LanguageDrawerItem(
    private val onClickListener: View.OnClickListener,
    locale: Locale
) : AbstractDrawerItem<LanguageDrawerItem, LanguageDrawerItem.ViewHolder>() {

    /**
     * Set only in bindView; since it is lateinit, calling setNewLocale before the first bind
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var holder: ViewHolder

    /**
     * Kept apart from the holder so every later bind restores the last chosen locale.
     */
    private var currentLocale: Locale = locale
    private var background: ColorHolder? = null

    override fun getType(): Int = R.id.material_drawer_language_item

    override fun getLayoutRes(): Int = R.layout.layout_drawer_language_container

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    fun withBackgroundColor(backgroundColor: Int): LanguageDrawerItem {
        background = ColorHolder.fromColor(backgroundColor)
        return this
    }

    fun withBackgroundRes(backgroundRes: Int): LanguageDrawerItem {
        background = ColorHolder.fromColorRes(backgroundRes)
        return this
    }

    /**
     * Needs at least one earlier bindView; it stores the locale for future binds and restyles the
     * last bound holder right away.
     */
    fun setNewLocale(newLocale: Locale) {
        currentLocale = newLocale
        setLangStatus(newLocale, holder)
    }

    override fun bindView(holder: ViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        this.holder = holder

        background?.let {
            it.applyToBackground(holder.itemView)
        }

        holder.langOptionEngName.setText(R.string.langEng)
        holder.langOptionZhHantName.setText(R.string.langZhHant)
        holder.langOptionZhHansName.setText(R.string.langZhHans)

        // One listener serves all three options, so it has to tell them apart by the view it
        // receives.
        holder.langOptionEng.setOnClickListener(onClickListener)
        holder.langOptionZhHant.setOnClickListener(onClickListener)
        holder.langOptionZhHans.setOnClickListener(onClickListener)

        setLangStatus(currentLocale, holder)
        onPostBindView(this, holder.itemView)
    }

    // Highlights the option for the locale: 0 English, 1 Traditional Chinese, 2 Simplified Chinese
    private fun setLangStatus(locale: Locale, holder: ViewHolder) {
        // Compares the whole language tag, so only an exact match with one of the two constants
        // picks 1 or 2; every other tag gives 0.
        val index = when (locale.toLanguageTag()) {
            LocalizationController.LANGUAGE_TC -> {
                1
            }
            LocalizationController.LANGUAGE_SC -> {
                2
            }
            else -> {
                0
            }
        }
        // Each list pairs an option's name with its divider, in the same order as the index.
        Utility.enableTargetView(
            index,
            listOf(holder.langOptionEngName, holder.langOptionEngDivider),
            listOf(holder.langOptionZhHantName, holder.langOptionZhHantDivider),
            listOf(holder.langOptionZhHansName, holder.langOptionZhHansDivider)
        )
    }

    class ViewHolder(internal val view: View) : RecyclerView.ViewHolder(view) {

        val langOptionEng: View = view.findViewById<View>(R.id.langOptionEng)
        val langOptionZhHant: View = view.findViewById<View>(R.id.langOptionZhHant)
        val langOptionZhHans: View = view.findViewById<View>(R.id.langOptionZhHans)
        /**
         * Each option layout uses the same child ids, so each lookup is scoped to its option view,
         * not to the whole row.
         */
        val langOptionEngName = langOptionEng.findViewById<TextView>(R.id.langOptionName)
        val langOptionZhHantName = langOptionZhHant.findViewById<TextView>(R.id.langOptionName)
        val langOptionZhHansName = langOptionZhHans.findViewById<TextView>(R.id.langOptionName)
        val langOptionEngDivider = langOptionEng.findViewById<View>(R.id.langOptionDivider)
        val langOptionZhHantDivider = langOptionZhHant.findViewById<View>(R.id.langOptionDivider)
        val langOptionZhHansDivider = langOptionZhHans.findViewById<View>(R.id.langOptionDivider)
    }


}
