/*
 * Mall selection variant with no "all malls" row, a large bottom footer, and the single-selection
 * row layout.
 */
package com.belbera.malls.adapter

import android.content.Context
import android.view.View

import com.belbera.malls.R

class MallSingleSelectionAdapter(contextSub: Context, onItemClickListener: View.OnClickListener): MallSelectionAdapter(contextSub, true, onItemClickListener) {
    override fun isNeedAllItemRowOnTop(): Boolean {
        return false
    }

    override fun getSelectionLayoutId(): Int {
        return R.layout.layout_mall_selection_item_single
    }
}
