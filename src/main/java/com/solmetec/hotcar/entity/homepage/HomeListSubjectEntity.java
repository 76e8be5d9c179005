package com.solmetec.hotcar.entity.homepage;

import java.io.Serializable;

/**
 * 首页专题: a large or tiny card, or a card of the sliding strip.
 */
public class HomeListSubjectEntity implements Serializable {

    /**
     * Chooses between the large and the tiny card.
     */
    private boolean large;
    private String title;
    private String subTitle;
    private String image;
    private String url;

    public boolean isLarge() {
        return large;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
