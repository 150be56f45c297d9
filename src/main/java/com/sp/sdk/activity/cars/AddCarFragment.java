/*
 * Collects an lpn and two on/off options, then registers the car on the server once the user
 * accepts the terms dialog. Turning the auto pay switch on first checks that a payment card
 * exists. If none does, it offers to open the card screen through cardLauncher, and an OK result
 * from that screen turns the switch back on. The outcome is handed to the hosting CarNavigator,
 * which either returns to the refreshed list or goes back.
 */
package com.sp.sdk.activity.cars;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.SwitchCompat;

import base.BaseDialogFragment;
import base.CallbackObserver;

import com.sp.sdk.R;
import com.sp.sdk.activity.cards.PaymentCardsActivity;
import com.sp.sdk.dialog.TermsConditionsDialog;
import com.sp.sdk.dialog.TextDialog;
import com.sp.sdk.dialog.YesNoDialog;
import com.sp.sdk.http.ApiException;
import com.sp.sdk.http.RetrofitClient;
import com.sp.sdk.rxjava.ErrorHandlingOperator;
import com.sp.sdk.rxjava.ResponseOperator;
import com.sp.sdk.rxjava.RxSchedulers;
import com.sp.sdk.utils.ParamsBuilder;

public class AddCarFragment extends BaseDialogFragment<TorveZaContract.CarNavigator> {

    public static final String TAG = "a";

    private EditText lpnInput;
    private SwitchCompat safeExitSwitch;
    private SwitchCompat autoPaySwitch;
    /**
     * Created as a field initializer so the launcher is registered before the fragment is created,
     * as the Activity Result API requires. A RESULT_OK result turns auto pay on. Any other result
     * leaves the switch off, since it was unchecked before the card screen was launched.
     */
    private ActivityResultLauncher<Intent> cardLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK)
                    autoPaySwitch.setChecked(true);
            });

    @Override
    public void bindView(View view) {
        lpnInput = view.findViewById(R.id.car_lpn_input);
        safeExitSwitch = view.findViewById(R.id.car_safe_exit);
        autoPaySwitch = view.findViewById(R.id.car_auto_pay);
        autoPaySwitch.setOnClickListener(v -> {
            // Auto pay needs a bound card; offer to add one if none exists
            if (autoPaySwitch.isChecked()) {
                // By the time this runs the switch has already flipped on. The card list is
                // fetched, and only an empty list reverts the switch and shows the add-card
                // prompt; a non-empty list leaves auto pay on.
                RetrofitClient.getApi().getCards().lift(new ResponseOperator<>()).compose(RxSchedulers.applySchedulers())
                        .lift(new ErrorHandlingOperator<>(this))
                        .subscribe(new CallbackObserver<>(this, cards -> {
                            if (cards.isEmpty()) {
                                autoPaySwitch.setChecked(false);
                                new YesNoDialog(context, null, () ->
                                        PaymentCardsActivity.launch(context, cardLauncher))
                                        .setYesText(R.string.spsdk_card_add).setNoText(R.string.spsdk_return)
                                        .showAlert(getString(R.string.spsdk_card_bound_hint));
                            }
                        }));
            }
        });
        view.findViewById(R.id.car_add_next).setOnClickListener(v -> {
            // The lpn is captured here, when Next is pressed. The two switches are read later,
            // when the terms dialog callback builds the request.
            String lpn = lpnInput.getText().toString();
            if (TextUtils.isEmpty(lpn)) {
                showToast(R.string.spsdk_lpn_input);
                return;
            }

            // Both flags are sent to the server as the strings "1" or "0".
            new TermsConditionsDialog(host, "", dialogView -> RetrofitClient.getApi().addCar(ParamsBuilder.stringParams()
                    .put("lpn", lpn).put("isAutoPay", autoPaySwitch.isChecked() ? "1" : "0")
                    .put("isSafeExit", safeExitSwitch.isChecked() ? "1" : "0").build())
                    .lift(new ResponseOperator<>()).compose(RxSchedulers.applySchedulers()).lift(new ErrorHandlingOperator<>(this))
                    .subscribe(new CallbackObserver<>(this, msg -> {
                        // An empty message returns to the list at once. Otherwise the message is
                        // shown in a dialog without a close button, and the return to the list
                        // happens from that dialog's callback.
                        if (TextUtils.isEmpty(msg.getMsg()))
                            host.returnToListAndRefresh();
                        else
                            new TextDialog(context, () -> host.returnToListAndRefresh()).setCloseVisibility(View.GONE)
                                    .showAlert(msg.getMsg());
                    }, error -> {
                        // Only an ApiException with a non-empty message is shown here, and closing
                        // that dialog goes back through the host. This returns true for that one
                        // case and false for every other error.
                        if (error instanceof ApiException) {
                            String message = error.getMessage();
                            if (!TextUtils.isEmpty(message)) {
                                new TextDialog(context, () -> host.onBackPressed()).setCloseVisibility(View.GONE).showAlert(message);
                                return true;
                            }
                        }
                        return false;
                    }))).show();
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.spsdk_fragment_car_add;
    }
}
