/*
 * Filter form for payment history with an lpn field and optional from and to dates. One
 * DatePickerDialog and one Calendar serve both date fields: selectingTo tells the picker's
 * callback which field to fill, and each field keeps its picked Date in its view tag. Search
 * checks the range, then passes the lpn text and the dates to the callback, each formatted for the
 * request or empty. Every show clears all three fields.
 */
package com.sp.sdk.dialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.sp.sdk.R;
import com.sp.sdk.utils.DateUtils;
import com.sp.sdk.utils.DisplayUtils;
import com.sp.sdk.utils.ToastUtils;

import java.util.Calendar;
import java.util.Date;

public class PaymentHistoryFilterDialog extends Dialog {
    private TextView lpnView;
    private TextView fromDateView;
    private TextView toDateView;
    /**
     * Set by each date field's click handler before the picker opens, and read by the picker
     * callback to choose the target view.
     */
    private boolean selectingTo;
    private DatePickerDialog datePicker;

    public PaymentHistoryFilterDialog(Context context, PaymentHistoryFilterCallback callback) {
        super(context, R.style.spsdk_alert_dialog);
        setContentView(R.layout.spsdk_dialog_payment_history_filter);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.TOP;
        // Anchored to the top, pushed 50dp down from it, and full width.
        params.y = DisplayUtils.dpToPx(context, 50);
        window.setAttributes(params);

        fromDateView = findViewById(R.id.fromDate);
        toDateView = findViewById(R.id.toDate);
        lpnView = findViewById(R.id.lpn);
        // Shared by the picker callback and both click handlers; each click reseeds it from that
        // field's date or from now, so a pick for one field does not carry into the other.
        Calendar calendar = Calendar.getInstance();
        datePicker = new DatePickerDialog(context, R.style.spsdk_date_pick, (view, year, month, dayOfMonth) -> {
            // Only the date changes, so the time of day already in the calendar is kept; the
            // from/to comparison looks at the day only.
            calendar.set(year, month, dayOfMonth);
            Date date = calendar.getTime();
            if (selectingTo) {
                toDateView.setText(DateUtils.formatDisplay(date));
                toDateView.setTag(date);
            } else {
                fromDateView.setText(DateUtils.formatDisplay(date));
                fromDateView.setTag(date);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // Days after the moment of construction cannot be picked.
        datePicker.getDatePicker().setMaxDate(calendar.getTime().getTime());
        fromDateView.setOnClickListener(v -> {

            selectingTo = false;
            Date date = (Date) fromDateView.getTag();
            // An empty field opens the picker on today and a filled one on its stored date; the
            // tag, not the displayed text, holds the value.
            calendar.setTime(date == null ? new Date() : date);
            datePicker.show();
            datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        });
        toDateView.setOnClickListener(v -> {
            selectingTo = true;
            Date date = (Date) toDateView.getTag();
            calendar.setTime(date == null ? new Date() : date);
            datePicker.show();
            datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        });

        findViewById(R.id.dialog_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.search).setOnClickListener(v -> {
            Date fromDate = (Date) fromDateView.getTag();
            Date toDate = (Date) toDateView.getTag();
            // The range is rejected only when both dates are set and from falls on a later day
            // than to (the days as they are sent). Either one may be left empty.
            if (fromDate != null && toDate != null
                    && DateUtils.formatRequest(fromDate).compareTo(DateUtils.formatRequest(toDate)) > 0) {
                ToastUtils.show(context, R.string.spsdk_datepick_alert);
                return;
            }
            dismiss();
            // Unset dates are sent as empty strings, and the lpn text is passed as typed, possibly
            // empty.
            callback.onSearch(lpnView.getText().toString(),
                    fromDate == null ? "" : DateUtils.formatRequest(fromDate),
                    toDate == null ? "" : DateUtils.formatRequest(toDate));
        });

    }


    @Override
    public void show() {
        super.show();
        // clear status
        lpnView.setText("");
        fromDateView.setText("");
        fromDateView.setTag(null);
        toDateView.setText("");
        toDateView.setTag(null);
    }

    public interface PaymentHistoryFilterCallback {
        void onSearch(String lpn, String fromDate, String toDate);
    }
}
