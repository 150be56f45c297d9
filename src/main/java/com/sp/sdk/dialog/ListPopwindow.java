/*
 * Shows selectable text items in a drop-down popup and reports the tapped one through a
 * ResultCallback. Items extend SelectableItem: show asks each item to set its own checked flag
 * from the current text, and rows colour checked items differently. A tap on a row, or a touch
 * outside the popup, dismisses it.
 */
package com.sp.sdk.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseAdapter;
import base.ResultCallback;

import com.sp.sdk.R;
import com.sp.sdk.utils.DisplayUtils;

import java.util.List;

public class ListPopwindow<T extends ListPopwindow.SelectableItem> {
    private final PopupWindow popupWindow;
    private final TextItemAdapter<T> adapter;

    public ListPopwindow(Context context, List<T> items, ResultCallback<T> callback) {
        RecyclerView view = (RecyclerView) View.inflate(context, R.layout.spsdk_pop_list, null);
        view.setBackgroundResource(R.drawable.spsdk_shape_grey_popbg);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside-touchable plus focusable lets the interceptor below receive ACTION_OUTSIDE. That
        // event dismisses the popup and is consumed; all other events pass through.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchInterceptor((view1, event) -> {
            if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                popupWindow.dismiss();
                return true;
            }
            return false;
        });
        // Dismisses first, so the popup is gone before the caller's callback runs.
        adapter = new TextItemAdapter<>(result -> {
            popupWindow.dismiss();
            callback.onResult(result);
        });
        adapter.replaceAll(items);
        view.setAdapter(adapter);
    }

    /**
     * Opens below positionView, then lets every item decide from selectText whether it is checked,
     * and rebinds all rows so the colours match.
     */
    public void show(View positionView, String selectText) {
        popupWindow.showAsDropDown(positionView);
        // update check
        for (T item : adapter.getItems()) {
            item.setChecked(selectText);
        }
        adapter.notifyDataSetChanged();
    }

    public static class TextItemAdapter<T extends SelectableItem> extends BaseAdapter<T, ResultCallback<T>> {

        public TextItemAdapter(ResultCallback<T> resultCallback) {
            super(resultCallback);
        }

        @Override
        public ViewHolder<T, ResultCallback<T>> onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.spsdk_item_text_view, parent, false);
            return new TextItemViewHolder<>(view);
        }
    }

    public static class TextItemViewHolder<T extends SelectableItem> extends BaseAdapter.ViewHolder<T, ResultCallback<T>> {
        private final TextView textView;
        private final int padding;

        public TextItemViewHolder(View itemView) {
            super(itemView);
            Context context = itemView.getContext();
            padding = DisplayUtils.dpToPx(context, 5);
            textView = itemView.findViewById(R.id.text_item);
        }

        /**
         * Checked items get the blue text colour and the rest get the main colour. Backgrounds
         * alternate by adapter position: transparent_00 at positions 0, 2 and 4, transparent_10 at
         * 1, 3 and 5.
         */
        @Override
        public void bind(T item, ResultCallback<T> callback) {
            textView.setText(item.text());
            itemView.setOnClickListener(view -> callback.onResult(item));
            textView.setTextColor(ContextCompat.getColor(context, item.isChecked() ? R.color.spsdk_color_blue : R.color.spsdk_main_color));
            textView.setPadding(padding, padding, padding, padding);
            // if even
            itemView.setBackgroundColor(ContextCompat.getColor(context, getAbsoluteAdapterPosition() % 2 == 0 ? R.color.spsdk_transparent_00 : R.color.spsdk_transparent_10));
        }
    }

    /**
     * Each subclass supplies its label and decides in setChecked(String) how the shown text maps
     * to the checked field, which isChecked reads back.
     */
    public static abstract class SelectableItem {
        public boolean checked;

        public boolean isChecked() {
            return checked;
        }

        public abstract String text();

        public abstract void setChecked(String text);
    }
}
