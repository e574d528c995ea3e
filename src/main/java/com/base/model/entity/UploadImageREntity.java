package com.base.model.entity;

/**
 * Answer of an image upload: the error code and message, the url of the stored image (sent back
 * with the post) and the full url to show it.
 */
public class UploadImageREntity extends BaseErrCodeEntity {
    private String url;
    private String imageUrl;

    public String getUrl() {
        return url;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
