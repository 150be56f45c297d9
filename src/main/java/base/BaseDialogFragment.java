package base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDialogFragment;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Dialog fragment base that inflates its layout once, keeps it across view recreation, and
 * forwards every toast, loading and request-error call to the hosting activity. Rx disposables are
 * collected in a lazily created set that is cleared whenever the view is destroyed.
 */
public abstract class BaseDialogFragment<H extends ActivityHost> extends AppCompatDialogFragment implements BaseView {
    public Context context;
    public H host;
    private CompositeDisposable disposables;
    private View rootView;

    public abstract int getLayoutId();
    public abstract void bindView(View rootView);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The cast erases to ActivityHost, so attaching to a context that does not implement it
        // throws ClassCastException; host stays null until attach, so the forwarding methods need
        // an attached fragment.
        this.host = (H) context;
    }

    public CompositeDisposable getDisposables() {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        return disposables;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On later calls the cached view is detached from any old parent before being returned,
        // since a view can have only one parent.
        if (rootView != null) {
            ViewGroup mViewGroup = (ViewGroup) rootView.getParent();
            if (mViewGroup != null) {
                mViewGroup.removeView(rootView);
            }
        }else {
            rootView = inflater.inflate(getLayoutId(), container,false);
        }
        // bindView runs on every view creation, including reuse of the cached view.
        bindView(rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing disposes the subscriptions tied to this view; the set stays usable for the next
        // view.
        getDisposables().clear();
    }

    @Override
    public void showToast(String message) {
        host.showToast(message);
    }

    @Override
    public void showToast(int msgId) {
        host.showToast(msgId);
    }

    @Override
    public void showLoading(String message) {
        host.showLoading(message);
    }

    @Override
    public void showLoading(int msgId) {
        host.showLoading(msgId);
    }

    @Override
    public void addDisposable(Disposable disposable) {
        getDisposables().add(disposable);
    }

    @Override
    public void dismissLoading() {
        host.dismissLoading();
    }

    @Override
    public void showRequestError(String message) {
        host.showRequestError(message);
    }

    @Override
    public void removeDisposable(Disposable disposable) {
        if (disposable == null) {
            return;
        }
        getDisposables().remove(disposable);
    }
}
