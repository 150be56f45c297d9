/*
 * Activity base that takes its layout id and model from one subclass-supplied pair.
 */
package base;

import android.util.Pair;

public abstract class ActivityWithModel<P extends MvpPresenter> extends BaseSdkActivity {
    public P model;

    public abstract Pair<Integer, P> getLayoutAndModel();

    @Override
    public int getLayoutId() {
        // BaseSdkActivity.onCreate calls this before init, so model is set by then.
        Pair<Integer, P> layoutAndPresenter = getLayoutAndModel();
        model = layoutAndPresenter.second;
        return layoutAndPresenter.first;
    }
}
