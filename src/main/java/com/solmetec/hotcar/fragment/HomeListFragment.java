/*
 * Shows one paged feed whose kind comes from the type argument, building its views once and
 * reusing them afterwards. Each load goes through onRetry, which sends pageType, tabId, the
 * current pageNum, a size of 10 and, when set, the search keyword to getHomeList. A success goes
 * to showPage; a failure or an unsuccessful code shows the retry layout in the empty view.
 * Pull-to-refresh and a changed keyword reset pageNum to 1 first. For the home type, page 1 is
 * cached on success and the cached copy is shown before the first request.
 */
package com.solmetec.hotcar.fragment;

import android.os.Bundle;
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
import com.solmetec.hotcar.adapter.HomeListAdapter;
import com.solmetec.hotcar.bean.HomeListBean;
import com.solmetec.hotcar.entity.BannerEntity;
import com.solmetec.hotcar.entity.NoneEntity;
import com.solmetec.hotcar.entity.homepage.HomeListBrandEntity;
import com.solmetec.hotcar.entity.homepage.HomeListLabelEntity;
import com.solmetec.hotcar.entity.homepage.HomeListSubjectListEntity;
import com.solmetec.hotcar.listener.EndlessScrollListener;
import com.solmetec.hotcar.paging.SearchListener;
import com.solmetec.hotcar.util.HomeCache;
import com.solmetec.hotcar.util.net.ApiClient;
import com.solmetec.hotcar.util.net.ApiObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One feed, chosen by pageType (the "TYPE" argument): 1 the home tab with banner and auto show,
 * 2 a home channel, 3 search results, 4 one user's posts, 5 a series, 6 favourites, 7 likes,
 * 8 history.
 */
public class HomeListFragment extends BaseListFragment implements SearchListener {

    private static final String KEY_TAB_ID = "TAB_ID";
    /** Only the home tab's first page is cached. */
    private static final int PAGE_TYPE_HOME = 1;
    private static final int PAGE_TYPE_SEARCH = 3;

    private int pageType;
    private long tabId;
    private String keyword;
    private LinearLayout emptyView;
    private SwipeRefreshLayout refreshLayout;

