/*
 * Lists the individual payments of one history record, one row per HistoryDetail, showing when it
 * was paid, the payment type and the amount. Tapping the amount passes the item to the listener;
 * in PaymentDetailsActivity that opens the item's receipt.
 */
package com.sp.sdk.activity.history.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sp.sdk.R;
import com.sp.sdk.bean.response.HistoryDetail;
import com.sp.sdk.utils.DateUtils;

import base.BaseAdapter;
import base.ResultCallback;

import java.util.Locale;

public class PaymentDetailAdapter extends BaseAdapter<HistoryDetail, ResultCallback<HistoryDetail>> {
    public PaymentDetailAdapter(ResultCallback<HistoryDetail> listener) {
        super(listener);
    }

    @NonNull
    @Override
    public ViewHolder<HistoryDetail, ResultCallback<HistoryDetail>> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PaymentDetailViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.spsdk_item_history_detail, parent, false));
    }

    /**
     * Holds the three text views of a payment row, looked up once in the constructor.
     */
    public static class PaymentDetailViewHolder extends ViewHolder<HistoryDetail, ResultCallback<HistoryDetail>> {
        private final TextView paidAtView;
        private final TextView paymentTypeView;
        private final TextView paidAmountView;

        public PaymentDetailViewHolder(@NonNull View itemView) {
            super(itemView);
            paidAtView = itemView.findViewById(R.id.paid_at);
            paymentTypeView = itemView.findViewById(R.id.payment_type);
            paidAmountView = itemView.findViewById(R.id.paid_amount);
        }

        @Override
        public void bind(HistoryDetail item, ResultCallback<HistoryDetail> listener) {
            // The payment date is parsed with the pattern yyyyMMddHHmmss and shown as dd/MM/yyyy
            // HH:mm, which drops the seconds.
            paidAtView.setText(DateUtils.format(item.getPaymentDate(), "yyyyMMddHHmmss", "dd/MM/yyyy HH:mm"));
            paymentTypeView.setText(item.getPaymentType());
            // Uses the same "HK$ %.2f" default-locale format as the history rows, so 8 becomes
            // "HK$ 8.00".
            paidAmountView.setText(String.format(Locale.getDefault(), "HK$ %.2f", item.getPaymentAmount()));
            // As in the history rows, only the amount view is clickable.
            paidAmountView.setOnClickListener(v -> listener.onResult(item));
        }
    }
}
