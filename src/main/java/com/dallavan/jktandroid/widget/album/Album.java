package com.dallavan.jktandroid.widget.album;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.dallavan.jktandroid.util.AppConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks pictures through the system's own screens: the gallery (with the camera offered beside it
 * on request), the camera alone, and the crop screen. Results come back to the calling
 * Activity's onActivityResult; parseResult turns a picker result into file paths.
 */
public class Album {
    private static Context appContext;
    /**
     * Where the camera offered by the last startAlbum writes its photo, or null without camera.
     */
    private static File cameraFile;
    /**
     * Where the gallery was asked to write its crop by the last startAlbum, or null without crop.
     */
    private static File cropFile;

    /**
     * Opens the system picker for images from activity, so the result reaches that activity under
     * requestCode. crop asks the gallery to crop the chosen picture; camera adds the camera to the
     * choice. limit above 1 allows choosing several pictures. The colours are not used: the
     * system screens keep their own.
     */
    public static void startAlbum(Activity activity, int requestCode, int limit, int toolbarColor,
                                  int statusBarColor, boolean crop, boolean camera) {
        appContext = activity.getApplicationContext();
        long now = System.currentTimeMillis();

        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        if (limit > 1) {
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        cropFile = null;
        if (crop) {
            cropFile = newCacheFile("crop_" + now);
            pick.putExtra("crop", "true");
            pick.putExtra("return-data", false);
            pick.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cropFile));
        }

        Intent intent = pick;
        cameraFile = null;
        if (camera) {
            cameraFile = newCacheFile("camera_" + now);
            Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            capture.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
            intent = Intent.createChooser(pick, null);
            intent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{capture});
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The file paths of the pictures a startAlbum result carries: the crop if the gallery wrote
     * one, else the chosen pictures (copied into the camera cache folder when they are not plain
     * files), else the camera's photo. A picture that cannot be copied gives a null path; a
     * result with no picture gives an empty list.
     */
    public static List<String> parseResult(Intent data) {
        List<String> paths = new ArrayList<>();
        if (cropFile != null && cropFile.length() > 0) {
            paths.add(cropFile.getAbsolutePath());
        } else if (data != null && data.getClipData() != null) {
            ClipData clip = data.getClipData();
            for (int i = 0; i < clip.getItemCount(); i++) {
                paths.add(toPath(clip.getItemAt(i).getUri()));
            }
        } else if (data != null && data.getData() != null) {
            paths.add(toPath(data.getData()));
        } else if (cameraFile != null && cameraFile.exists()) {
            paths.add(cameraFile.getAbsolutePath());
        }
        return paths;
    }

    /**
     * Opens the system crop screen on src; the crop is written to dst and the result comes back
     * under requestCode. srcPath is the file behind src; the crop screen reads src itself.
     */
    public static void startSystemCrop(Activity activity, int requestCode, Uri src, Uri dst, String srcPath) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(src, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, dst);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens the system camera; the photo is written to output and the result comes back under
     * requestCode.
     */
    public static void startSystemCarmera(Activity activity, int requestCode, File output) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(output));
        activity.startActivityForResult(intent, requestCode);
    }

    private static File newCacheFile(String name) {
        File file = new File(AppConstants.CAMERA_CACHE_DIR, name + ".jpg");
        file.getParentFile().mkdirs();
        return file;
    }

    /**
     * A file Uri is used as it is; any other picture is copied into a new cache file.
     */
    private static String toPath(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File file = newCacheFile("album_" + System.nanoTime());
        InputStream in = null;
        OutputStream out = null;
        try {
            in = appContext.getContentResolver().openInputStream(uri);
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        } finally {
            close(in);
            close(out);
        }
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
