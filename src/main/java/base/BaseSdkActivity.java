/*
 * Activity base that applies the locale and night mode, registers itself with SPSession, sets the
 * subclass layout and then calls init. It implements BaseView with one lazily created loading
 * dialog and one request-error dialog, both reused across calls, and posts its toast and dialog
 * work to the UI thread so those methods may be called from background threads. On destroy it
 * dismisses loading, disposes tracked subscriptions and unregisters from SPSession and
 * SettingsCache.
 */
package base;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.sp.sdk.R;
import com.sp.sdk.SPSession;
import com.sp.sdk.dialog.LoadingDialog;
import com.sp.sdk.dialog.MessageDialog;
import com.sp.sdk.dialog.RequestErrorDialog;
import com.sp.sdk.utils.LocaleUtil;
import com.sp.sdk.utils.ToastUtils;

import app.core.SettingsCache;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

public abstract class BaseSdkActivity extends AppCompatActivity implements BaseView {
    private CompositeDisposable disposables;
    private MessageDialog loadingDialog;
    private RequestErrorDialog requestErrorDialog;

    public abstract int getLayoutId();
    public abstract void init();

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LocaleUtil.applyLocale(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.spsdk_anim_right_in, R.anim.spsdk_anim_left_out);
        LocaleUtil.applyLocale(this);
        SPSession.addActivity(this);
        AppCompatDelegate.setDefaultNightMode(SPSession.getNightMode());
        // getLayoutId runs before init, so subclasses that capture state there, such as
        // ActivityWithModel's model, have it ready in init.
        setContentView(getLayoutId());
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the set disposes every tracked subscription, so pending requests no longer call
        // back into this destroyed activity.
        dismissLoading();
        getDisposables().clear();
        SPSession.removeActivity(this);
        SettingsCache.getInstance().removeCallbacks(this);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        LocaleUtil.applyLocale(this);
    }

    @Override
    public void finish() {
        // Open dialogs are dismissed before the window goes away.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (requestErrorDialog != null) {
            requestErrorDialog.dismiss();
        }
        super.finish();
        // Plays the reverse of the slide animation used on open.
        overridePendingTransition(R.anim.spsdk_anim_left_in, R.anim.spsdk_anim_right_out);
    }

    @Override
    public void showToast(String message) {
        // Null or empty messages show nothing.
        if (message == null || message.length() == 0) {
            return;
        }
        runOnUiThread(() -> ToastUtils.show(BaseSdkActivity.this, message));
    }

    @Override
    public void showToast(int msgId) {
        showToast(getString(msgId));
    }

    @Override
    public void addDisposable(Disposable disposable) {
        getDisposables().add(disposable);
    }

    @Override
    public void showLoading(String message) {
        runOnUiThread(() -> {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(BaseSdkActivity.this);
            }
            // Repeated calls while shown only update the message; null becomes an empty string.
            loadingDialog.setMessage(message == null ? "" : message);
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        });
    }

    @Override
    public void showLoading(int msgId) {
        // -1 selects the default loading text.
        showLoading(getString(msgId == -1 ? R.string.spsdk_loading : msgId));
    }

    @Override
    public void removeDisposable(Disposable disposable) {
        if (disposable == null) {
            return;
        }
        getDisposables().remove(disposable);
    }

    @Override
    public void showRequestError(String message) {
        runOnUiThread(() -> {
            if (requestErrorDialog == null) {
                requestErrorDialog = new RequestErrorDialog(BaseSdkActivity.this);
                // The listener is set once, when the dialog is created; subclasses hear about
                // dismissal through onRequestErrorDismissed().
                requestErrorDialog.setOnDismissListener(dialog -> BaseSdkActivity.this.onRequestErrorDismissed());
            }
            // While the dialog is showing, a newer error message is dropped rather than replacing
            // it.
            if (!requestErrorDialog.isShowing()) {
                requestErrorDialog.showError(message);
            }
        });
    }

    /**
     * Hook for subclasses; empty by default.
     */
    public void onRequestErrorDismissed() {}

    @Override
    public void dismissLoading() {
        // Nothing to dismiss if loading was never shown.
        if (loadingDialog == null) {
            return;
        }
        runOnUiThread(() -> loadingDialog.dismiss());
    }

    public CompositeDisposable getDisposables() {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        return disposables;
    }
}
