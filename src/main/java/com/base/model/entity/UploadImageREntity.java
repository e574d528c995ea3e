package com.base.model.entity;

/**
 * Answer of an image upload: the error code and message, and the url of the stored image.
 */
public class UploadImageREntity extends BaseErrCodeEntity {
    private String url;

    public String getUrl() {
        return url;
    }
}
