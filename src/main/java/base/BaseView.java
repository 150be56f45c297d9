/*
 * Contract that presenters and CallbackObserver use to show toasts, loading and request errors,
 * and to track Rx subscriptions.
 */
package base;

import io.reactivex.rxjava3.disposables.Disposable;

public interface BaseView {
    void showToast(String message);
    void showToast(int msgId);
    void addDisposable(Disposable disposable);
    void showLoading(String message);
    void showLoading(int msgId);
    void dismissLoading();
    void removeDisposable(Disposable disposable);
    void showRequestError(String message);
}
