package com.solmetec.hotcar.entity;

import java.io.Serializable;

/**
 * 热选标签、热车、品牌 (also a search history entry): id, text and picture.
 */
public class HotCarSerEntity implements Serializable {

    private Long id;
    private String content;
    private String image;

    /**
     * Used for a search history entry: only content is set, and id and image stay null.
     */
    public HotCarSerEntity(String content) {
        this.content = content;
    }

    public Long getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getImage() {
        return image;
    }
}
