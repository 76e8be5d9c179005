package com.solmetec.hotcar.entity;

/**
 * 车型列表项: a car of the car lists, with the logged-in user's follow state.
 */
public class HotCarEntity {

    /**
     * Boxed, so callers that unbox it must handle null.
     */
    private Long id;
    private String name;
    private String image;
    private String price;
    // 0 未关注，1 已关注
    private int attentStatus;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getPrice() {
        return price;
    }

    public int getAttentStatus() {
        return attentStatus;
    }

    /**
     * Takes 0 or 1, as in the field comment.
     */
    public void setAttentStatus(int attentStatus) {
        this.attentStatus = attentStatus;
    }
}
