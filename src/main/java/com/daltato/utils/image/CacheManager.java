/*
 * Reports and clears the image cache that Glide keeps on disk and in memory, and offers file
 * helpers for the work. The clear calls follow Glide's threading rules: disk clearing is moved off
 * the main thread, and memory clearing runs only on it. getCacheSize walks the image folder in the
 * internal cache with getFolderSize and formats the byte total with formatSize.
 */
package com.daltato.utils.image;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.bumptech.glide.Glide;

import java.io.File;
import java.math.BigDecimal;

public class CacheManager {
    private static final String IMAGE_MANAGER_DISK_CACHE = "image_manager_disk_cache";

    private static CacheManager instance;

    public static void clearDiskCache(final Context context) {
        try {
            // Glide's clearDiskCache must not run on the main thread, so a call from there starts
            // a worker thread and returns before the clearing finishes.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(context).clearDiskCache();
                    }
                }).start();
            } else {
                Glide.get(context).clearDiskCache();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works depth first: children are deleted before their directory, so the directory is empty
     * when its own delete is tried. With deleteThisFile false only the contents go and the root
     * stays.
     */
    public static void deleteFile(String pathName, boolean deleteThisFile) {
        if (!TextUtils.isEmpty(pathName)) {
            try {
                File file = new File(pathName);
                if (file.isDirectory()) {
                    // listFiles returns null for a directory it cannot read; the resulting
                    // NullPointerException lands in the catch and the rest of that directory is
                    // skipped.
                    File[] files = file.listFiles();
                    for (File file1 : files) {
                        deleteFile(file1.getAbsolutePath(), true);
                    }
                }

                if (deleteThisFile) {
                    if (!file.isDirectory()) {
                        file.delete();
                    } else {
                        // A directory that still holds a child whose delete failed is kept.
                        if (file.listFiles().length == 0) {
                            file.delete();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static String getDiskCacheDir(Context context) {
        return context.getCacheDir() + "/" + IMAGE_MANAGER_DISK_CACHE;
    }

    /**
     * Sums file lengths recursively; if an exception such as a null listing occurs, the sum
     * reached so far is returned.
     */
    public static long getFolderSize(File f) throws Exception {
        long size = 0;
        try {
            File[] files = f.listFiles();
            for (File file : files) {
                if (file.isDirectory()) {
                    size += getFolderSize(file);
                } else {
                    size += file.length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * Divides by 1024 at each step and stops at the first unit below 1024, rounding half up to two
     * places. For example, 1536 gives 1.5 and then "1.50KB", while 500 gives "500.0B" because the
     * double keeps its ".0".
     */
    public static String formatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return size + "B";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "KB";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB";
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                + "TB";
    }

    public static CacheManager getInstance() {
        if (instance == null) {
            instance = new CacheManager();
        }
        return instance;
    }

    public void clearMemoryCache(Context context) {
        try {
            // Glide's clearMemory must run on the main thread; a call from any other thread does
            // nothing.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Glide.get(context).clearMemory();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void clearAllCache(Context context) {
        CacheManager.clearDiskCache(context);
        clearMemoryCache(context);
        // Deletes under the external cache dir, while getCacheSize measures the folder under the
        // internal cache dir.
        CacheManager.deleteFile(context.getExternalCacheDir() + "/" + IMAGE_MANAGER_DISK_CACHE, true);
    }

    public String getCacheSize(Context context) {
        // The result stays "" when an exception escapes the size calculation.
        String cacheSize = "";
        try {
            cacheSize = CacheManager.formatSize(CacheManager
                    .getFolderSize(new File(getDiskCacheDir(context))));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cacheSize;
    }

}
