/*
 * Presenter base that holds the view it reports to, fixed at construction.
 */
package base;

public class BasePresenter<V extends BaseView> implements MvpPresenter {
    public final V view;

    public BasePresenter(V view) {
        this.view = view;
    }
}
