package com.dorlavia.document.manager.ui.fragment.list;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorlavia.document.manager.AppHost;
import com.dorlavia.document.manager.R;
import com.dorlavia.document.manager.ui.activity.list.ListActivity_;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What the list screen tests do as a user: files on storage, the screen, its rows, menus and dialogs. */
final class ListScreen {

    private ListScreen() {
    }

    /** Writes a file of the given size under external storage, modified at the given time. */
    static File put(String path, int size, long modified) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        file.setLastModified(modified);
        return file;
    }

    /**
     * Starts the list screen on a category as the category grid does. FileProvider keeps the roots
     * it read in a static map that outlives a test's application, so it is emptied first, as a new
     * process would have it.
     */
    static ListActivity_ open(int category) throws ReflectiveOperationException {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        return AppHost.start(ListActivity_.intentBuilder(RuntimeEnvironment.getApplication())
                .withCurrentCategory(category).get());
    }

    static ListFragment fragment(Activity activity) {
        return (ListFragment) ((ListActivity_) activity).getSupportFragmentManager()
                .findFragmentById(R.id.frame_container);
    }

    /** The names shown by the list's rows, top to bottom, once the screen has laid them out. */
    static List<String> rows(RecyclerView list) {
        return AppHost.names(list);
    }

    static List<String> rows(Activity activity) {
        return rows((RecyclerView) activity.findViewById(R.id.recycler_view));
    }

    /** The row that shows the given name. */
    static View row(RecyclerView list, String name) {
        rows(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.tv_name);
            if (text != null && text.getText().toString().equals(name)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + name);
    }

    static View row(Activity activity, String name) {
        return row((RecyclerView) activity.findViewById(R.id.recycler_view), name);
    }

    /** Taps an item of the toolbar's options menu. */
    static void menu(Activity activity, int id) {
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
        AppHost.settle();
    }

    /** Opens a row's popup menu with its button and taps the item with the given id. */
    static void popup(RecyclerView list, String name, int id) {
        row(list, name).findViewById(R.id.btn_more).performClick();
        ListView items = AppHost.find(shadowOf(RuntimeEnvironment.getApplication())
                .getLatestPopupWindow().getContentView(), ListView.class);
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (((MenuItem) items.getAdapter().getItem(i)).getItemId() == id) {
                items.performItemClick(null, i, i);
            }
        }
        AppHost.settle();
    }

    static void popup(Activity activity, String name, int id) {
        popup((RecyclerView) activity.findViewById(R.id.recycler_view), name, id);
    }

    /** Taps an item of the selection mode's menu. */
    static void action(AbstractListFragment list, int id) {
        list.actionMode.getMenu().performIdentifierAction(id, 0);
        AppHost.settle();
    }

    static MaterialDialog dialog() {
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    /** Presses a button of the dialog in front and returns its text. */
    static String press(DialogAction action) {
        View button = dialog().getActionButton(action);
        String text = ((TextView) button).getText().toString();
        button.performClick();
        AppHost.settle();
        return text;
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
