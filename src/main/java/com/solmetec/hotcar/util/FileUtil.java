package com.solmetec.hotcar.util;

import java.io.File;

public class FileUtil {

    /**
     * Deletes everything inside the directory at path; the directory itself stays.
     *
     * @return true when all of it was deleted
     */
    public static boolean deleteDir(String path) {
        if (path == null) return false;
        return deleteContents(new File(path));
    }

    private static boolean deleteContents(File dir) {
        File[] files = dir.listFiles();
        if (files == null) return false;
        boolean ok = true;
        for (File file : files) {
            if (file.isDirectory()) {
                ok &= deleteContents(file);
            }
            ok &= file.delete();
        }
        return ok;
    }
}
