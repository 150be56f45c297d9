/*
 * Dialog fragment base taking layout id and model from one pair.
 */
package base;

import android.util.Pair;

public abstract class DialogFragmentWithModel<P extends MvpPresenter, H extends ActivityHost> extends BaseDialogFragment<H> implements BaseView {
    public P model;

    public abstract Pair<Integer, P> getLayoutAndModel();

    @Override
    public int getLayoutId() {
        // onCreateView calls this only before the first inflation, so model is set before the
        // first bindView.
        Pair<Integer, P> layoutAndPresenter = getLayoutAndModel();
        model = layoutAndPresenter.second;
        return layoutAndPresenter.first;
    }
}
