// Small working replacement for utilcode, which is not served here: file helpers over java.io.File.
// deleteFile deletes a file only; a folder, with all below it, is left as it is.
package com.blankj.utilcode.util;

import java.io.File;

public final class FileUtils {

    private FileUtils() {
    }

    public static long getFileLength(File file) {
        return file.length();
    }

    public static long getFileLastModified(File file) {
        return file.lastModified();
    }

    /**
     * The name up to its last dot ("notes.pdf" gives "notes").
     */
    public static String getFileNameNoExtension(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        return dot == -1 ? name : name.substring(0, dot);
    }

    /**
     * The name after its last dot, without the dot ("notes.pdf" gives "pdf"), or "" with no dot.
     */
    public static String getFileExtension(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        return dot == -1 ? "" : name.substring(dot + 1);
    }

    public static boolean isDir(File file) {
        return file.isDirectory();
    }

    /**
     * Deletes a file; true when it is gone. Given a folder it deletes nothing, leaves the folder and
     * all below it untouched and answers false.
     */
    public static boolean deleteFile(File file) {
        return !file.isDirectory() && file.delete();
    }

    /**
     * Renames within the same folder: true when the name is unchanged, false when the new name is
     * taken or the rename fails.
     */
    public static boolean rename(File file, String newName) {
        if (newName.equals(file.getName())) {
            return true;
        }
        File newFile = new File(file.getParent(), newName);
        return !newFile.exists() && file.renameTo(newFile);
    }
}
