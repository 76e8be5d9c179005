package com.solmetec.hotcar.entity;

/**
 * A row of the 我的 menu: its title and whether the red dot shows.
 */
public class PersonListEntity {
    private String name;
    /**
     * False until setShowPoi is called, so a new row shows no red dot.
     */
    private boolean showPoi;

    public PersonListEntity(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isShowPoi() {
        return showPoi;
    }

    public void setShowPoi(boolean showPoi) {
        this.showPoi = showPoi;
    }
}
