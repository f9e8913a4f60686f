/*
 * One Robolectric test opens the main screen, moves its pager to the third page and finds the
 * Tools page among the child fragments of the fragment in frame_container. It checks that the grid
 * shows two named tools in two columns, then that tapping one starts the list screen with the
 * tapped position as its category.
 */
package com.dorlavia.document.manager.ui.fragment.tools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dorlavia.document.manager.AppHost;
import com.dorlavia.document.manager.R;
import com.dorlavia.document.manager.data.local.Preferences_;
import com.dorlavia.document.manager.ui.activity.list.ListActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Tools tab of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class ToolsFragmentTest {

    @Test
    public void theTabShowsTwoToolsInTwoColumnsAndATapOpensTheListAtThatPosition() {
        Application app = RuntimeEnvironment.getApplication();
        new Preferences_(app).getShowIntroPref().put(true);
        FragmentActivity main = (FragmentActivity) AppHost.launch();
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(2);
        AppHost.settle();

        // Pager pages are child fragments of the tab fragment, so they are searched there; if no
        // ToolsFragment is found, grid stays null and the next assertion throws.
        Fragment tabs = main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        RecyclerView grid = null;
        for (Fragment page : tabs.getChildFragmentManager().getFragments()) {
            if (page instanceof ToolsFragment) {
                grid = page.getView().findViewById(R.id.recycler_view);
            }
        }
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(2, grid.getChildCount());
        assertEquals("Search & Download", name(grid, 0));
        assertEquals("URL to PDF", name(grid, 1));

        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ListActivity_.class.getName(), intent.getComponent().getClassName());
        // The -1 default tells a missing extra apart; tapping position 1 is expected to pass 1.
        assertEquals(1, intent.getIntExtra("currentCategory", -1));
    }

    private static String name(RecyclerView grid, int position) {
        return ((TextView) grid.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.tv_tool_name)).getText().toString();
    }
}
