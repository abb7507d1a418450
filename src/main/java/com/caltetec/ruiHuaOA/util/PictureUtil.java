/*
 * Decodes an image file downsampled to roughly 480x800. It first reads only the image's
 * dimensions, then decodes the pixels with a sample size derived from them.
 */
package com.caltetec.ruiHuaOA.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class PictureUtil {
    /** Decodes the picture at path scaled down to about 480x800. */
    public static Bitmap getSmallBitmap(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inSampleSize = calculateInSampleSize(options, 480, 800);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }

    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight, width = options.outWidth, inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            // The smaller rounded ratio is used. A 3000x4000 image gives min(round(4000/800)=5,
            // round(3000/480)=6) = 5.
            inSampleSize = Math.min(Math.round((float) height / reqHeight), Math.round((float) width / reqWidth));
        }
        // Keeps the size at least 1: a 200x900 image gives min(1, round(0.42)=0) = 0, which
        // becomes 1.
        return Math.max(1, inSampleSize);
    }
}
