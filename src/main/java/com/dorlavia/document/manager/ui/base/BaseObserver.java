package com.dorlavia.document.manager.ui.base;

import io.reactivex.observers.DisposableObserver;

/**
 * Observer for subscribeWith: subclasses handle onNext only. Errors and completion are ignored.
 */
public abstract class BaseObserver<T> extends DisposableObserver<T> {

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
