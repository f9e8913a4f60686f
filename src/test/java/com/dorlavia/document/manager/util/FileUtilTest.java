/*
 * Robolectric tests for FileUtil's database queries, fed by creating empty files under the
 * external storage directory and scanning them twice with the default categories. They cover the
 * recent list capped at the 15 newest opened files, favourites ordered newest first across a
 * rename, a removal and a deleted file, and per-folder and per-category counts, including files
 * and folders deleted after the scan. Helpers turn results into names, folder-to-count maps or
 * name-and-count text so whole lists compare in one assertion.
 */
package com.dorlavia.document.manager.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.dorlavia.document.manager.data.model.BaseFile;
import com.dorlavia.document.manager.data.model.Category;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

/**
 * FileUtil's queries on the rows that the scan stores in the app's database (opened by
 * MainApplication.onCreate for each test's app).
 */
@RunWith(RobolectricTestRunner.class)
public class FileUtilTest {

    private final File root = Environment.getExternalStorageDirectory();

    /**
     * createNewFile answers false for a path that already exists, so reusing a path fails the
     * test; parent folders are made first.
     */
    private File put(String path) throws IOException {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        assertTrue(file.createNewFile());
        return file;
    }

    /** Stores rows for the files on storage as the app's scans do (run twice, like two starts). */
    private void scan() {
        // The later row counts expect this second run over the same files to add no duplicate
        // rows.
        FileUtil.scanFiles(root, FileUtil.getDefaultCategories(), false);
        FileUtil.scanFiles(root, FileUtil.getDefaultCategories(), false);
    }

    private static List<String> names(List<BaseFile> files) {
        List<String> names = new ArrayList<>();
        for (BaseFile file : files) {
            names.add(file.getName());
        }
        return names;
    }

    /**
     * Keyed by folder name, so two folders with the same name would share one entry; a TreeMap
     * makes the comparison independent of query order.
     */
    private static TreeMap<String, String> folders(String category) {
        TreeMap<String, String> counts = new TreeMap<>();
        for (BaseFile folder : FileUtil.getChildFolders(category)) {
            assertTrue(folder.isFolder());
            counts.put(folder.getName(), folder.getChildCount());
        }
        return counts;
    }

    @Test
    public void recentFilesAreTheLast15OpenedNewestFirst() throws IOException {
        for (int i = 0; i < 18; i++) {
            put("Recent/f" + i + ".pdf");
        }
        scan();
        // Opening stamps the time and saves the row (f17 is never opened); order of opening is shuffled
        for (BaseFile file : FileUtil.getAllFiles()) {
            int n = Integer.parseInt(file.getNameNoExtension().substring(1));
            if (n != 17) {
                // Since 7 and 17 share no factor, n from 0 to 16 gives each remainder 0 to 16
                // once, so every opened file gets its own time: f0 gets 1000, f5 gets 1001, f1
                // gets 1007.
                file.setTimeOpen(1000L + (n * 7) % 17);
                assertTrue(file.save());
            }
        }

        // Walks times from 1016 down to 1002, fifteen values, so the two oldest, f0 and f5, fall
        // off the list; for t = 16 the match is f12, as 12 * 7 = 84 = 4 * 17 + 16.
        List<String> expected = new ArrayList<>();
        for (int t = 16; t >= 2; t--) {
            for (int n = 0; n < 17; n++) {
                if ((n * 7) % 17 == t) {
                    expected.add("f" + n + ".pdf");
                }
            }
        }
        assertEquals(expected, names(FileUtil.getRecentFiles()));
        // The cap removes no rows: all 18, the unopened f17 included, remain.
        assertEquals(18, FileUtil.getAllFiles().size());
    }

