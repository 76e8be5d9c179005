/*
 * Shows a paged list of car search results whose behaviour depends on searchType, read when the
 * views are built. Type 1 takes its keyword from SearchActivity and reloads when that keyword
 * changes. Type 3 is set up by setUserId, and the other types get pull-to-refresh. Every load goes
 * through onRetry, with parameters from buildParams, and successful pages reach appendPage. For
 * type 2, one hot-talk item is appended once the last page arrives. pageNum, items, adapter,
 * loadMoreListener and loaded come from BaseListFragment.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solmetec.hotcar.R;
import com.solmetec.hotcar.activity.SearchActivity;
import com.solmetec.hotcar.adapter.CarListAdapter;
import com.solmetec.hotcar.bean.IndexTabBean;
import com.solmetec.hotcar.bean.SearchResCarBean;
import com.solmetec.hotcar.config.AppConfig;
import com.solmetec.hotcar.listener.EndlessScrollListener;
import com.solmetec.hotcar.paging.PageResult;
import com.solmetec.hotcar.paging.SearchListener;
import com.solmetec.hotcar.util.AnalyticsUtil;
import com.solmetec.hotcar.util.EmptyStateUtil;
import com.solmetec.hotcar.util.emptyview.EmptyViewHelper;
import com.solmetec.hotcar.util.net.ApiClient;
import com.solmetec.hotcar.util.net.ApiObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SearchResCarFragment extends BaseListFragment implements SearchListener {
    private static final String TAG = "SearchResCarFragment";

    private int searchType;
    private String keyword;
    private LinearLayout emptyView;
    private SwipeRefreshLayout refreshLayout;

    private final String KEY_TYPE = "TYPE";
    private final String KEY_USER_ID = "USER_ID";

    public SearchResCarFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The first inflated view is kept and returned on later calls, so initViews and the first
        // load run only once per instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.layout_swipe_recy, container, false);
            initViews();
            viewReady = true;
            loadIfNeeded();
        }
        return rootView;
    }

    private void initViews() {
        pageNum = 1;
        items = new ArrayList<>();
        searchType = getType();
        RecyclerView recy = findView(R.id.rv);
        refreshLayout = findView(R.id.swipe);
        emptyView = findView(R.id.llayout);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recy.setLayoutManager(manager);
        adapter = new CarListAdapter(context, items, searchType);
        recy.setAdapter(adapter);
        // Scrolling for more rows runs onRetry for the current pageNum.
        loadMoreListener = new EndlessScrollListener(manager) {
            @Override
            protected void onLoadMore() {
                onRetry();
            }
        };
        recy.addOnScrollListener(loadMoreListener);
        // specific configurations for each type
        switch (searchType) {
            default:
                refreshLayout.setColorSchemeResources(R.color.txt_red5);
                refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Resetting to page 1 makes appendPage replace the items instead of
                        // appending to them.
                        pageNum = 1;
                        onRetry();
                    }
                });
                break;
            case 3:
                refreshLayout.setEnabled(false);
                break;
            case 1:
                // The keyword seen at setup. onSearchChanged compares against it, so an unchanged
                // keyword causes no reload.
                keyword = ((SearchActivity) context).getKeyword();
                refreshLayout.setEnabled(false);
                break;
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Type 1 checks each time it becomes visible whether the activity's keyword has changed.
        if (searchType == 1) {
            AnalyticsUtil.trackEvent(context, "Car-Search");
            onSearchChanged();
        } else if (searchType == 2) {
            AnalyticsUtil.trackEvent(context, "CarTab-HotDiscuss");
        }
    }

    @Override
    public void onSearchChanged() {
        String tmp = ((SearchActivity) context).getKeyword();
        // A keyword equal to the current one does nothing, and the list and page number are kept.
        if (!tmp.equals(keyword)) {
            EmptyViewHelper.hide(emptyView);
            items.clear();
            adapter.notifyDataSetChanged();
            keyword = tmp;
            pageNum = 1;
            // This is the page's first load too, so showing it loads nothing more.
            loaded = true;
            onRetry();
        }
    }

    @Override
    protected void onRetry() {
        ApiClient.subscribe(ApiClient.getService().getSearchCars(buildParams()), new ApiObserver<SearchResCarBean>() {
            @Override
            public void onNext(SearchResCarBean bean) {
                handleResponse(bean);
            }

            @Override
            public void onError(Throwable e) {
                // The refresh spinner is stopped on both the success and the error path.
                refreshLayout.setRefreshing(false);
                // Any error shows the no-network layout, whatever page was requested.
                showNoNetLayout(emptyView);
                e.printStackTrace();
            }

            public void handleResponse(SearchResCarBean bean) {
                refreshLayout.setRefreshing(false);
                if (ApiClient.isSuccess(bean.getCode(), bean.getMsg())) {
                    showData(bean.getData());
                } else {
                    showNoNetLayout(emptyView);
                }
            }
        });
    }

    private void showData(SearchResCarBean.DataBean data) {
        // An empty page list shows the empty state and returns, so pageNum and load-more stay as
        // they were.
        if (data.getList().isEmpty()) {
            EmptyStateUtil.showEmptyState(emptyView, searchType);
            return;
        }
        // A shown empty or error state gives way to the list.
        EmptyViewHelper.hide(emptyView);
        appendPage(data);
    }

    @Override
    protected void appendPage(PageResult data) {
        // For example, with totalPage 4 and currentPage 2, hasMore is true and pageNum moves on to
        // 3.
        boolean hasMore = data.getTotalPage() > data.getCurrentPage();
        int preSize = items.size();
        // Page 1 replaces the list, as on refresh or a new keyword. Later pages append and notify
        // only the inserted range, which includes any hot-talk item.
        if (pageNum == 1) {
            items.clear();
            items.addAll(data.getList());
            fillHotTalkIfNoMore(hasMore);
            adapter.notifyDataSetChanged();
        } else {
            items.addAll(data.getList());
            fillHotTalkIfNoMore(hasMore);
            adapter.notifyItemRangeInserted(preSize, items.size() - preSize);
        }
        if (hasMore) {
            pageNum++;
            loadMoreListener.enableLoadMore();
        }
    }

    private void fillHotTalkIfNoMore(boolean hasMore) {
        // just needs to add once
        if (searchType == 2 && !hasMore) {
            addHotTalk();
        }
    }

    private void addHotTalk() {
        // Takes the first hot-talk entry from the app config whose tabType is 3 and whose text is
        // non-empty. At most one item is added.
        for (IndexTabBean.DataBean.HotTalkBean hotTalk : AppConfig.getIndexTab().getHotTalk()) {
            if (3 == hotTalk.getTabType()
                    && hotTalk.getText() != null && !hotTalk.getText().isEmpty()) {
                // only fill a hot-talk
                items.add(hotTalk);
                break;
            }
        }
    }

    /**
     * Each request asks for 10 items of the current page. The keyword is sent only for type 1, and
     * userId only when one was set through the arguments.
     */
    private Map<String, Object> buildParams() {
        Map<String, Object> intMap = new HashMap<>();
        intMap.put("type", searchType);
        intMap.put("page", pageNum);
        intMap.put("size", 10);
        if (searchType == 1) {
            intMap.put("keyword", keyword);
        }
        // The Long from getUserId is unboxed to compare with -1.
        if (getUserId() != -1) {
            intMap.put("userId", getUserId());
        }
        Log.e(TAG, "intMap: " + intMap.toString());
        return intMap;
    }

    protected Long getUserId() {
        // Returns -1 when there are no arguments or the key is missing.
        return getArguments() != null ? getArguments().getLong(KEY_USER_ID, -1L) : -1L;
    }

    /**
     * A new Bundle replaces any earlier arguments, and it stores the type as an int 3 next to the
     * user id. Like any setArguments call, this must happen before the fragment is added. It
     * returns this so calls can be chained.
     */
    public BaseFragment setUserId(long id) {
        Bundle args = new Bundle();
        args.putInt(KEY_TYPE, 3);
        args.putLong(KEY_USER_ID, id);
        setArguments(args);
        return this;
    }
}
