/*
 * Static helpers for the app cache: a recursive directory delete, the recursive size of the
 * internal cache directory and, when storage is mounted, the external one, and formatting a byte
 * count into a two-decimal K, M, GB or TB string.
 */
package app.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存工具：缓存大小、删除目录、格式化字节数
 */
public final class CacheUtils {

    /**
     * 删除目录及其中的全部文件（null 时不做任何事）
     */
    public static boolean deleteDir(File dir) {
        if (dir == null) {
            return false;
        }
        // listFiles returns null for a plain file, so the recursion stops at files and removes
        // them with delete().
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // The first child that fails to delete stops the walk and returns false, leaving
                // the remaining files in place.
                if (!deleteDir(child)) {
                    return false;
                }
            }
        }
        return dir.delete();
    }

    /**
     * 内部缓存和（已挂载时）外部缓存的总大小
     */
    public static String getTotalCacheSize(Context context) {
        long size = byteSize(context.getCacheDir());
        // The external cache is counted only while external storage reports MEDIA_MOUNTED.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            size += byteSize(context.getExternalCacheDir());
        }
        return formatSize(size);
    }

    /**
     * 格式化字节数，例如 0K、12.50K、3.20M、1.05GB
     */
    public static String formatSize(long size) {
        // Each step divides by 1024: 12800 bytes is 12.5 K and prints as 12.50K, while anything
        // under 1024 bytes prints 0K.
        double kiloByte = size / 1024d;
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return scale(kiloByte) + "K";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return scale(megaByte) + "M";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            return scale(gigaByte) + "GB";
        }
        return scale(teraBytes) + "TB";
    }

    private static String scale(double value) {
        // Going through Double.toString keeps binary fraction digits out of the BigDecimal before
        // it rounds half up to two places.
        return new BigDecimal(Double.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    private static long byteSize(File file) {
        if (file == null) {
            return 0;
        }
        File[] children = file.listFiles();
        // A null listing means a file, so its length is used; a directory returns the sum of its
        // children.
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += byteSize(child);
        }
        return size;
    }
}
