/*
 * Binds History records into rows of the spsdk_item_history_lasted layout. Every row gets the
 * date, plate, car park name and amount. The entry and exit times and the parking and redeemed
 * minutes are filled only when the record type is RECORD_TYPE_HOURLY. Tapping the amount hands the
 * record to the ResultCallback given to the constructor.
 */
package com.sp.sdk.activity.history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sp.sdk.R;
import com.sp.sdk.bean.response.History;
import com.sp.sdk.utils.DateUtils;

import base.BaseAdapter;
import base.ResultCallback;

import java.util.Locale;

public class HistoryAdapter extends BaseAdapter<History, ResultCallback<History>> {
    public HistoryAdapter(ResultCallback<History> listener) {
        super(listener);
    }

    @NonNull
    @Override
    public ViewHolder<History, ResultCallback<History>> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HistoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.spsdk_item_history_lasted, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        // The first row gets view type 0 and all others get 1. onCreateViewHolder ignores viewType
        // and inflates the same layout either way. The only effect is that RecyclerView, which
        // pools holders by view type, never reuses the first row's holder for other positions.
        return position == 0 ? 0 : 1;
    }

    /**
     * Holds the row's views, looked up once in the constructor.
     */
    public static class HistoryViewHolder extends ViewHolder<History, ResultCallback<History>> {
        private final TextView dateView;
        private final TextView lpnView;
        private final TextView parkTypeView;
        private final TextView addressView;
        private final TextView entryTimeView;
        private final TextView exitTimeView;
        private final TextView parkMinsView;
        private final TextView redeemMinsView;
        private final TextView payAmountView;
        private final ViewGroup hourlyLayout;
        private final Space monthlySpace;

        public HistoryViewHolder(@NonNull View itemView) {
            super(itemView);
            dateView = itemView.findViewById(R.id.transactionDate);
            lpnView = itemView.findViewById(R.id.history_lpn);
            parkTypeView = itemView.findViewById(R.id.history_park_type);
            addressView = itemView.findViewById(R.id.history_park_address);
            entryTimeView = itemView.findViewById(R.id.history_entry_time);
            exitTimeView = itemView.findViewById(R.id.history_exit_time);
            parkMinsView = itemView.findViewById(R.id.history_park_mins);
            redeemMinsView = itemView.findViewById(R.id.history_redeem_mins);
            payAmountView = itemView.findViewById(R.id.history_pay_amount);
            hourlyLayout = itemView.findViewById(R.id.hourly_layout);
            monthlySpace = itemView.findViewById(R.id.monthly_space);
        }

        @Override
        public void bind(History item, ResultCallback<History> listener) {
            dateView.setText(DateUtils.formatDate(item.getTransactionDate()));
            lpnView.setText(item.getLpn());
            addressView.setText(item.getCarparkName());
            // Any record type other than RECORD_TYPE_HOURLY is shown as monthly.
            if (item.getRecordType() == History.RECORD_TYPE_HOURLY) {
                parkTypeView.setText(item.getParkingTypeName());
                hourlyLayout.setVisibility(View.VISIBLE);
                monthlySpace.setVisibility(View.GONE);
                entryTimeView.setText(DateUtils.formatTime(item.getEntryTime()));
                exitTimeView.setText(DateUtils.formatTime(item.getExitTime()));
                parkMinsView.setText(context.getString(R.string.spsdk_parking_min_s_, item.getParkingMins()));
                redeemMinsView.setText(context.getString(R.string.spsdk_free_redeemed_min_, item.getRedeemedMins()));
            } else {
                parkTypeView.setText(R.string.spsdk_monthly);
                hourlyLayout.setVisibility(View.GONE);
                monthlySpace.setVisibility(View.VISIBLE);
                entryTimeView.setText("");
                exitTimeView.setText("");
                parkMinsView.setText("");
                redeemMinsView.setText("");
            }
            // Formats with the default locale and two decimals, so 12.5 becomes "HK$ 12.50". In a
            // locale with a comma decimal separator it becomes "HK$ 12,50".
            payAmountView.setText(String.format(Locale.getDefault(), "HK$ %.2f", item.getValue()));
            // Only the amount view is clickable, not the whole row.
            payAmountView.setOnClickListener(v -> listener.onResult(item));
        }
    }
}
