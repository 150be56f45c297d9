/*
 * Mall selection variant with an "all malls" row on top, no bottom footer, and the
 * multiple-selection row layout.
 */
package com.belbera.malls.adapter

import android.content.Context
import android.view.View

import com.belbera.malls.R

class MallMultipleSelectionAdapter(contextSub: Context, onItemClickListener: View.OnClickListener): MallSelectionAdapter(contextSub, false, onItemClickListener) {
    override fun isNeedAllItemRowOnTop(): Boolean {
        return true
    }

    override fun getSelectionLayoutId(): Int {
        return R.layout.layout_mall_selection_item_multiple
    }
}