    /**
     * setType replaces the whole argument Bundle, so the tab id must be put after it. A null tabId
     * fails here, because putLong unboxes it.
     */
    public HomeListFragment putTabArgs(int pageType, Long tabId) {
        setType(pageType);
        getArguments().putLong(KEY_TAB_ID, tabId);
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is kept across onDestroyView, so coming back reuses the same views, list
        // and adapter and does not load again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_home_list, container, false);
            initViews();
            // viewReady must be set before loadIfNeeded, which checks it.
            viewReady = true;
            loadIfNeeded();
        }
        return rootView;
    }

    private void initViews() {
        pageNum = 1;
        items = new ArrayList<>();
        pageType = getType();
        // This is 0 when no tab id was passed, because that is getLong's default.
        tabId = getArguments().getLong(KEY_TAB_ID);
        RecyclerView recy = findView(R.id.rv);
        refreshLayout = findView(R.id.swipe);
        emptyView = findView(R.id.llayout);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recy.setLayoutManager(manager);
        adapter = new HomeListAdapter(context, items);
        recy.setAdapter(adapter);
        loadMoreListener = new EndlessScrollListener(manager) {
            @Override
            protected void onLoadMore() {
                onRetry();
            }
        };
        recy.addOnScrollListener(loadMoreListener);
        refreshLayout.setColorSchemeResources(R.color.txt_red5);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes showPage replace the list instead of appending to it.
                pageNum = 1;
                onRetry();
            }
        });
        if (pageType == PAGE_TYPE_SEARCH) {
            // This requires the host to be SearchActivity; any other host fails the cast.
            keyword = ((SearchActivity) context).getKeyword();
        } else if (pageType == PAGE_TYPE_HOME) {
            HomeListBean.DataBean cache = HomeCache.getHomeList();
            // The cached page is shown at once; the first request still fetches page 1.
            if (cache != null) {
                showPage(cache);
                // Resetting after showPage makes sure the first request asks for page 1 and
                // replaces the cached rows, whatever showPage left in pageNum.
                pageNum = 1;
            }
        }
    }

    @Override
    public void onSearchChanged() {
        // Before the views exist, initViews reads the keyword itself.
        if (!viewReady) return;
        String tmp = ((SearchActivity) context).getKeyword();
        // The same keyword does nothing, which avoids a second request; getKeyword must not return
        // null, because equals is called on it.
        if (!tmp.equals(keyword)) {
            keyword = tmp;
            pageNum = 1;
            onRetry();
        }
    }

    @Override
    protected void onRetry() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageType", pageType);
        params.put("tabId", tabId);
        params.put("page", pageNum);
        // For example, page 2 of a search for "suv" sends pageType 3, tabId 0, page 2, size 10,
        // keyword "suv".
        params.put("size", 10);
        if (keyword != null) {
            params.put("keyword", keyword);
        }
        ApiClient.subscribe(ApiClient.getService().getHomeList(params), new ApiObserver<HomeListBean>() {
            @Override
            public void onNext(HomeListBean bean) {
                // The refresh spinner stops on every response, whether it succeeded or not.
                refreshLayout.setRefreshing(false);
                if (ApiClient.isSuccess(bean.getCode(), bean.getMsg())) {
                    // Only the home type's page 1 is cached, so a refresh overwrites the cache and
                    // later pages never touch it.
                    if (pageType == PAGE_TYPE_HOME && pageNum == 1) {
                        HomeCache.saveHomeList(bean.getData());
                    }
                    showPage(bean.getData());
                } else {
                    // An unsuccessful code is shown the same way as a network failure.
                    showNoNetLayout(emptyView);
                }
            }

            @Override
            public void onError(Throwable e) {
                refreshLayout.setRefreshing(false);
                showNoNetLayout(emptyView);
                e.printStackTrace();
            }
        });
    }

    /**
     * Page 1 replaces the list and puts the page's head rows above the feed (or the empty state
     * when there is nothing); later pages append.
     */
    private void showPage(HomeListBean.DataBean data) {
        // This is read before appendPage, so the choice rests on the page the data was requested
        // for.
        boolean first = pageNum == 1;
        appendPage(data);
        if (first) {
            // Inserting at index 0 in one call keeps the head rows in headRows order, above the
            // feed rows.
            items.addAll(0, headRows(data));
            // The list is empty only when both the feed and the head rows are empty; then a single
            // NoneEntity carrying pageType fills it.
            if (items.isEmpty()) {
                items.add(new NoneEntity(pageType));
            }
            adapter.notifyDataSetChanged();
            ((HomeListAdapter) adapter).refreshBanner();
        }
    }

    private List<Object> headRows(HomeListBean.DataBean data) {
        List<Object> rows = new ArrayList<>();
        // A banner row is added only for a non-empty banner list.
        if (data.getBanner() != null && !data.getBanner().isEmpty()) {
            rows.add(new BannerEntity(data.getBanner()));
        }
        if (data.getQuestion() != null) {
            rows.add(data.getQuestion());
        }
        HomeListBean.DataBean.AutoShowBean autoShow = data.getAutoShow();
        // An auto show adds a label, brand and subject row, then one row per topic, so one with 2
        // topics adds 5 rows; getTopic must not be null, because addAll rejects null.
        if (autoShow != null) {
            rows.add(new HomeListLabelEntity(autoShow.getTitle()));
            rows.add(new HomeListBrandEntity(autoShow.getBrand()));
            rows.add(new HomeListSubjectListEntity(autoShow.getSubject()));
            rows.addAll(autoShow.getTopic());
        }
        if (data.getWeb() != null) {
            // The web items are added as rows one by one, after the auto show rows.
            rows.addAll(data.getWeb());
        }
        return rows;
    }
}
