package com.luck.picture.lib.config;

/** Stand-in for PictureSelector (library not served as called): media kinds. */
public final class PictureMimeType {
    public static int ofAll() {
        return 0;
    }

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }

    public static boolean isHttp(String path) {
        return path != null && (path.startsWith("http") || path.startsWith("https"));
    }
}
