/*
 * Shows a precomputed multi-floor route one map page at a time: setupViewComponents stores the
 * views, and setupMall binds a WayFindingPathDataHolder, resets the page when the route's store
 * ids change, and wires the previous/next click areas. Each page change runs setupView, which
 * refreshes the buttons, the level, phase and step texts, and redraws the map widget, then
 * setupIndicator, which rebuilds the dot row. currentPageIndex is the shared state every helper
 * reads to pick the matching entry from the holder's per-page lists, and it survives across
 * setupMall calls for the same route.
 */
package com.belbera.malls.tool

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.belbera.malls.R
import com.belbera.malls.model.MallMap
import com.belbera.malls.model.Store
import com.belbera.malls.model.WayFindingPathDataHolder
import com.belbera.malls.model.WayFindingPathDetail
import com.belbera.malls.tool.extension.localizationName
import com.belbera.malls.util.Utility
import com.belbera.malls.widget.wayfinding.TouchMallMapWidget
import timber.log.Timber

/**
 * Usage:
 *
 * 1. setup view with [setupViewComponents]
 * 2. call [setupMall] to show the result of the pathfinding
 */
class WayFindingController {
    /**
     * Any of these view references may be null, and every use goes through a safe call, so a
     * missing view is left untouched.
     */
    private var context: Context? = null
    private var mallMapWidget: TouchMallMapWidget? = null
    private var stepInstructionContainer: View? = null
    private var previousButton: View? = null
    private var nextButton: View? = null
    private var previousBtnClickArea: View? = null
    private var nextBtnClickArea : View? = null
    private var mallMapLevelText: TextView? = null
    private var phaseTextView: TextView? = null
    private var stepTextView: TextView? = null
    private var indicatorView : LinearLayout? = null

    /**
     * From and to stores of the last route passed to setupMall, compared by id to decide whether
     * the current page should be kept.
     */
    private var lastFromStore: Store? = null
    private var lastToStore: Store? = null
    private val indicatorViewList: MutableList<View> = mutableListOf()
    /**
     * Zero-based page into the holder's per-page lists; only setupMall and the click listeners
     * change it, and every setup helper reads it.
     */
    private var currentPageIndex = 0

    /**
     * Only stores the references; nothing is read or drawn until setupMall runs, and calling this
     * again replaces them.
     */
    fun setupViewComponents(context: Context?,
                            mallMapWidget: TouchMallMapWidget?,
                            stepInstructionContainer: View?,
                            previousButton: View?,
                            nextButton: View?,
                            previousBtnClickArea: View? = null,
                            nextBtnClickArea: View? = null,
                            mallMapLevelText: TextView?,
                            phaseTextView: TextView?,
                            stepTextView: TextView?,
                            indicatorView: LinearLayout?) {
        this.context = context
        this.mallMapWidget = mallMapWidget
        this.stepInstructionContainer = stepInstructionContainer
        this.previousButton = previousButton
        this.nextButton = nextButton
        this.previousBtnClickArea = previousBtnClickArea
        this.nextBtnClickArea = nextBtnClickArea
        this.mallMapLevelText = mallMapLevelText
        this.phaseTextView = phaseTextView
        this.stepTextView = stepTextView
        this.indicatorView = indicatorView

    }

