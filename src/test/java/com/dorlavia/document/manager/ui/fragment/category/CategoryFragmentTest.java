/*
 * Drives the main screen's Categories tab end to end under Robolectric. Each test writes files
 * into external storage with put and launches the app through AppHost. It then reads the grid
 * cells back as one string with grid, and the stored rows with rows. setUp grants the storage
 * permissions and sets the intro preference before any launch, and tearDown resets RxJavaPlugins
 * so an IO scheduler swapped in by one test does not reach the next. The tests cover counts from
 * the database before and after a scan, the recent list's order and cap, opening the list screen
 * from a cell, and the hidden-files setting.
 */
package com.dorlavia.document.manager.ui.fragment.category;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorlavia.document.manager.AppHost;
import com.dorlavia.document.manager.R;
import com.dorlavia.document.manager.data.local.Preferences_;
import com.dorlavia.document.manager.data.model.BaseFile;
import com.dorlavia.document.manager.ui.activity.list.ListActivity_;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Categories tab of the main screen: its grid, its scan and its recent files. */
@RunWith(RobolectricTestRunner.class)
public class CategoryFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        new Preferences_(app).getShowIntroPref().put(true);
    }

    @After
    public void tearDown() {
        // RxJavaPlugins handlers are global to the JVM, so without this reset the TestScheduler
        // installed in the first test would stay in place and later scans would run only when
        // triggered.
        RxJavaPlugins.reset();
    }

    @Test
    public void gridCountsComeFromTheDatabaseThenTheScanAndRecentFilesAreNewestFirst() throws Exception {
        // Twenty-one files are written, yet All shows 20: e.png falls in no category and gets no
        // database row, so the count is 4 documents plus 16 text files.
        put("docs/a.pdf");
        put("b.docx");
        put("c.xlsx");
        put("d.pptx");
        put("e.png");
        for (int i = 10; i < 26; i++) {
            put("notes/n" + i + ".txt");
        }
        Activity first = AppHost.launch();
        RecyclerView grid = first.findViewById(R.id.recycler_view_category);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals("All 20, PDF 1, DOC 1, XLS 1, PPT 1, TXT 16", grid(first));
        // With no file ever opened, the recent list is hidden.
        assertEquals(View.GONE, first.findViewById(R.id.recycler_view_recent).getVisibility());
        assertEquals(20, rows().size());

        // Sixteen files were opened, n10 first; a new file arrives, and the next scan is held back.
        for (BaseFile row : rows()) {
            String name = row.getName();
            // Files under notes get timeOpen 10 to 25 from their two digits (n10.txt gives 10) and
            // the others get 0, so n25.txt is the latest opened.
            row.setTimeOpen(name.startsWith("n") ? Long.parseLong(name.substring(1, 3)) : 0);
            row.save();
        }
        put("f.pdf");
        TestScheduler io = new TestScheduler();
        // Every io() task now waits on this TestScheduler, so the second launch shows what the
        // database held, 20 files, and not yet f.pdf.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        Activity main = AppHost.launch();
        assertEquals("All 20, PDF 1, DOC 1, XLS 1, PPT 1, TXT 16", grid(main));
        List<String> recent = AppHost.names(main.findViewById(R.id.recycler_view_recent));
        // Sixteen files were opened but fifteen are shown, newest first: n25 down to n11, with n10
        // dropped.
        assertEquals(15, recent.size());
        assertEquals("n25.txt", recent.get(0));
        assertEquals("n11.txt", recent.get(14));

        // Releasing the held scan finds f.pdf, which raises All to 21 and PDF to 2 and adds
        // exactly one row.
        io.triggerActions();
        AppHost.settle();
        assertEquals("All 21, PDF 2, DOC 1, XLS 1, PPT 1, TXT 16", grid(main));
        assertEquals(21, rows().size());
    }

    @Test
    public void aTapOnACellOpensTheListScreenOnThatCategory() throws Exception {
        put("a.pdf");
        put("docs/b.pdf");
        put("c.txt");
        Activity main = AppHost.launch();
        RecyclerView grid = main.findViewById(R.id.recycler_view_category);
        // Adapter position 1 is the PDF cell, since the cells run All, PDF, DOC, XLS, PPT, TXT.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();

        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ListActivity_.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("currentCategory", -1));
        Activity list = AppHost.start(intent);
        List<String> shown = AppHost.names(list.findViewById(R.id.recycler_view));
        // Sorted because only the set of names is checked; b.pdf sits in a subfolder yet still
        // belongs to the category.
        Collections.sort(shown);
        assertEquals("[a.pdf, b.pdf]", shown.toString());
    }

    @Test
    public void theScanFollowsTheHiddenSettingCountsEachFileOnceAndStoresEachRowOnce() throws Exception {
        put("a.pdf");
        put(".b.pdf");
        put(".hidden/c.txt");
        // With the hidden setting off, both the dot file and everything inside the dot folder are
        // skipped.
        assertEquals("All 1, PDF 1, DOC 0, XLS 0, PPT 0, TXT 0", grid(AppHost.launch()));

        new Preferences_(app).getShowHiddenFilesPref().put(true);
        assertEquals("All 3, PDF 2, DOC 0, XLS 0, PPT 0, TXT 1", grid(AppHost.launch()));
        // A second launch over the same files scans again, and the counts and the row total of 3
        // stay the same, so no file is counted or stored twice.
        assertEquals("All 3, PDF 2, DOC 0, XLS 0, PPT 0, TXT 1", grid(AppHost.launch()));
        assertEquals(3, rows().size());
    }

    private static void put(String path) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        // mkdirs creates missing folders such as docs or notes, and each file holds a single byte.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[]{1});
    }

    private static List<BaseFile> rows() {
        // Every BaseFile row in the DBFlow table, whatever its category.
        return SQLite.select().from(BaseFile.class).queryList();
    }

    /** The grid's cells as the user reads them: "name count, ...". */
    private static String grid(Activity main) {
        RecyclerView grid = main.findViewById(R.id.recycler_view_category);
        StringBuilder cells = new StringBuilder();
        // Only the child views the RecyclerView has laid out are read, so a cell scrolled out of
        // view would be missing from the string.
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            cells.append(i == 0 ? "" : ", ")
                    .append(((TextView) cell.findViewById(R.id.tv_category_name)).getText()).append(' ')
                    .append(((TextView) cell.findViewById(R.id.tv_category_count)).getText());
        }
        return cells.toString();
    }
}
