package com.renmeria.liumayunli.module.receiveordersearch.bean;

/**
 * One tile of a photo grid: an uploaded image URL, or the camera tile that adds a photo.
 */
public class ImageInfoBean {

    private String url;
    private boolean camera;
    private boolean canDelete = true;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isCamera() {
        return camera;
    }

    public void setCamera(boolean camera) {
        this.camera = camera;
    }

    public boolean isCanDelete() {
        return canDelete;
    }

    public void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }
}
