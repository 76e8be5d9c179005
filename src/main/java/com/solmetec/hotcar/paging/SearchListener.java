/*
 * Callback that a host calls when its search keyword may have changed.
 */
package com.solmetec.hotcar.paging;

public interface SearchListener {
    void onSearchChanged();
}
