/*
 * Measures and clears the app's internal cache folder, and the external cache folder only while
 * external storage is mounted. Sizes are summed recursively over files and then formatted in
 * 1024-based units, and clearing deletes each folder tree from the bottom up.
 */
package com.obrorex.bamboo.setting.p;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and clearing of the app's caches (the internal cache folder and, when mounted, the
 * external one).
 */
public class DataCleanManager {

    /** The size of both caches as text, e.g. "0K", "512.00KB", "1.25MB". */
    public static String getTotalCacheSize(Context context) throws Exception {
        // The internal cache is always counted. The external one is added only when storage is
        // mounted.
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /** Deletes the folder's contents and the folder itself. */
    private static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            // Children are deleted depth first. The first one that fails stops the walk, leaving
            // the rest and this folder in place.
            for (String child : children) {
                if (!deleteDir(new File(dir, child))) {
                    return false;
                }
            }
        }
        // A null folder counts as success, and a plain file is deleted directly.
        return dir == null || dir.delete();
    }

    private static long getFolderSize(File file) throws Exception {
        long size = 0;
        if (file == null) {
            return 0;
        }
        File[] fileList = file.listFiles();
        // listFiles gives null for a non-folder or an unreadable folder, and that counts as zero
        // bytes.
        if (fileList == null) {
            return 0;
        }
        for (File child : fileList) {
            // Sub-folders are measured recursively, and files add their length in bytes.
            size += child.isDirectory() ? getFolderSize(child) : child.length();
        }
        return size;
    }

    private static String getFormatSize(double size) {
        // Each unit is 1024 of the one below. Example: 1310720 bytes is 1280 KB, which is 1.25 MB,
        // giving "1.25MB". Anything under 1024 bytes gives "0K".
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // BigDecimal is built from the double's text and rounded half-up to two decimals.
            return new BigDecimal(Double.toString(kiloByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(Double.toString(megaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        return new BigDecimal(Double.toString(gigaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}
