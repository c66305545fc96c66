/*
 * Measures and empties the app's cache directories. The internal cache is always covered, and the
 * external cache only while external storage is mounted. Sizes come from a recursive walk that
 * getTotalCacheSize turns into a readable string. Clearing deletes everything inside each
 * directory but keeps the directory itself.
 */
package com.unicom.basetool;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.Locale;

/**
 * 应用缓存统计与清理
 */
public class CleanDataUtils {

    /**
     * 内部缓存 + 外部缓存目录的总大小，已格式化（如 "1.25MB"）
     */
    public static String getTotalCacheSize(Context context) {
        long size = getDirSize(context.getCacheDir());
        // The external cache is counted only when storage is mounted, which matches the condition
        // clearAllCache uses for deleting.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getDirSize(context.getExternalCacheDir());
        }
        return formatSize(size);
    }

    /**
     * 清空内部缓存和外部缓存目录
     */
    public static void clearAllCache(Context context) {
        deleteChildren(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteChildren(context.getExternalCacheDir());
        }
    }

    private static long getDirSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null on an I/O error, so such a directory adds nothing to the total.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getDirSize(child);
            }
        }
        return size;
    }

    /** 删除目录下的所有内容，保留目录本身 */
    private static void deleteChildren(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
    }

    private static void deleteFile(File file) {
        // A directory is emptied before it is deleted, because File.delete cannot remove a
        // directory that still has entries.
        if (file.isDirectory()) {
            deleteChildren(file);
        }
        file.delete();
    }

    /**
     * Each unit step divides by 1024, so 1310720 bytes gives 1280 KB and prints as "1.25MB".
     * Locale.US keeps the decimal point a dot on every device.
     */
    private static String formatSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        double kb = size / 1024.0;
        if (kb < 1024) {
            return String.format(Locale.US, "%.2fKB", kb);
        }
        double mb = kb / 1024.0;
        if (mb < 1024) {
            return String.format(Locale.US, "%.2fMB", mb);
        }
        return String.format(Locale.US, "%.2fGB", mb / 1024.0);
    }
}
