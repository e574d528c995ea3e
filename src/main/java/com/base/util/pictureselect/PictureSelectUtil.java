/*
 * Wraps PictureSelector to start the gallery or camera for a result, turn the result Intent into
 * file paths, and show one image in the system viewer. openGallery also uses the media type as the
 * request code. selectPicture and pickPictures take an explicit request code. The other public
 * names forward unchanged to these methods. Both picker requests here set compress(true), which is
 * why getSelectedPaths prefers the compressed output.
 */
package com.base.util.pictureselect;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.annotation.Nullable;

import com.daltato.utils.image.PictureFileUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks images through PictureSelector and shows them. The picker answers in onActivityResult
 * under the request code given, which openGallery sets to the media type.
 */
public final class PictureSelectUtil {

    public static void openGallery(Activity activity, int mimeType, int maxCount) {
        // The result arrives in onActivityResult with requestCode equal to mimeType. Two
        // openGallery calls with the same type cannot be told apart.
        selectPicture(activity, mimeType, maxCount, mimeType);
    }

    public static void openPicker(Activity activity, int mimeType, int maxCount) {
        openGallery(activity, mimeType, maxCount);
    }

    public static void openImagePicker(Activity activity, int mimeType, int maxCount) {
        openGallery(activity, mimeType, maxCount);
    }

    public static void selectPicture(Activity activity, int mimeType, int maxCount, int requestCode) {
        // A maxCount above 1 allows several picks. A maxCount of 1 or less switches to
        // single-selection mode.
        PictureSelector.create(activity)
                .openGallery(mimeType)
                .maxSelectNum(maxCount)
                .selectionMode(maxCount > 1 ? PictureConfig.MULTIPLE : PictureConfig.SINGLE)
                .compress(true)
                .forResult(requestCode);
    }

    public static void selectPictures(Activity activity, int mimeType, int maxCount) {
        openGallery(activity, mimeType, maxCount);
    }

    public static void pickPictures(Activity activity, int mimeType, int maxCount, int requestCode) {
        selectPicture(activity, mimeType, maxCount, requestCode);
    }

    /** Takes a photo with the camera; it answers in onActivityResult under requestCode. */
    public static void takePhoto(Activity activity, int requestCode) {
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .compress(true)
                .forResult(requestCode);
    }

    /** The picked files: the compressed path where there is one, else the original. */
    public static List<String> getSelectedPaths(Intent data) {
        List<String> paths = new ArrayList<>();
        // Lists every item the picker returned in the result Intent, in its order.
        for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
            // The compressed path is null when no compressed copy exists, so the original path is
            // used instead.
            paths.add(media.getCompressPath() != null ? media.getCompressPath() : media.getPath());
        }
        return paths;
    }

    public static List<String> decodingPictureSelectorResults(Intent data) {
        return getSelectedPaths(data);
    }

    public static List<String> getResultPaths(Intent data) {
        return getSelectedPaths(data);
    }

    public static List<String> getImageUrl(Intent data) {
        return getSelectedPaths(data);
    }

    /** Shows images[index] (a url, or a local path through the app's file provider) in the system image viewer. */
    public static void previewImages(Activity activity, @Nullable View view, List<String> images, int index) {
        // A null activity or list, or an out-of-range index, returns silently without starting
        // anything.
        if (activity == null || images == null || index < 0 || index >= images.size()) return;
        String image = images.get(index);
        // Strings starting with "http" (which covers https) or "content:" are parsed as they are.
        // Anything else is treated as a local file path and turned into a provider uri.
        Uri uri = image.startsWith("http") || image.startsWith("content:") ? Uri.parse(image)
                : PictureFileUtils.INSTANCE.getUriForFile(activity, new File(image));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "image/*");
        // The read grant lets the viewer open a provider uri belonging to this app.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
    }

    public static void previewPictures(Activity activity, @Nullable View view, List<String> images, int index) {
        previewImages(activity, view, images, index);
    }
}
