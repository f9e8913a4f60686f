/*
 * Scans external storage for the category lists of the list screen and reports back to
 * ListMvpView. Both entry points wrap the given categories in a single list, hand it to
 * FileUtil.scanFiles on an IO thread together with the storage root and the hidden-file flag, and
 * then return that same list. The result is delivered on the main thread. A load passes the list
 * to showCategories. A refresh only turns off the refresh indicator. Each subscription is added to
 * compositeDisposable from BasePresenter.
 */
package com.dorlavia.document.manager.ui.fragment.list;

import android.os.Environment;

import com.dorlavia.document.manager.data.DataManager;
import com.dorlavia.document.manager.data.model.Category;
import com.dorlavia.document.manager.ui.base.BaseObserver;
import com.dorlavia.document.manager.ui.base.BasePresenter;
import com.dorlavia.document.manager.util.FileUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

class ListPresenter extends BasePresenter<ListMvpView> {

    @Inject
    ListPresenter(DataManager dataManager) {
        super(dataManager);
    }

    /**
     * With an empty input, toList still emits one empty list, so showCategories and hideLoading
     * run with no entries.
     */
    void loadCategories(List<Category> categories, boolean showHiddenFile) {
        // Added to compositeDisposable so this scan is disposed with the presenter's other work.
        // Results are handled on the Android main thread because the callbacks touch the view.
        compositeDisposable.add(
                Observable
                        .fromIterable(categories)
                        .toList()
                        .toObservable()
                        .map(list -> scanCategoriesForLoad(showHiddenFile, list))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new BaseObserver<List<Category>>() {
                            @Override
                            public void onNext(List<Category> categories) {
                                onCategoriesLoaded(categories);
                            }

                            public void onCategoriesLoaded(List<Category> categories) {
                                // The refreshing flag is false because a first load never comes
                                // from a swipe refresh.
                                getMvpView().showCategories(categories, false);
                                getMvpView().hideLoading();
                            }
                        }));
    }

    /**
     * Scans external storage into the given categories.
     */
    private static List<Category> scanCategoriesForLoad(boolean showHiddenFile,
                                                        List<Category> categories) throws Exception {
        // Any exception thrown here goes to the observer's onError instead of onNext, so
        // showCategories and hideLoading are not called from onNext.
        FileUtil.scanFiles(Environment.getExternalStorageDirectory(), categories, showHiddenFile);
        return categories;
    }

    /**
     * The pipeline is the same as in loadCategories, but on success the view gets no list, only
     * the indicator updates.
     */
    void refreshCategories(List<Category> categories, final boolean showHiddenFile) {
        compositeDisposable.add(
                Observable
                        .fromIterable(categories)
                        .toList()
                        .toObservable()
                        .map(list -> scanCategoriesForRefresh(showHiddenFile, list))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new BaseObserver<List<Category>>() {
                            @Override
                            public void onNext(List<Category> categories) {
                                onCategoriesRefreshed(categories);
                            }

                            public void onCategoriesRefreshed(List<Category> categories) {
                                // Stops the swipe refresh spinner that the user's pull gesture
                                // started.
                                getMvpView().setRefreshing(false);
                                getMvpView().hideLoading();
                            }
                        }));
    }

    /**
     * Scans external storage into the given categories.
     */
    private static List<Category> scanCategoriesForRefresh(boolean showHiddenFiles,
                                                           List<Category> categories) throws Exception {
        // The parameter is final in the caller, so the lambda in refreshCategories can capture it.
        FileUtil.scanFiles(Environment.getExternalStorageDirectory(), categories, showHiddenFiles);
        return categories;
    }

}
