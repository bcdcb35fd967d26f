/*
 * Blurs a Picasso image with repeated box blurs. transform copies the pixels into an int array.
 * blur averages each row with a sliding window and writes the result transposed. Two calls in a
 * row therefore blur the rows, then the columns, and leave the array in its first layout.
 */
package com.dallavan.jktandroid.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

/**
 * A Picasso transformation that blurs the picture with a box blur (three horizontal and vertical
 * passes, close to a gaussian blur).
 */
public class BlurTransformation implements Transformation {

    /**
     * A radius of 20 gives a window of 41 pixels.
     */
    private static final int RADIUS = 20;
    private static final int PASSES = 3;

    public BlurTransformation(Context context) {
    }

    @Override
    public Bitmap transform(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        // The transposed image has the same pixel count, so one buffer of width × height fits both
        // layouts.
        int[] buffer = new int[width * height];
        for (int i = 0; i < PASSES; i++) {
            blur(pixels, buffer, width, height, RADIUS);
            // Swapping width and height makes blur read the transposed buffer as rows, so this
            // pass blurs the original columns and transposes back into pixels.
            blur(buffer, pixels, height, width, RADIUS);
        }
        Bitmap blurred = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        blurred.setPixels(pixels, 0, width, 0, 0, width, height);
        // The source is recycled because Picasso requires a transformation that returns a new
        // bitmap to recycle its input.
        source.recycle();
        return blurred;
    }

    /**
     * Averages each pixel of a row over radius pixels either side, edges repeated, and writes the
     * result transposed so the next call blurs the columns.
     */
    private static void blur(int[] in, int[] out, int width, int height, int radius) {
        int window = radius * 2 + 1;
        for (int y = 0; y < height; y++) {
            int row = y * width;
            // The sums start with the window around x = 0; indexes below 0 clamp to the first
            // pixel, so pixel 0 counts 21 times.
            int a = 0, r = 0, g = 0, b = 0;
            for (int i = -radius; i <= radius; i++) {
                int p = in[row + clamp(i, width)];
                // >>> keeps alpha unsigned; the other channels use >> and then mask with 0xff to
                // drop sign bits.
                a += p >>> 24;
                r += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
            }
            for (int x = 0; x < width; x++) {
                // Integer division truncates, e.g. a red sum of 4100 over 41 gives 100. Each
                // average is at most 255, so it packs into one byte.
                out[x * height + y] = ((a / window) << 24) | ((r / window) << 16) | ((g / window) << 8) | (b / window);
                // The window slides one step: it adds the pixel entering at x + radius + 1 and
                // drops the one leaving at x − radius, both clamped to the row.
                int added = in[row + clamp(x + radius + 1, width)];
                int removed = in[row + clamp(x - radius, width)];
                a += (added >>> 24) - (removed >>> 24);
                r += ((added >> 16) & 0xff) - ((removed >> 16) & 0xff);
                g += ((added >> 8) & 0xff) - ((removed >> 8) & 0xff);
                b += (added & 0xff) - (removed & 0xff);
            }
        }
    }

    private static int clamp(int i, int size) {
        return i < 0 ? 0 : (i >= size ? size - 1 : i);
    }

    @Override
    public String key() {
        // The key names the radius and the pass count, so Picasso's cache keeps blurred and plain
        // copies apart.
        return "blur(" + RADIUS + "," + PASSES + ")";
    }
}
