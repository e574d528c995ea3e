package com.base.util.helpers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;

/**
 * Loads a local image and saves a bitmap into the system gallery.
 */
public final class ImageUtils {

    public interface SaveCallback {
        void onSuccess();

        void onFailure();
    }

    /** null when the path is not a readable image. */
    public static Bitmap loadBitmap(String path) {
        return path == null ? null : BitmapFactory.decodeFile(path);
    }

    public static void saveImageToGallery(Context context, Bitmap bitmap, SaveCallback callback) {
        String uri = null;
        if (context != null && bitmap != null) {
            uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                    "IMG_" + System.currentTimeMillis(), null);
        }
        if (uri != null) {
            callback.onSuccess();
        } else {
            callback.onFailure();
        }
    }
}
