/*
 * Builds the document categories and reads and maintains their records in the local database.
 * scanFiles walks a folder tree, sorts files into categories by extension and saves new records.
 * Each query method then reads records back, deleting any whose file is gone from disk before
 * returning. Per-category counts are grouped in SQL and summed into the first category, which
 * serves as "All". Favorites are stored as a flag plus a timestamp that orders them.
 */
package com.dorlavia.document.manager.util;

import com.blankj.utilcode.util.FileUtils;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.dorlavia.document.manager.R;
import com.dorlavia.document.manager.data.local.database.CategoryCountModel;
import com.dorlavia.document.manager.data.model.BaseFile;
import com.dorlavia.document.manager.data.model.BaseFile_Table;
import com.dorlavia.document.manager.data.model.Category;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public final class FileUtil {

	private FileUtil() {
		// Don't allow others to create an instance
	}

	/**
	 * Extensions keep their leading dot and are lowercase, to match the lowercased names in
	 * scanFiles. "All" sits at index 0 with no extensions, and both scanFiles and
	 * getCategoriesWithCounts rely on that position.
	 */
	public static ArrayList<Category> getDefaultCategories() {
		ArrayList<Category> categoryArrayList = new ArrayList<>();
		categoryArrayList.add(new Category("All", R.mipmap.ic_file, new String[]{}));
		categoryArrayList.add(new Category("PDF", R.mipmap.ic_pdf, new String[]{".pdf"}));
		categoryArrayList.add(new Category("DOC", R.mipmap.ic_doc,
				new String[]{".doc", ".docx", ".wps", ".xps", ".odt", ".rtf", ".sxw"}));
		categoryArrayList.add(new Category("XLS", R.mipmap.ic_xls,
				new String[]{".xls", ".xlsx", ".csv", ".xlr", ".ods", ".xlw", ".wks"}));
		categoryArrayList.add(new Category("PPT", R.mipmap.ic_ppt,
				new String[]{".ppt", ".pptx", ".odp", ".pps", ".ppsx"}));
		categoryArrayList.add(new Category("TXT", R.mipmap.ic_txt, new String[]{".txt"}));
		return categoryArrayList;
	}

	public static List<Category> getCategoriesWithCounts() {
		List<Category> categoryList = FileUtil.getDefaultCategories();
		List<CategoryCountModel> categoryCounts = FileUtil.queryFileCounts();
		int allCount = 0;
		// Count rows are matched to categories by name. For example, PDF 3 and DOC 2 set those
		// counts and give All a total of 5; a row whose name matches no category is ignored.
		for (CategoryCountModel categoryCountModel : categoryCounts) {
			for (Category category : categoryList) {
				if (categoryCountModel.getCategory().equals(category.getName())) {
					category.setCount(categoryCountModel.getCount());
					allCount += categoryCountModel.getCount();
					break;
				}
			}
		}
		// The first category ("All") holds the total
		categoryList.get(0).setCount(allCount);
		return categoryList;
	}

	public static List<CategoryCountModel> queryFileCounts() {
		// Returns one row per stored category, with its number of records aliased as "count".
		return SQLite.select(Method.count(BaseFile_Table.path).as("count"),
				BaseFile_Table.category)
				.from(BaseFile.class)
				.groupBy(BaseFile_Table.category)
				.queryCustomList(CategoryCountModel.class);
	}

	public static void scanFiles(File file, List<Category> categoryList, boolean showHidden) {
		if (file != null && FileUtils.isDir(file)) {
			// With showHidden false, hidden files and hidden folders are skipped, so hidden
			// subtrees are never walked. A null listing is skipped as well.
			File[] fileList = file.listFiles(child -> acceptFile(showHidden, child));
			if (fileList != null) {
				for (File f : fileList) {
					if (f.isDirectory()) {
						scanFiles(f, categoryList, showHidden);
					} else {
						// For example, "Report.PDF" becomes "report.pdf", ends with ".pdf", and is
						// added to PDF and to All.
						String fileName = f.getName().toLowerCase();
						for (Category category : categoryList) {
							for (String extension : category.getTypes()) {
								if (fileName.endsWith(extension)) {
									BaseFile baseFile = new BaseFile(f, category);
									// Only records not yet in the database are saved, so rescans
									// don't add duplicates; the object is added to the lists
									// either way.
									if (!baseFile.exists() && !baseFile.isFolder()) {
										baseFile.save();
									}
									category.getBaseFiles().add(baseFile);
									categoryList.get(0).getBaseFiles().add(baseFile);
									break;
								}
							}
						}
					}
				}
			}
		}
	}

	private static boolean acceptFile(boolean showHidden, File file) {
		return showHidden || !file.isHidden();
	}

	public static List<BaseFile> getAllFiles() {
		List<BaseFile> fileList = SQLite.select()
				.from(BaseFile.class)
				.queryList();

		// Records whose file no longer exists on disk are deleted from the database and dropped
		// from the result.
		ListIterator<BaseFile> iter = fileList.listIterator();
		while (iter.hasNext()) {
			BaseFile file = iter.next();
			if (!file.isFileExists()) {
				file.delete();
				iter.remove();
			}
		}

		return fileList;
	}

	public static List<BaseFile> getRecentFiles() {
		// Only opened files (timeOpen above zero), newest first, at most 15. Pruning runs after
		// the limit, so fewer than 15 may be returned.
		List<BaseFile> fileList = SQLite.select()
				.from(BaseFile.class)
				.where(BaseFile_Table.timeOpen.greaterThan(0L))
				.orderBy(BaseFile_Table.timeOpen, false)
				.limit(15)
				.queryList();

		ListIterator<BaseFile> iter = fileList.listIterator();
		while (iter.hasNext()) {
			BaseFile file = iter.next();
			if (!file.isFileExists()) {
				file.delete();
				iter.remove();
			}
		}

		return fileList;
	}

	public static List<BaseFile> getFavoriteFiles() {
		List<BaseFile> fileList = SQLite.select()
				.from(BaseFile.class)
				.where(BaseFile_Table.isFavorite.eq(true))
				.orderBy(BaseFile_Table.timeFavorite, false)
				.queryList();

		ListIterator<BaseFile> iter = fileList.listIterator();
		while (iter.hasNext()) {
			BaseFile file = iter.next();
			if (!file.isFileExists()) {
				file.delete();
				iter.remove();
			}
		}

		return fileList;
	}

	public static List<BaseFile> getFilesInFolder(String parent, String category) {
		// "All" matches any record that has a category; any other name must match exactly.
		List<BaseFile> fileList = SQLite.select()
				.from(BaseFile.class)
				.where(BaseFile_Table.parent.eq(parent))
				.and(category.equals("All") ? BaseFile_Table.category.isNotNull()
						: BaseFile_Table.category.eq(category))
				.queryList();

		ListIterator<BaseFile> iter = fileList.listIterator();
		while (iter.hasNext()) {
			BaseFile file = iter.next();
			if (!file.isFileExists()) {
				file.delete();
				iter.remove();
			}
		}

		return fileList;
	}

	public static List<BaseFile> getChildFolders(String category) {
		// Groups the files by parent folder, selecting the parent as the folder path
		List<BaseFile> fileList = SQLite.select(BaseFile_Table.parent.as("path"),
				Method.count(BaseFile_Table.path).as("childCount"))
				.from(BaseFile.class)
				.where(category.equals("All") ? BaseFile_Table.category.isNotNull()
						: BaseFile_Table.category.eq(category))
				.orderBy(BaseFile_Table.timeModified, false)
				.groupBy(BaseFile_Table.parent)
				.queryList();

		// Each row's path is a folder. If that folder is gone, every record under it is deleted;
		// otherwise the row is flagged as a folder, keeping childCount from the query.
		ListIterator<BaseFile> iter = fileList.listIterator();
		while (iter.hasNext()) {
			BaseFile file = iter.next();
			if (!file.isFileExists()) {
				SQLite.delete(BaseFile.class)
						.where(BaseFile_Table.parent.eq(file.getPath())).execute();
				iter.remove();
			} else {
				file.setFolder(true);
			}
		}

		return fileList;
	}

	public static boolean addToFavorite(BaseFile baseFile) {
		// Folders get false. Files get the flag and a timestamp, which orders getFavoriteFiles,
		// and the save result is returned.
		if (!baseFile.isFolder()) {
			baseFile.setFavorite(true);
			baseFile.setTimeFavorite(System.currentTimeMillis());
			return baseFile.save();
		} else {
			return false;
		}
	}

	public static boolean removeFromFavorite(BaseFile baseFile) {
		// Clears both the flag and the timestamp so the record drops out of the favorites query.
		if (!baseFile.isFolder()) {
			baseFile.setFavorite(false);
			baseFile.setTimeFavorite(0);
			return baseFile.save();
		} else {
			return false;
		}
	}
}
