/*
 * Shows push messages in a paged RecyclerView list and fetches one page at a time from the API.
 * Both the first load and each scroll-triggered load run onRetry, which requests the page in
 * pageNum. appendMessages adds each successful page to the shared messages list. pageNum advances,
 * and load-more is re-armed, only when the response reports pages beyond the current one.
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
import com.solmetec.hotcar.adapter.PushAdapter;
import com.solmetec.hotcar.bean.MsgPushBean;
import com.solmetec.hotcar.listener.EndlessScrollListener;
import com.solmetec.hotcar.util.AnalyticsUtil;
import com.solmetec.hotcar.util.EmptyStateUtil;
import com.solmetec.hotcar.util.net.ApiClient;
import com.solmetec.hotcar.util.net.ApiObserver;

import java.util.ArrayList;
import java.util.List;

public class MsgPushFragment extends LazyFragment {
    private static final String TAG = "MsgPushFragemnt";

    /**
     * The adapter holds this same list instance, so it is changed in place and never reassigned.
     */
    private List<MsgPushBean.DataBean.ListBean> messages; // data for RecyclerView
    private EndlessScrollListener loadMoreListener;       // logic for load more
    private PushAdapter adapter;
    private LinearLayout emptyView;
    /**
     * Starts at 1 and is the page the next request asks for. It grows only in appendMessages.
     */
    private int pageNum;                                  // current page number

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // The views are built before viewReady is set and loadIfNeeded is called, because a
        // request needs the adapter, emptyView and the listener to exist.
        rootView = inflater.inflate(R.layout.layout_only_recy, container, false);
        initViews();
        viewReady = true;
        loadIfNeeded();
        return rootView;
    }

    private void initViews() {
        pageNum = 1;
        messages = new ArrayList<>();
        adapter = new PushAdapter(context, messages);

        emptyView = findView(R.id.llayout);
        RecyclerView recy = findView(R.id.rv);
        recy.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recy.setLayoutManager(layoutManager);
        // When scrolling calls for more rows, onRetry requests the current pageNum.
        loadMoreListener = new EndlessScrollListener(layoutManager) {
            @Override
            protected void onLoadMore() {
                onRetry();
            }
        };
        recy.addOnScrollListener(loadMoreListener);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Logs the analytics event each time the fragment becomes visible, not just the first
        // time.
        AnalyticsUtil.trackEvent(context, "Push-Message");
    }

    @Override
    protected void onRetry() {
        // Requests page pageNum with a fixed first argument of 4; failures leave pageNum unchanged,
        // and a failed first page shows the error layout, whose tap retries.
        ApiClient.subscribe(ApiClient.getService().getMsgPush(4, pageNum), new ApiObserver<MsgPushBean>() {
            @Override
            public void onNext(MsgPushBean bean) {
                handleResponse(bean);
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "onError: ");
                // A failure on a later page only logs and leaves the list already shown.
                if (pageNum == 1) {
                    showErrorLayout(emptyView);
                }
                e.printStackTrace();
            }

            public void handleResponse(MsgPushBean bean) {
                Log.e(TAG, "onNext: " + bean.getMsg() + " :: " + bean.getCode());
                if (ApiClient.isSuccess(bean.getCode(), bean.getMsg())) {
                    appendMessages(bean.getData());
                } else if (pageNum == 1) {
                    showErrorLayout(emptyView);
                }
            }

        });
    }

    private void appendMessages(MsgPushBean.DataBean data) {
        // The empty state is shown only when the first page has no items. An empty later page just
        // adds nothing.
        if (pageNum == 1 && data.getList().isEmpty()) {
            EmptyStateUtil.showEmptyMessages(emptyView);
        }
        messages.addAll(data.getList());
        adapter.notifyDataSetChanged();
        // For example, with totalPage 3 and currentPage 1, pageNum becomes 2 and load-more is
        // enabled again. At currentPage 3 neither happens.
        if (data.getTotalPage() > data.getCurrentPage()) {
            pageNum++;
            loadMoreListener.enableLoadMore();
        }
    }
}
