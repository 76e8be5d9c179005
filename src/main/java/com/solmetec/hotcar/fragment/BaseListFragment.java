/*
 * Shared paging base for list fragments: appendPage merges one PageResult into items and refreshes
 * the adapter, and showNoNetLayout shows the no-network layout only while the list is empty.
 */
package com.solmetec.hotcar.fragment;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solmetec.hotcar.listener.EndlessScrollListener;
import com.solmetec.hotcar.paging.PageResult;
import com.solmetec.hotcar.util.ErrorHandler;

import java.util.List;

public class BaseListFragment extends LazyFragment {

  protected List<Object> items;
  // 数据适配器
  protected RecyclerView.Adapter adapter;
  // 页
  protected int pageNum;
  // 加载更多监听器
  protected EndlessScrollListener loadMoreListener;

  /**
   * Page 1 replaces the list, and later pages append: with 10 items shown, 10 more insert the
   * range (10, 10). A subclass must set items, adapter and loadMoreListener before this runs.
   */
  protected void appendPage(PageResult page) {
    int prevSize = items.size();
    if (this.pageNum == 1) {
      items.clear();
      items.addAll(page.getList());
      adapter.notifyDataSetChanged();
    } else {
      items.addAll(page.getList());
      adapter.notifyItemRangeInserted(prevSize, items.size() - prevSize);
    }
    if (page.getTotalPage() > page.getCurrentPage()) {
      this.pageNum++;
      loadMoreListener.enableLoadMore();
    }
  }

  @Override protected void showNoNetLayout(ViewGroup container) {
    if (items.isEmpty()) {
      super.showNoNetLayout(container);
    } else {
      ErrorHandler.handleError(context);
    }
  }
}
