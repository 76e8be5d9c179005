/*
 * Holds a read-only item: an id, a picture address and the url of the page it opens; it is
 * Serializable, so it can be put in a Bundle.
 */
package com.solmetec.hotcar.entity;

import java.io.Serializable;

/**
 * 首页资源位: a picture opening a web page.
 */
public class WebEntity implements Serializable {

    private long id;
    private String image;
    private String url;

    public long getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
