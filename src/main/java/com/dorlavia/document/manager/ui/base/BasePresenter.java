package com.dorlavia.document.manager.ui.base;

import com.dorlavia.document.manager.data.DataManager;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Holds the attached view and the subscriptions started for it. detachView drops both, so no
 * result reaches a view that is gone.
 */
public class BasePresenter<V extends MvpView> {

    protected final DataManager dataManager;

    protected final CompositeDisposable compositeDisposable = new CompositeDisposable();

    private V mvpView;

    public BasePresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void attachView(V mvpView) {
        this.mvpView = mvpView;
    }

    /**
     * clear() rather than dispose(), so the same presenter can take new work after a later
     * attachView.
     */
    public void detachView() {
        mvpView = null;
        compositeDisposable.clear();
    }

    public V getMvpView() {
        return mvpView;
    }
}
