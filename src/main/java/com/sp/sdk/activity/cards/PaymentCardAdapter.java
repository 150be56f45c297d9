/*
 * Shows the user's payment cards in one of two row layouts: normal rows let the user pick a new
 * default card, and edit-mode rows let them remove cards. Picks and removals only change the
 * in-memory list and flags. The host reads getNewDefault or getPendingDeletes to send the request,
 * then calls moveDefaultToTop or clearEditState once the server answers. setEditMode(true) must
 * run before any removal, restoreCards or setEditMode(false), because it creates the snapshot and
 * pending list those rely on.
 */
package com.sp.sdk.activity.cards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sp.sdk.R;
import com.sp.sdk.bean.request.PaymentCard;
import com.sp.sdk.http.ImageLoader;

import base.BaseAdapter;
import base.ResultCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Payment card adapter. Default-card changes and card removals are kept in a local state; the
 * actual API calls are triggered from the bottom bar.
 */
public class PaymentCardAdapter extends BaseAdapter<PaymentCard, PaymentCardAdapter.PaymentCardListener>
{

    /**
     * View type returned by getItemViewType while edit mode is on; 0 selects the normal row.
     */
    private final static int TYPE_EDIT = -1;

    /**
     * Fired after the adapter has updated its own state, so the host can switch the bottom bar to
     * the matching confirm layout.
     */
    public interface PaymentCardListener
    {
        void onDefaultPicked();

        void onCardRemoved();
    }

    // Default card before a new one was picked, for reverting when Cancel is clicked.
    private PaymentCard originalDefault;
    /**
     * Card picked in the current session, or null when no pick is pending; while it is null, a
     * pick still records originalDefault.
     */
    private PaymentCard newDefault;
    /**
     * snapshot copies items on entering edit mode so removals can be undone; pendingDeletes
     * collects removed cards until confirm. Both are null again after clearEditState.
     */
    private List<PaymentCard> snapshot, pendingDeletes;
    private boolean editMode = false;

    public PaymentCardAdapter(PaymentCardAdapter.PaymentCardListener listener)
    {
        super(listener);
    }