    fun setupMall(holder: WayFindingPathDataHolder) {
        Timber.d("currentPageIndex %s", currentPageIndex)
        // On the first call both are null, so the index keeps its initial value; showing the same
        // from/to pair again keeps the page the user was on.
        if (lastFromStore != null && lastToStore != null) {
            // a different route starts again at the first page
            if (lastFromStore!!.id != holder.fromStore.id ||
                lastToStore!!.id != holder.toStore.id) {
                currentPageIndex = 0
            }
        }

        lastFromStore = holder.fromStore
        lastToStore = holder.toStore

        stepInstructionContainer?.visibility = View.VISIBLE

        // A view holds one click listener, so each setupMall call replaces the previous one and
        // the buttons act on the holder captured by the newest call.
        previousBtnClickArea?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (currentPageIndex > 0) {
                    currentPageIndex--
                    setupView(holder)
                    setupIndicator(holder)
                }
            }
        })

        nextBtnClickArea?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (currentPageIndex < holder.optimizedMallMapList.size) {
                    currentPageIndex++
                    setupView(holder)
                    setupIndicator(holder)
                }
            }
        })


        // Draws the current page right away; the listeners only redraw on later clicks.
        setupView(holder)
        setupIndicator(holder)

    }


    private fun setupView(holder: WayFindingPathDataHolder) {
        setupActionButton(holder)
        setupLevelText(holder)
        setupPhaseText(holder)
        setupStepText(holder)

        // The start marker is passed only on the first page and the end marker only on the last:
        // with three maps, page 0 gets fromStore, page 2 gets toStore and page 1 gets neither; a
        // single-map route gets both.
        val start = if (currentPageIndex == 0) holder.fromStore else null
        val end = if (currentPageIndex == holder.optimizedMallMapList.size - 1) holder.toStore else null

        // An exception while reading this page's map or path list, or while drawing it, is logged
        // and hides the instruction container; the texts and buttons set above stay as they are.
        try {
            mallMapWidget?.apply {
                this.setupMap(mallMap = getMallMap(holder), fromStore = start, toStore = end, wayFindingPathDetailList = getPathDetailList(holder))
            }
        } catch (e: Exception) {
            Timber.w(e, "Draw map failed")
            stepInstructionContainer?.visibility = View.GONE
        }
    }

    private fun getMallMap(holder: WayFindingPathDataHolder) : MallMap {
        return holder.optimizedMallMapList[currentPageIndex]
    }

    private fun getPathDetailList(holder: WayFindingPathDataHolder) : List<WayFindingPathDetail> {
        return holder.pathDetailNestList[currentPageIndex]
    }

    /**
     * Example with three maps: page 0 hides previous, page 1 shows both, page 2 hides next; with
     * one map or none, all four are hidden. Click areas mirror their buttons, and INVISIBLE keeps
     * their layout space.
     */
    private fun setupActionButton(holder: WayFindingPathDataHolder) {
        if (holder.optimizedMallMapList.size > 1) {
            if (currentPageIndex == 0) {
                previousButton?.visibility = View.INVISIBLE
                nextButton?.visibility = View.VISIBLE
                previousBtnClickArea?.visibility = View.INVISIBLE
                nextBtnClickArea?.visibility = View.VISIBLE
            }
            else if (currentPageIndex < holder.optimizedMallMapList.size - 1) {
                previousButton?.visibility = View.VISIBLE
                nextButton?.visibility = View.VISIBLE
                previousBtnClickArea?.visibility = View.VISIBLE
                nextBtnClickArea?.visibility = View.VISIBLE
            }
            else {
                previousButton?.visibility = View.VISIBLE
                nextButton?.visibility = View.INVISIBLE
                previousBtnClickArea?.visibility = View.VISIBLE
                nextBtnClickArea?.visibility = View.INVISIBLE
            }
        } else {
            previousButton?.visibility = View.INVISIBLE
            nextButton?.visibility = View.INVISIBLE
            previousBtnClickArea?.visibility = View.INVISIBLE
            nextBtnClickArea?.visibility = View.INVISIBLE
        }
    }

    /**
     * The level list may be null or shorter than the map list; the text then falls back to empty
     * rather than indexing past its end.
     */
    private fun setupLevelText(holder: WayFindingPathDataHolder) {
        mallMapLevelText?.isEnabled = true
        if (currentPageIndex < (holder.optimizedMallLevelList?.size ?: 0)) {
            val level = holder.optimizedMallLevelList?.get(currentPageIndex)
            val measuredTxt =  level?.localizationName ?: ""
            mallMapLevelText?.text = measuredTxt
        } else {
            mallMapLevelText?.text = ""
        }
    }

    /**
     * The phase row is shown only when a phase exists for this page and has a localized name; the
     * early return skips the clearing and hiding below.
     */
    private fun setupPhaseText(holder: WayFindingPathDataHolder) {
        if (currentPageIndex < (holder.optimizedMallPhaseList?.size ?: 0)) {
            val phase = holder.optimizedMallPhaseList?.get(currentPageIndex)
            val measuredDesc = phase?.localizationName ?: ""
            phaseTextView?.text = measuredDesc
            phase?.localizationName?.let {
                phaseTextView?.text = it
                phaseTextView?.visibility = View.VISIBLE
                return
            }
        }

        phaseTextView?.text = ""
        phaseTextView?.visibility = View.GONE

    }

    /**
     * On the last page the instruction names the destination store; on earlier pages it names the
     * next page's level, using the lift wording when this page's last path step has attr "lift".
     * With no level for the next page, or no context to read the format string, the text ends up
     * empty.
     */
    private fun setupStepText(holder: WayFindingPathDataHolder) {
        var instruction = ""

        if (currentPageIndex == holder.optimizedMallMapList.size - 1) { // on last page
            instruction = context?.resources?.getString(R.string.wayFindingInstructionNormal) ?: ""
            instruction = String.format(instruction, holder.toStore.localizationName)
        } else {
            if (currentPageIndex + 1 < (holder.optimizedMallLevelList?.size ?: 0)) {
                holder.optimizedMallLevelList?.get(currentPageIndex + 1)?.let { nextLevel ->
                    if (holder.pathDetailNestList[currentPageIndex].isNotEmpty() && holder.pathDetailNestList[currentPageIndex].last().attr == "lift") { // last step of this page is a lift
                        instruction = context?.resources?.getString(R.string.wayFindingInstructionLift) ?: ""
                        instruction = String.format(instruction, nextLevel.localizationName)
                    } else {
                        instruction = context?.resources?.getString(R.string.wayFindingInstructionNormal) ?: ""
                        instruction = String.format(instruction, nextLevel.localizationName)
                    }
                }
            }
        }

        stepTextView?.text = instruction
    }

    /**
     * The dot row is torn down and rebuilt on every page change, one dot per map, and only when
     * there are at least two maps; otherwise it stays empty.
     */
    private fun setupIndicator(holder: WayFindingPathDataHolder) {
        indicatorView?.removeAllViews()
        indicatorViewList.clear()

        if (holder.optimizedMallMapList.size > 1) {
            // The fallback sizes of 6 and 5 pixels apply only when no context is set.
            val indicatorSize = context?.resources?.getDimensionPixelSize(R.dimen.mall_map_step_instruction_indicator_size) ?: 6
            val indicatorMargin = context?.resources?.getDimensionPixelSize(R.dimen.mall_map_step_instruction_indicator_margin) ?: 5

            holder.optimizedMallMapList.forEach { _ ->
                val v = LayoutInflater.from(context).inflate(R.layout.layout_way_finding_step_instruction_indicator_item, null)
                v.layoutParams = LinearLayout.LayoutParams(indicatorSize, indicatorSize).apply {
                    marginStart = indicatorMargin
                    marginEnd = indicatorMargin
                }
                indicatorView?.addView(v)
                indicatorViewList.add(v)
            }

            updateIndicator(currentPageIndex)
        }
    }

    /**
     * Passes the selected index together with the dots in page order to Utility.enableTargetView.
     */
    private fun updateIndicator(selectedIndex : Int) {
        Utility.enableTargetView(selectedIndex, indicatorViewList)
    }
}
