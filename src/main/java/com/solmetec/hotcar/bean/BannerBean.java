package com.solmetec.hotcar.bean;

import java.io.Serializable;

/**
 * One banner page of the home feed.
 */
public class BannerBean implements Serializable {
    /**
     * Serializable, so a banner can travel in an Intent or a Bundle.
     */
    private String image;
    private String url;

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
