package com.base.model.entity;

/**
 * Answer of an image upload: the error code and message, the url of the stored image and the url it is shown from.
 */
public class UploadImageREntity extends BaseErrCodeEntity {
    private String url;
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getUrl() {
        return url;
    }
}
