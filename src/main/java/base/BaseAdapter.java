/*
 * RecyclerView adapter base that keeps items in a list and hands each item, with one fixed payload
 * object, to its holder's bind. Each mutator changes the list first and then sends the matching
 * change notification, so notified positions match the new list. Item lookups use indexOf, so they
 * go by equals and act on the first match only.
 */
package base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<D, I> extends RecyclerView.Adapter<BaseAdapter.ViewHolder<D, I>> {
    public final List<D> items;
    public final I payload;

    public BaseAdapter(I payload) {
        items = new ArrayList<>();
        this.payload = payload;
    }

    /**
     * Keeps the given list itself, so the adapter's changes show in the caller's list and the
     * reverse.
     */
    public BaseAdapter(List<D> items, I payload) {
        this.items = items;
        this.payload = payload;
    }

    public abstract static class ViewHolder<D, I> extends RecyclerView.ViewHolder {
        public final Context context;

        public ViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
        }

        public abstract void bind(D data, I payload);
    }

    @Override
    public abstract BaseAdapter.ViewHolder<D, I> onCreateViewHolder(ViewGroup parent, int viewType);

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BaseAdapter.ViewHolder<D, I> holder, int position) {
        holder.bind(items.get(position), payload);
    }

    public void add(D data) {
        items.add(data);
        notifyItemInserted(items.size() - 1);
    }

    /**
     * Position must lie from 0 to the current size; List.add throws otherwise.
     */
    public void insert(D data, int position) {
        items.add(position, data);
        notifyItemInserted(position);
    }

    /**
     * The payload parameter here is the partial-change payload for notifyItemChanged, not the
     * adapter's payload field.
     */
    public void updateItem(D data, Object payload) {
        int index = items.indexOf(data);
        if (index == -1) {
            return;
        }
        notifyItemChanged(index, payload);
    }

    public void addAll(List<D> data) {
        items.addAll(data);
        // The range starts at the old size: with 3 items and 2 added, it notifies positions 3 and
        // 4.
        notifyItemRangeInserted(items.size() - data.size(), data.size());
    }

    public void insertAll(List<D> data, int position) {
        items.addAll(position, data);
        notifyItemRangeInserted(position, data.size());
    }

    public List<D> getItems() {
        return items;
    }

    public void refreshItem(D data) {
        int index = items.indexOf(data);
        if (index == -1) {
            return;
        }
        notifyItemChanged(index);
    }

    public void replaceAll(List<D> data) {
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    public void remove(D data) {
        int index = items.indexOf(data);
        if (index == -1) {
            return;
        }
        items.remove(index);
        notifyItemRemoved(index);
        // Marks every item from the removed index to the end as changed, so they are rebound with
        // their new positions.
        notifyItemRangeChanged(index, getItemCount() - index);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
