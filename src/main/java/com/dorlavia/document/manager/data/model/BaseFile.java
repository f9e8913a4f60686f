/*
 * Represents one file or folder on disk for lists, favourites and recent history, and also serves
 * as the DBFlow row stored by path. Name, size and extension are computed from the File on each
 * call. The File itself is created lazily from path when a row loaded from the database has none.
 */
package com.dorlavia.document.manager.data.model;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.dorlavia.document.manager.util.FileUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;

import org.parceler.Parcel;

@Parcel
public class BaseFile extends BaseModel {
    String path;

    String parent;

    String category;

    long timeOpen;

    long timeModified;

    boolean isFavorite;

    long timeFavorite;

    String childCount;

    /**
     * file, thumbnail and isFolder are not bound to table columns, so they are lost when a row is
     * saved and read back.
     */
    File file;
    int thumbnail;
    boolean isFolder;

    public BaseFile() {

    }

    /**
     * A null category leaves category unset and thumbnail at 0, so getThumbnail later looks the
     * thumbnail up by extension.
     */
    public BaseFile(File file, Category category) {
        this.file = file;
        this.path = file.getPath();
        this.parent = file.getParent();
        this.timeModified = FileUtils.getFileLastModified(file);
        if (category != null) {
            this.category = category.getName();
            this.thumbnail = category.getThumbnail();
        }
    }

    public String getCategory() {
        return category;
    }

    public long getTimeOpen() {
        return timeOpen;
    }

    public void setTimeOpen(long timeOpen) {
        this.timeOpen = timeOpen;
    }

    public long getTimeModified() {
        return timeModified;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public long getTimeFavorite() {
        return timeFavorite;
    }

    public void setTimeFavorite(long timeFavorite) {
        this.timeFavorite = timeFavorite;
    }

    public String getChildCount() {
        return childCount;
    }

    public boolean isFolder() {
        return isFolder;
    }

    public void setFolder(boolean folder) {
        isFolder = folder;
    }

    public File getFile() {
        // Rows loaded from the database carry only path, so the File is created on first use.
        if (file == null) {
            file = new File(path);
        }
        return file;
    }

    /**
     * Keeps path in step with the File so the database key matches it.
     */
    public void setFile(File file) {
        this.file = file;
        this.path = file.getPath();
    }

    public String getName() {
        return getFile().getName();
    }

    public String getNameNoExtension() {
        return FileUtils.getFileNameNoExtension(getFile());
    }

    public String getExtension() {
        return FileUtils.getFileExtension(getFile());
    }

    public String getPath() {
        return getFile().getPath();
    }

    public String getDateModificationFormatted() {
       return TimeUtils.millis2String(timeModified, new SimpleDateFormat("dd/MM/yyyy, HH:mm", Locale.getDefault()));
    }

    public String getSizeFormatted() {
        long size = FileUtils.getFileLength(getFile());
        // Below 1024 bytes the raw count is shown, which also keeps exp at 1 or more for the
        // prefix lookup below.
        if (size < 1024) {
            return size + " B";
        }
        // exp is the power of 1024 below the size. For example, 1536 bytes gives a log ratio of
        // about 1.06, so exp is 1, the prefix is K and the text is 1.5 KB.
        int exp = (int) (Math.log(size) / Math.log(1024));
        String prefix = "" + "KMGTPE".charAt(exp - 1);
        return String.format(Locale.getDefault(), "%.1f %sB", size / Math.pow(1024, exp), prefix);
    }

    public long getSize() {
        return FileUtils.getFileLength(getFile());
    }

    public int getThumbnail() {
        // 0 means no thumbnail yet. The extension, lower-cased and with a leading dot, is matched
        // against each default category's types, and the result is cached in the field.
        if (thumbnail == 0) {
            String extension = "." + getExtension().toLowerCase();
            for (Category category : FileUtil.getDefaultCategories()) {
                String[] types = category.getTypes();
                for (String type : types) {
                    if (extension.equals(type)) {
                        this.thumbnail = category.getThumbnail();
                        break;
                    }
                }
            }
        }
        return thumbnail;
    }

    public String getParent() {
        // Derived from the File rather than the stored parent field.
        return getFile().getParent();
    }

    public boolean isFileExists() {
        return getFile().exists();
    }
}
