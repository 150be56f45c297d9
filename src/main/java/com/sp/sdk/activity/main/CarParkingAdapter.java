/*
 * Feeds the main screen's list of parked cars into a RecyclerView, one row per CarParking. The
 * adapter starts with an empty list that the activity later fills, and it builds a
 * CarParkingViewHolder for each row. bind copies one car's fields into the row and sends row taps
 * and warning-icon taps to the listener the activity supplied.
 */
package com.sp.sdk.activity.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sp.sdk.R;
import com.sp.sdk.bean.response.CarParking;
import com.sp.sdk.utils.DateUtils;

import base.BaseAdapter;

import java.util.ArrayList;

public class CarParkingAdapter
        extends BaseAdapter<CarParking, CarParkingAdapter.CarParkingClickListener> {

    public CarParkingAdapter(CarParkingClickListener listener) {
        // Starts empty; MainActivity fills it through replaceAll once the presenter delivers the
        // list.
        super(new ArrayList<>(), listener);
    }

    @Override
    public ViewHolder<CarParking, CarParkingClickListener> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because the RecyclerView attaches the row itself.
        return new CarParkingViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.spsdk_item_main_vault, parent, false));
    }

    /**
     * The activity implements both callbacks: a row tap opens the detail page, and a warning tap
     * opens the renew dialog.
     */
    public interface CarParkingClickListener {

        void onRenewClick(CarParking carParking);

        void onItemClick(CarParking carParking);
    }

    public static class CarParkingViewHolder extends ViewHolder<CarParking, CarParkingClickListener> {

        private final TextView nameView;
        private final TextView typeView;
        private final TextView lpnView;
        private final TextView entryTimeView;
        private final View autoPayView;
        private final ImageView warningIcon;

        public CarParkingViewHolder(View itemView) {
            super(itemView);
            this.nameView = itemView.findViewById(R.id.car_parked_name);
            this.typeView = itemView.findViewById(R.id.car_parked_type);
            this.lpnView = itemView.findViewById(R.id.car_lpn);
            this.entryTimeView = itemView.findViewById(R.id.car_entry_time);
            this.autoPayView = itemView.findViewById(R.id.car_auto_pay);
            this.warningIcon = itemView.findViewById(R.id.car_parked_warning);
        }

        @Override
        public void bind(CarParking carParking, CarParkingClickListener listener) {
            nameView.setText(carParking.getCarparkName());
            typeView.setText(carParking.getParkingTypeName());
            entryTimeView.setText(context.getString(R.string.spsdk_entry_time,
                    DateUtils.formatTime(carParking.getEntryTime())));
            lpnView.setText(carParking.getLpn());
            // Hourly cars get the main colour for the plate number, and every other parking type
            // gets the primary colour.
            lpnView.setTextColor(ContextCompat.getColor(context, carParking.getParkingType() == CarParking.PARK_TYPE_HOURLY ?
                    R.color.spsdk_main_color : R.color.spsdk_primary_color));
            itemView.setOnClickListener(v -> listener.onItemClick(carParking));

            // INVISIBLE keeps the badge's space, so rows with and without auto-pay stay aligned.
            autoPayView.setVisibility(carParking.getIsAutoPay() == 1 ? View.VISIBLE : View.INVISIBLE);
            // Only 0 hides the warning; any other value, not just 1, shows it.
            warningIcon.setVisibility(carParking.getIsMonthlyExpire() == 0 ? View.GONE : View.VISIBLE);
            warningIcon.setOnClickListener(v -> listener.onRenewClick(carParking));
        }
    }
}