    @NonNull
    @Override
    public ViewHolder<PaymentCard, PaymentCardAdapter.PaymentCardListener> onCreateViewHolder(@NonNull ViewGroup parent,
                                                                                              int viewType)
    {
        // Edit rows get a remove callback and normal rows get a pick callback; both only touch
        // local state.
        if (viewType == TYPE_EDIT)
        {
            return new EditCardHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.spsdk_item_payment_method_edit, parent, false), card -> {
                // The card is recorded before it leaves the visible list, so the confirm step can
                // still send its id.
                this.pendingDeletes.add(card);
                this.remove(card);
            });
        }

        return new DefaultCardHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.spsdk_item_payment_method, parent, false), card -> {
            // Only the first pick records originalDefault, because newDefault is still null then.
            // Example: A is default, pick B gives originalDefault A; then pick C leaves
            // originalDefault at A, so cancel returns to A.
            for (PaymentCard item : items)
            {
                if (newDefault == null && item.getIsDefault() == 1)
                {
                    originalDefault = item;
                }
                item.setIsDefault(item == card ? 1 : 0);
            }
            newDefault = card;
            // A full refresh is used because at least two rows change their flag.
            notifyDataSetChanged();
        });
    }

    /**
     * Leaving edit mode puts the snapshot back, which undoes every removal made since entering.
     */
    public void setEditMode(boolean editMode)
    {
        this.editMode = editMode;
        if (editMode)
        {
            this.snapshot = new ArrayList<>();
            this.pendingDeletes = new ArrayList<>();
            this.snapshot.addAll(items);
        }
        else
        {
            this.items.clear();
            this.items.addAll(this.snapshot);
        }
        notifyDataSetChanged();
    }

    public List<PaymentCard> getPendingDeletes()
    {
        return pendingDeletes;
    }

    public PaymentCard getNewDefault()
    {
        return newDefault;
    }

    public boolean isEditMode()
    {
        return editMode;
    }

    /**
     * Called after the server accepted the deletions: the current, already-trimmed list stays, and
     * only the edit bookkeeping is dropped.
     */
    public void clearEditState()
    {
        this.editMode = false;
        this.snapshot = null;
        this.pendingDeletes = null;
        notifyDataSetChanged();
    }

    /**
     * Restores the flags from the card remembered at the first pick and forgets the pending pick.
     */
    public void revertDefault()
    {
        for (PaymentCard item : items)
        {
            item.setIsDefault(item == originalDefault ? 1 : 0);
        }
        this.newDefault = null;
        this.originalDefault = null;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position)
    {
        return editMode ? TYPE_EDIT : 0;
    }

    /**
     * Undoes removals like setEditMode(false) but keeps edit mode on.
     */
    public void restoreCards()
    {
        this.pendingDeletes.clear();
        this.items.clear();
        this.items.addAll(this.snapshot);
        notifyDataSetChanged();
    }

    /**
     * Called after the server accepted the new default; placing it at index 0 matches the order
     * loadCards produces. Clearing both fields lets the next pick record a fresh originalDefault.
     */
    public void moveDefaultToTop()
    {
        items.remove(newDefault);
        items.add(0, newDefault);
        notifyDataSetChanged();
        this.newDefault = null;
        this.originalDefault = null;
    }

    /**
     * Shared row binding: the default card shows a selected, disabled button and a visible border;
     * other cards show an enabled, unselected button with no border.
     */
    public abstract static class CardViewHolder extends ViewHolder<PaymentCard, PaymentCardListener>
    {
        public final TextView setDefaultButton;
        public final ImageView iconView;
        public final TextView numberView;
        public final View defaultBorder;

        public CardViewHolder(@NonNull View itemView)
        {
            super(itemView);
            setDefaultButton = itemView.findViewById(R.id.payment_set_default);
            iconView = itemView.findViewById(R.id.payment_icon);
            numberView = itemView.findViewById(R.id.payment_method_number);
            this.defaultBorder = itemView.findViewById(R.id.payment_default_border);
        }

        @Override
        public void bind(PaymentCard item, PaymentCardListener listener)
        {
            numberView.setText(item.getMaskedPan());
            if (item.getIsDefault() == 1)
            {
                setDefaultButton.setSelected(true);
                // Disabled so the current default cannot be picked again.
                setDefaultButton.setEnabled(false);
                defaultBorder.setVisibility(View.VISIBLE);
            }
            else
            {
                setDefaultButton.setSelected(false);
                setDefaultButton.setEnabled(true);
                defaultBorder.setVisibility(View.GONE);
            }
            ImageLoader.loadImageDirect(iconView, item.getIcon());
        }
    }

    public static class DefaultCardHolder extends CardViewHolder
    {
        private final ResultCallback<PaymentCard> onSelect;

        public DefaultCardHolder(@NonNull View itemView, ResultCallback<PaymentCard> listener)
        {
            super(itemView);
            this.onSelect = listener;
        }

        @Override
        public void bind(PaymentCard item, PaymentCardListener listener)
        {
            super.bind(item, listener);
            // Not the default card: click to set as default; the default card does not need to respond.
            if (item.getIsDefault() == 1)
            {
                // Clearing is needed because a recycled holder may still carry the listener bound
                // for an earlier non-default item.
                setDefaultButton.setOnClickListener(null);
            }
            else
            {
                // The adapter's flags update first, then the host switches the bottom bar.
                setDefaultButton.setOnClickListener($ -> {
                    onSelect.onResult(item);
                    listener.onDefaultPicked();
                });
            }
        }
    }

    public static class EditCardHolder extends CardViewHolder
    {
        private final ResultCallback<PaymentCard> onRemove;
        private final ImageView removeButton;

        public EditCardHolder(@NonNull View itemView, ResultCallback<PaymentCard> listener)
        {
            super(itemView);
            this.onRemove = listener;
            this.removeButton = itemView.findViewById(R.id.payment_method_remove);
        }

        @Override
        public void bind(PaymentCard item, PaymentCardListener listener)
        {
            super.bind(item, listener);
            // Rebound on every bind so the click removes the item currently shown in this recycled
            // holder.
            removeButton.setOnClickListener($ -> {
                onRemove.onResult(item);
                listener.onCardRemoved();
            });
        }
    }
}
