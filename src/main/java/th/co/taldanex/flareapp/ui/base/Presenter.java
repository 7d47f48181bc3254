package th.co.taldanex.flareapp.ui.base;

/**
 * Presenter interface indicating the MvpView type that wants to be attached with.
 */
public interface Presenter<V extends MvpView> {

    /**
     * Binds the view; detachView releases it again.
     */
    void attachView(V mvpView);

    void detachView();

}
