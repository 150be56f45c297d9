/*
 * Shows the user's cars in a RecyclerView with three holder types: a plain card, a card with a
 * warning strip for unactivated or expiring monthly cars, and, in edit mode, the warning card with
 * a remove button. Edit mode works on a snapshot: entering it copies items into backupList, and
 * each removal moves a car from items into selectedList. setEditMode(false) and cancelEdit restore
 * items from the snapshot, while resetEditMode drops it and keeps the reduced list. Clicks are
 * forwarded to the OnCarActionListener given by the activity.
 */
package com.sp.sdk.activity.cars;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.android.material.card.MaterialCardView;
import com.sp.sdk.R;
import com.sp.sdk.bean.response.CarParking;
import com.sp.sdk.dialog.TextDialog;

import base.BaseAdapter;
import base.ResultCallback;

import java.util.ArrayList;
import java.util.List;

public class TorveZaAdapter extends BaseAdapter<CarParking, TorveZaAdapter.OnCarActionListener> {

    /**
     * Both lists are null before the first setEditMode(true) and again after resetEditMode.
     */
    private List<CarParking> backupList;
    private List<CarParking> selectedList;
    private boolean editMode = false;

    public TorveZaAdapter(OnCarActionListener listener) {
        super(listener);
    }

    @NonNull
    @Override
    public ViewHolder<CarParking, OnCarActionListener> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type -1 reuses the warning layout, so warnings still show in edit mode. Its remove
        // callback records the car in selectedList before removing it from the visible items.
        switch (viewType) {
            case -1:
                return new RemovableViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.spsdk_item_car_vault_warning, parent, false), parking -> {
                    selectedList.add(parking);
                    remove(parking);
                });
            case 0:
                return new WarningViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.spsdk_item_car_vault_warning, parent, false));
            default:
                return new CarViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.spsdk_item_car_vault, parent, false));
        }
    }

    // -1: removable item in edit mode, 0: item with a warning, 1: plain item
    @Override
    public int getItemViewType(int position) {
        if (editMode) {
            return -1;
        } else {
            // Example: a car with isActivated 0, or with a non-zero isMonthlyExpire, gets type 0,
            // while an activated car whose monthly pass is not expiring gets type 1.
            CarParking parking = items.get(position);
            if (parking.getIsActivated() == 0 || parking.getIsMonthlyExpire() != 0)
                return 0;
            else return 1;
        }
    }

    /**
     * Passing false restores the snapshot taken by a previous true, so it needs setEditMode(true)
     * first. notifyDataSetChanged rebinds every row, because the view type of every row changes.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        if (editMode) {
            backupList = new ArrayList<>();
            selectedList = new ArrayList<>();
            backupList.addAll(items);
        } else {
            items.clear();
            items.addAll(backupList);
        }
        notifyDataSetChanged();
    }

    @Override
    public void refreshItem(CarParking parking) {
        // Finds the car by id and copies only the safe-exit and auto-pay flags into it, then
        // redraws that row. Only the first match is updated, other fields are left alone, and an
        // unknown id changes nothing.
        for (int index = 0; index < getItemCount(); index++) {
            CarParking carParking = items.get(index);
            if (carParking.getId() == parking.getId()) {
                carParking.setIsSafeExit(parking.getIsSafeExit());
                carParking.setIsAutoPay(parking.getIsAutoPay());
                notifyItemChanged(index);
                break;
            }
        }
    }

    public List<CarParking> getSelectedList() {
        return selectedList;
    }

    /**
     * Leaves edit mode without restoring backupList, so removals made while editing stay in the
     * list. MyCarActivity calls this once the server confirms a delete.
     */
    public void resetEditMode() {
        editMode = false;
        backupList = null;
        selectedList = null;
        notifyDataSetChanged();
    }

    /**
     * Puts back every removed car and empties the selection, but keeps edit mode on. It needs
     * setEditMode(true) first, since both lists are read.
     */
    public void cancelEdit() {
        selectedList.clear();
        items.clear();
        items.addAll(backupList);
        notifyDataSetChanged();
    }

    public interface OnCarActionListener {

        void onRenewClick(CarParking parking);

        void onRemoveClick(CarParking parking);

        void onItemClick(CarParking parking);

        void onQrClick(CarParking parking);
    }

    public static class CarViewHolder extends ViewHolder<CarParking, TorveZaAdapter.OnCarActionListener> {

        public final MaterialCardView card;
        public final ImageView qrCodeView;
        public final TextView monthlyLabel;
        public final TextView lpnView;
        public final TextView parkedNameView;

        public CarViewHolder(@NonNull View view) {
            super(view);

            card = view.findViewById(R.id.layout);
            qrCodeView = view.findViewById(R.id.car_vault_qrcode);
            monthlyLabel = view.findViewById(R.id.car_monthly_label);
            lpnView = view.findViewById(R.id.car_vault_lpn);
            parkedNameView = view.findViewById(R.id.car_parked_name);
        }

        @Override
        public void bind(CarParking parking, OnCarActionListener listener) {
            lpnView.setText(parking.getLpn());
            // The monthly label and carpark name show only for monthly cars. The else branch
            // clears them so a recycled holder does not keep a previous car's values.
            if (parking.getIsMonthly() == 1) {
                monthlyLabel.setVisibility(View.VISIBLE);
                parkedNameView.setText(parking.getCarparkName());
            } else {
                monthlyLabel.setVisibility(View.GONE);
                parkedNameView.setText("");
            }

            // Tapping the lpn text opens the car and tapping the QR image shows its code. The
            // listeners are replaced on each bind so they refer to the current car.
            lpnView.setOnClickListener(view -> listener.onItemClick(parking));

            qrCodeView.setOnClickListener(view -> listener.onQrClick(parking));
        }
    }

    public static class WarningViewHolder extends CarViewHolder {

        private final ViewGroup warningLayout;
        private final ImageView expandIcon;
        private final TextView warningTitle;
        private final TextView warningHint;

        public WarningViewHolder(@NonNull View view) {
            super(view);

            warningLayout = view.findViewById(R.id.warning_layout);
            warningTitle = view.findViewById(R.id.warning_title);
            expandIcon = view.findViewById(R.id.expand_more);
            warningHint = view.findViewById(R.id.warning_hint);
        }

        private void setHintExpanded(boolean expand) {
            if (expand) {
                warningHint.setVisibility(View.VISIBLE);
                expandIcon.setRotation(180);
            } else {
                warningHint.setVisibility(View.GONE);
                expandIcon.setRotation(0);
            }
        }

        @Override
        public void bind(CarParking parking, OnCarActionListener listener) {
            super.bind(parking, listener);

            // The expiring monthly pass is checked first, so a car that is both unactivated and
            // expiring shows the renew warning, with the hint collapsed and the expand icon
            // hidden. Tapping the strip opens a dialog whose button renews only when
            // getIsMonthlyAllowRenew is 1; otherwise the button just closes it.
            if (parking.getIsMonthlyExpire() != 0) {
                card.setStrokeColor(ContextCompat.getColor(context, R.color.spsdk_primary_color));
                warningLayout.setVisibility(View.VISIBLE);
                expandIcon.setVisibility(View.GONE);
                setHintExpanded(false);
                warningTitle.setText(R.string.spsdk_renew_monthly_pass);
                warningLayout.setOnClickListener(view -> (parking.getIsMonthlyAllowRenew() == 1 ?
                        new TextDialog(context, () -> listener.onRenewClick(parking))
                                .setButtonText(R.string.spsdk_renew) :
                        new TextDialog(context, null)
                                .setButtonText(R.string.spsdk_cancel))
                        .showAlert(parking.getMonthlyToExpireMsg()));
            } else if (parking.getIsActivated() != 1) {
                card.setStrokeColor(ContextCompat.getColor(context, R.color.spsdk_color_red));
                warningLayout.setVisibility(View.VISIBLE);
                expandIcon.setVisibility(View.VISIBLE);
                warningTitle.setText(R.string.spsdk_incomplete_registration);
                // The expanded state is kept on the CarParking object rather than the holder, so
                // it survives scrolling and rebinding; each tap toggles it and redraws.
                setHintExpanded(parking.isInActiveHintShow());
                warningLayout.setOnClickListener(view -> {
                    parking.setInActiveHintShow(!parking.isInActiveHintShow());
                    setHintExpanded(parking.isInActiveHintShow());
                });
            } else {
                card.setStrokeColor(ContextCompat.getColor(context, R.color.spsdk_primary_color));
                // Reached only for activated, non-expiring cars, which this holder draws only in
                // edit mode through RemovableViewHolder.
                warningLayout.setVisibility(View.GONE);
            }
        }
    }

    public static class RemovableViewHolder extends WarningViewHolder {

        private final ResultCallback<CarParking> onRemove;

        private final ImageView removeButton;

        public RemovableViewHolder(@NonNull View itemView, ResultCallback<CarParking> onDelete) {
            super(itemView);

            this.onRemove = onDelete;

            removeButton = itemView.findViewById(R.id.car_vault_remove);
            // WarningViewHolder inflates the same layout but leaves this button alone; only this
            // holder makes it visible.
            removeButton.setVisibility(View.VISIBLE);
        }

        @Override
        public void bind(CarParking parking, OnCarActionListener listener) {
            super.bind(parking, listener);

            // onRemove runs first, moving the car into selectedList and out of the list; then the
            // listener switches the bottom menu to confirm.
            removeButton.setOnClickListener(view -> {
                onRemove.onResult(parking);
                listener.onRemoveClick(parking);
            });
        }
    }
}
