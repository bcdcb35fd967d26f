package com.dallavan.jktandroid.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

    /**
     * Longest side, in pixels, that a picture keeps for upload; larger ones are scaled down by
     * powers of two.
     */
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    /**
     * Writes a scaled-down JPEG copy of the picture into AppConstants.CAMERA_CACHE_DIR and returns
     * its path, or null when there is no writable storage or the picture cannot be read.
     */
    public static String compressPicture(String path) {
        return compress(path, String.valueOf(System.currentTimeMillis()));
    }

    /**
     * As compressPicture(String), with the picture kind (tag) in the copy's file name.
     */
    public static String compressPicture(int tag, String path) {
        return compress(path, tag + "_" + System.currentTimeMillis());
    }

    private static String compress(String path, String name) {
        if (path == null || !Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return null;
        }
        File dir = new File(AppConstants.CAMERA_CACHE_DIR);
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        File out = new File(dir, name + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream)) {
                return null;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            bitmap.recycle();
        }
        return out.getAbsolutePath();
    }

    /**
     * Deletes the directory and everything in it. A missing directory is left alone.
     */
    public static void deleteDirectory(String dir) {
        delete(new File(dir));
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
