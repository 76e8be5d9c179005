/*
 * Carries one boolean to EventBus subscribers; EventBusUtil.postFlag creates it.
 */
package com.solmetec.hotcar.util.album;

/**
 * @Description: 通用event
 */

public class FlagEvent {
    private boolean flag;

    public FlagEvent(boolean flag) {
        this.flag = flag;
    }

    public boolean getFlag() {
        return flag;
    }
}
