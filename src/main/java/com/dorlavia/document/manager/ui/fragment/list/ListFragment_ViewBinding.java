/*
 * Binds the list fragment's views to its fields and routes folder taps to the fragment, on top of
 * the bindings made by AbstractListFragment_ViewBinding. The constructor looks up the folder label
 * and the swipe refresh layout in the given view and keeps the folder view so that unbind can
 * detach its click listener. unbind() clears both fields and that listener, so the fragment holds
 * no view references after it runs.
 */
package com.dorlavia.document.manager.ui.fragment.list;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorlavia.document.manager.R;

public class ListFragment_ViewBinding<T extends ListFragment> extends AbstractListFragment_ViewBinding<T> {

    public ListFragment_ViewBinding(final T target, View view) {
        super(target, view);
        // Butter Knife's findRequiredView throws if the layout has no tv_folder view, and the
        // description string becomes part of that error message.
        View view2 = Utils.findRequiredView(view, R.id.tv_folder, "field 'tvFolder' and method 'onFolderClick'");
        target.tvFolder = Utils.castView(view2, R.id.tv_folder, "field 'tvFolder'", TextView.class);
        folderView = view2;
        // DebouncingOnClickListener ignores rapid repeat clicks, so onFolderClick is not called
        // twice for one quick double tap.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFolderClick(p0);
            }
        });

        target.swipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local before super.unbind() runs, and the fields below are
        // cleared through that local.
        ListFragment target = (ListFragment) this.target;
        super.unbind();

        target.tvFolder = null;
        target.swipeRefreshLayout = null;

        // The listener is removed before the reference is dropped, so the view no longer holds the
        // anonymous listener, which refers back to the fragment.
        folderView.setOnClickListener(null);
        folderView = null;

    }

    private View folderView;
}
