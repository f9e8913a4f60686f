/*
 * Supplies the three pages of the home tab pager: a title array and a fragment array that the base
 * tabs adapter pairs by index, so the category, favorite and tools screens appear in that order.
 */
package com.dorlavia.document.manager.ui.fragment.tab;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.dorlavia.document.manager.R;
import com.dorlavia.document.manager.ui.base.BaseFragment;
import com.dorlavia.document.manager.ui.base.BaseTabsAdapter;
import com.dorlavia.document.manager.ui.fragment.category.CategoryFragment_;
import com.dorlavia.document.manager.ui.fragment.favorite.FavoriteFragment_;
import com.dorlavia.document.manager.ui.fragment.tools.ToolsFragment_;

class HomeAdapter extends BaseTabsAdapter {

    HomeAdapter(Context context, FragmentManager fragmentManager) {
        super(context, fragmentManager);
    }

    @Override
    protected String[] getTitles() {
        // The category title must stay first, the favorite title second and the tools title third,
        // to match the order in createFragments.
        return new String[]{
                context.getString(R.string.fragment_category_title),
                context.getString(R.string.fragment_favorite_title),
                context.getString(R.string.fragment_tools_title)
        };
    }

    @Override
    protected BaseFragment[] createFragments(Object... args) {
        // Each call builds new fragments with no arguments and ignores args; the order and length
        // of this array match getTitles.
        return new BaseFragment[]{
                CategoryFragment_.builder().build(),
                FavoriteFragment_.builder().build(),
                ToolsFragment_.builder().build()
        };
    }
}
