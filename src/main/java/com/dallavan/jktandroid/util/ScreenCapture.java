package com.dallavan.jktandroid.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.MediaStore;
import android.view.View;

public class ScreenCapture {

    /**
     * Draws the view as it is now into a new bitmap. Returns null when that fails, e.g. for a
     * view not laid out yet.
     */
    public static Bitmap captureView(View view) {
        try {
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Adds the bitmap to the gallery as a new picture. Throws when the gallery took none, e.g. for
     * a null bitmap.
     */
    public static void saveImageToGallery(Bitmap bitmap, Context context) {
        if (MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                String.valueOf(System.currentTimeMillis()), null) == null) {
            throw new IllegalStateException("picture not saved");
        }
    }
}
