package com.solmetec.hotcar.util;

import java.io.File;

public class FileUtil {

    /**
     * Deletes everything inside the directory at path; the directory itself stays.
     */
    public static void deleteDir(String path) {
        deleteContents(new File(path));
    }

    private static void deleteContents(File dir) {
        File[] files = dir.listFiles();
        // listFiles gives null when the path is not a directory or cannot be read, and then
        // nothing is deleted.
        if (files == null) return;
        for (File file : files) {
            if (file.isDirectory()) {
                // A subdirectory is emptied first, because File.delete only removes empty
                // directories.
                deleteContents(file);
            }
            file.delete();
        }
    }
}
