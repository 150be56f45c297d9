/*
 * One observer type for Observable, Maybe, Single, Completable and Flowable streams that ties each
 * subscription to a BaseView. The disposable is added to the view on subscribe and removed on
 * success, error or completion; values go to an optional callback, and errors go first to an
 * optional handler, then to toasts, SPSession actions or the view's request-error dialog.
 */
package base;

import androidx.core.util.Consumer;

import com.sp.sdk.SPSession;
import com.sp.sdk.http.ApiException;
import com.sp.sdk.utils.LogUtil;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.FlowableSubscriber;
import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

import org.reactivestreams.Subscription;

public class CallbackObserver<T> implements Observer<T>, MaybeObserver<T>, SingleObserver<T>, CompletableObserver, FlowableSubscriber<T> {
    private final BaseView view;
    private final ResultCallback<T> nextCallback;
    private final ErrorHandler<Throwable> errorHandler;
    private final Consumer<Disposable> subscribeCallback;
    private Disposable disposable;

    public CallbackObserver(BaseView view) {
        this(view, null);
    }

    public CallbackObserver(BaseView view, ResultCallback<T> nextCallback) {
        this(view, nextCallback, null, null);
    }

    public CallbackObserver(BaseView view, ResultCallback<T> nextCallback, ErrorHandler<Throwable> errorHandler) {
        this(view, nextCallback, errorHandler, null);
    }

    public CallbackObserver(BaseView view, ResultCallback<T> nextCallback, ErrorHandler<Throwable> errorHandler, Consumer<Disposable> subscribeCallback) {
        this.view = view;
        this.nextCallback = nextCallback;
        this.errorHandler = errorHandler;
        this.subscribeCallback = subscribeCallback;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Stores the disposable so the terminal methods can remove the same one from the view.
        view.addDisposable(disposable = d);
        if (subscribeCallback != null) {
            subscribeCallback.accept(d);
        }
    }

    @Override
    public void onSubscribe(Subscription s) {

    }

    @Override
    public void onSuccess(T t) {
        view.removeDisposable(disposable);
        // Single and Maybe results reuse onNext after the subscription is released.
        onNext(t);
    }

    /**
     * Observable items arrive here without removing the disposable; only terminal events release
     * it.
     */
    @Override
    public void onNext(T t) {
        if (nextCallback != null) {
            nextCallback.onResult(t);
        }
    }

    @Override
    public void onError(Throwable t) {
        LogUtil.error(t);
        // A true result from the handler only suppresses the toast; the code-specific actions and
        // the dialog for other errors still run.
        boolean handled = false;
        if (errorHandler != null) {
            handled = errorHandler.handle(t);
        }
        if (t instanceof ApiException) {
            if (!handled) {
                // Example: an unhandled ApiException with code 1 shows its message both as a toast
                // and in the request-error dialog.
                view.showToast(t.getMessage());
            }
            // Code 20004 clears the token and restarts the app; code 1 also shows the message in
            // the request-error dialog.
            if (20004 == ((ApiException) t).getCode()) {
                SPSession.clearToken();
                SPSession.restartApp();
            } else if (1 == ((ApiException) t).getCode()) {
                view.showRequestError(t.getMessage());
            }
        } else {
            // Errors that are not ApiException show the request-error dialog with a null message.
            view.showRequestError(null);
        }
        view.removeDisposable(disposable);
    }

    @Override
    public void onComplete() {
        view.removeDisposable(disposable);
    }
}