    @Test
    public void favoritesNewestFirstSurviveRenameAndDropVanishedFiles() throws IOException, InterruptedException {
        File a = put("Fav/a.pdf");
        File b = put("Fav/b.doc");
        put("Fav/c.txt");
        scan();
        List<BaseFile> rows = FileUtil.getAllFiles();
        for (String name : Arrays.asList("a.pdf", "c.txt", "b.doc")) {
            for (BaseFile row : rows) {
                if (row.getName().equals(name)) {
                    assertTrue(FileUtil.addToFavorite(row));
                    // The pause keeps successive additions from sharing a millisecond, so the
                    // newest-first order asserted below is strict.
                    Thread.sleep(5);
                }
            }
        }
        assertEquals(Arrays.asList("b.doc", "c.txt", "a.pdf"), names(FileUtil.getFavoriteFiles()));

        // Renamed on disk, then pointed at the new path and saved, as the rename does
        BaseFile renamed = FileUtil.getFavoriteFiles().get(2);
        File newA = new File(a.getParentFile(), "new 'a'.pdf");
        assertTrue(a.renameTo(newA));
        renamed.setFile(newA);
        assertTrue(renamed.save());
        // By now get(1) is c.txt; get(2) was a.pdf, the first added.
        assertTrue(FileUtil.removeFromFavorite(FileUtil.getFavoriteFiles().get(1)));
        assertTrue(b.delete());

        List<BaseFile> favorites = FileUtil.getFavoriteFiles();
        // c.txt was removed and b.doc no longer exists on disk, so only the renamed row is left,
        // still a favourite under PDF.
        assertEquals(Arrays.asList("new 'a'.pdf"), names(favorites));
        assertTrue(favorites.get(0).isFavorite());
        assertEquals("PDF", favorites.get(0).getCategory());
        assertTrue(new BaseFile(newA, null).exists());
        assertFalse(new BaseFile(a, null).exists());
        assertFalse(new BaseFile(b, null).exists());
        assertEquals(Arrays.asList("c.txt", "new 'a'.pdf"), sorted(names(FileUtil.getAllFiles())));
    }

    @Test
    public void foldersFilesInFolderAndCategoryCounts() throws IOException {
        put("Docs/a.pdf");
        put("Docs/b.PDF");
        put("Docs/c.txt");
        put("Docs/O'Brien's notes.doc");
        put("It's mine/d.pdf");
        File gone = put("Gone/e.pdf");
        scan();

        List<Category> counts = FileUtil.getCategoriesWithCounts();
        // b.PDF counts as PDF despite its upper-case extension, and e.pdf in Gone is still
        // counted: 4 PDFs among 6 files.
        assertEquals("[All 6, PDF 4, DOC 1, XLS 0, PPT 0, TXT 1]", describe(counts));

        // A folder whose files vanished is dropped with its rows
        assertTrue(gone.delete() && gone.getParentFile().delete());
        TreeMap<String, String> pdfFolders = new TreeMap<>();
        pdfFolders.put("Docs", "2");
        pdfFolders.put("It's mine", "1");
        assertEquals(pdfFolders, folders("PDF"));
        // Asked after folders("PDF"), the counts are expected to have lost e.pdf.
        assertEquals("[All 5, PDF 3, DOC 1, XLS 0, PPT 0, TXT 1]", describe(FileUtil.getCategoriesWithCounts()));
        pdfFolders.put("Docs", "4");
        assertEquals(pdfFolders, folders("All"));
        assertEquals("{Docs=1}", folders("DOC").toString());

        String docs = new File(root, "Docs").getPath();
        assertEquals(Arrays.asList("a.pdf", "b.PDF"), sorted(names(FileUtil.getFilesInFolder(docs, "PDF"))));
        // String order puts upper-case 'O' before lower-case 'a', so O'Brien's notes sorts first.
        assertEquals(Arrays.asList("O'Brien's notes.doc", "a.pdf", "b.PDF", "c.txt"),
                sorted(names(FileUtil.getFilesInFolder(docs, "All"))));
        assertEquals(Arrays.asList("d.pdf"),
                names(FileUtil.getFilesInFolder(new File(root, "It's mine").getPath(), "PDF")));
    }

    /**
     * Keeps the categories' order, so the assertions check order as well as counts.
     */
    private static String describe(List<Category> categories) {
        List<String> text = new ArrayList<>();
        for (Category category : categories) {
            text.add(category.getName() + " " + category.getCount());
        }
        return text.toString();
    }

    private static List<String> sorted(List<String> list) {
        Collections.sort(list);
        return list;
    }
}
