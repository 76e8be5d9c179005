/*
 * Shows a paged message list in a RecyclerView, fetching each page from getMessages with pageNum
 * and appending it to messages. The first load starts through the lazy-load path once the view is
 * ready. Later pages come through EndlessScrollListener, which calls onRetry after appendMessages
 * has advanced pageNum and re-enabled load-more. The host context is cast to MessageActivity to
 * hide its loading view.
 */
package com.solmetec.hotcar.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solmetec.hotcar.R;
import com.solmetec.hotcar.activity.MessageActivity;
import com.solmetec.hotcar.adapter.MessageAdapter;
import com.solmetec.hotcar.bean.MessageBean;
import com.solmetec.hotcar.listener.EndlessScrollListener;
import com.solmetec.hotcar.util.AnalyticsUtil;
import com.solmetec.hotcar.util.EmptyStateUtil;
import com.solmetec.hotcar.util.net.ApiClient;
import com.solmetec.hotcar.util.net.ApiObserver;

import java.util.ArrayList;
import java.util.List;

public class MsgCommentFragment extends LazyFragment {
  private static final String TAG = "MsgCommentFragemnt";

  private LinearLayout container;
  private List<MessageBean.DataBean.ListBean> messages;
  private MessageAdapter adapter;
  /**
   * The next page to request, starting at 1. It rises only after a page reports that more pages
   * remain.
   */
  private int pageNum;
  private int loadCount;
  private EndlessScrollListener loadMoreListener;

  @Nullable @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.layout_only_recy, container, false);
    initViews();
    // Set after initViews, so the adapter and scroll listener exist before loadIfNeeded can start
    // a load.
    viewReady = true;
    loadIfNeeded();
    return rootView;
  }

  private void initViews() {
    pageNum = 1;
    messages = new ArrayList<>();
    adapter = new MessageAdapter(context, messages);
    container = findView(R.id.llayout);
    RecyclerView recyclerView = findView(R.id.rv);
    recyclerView.setAdapter(adapter);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
    recyclerView.setLayoutManager(linearLayoutManager);

    // Loading more reuses onRetry, which requests whatever page pageNum currently holds.
    loadMoreListener = new EndlessScrollListener(linearLayoutManager) {
      @Override protected void onLoadMore() {
        onRetry();
      }
    };
    recyclerView.addOnScrollListener(loadMoreListener);
  }

  @Override protected void onVisible() {
    super.onVisible();
    // Each onVisible call logs an analytics event.
    AnalyticsUtil.trackEvent(context,"Interaction-Message");
  }

  @Override protected void onRetry() {
    Log.e(TAG, "loadData: "+loadCount);
    ApiClient.subscribe(ApiClient.getService().getMessages(3,pageNum), new ApiObserver() {
      @Override public void onNext(Object o) {
        handleMessages((MessageBean) o);
      }

      // On failure, load-more stays disabled and the page is not retried automatically. A failed
      // first page hides the host loading view and shows the error layout, whose tap retries.
      @Override public void onError(Throwable e) {
        Log.e(TAG, "onError: ");
        if (pageNum == 1) {
          ((MessageActivity)context).hideLoading();
          showErrorLayout(container);
        }
        e.printStackTrace();
      }

      public void handleMessages(MessageBean result) {
        Log.e(TAG, "onNext: "+result.getMsg()+" :: "+result.getCode());
        if (ApiClient.isSuccess(result.getCode(),result.getMsg())) {
          // A failed later page leaves the list and pageNum unchanged, so calling onRetry again
          // asks for the same page.
          appendMessages(result.getData());
        } else if (pageNum == 1) {
          ((MessageActivity)context).hideLoading();
          showErrorLayout(container);
        }
      }
    });
  }

  private void appendMessages(MessageBean.DataBean result) {
    // Only the first page hides the host loading view (as a failed one does in onRetry) and shows
    // the empty state. The cast requires the host to be MessageActivity.
    if (pageNum == 1) {
      ((MessageActivity)context).hideLoading();
      //如果没有数据，设置空白页
      if (result.getList().isEmpty()) {
        EmptyStateUtil.showEmptyMessages(container);
      }
    }
    // Pages are appended, never replaced, so the list grows in page order. For example, totalPage
    // 3 and currentPage 1 move pageNum to 2 and re-arm load-more.
    messages.addAll(result.getList());
    adapter.notifyDataSetChanged();
    //加载更多总页数比当前页数大
    if (result.getTotalPage() > result.getCurrentPage()) {
      pageNum++;
      loadMoreListener.enableLoadMore();
    }
  }
}
