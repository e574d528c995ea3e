package com.luck.picture.lib.entity;

import java.io.Serializable;

/** Stand-in for PictureSelector (library not served as called): one picked file. */
public class LocalMedia implements Serializable {
    private String path;
    private String compressPath;
    private boolean compressed;

    public LocalMedia() {
    }

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /** The picked file: this stand-in does not compress, so it is the path itself. */
    public String getCompressPath() {
        return compressPath != null ? compressPath : path;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }
}
