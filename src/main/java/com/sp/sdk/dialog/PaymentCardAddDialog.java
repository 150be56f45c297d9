/*
 * Bottom-anchored, full-width form for a card number, expiry month, expiry year and verification
 * code. showConfirm sets the button label and the callback, then shows the dialog. The confirm
 * button checks only that each field is non-empty and hands the four strings to the callback.
 */
package com.sp.sdk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.sp.sdk.R;
import com.sp.sdk.utils.ToastUtils;
import com.sp.sdk.view.SPButtonView;

public class PaymentCardAddDialog extends Dialog {
    /**
     * Set by showConfirm, which must run before confirm is tapped, because the button calls it
     * without a null check.
     */
    private PaymentCardCallback callback;
    private final SPButtonView confirmButton;

    public PaymentCardAddDialog(Context context) {
        super(context, R.style.spsdk_alert_dialog);
        setContentView(R.layout.spsdk_dialog_payment_card_add);
        setCanceledOnTouchOutside(false);
        // Bottom gravity plus match-parent width spans the screen's lower edge, with the height
        // following the content.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        findViewById(R.id.dialog_close).setOnClickListener(v -> dismiss());

        EditText cardNoView = findViewById(R.id.cardNo);
        EditText idMonthView = findViewById(R.id.expireMonth);
        EditText idYearView = findViewById(R.id.expireYear);
        EditText codeView = findViewById(R.id.verificationCode);

        confirmButton = findViewById(R.id.confirm);
        // Fields are checked in screen order, and the first empty one shows its own hint as a
        // toast and stops, so the user fixes one field at a time. No format or range check is made
        // on any value.
        confirmButton.setOnClickListener(v -> {
            String cardNo = cardNoView.getText().toString();
            if (TextUtils.isEmpty(cardNo)) {
                ToastUtils.show(cardNoView.getHint());
                return;
            }
            String idMonth = idMonthView.getText().toString();
            if (TextUtils.isEmpty(idMonth)) {
                ToastUtils.show(idMonthView.getHint());
                return;
            }
            String idYear = idYearView.getText().toString();
            if (TextUtils.isEmpty(idYear)) {
                ToastUtils.show(idYearView.getHint());
                return;
            }
            String code = codeView.getText().toString();
            if (TextUtils.isEmpty(code)) {
                ToastUtils.show(codeView.getHint());
                return;
            }
            // Dismisses first, then passes the raw strings on.
            dismiss();
            callback.onConfirm(cardNo, idMonth, idYear, code);
        });
    }

    public void showConfirm(String confirmText, PaymentCardCallback callback) {
        this.callback = callback;
        confirmButton.setText(confirmText);
        show();
    }

    public static interface PaymentCardCallback {
        public void onConfirm(String cardNo, String idMonth, String idYear, String code);
    }
}
