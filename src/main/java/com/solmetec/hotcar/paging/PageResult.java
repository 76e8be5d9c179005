/*
 * Paged response contract: current page number, total page count, and that page's items.
 */
package com.solmetec.hotcar.paging;

import java.util.List;

public interface PageResult {

    int getCurrentPage();

    int getTotalPage();

    List getList();
}
