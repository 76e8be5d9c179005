/*
 * Shows a paged list of users in a RecyclerView, fetched from the user-list API with parameters
 * taken from the fragment's arguments. The view is built once: readArguments fills pageType,
 * userId and userType, and initViews then uses pageType to choose search, cache, event-bus and
 * pull-to-refresh behaviour. Every load goes through onRetry, whose result passes to handleData
 * and then to appendPage. pageNum is the shared cursor: buildParams sends it, appendPage advances
 * it, and setting it back to 1 starts a fresh first page. On some hot-discussion lists, one
 * configured hot-talk item is appended after the last page.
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
import com.solmetec.hotcar.adapter.UserFollowAdapter;
import com.solmetec.hotcar.bean.IndexTabBean;
import com.solmetec.hotcar.bean.UserListBean;
import com.solmetec.hotcar.config.AppConfig;
import com.solmetec.hotcar.listener.EndlessScrollListener;
import com.solmetec.hotcar.paging.PageResult;
import com.solmetec.hotcar.paging.SearchListener;
import com.solmetec.hotcar.util.AnalyticsUtil;
import com.solmetec.hotcar.util.EmptyStateUtil;
import com.solmetec.hotcar.util.HomeCache;
import com.solmetec.hotcar.util.event.EventBusUtil;
import com.solmetec.hotcar.util.event.LogoutEvent;
import com.solmetec.hotcar.util.net.ApiClient;
import com.solmetec.hotcar.util.net.ApiObserver;
import com.solmetec.hotcar.util.emptyview.EmptyViewHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserListFragment extends BaseListFragment implements SearchListener {

    private static final String TAG = "UserListFragment";

    /**
     * Argument keys, written by withArgs and read back by readArguments.
     */
    private static final String KEY_TYPE = "TYPE";
    private static final String KEY_USER_ID = "USER_ID";
    private static final String KEY_USER_TYPE = "USER_TYPE";
    // 页面类型：3 搜索，4 专家热议，5 品牌热议，7 用户热议
    private int pageType;
    // 用户类型，-1 时不传
    private int userType;
    /**
     * A value of -1 means no user was given, and buildParams then leaves userId out of the
     * request.
     */
    private Long userId;
    /**
     * Holds the last keyword sent on the search page; onSearchChanged compares against it to skip
     * repeat searches.
     */
    private String searchKeyword;

    private LinearLayout emptyLayout;

    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // rootView is kept across view recreation, so inflation, setup and the first load run only
        // once; later calls return the same view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.layout_swipe_recy, container, false);
            // Arguments must be read before initViews, because the adapter and every pageType
            // branch there depend on them.
            readArguments();
            initViews();
            viewReady = true;
            loadIfNeeded();
        }

        return rootView;
    }

    private void initViews() {
        // Loading starts from the first page.
        pageNum = 1;
        refreshLayout = (SwipeRefreshLayout) findView(R.id.swipe);
        emptyLayout = (LinearLayout) findView(R.id.llayout);
        recyclerView = (RecyclerView) findView(R.id.rv);
        items = new ArrayList<>();

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter shares the items list, so every change to items below is followed by a
        // notify call on the adapter.
        adapter = new UserFollowAdapter(context, items, pageType);
        recyclerView.setAdapter(adapter);

        // Each load-more fetches the page number currently held in pageNum, which appendPage advances
        // after a page that has more behind it.
        loadMoreListener = new EndlessScrollListener(layoutManager) {
            @Override
            protected void onLoadMore() {
                onRetry();
            }
        };
        recyclerView.addOnScrollListener(loadMoreListener);

        // Types 5 and 7 register for logout events so that personNotify can reload. The search
        // page (type 3) takes its starting keyword from the hosting SearchActivity, so it must be
        // hosted there.
        if (pageType == 5 || pageType == 7) {
            EventBusUtil.registerSafely(this);
        } else if (pageType == 3) {
            searchKeyword = ((SearchActivity) context).getKeyword();
        } else if (pageType == 4) {
            // Type 4 also registers for logout events and shows any cached list before the request
            // returns.
            EventBusUtil.registerSafely(this);
            // 需要拿缓存数据
            UserListBean.DataBean data = HomeCache.getUserList();
            // Cached data is shown at once; pageNum is set back to 1 so the next request fetches the
            // first page again instead of the second.
            if (data != null) {
                handleData(data);
                pageNum = 1;
            }
        }

        // Only the hot-discussion types get pull-to-refresh. A refresh sets pageNum to 1 so that
        // appendPage replaces the list instead of adding to it.
        if (pageType == 4 || pageType == 5 || pageType == 7) {
            refreshLayout.setColorSchemeResources(R.color.txt_red5);
            refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    pageNum = 1;
                    onRetry();
                }
            });
        } else {
            refreshLayout.setEnabled(false);
        }
    }

    @Override
    protected void onVisible() {
        // Logs one analytics event for each page type; type 1 logs only when userType is 3. The
        // search page also re-checks its keyword each time it becomes visible.
        super.onVisible();

        switch (pageType) {
            case 1:
                if (userType == 3) {
                    AnalyticsUtil.trackEvent(context, "Follow-Brand");
                }
                break;
            case 3:
                AnalyticsUtil.trackEvent(context, "User-Search");
                onSearchChanged();
                break;
            case 4:
                AnalyticsUtil.trackEvent(context, "ExpertTab-HotDiscuss");
                break;
            case 5:
                AnalyticsUtil.trackEvent(context, "BrandTab-HotDiscuss");
                break;
            case 7:
                AnalyticsUtil.trackEvent(context, "UserTab-HotDiscuss");
                break;
        }
    }

    @Override
    public void onSearchChanged() {
        String key = ((SearchActivity) context).getKeyword();
        // getKeyword must not return null here, or this throws.
        if (!key.equals(searchKeyword)) {
            EmptyViewHelper.hide(emptyLayout);
            items.clear();
            adapter.notifyDataSetChanged();

            searchKeyword = key;
            pageNum = 1;
            // This is the page's first load too, so showing it loads nothing more.
            loaded = true;
            onRetry();
        }
    }

    @Override
    protected void onRetry() {
        // Sends one request built from the current parameters. A result goes to handleResult; a
        // failure stops the refresh spinner and shows the no-network view.
        ApiClient.subscribe(ApiClient.getService().getUserList(buildParams()), new ApiObserver() {
            @Override
            public void onNext(Object o) {
                handleResult((UserListBean) o);
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "onError: ");
                refreshLayout.setRefreshing(false);
                showNoNetLayout(emptyLayout);
                e.printStackTrace();
            }

            // A response whose code is not a success shows the no-network view and keeps the
            // current items.
            public void handleResult(UserListBean bean) {
                Log.e(TAG, "onNext: ");
                refreshLayout.setRefreshing(false);
                if (ApiClient.isSuccess(bean.getCode())) {
                    handleData(bean.getData());
                } else {
                    showNoNetLayout(emptyLayout);
                }
            }
        });
    }

    private void handleData(UserListBean.DataBean data) {

        // Only the first page of the type-4 list is saved through HomeCache.
        if (pageNum == 1 && pageType == 4) {
            HomeCache.saveUserList(data);
        }

        // An empty first page shows the empty state and leaves the previous items untouched; an
        // empty later page still goes through appendPage.
        if (pageNum == 1 && data.getList().isEmpty()) {
            EmptyStateUtil.showEmptyFansState(pageType, emptyLayout);
            return;
        }

        // A shown empty or error state gives way to the list.
        EmptyViewHelper.hide(emptyLayout);
        appendPage(data);
    }

    @Override
    protected void appendPage(PageResult pageResult) {
        // For example, with totalPage 3 and currentPage 2, hasMore is true and pageNum moves from
        // 2 to 3; when currentPage is 3, hasMore is false and pageNum stays.
        boolean hasMore = pageResult.getTotalPage() > pageResult.getCurrentPage();
        int originalSize = items.size();

        // A first page replaces the whole list. A later page appends: originalSize is taken before
        // adding, so 10 items plus a page of 10 notifies positions 10 to 19. The range also covers
        // any hot-talk item that setLoadMoreState adds.
        if (pageNum == 1) {
            items.clear();
            items.addAll(pageResult.getList());
            setLoadMoreState(hasMore);
            adapter.notifyDataSetChanged();
        } else {
            items.addAll(pageResult.getList());
            setLoadMoreState(hasMore);
            adapter.notifyItemRangeInserted(originalSize, items.size() - originalSize);
        }

        if (hasMore) {
            // pageNum is only advanced and loading re-enabled when another page exists, so scrolling
            // past the last page sends no more requests.
            pageNum++;
            loadMoreListener.enableLoadMore();
        }
    }

    /**
     * On the last page of types 4, 5 and 7, when hasMore is false, adds one hot-talk item after
     * the user entries.
     */
    private void setLoadMoreState(boolean hasMore) {
        // 首页话题
        if ((pageType == 4 || pageType == 5) && hasMore == false
                || pageType == 7 && hasMore == false) {
            addHotTalkItem();
        }
    }

    /**
     * Maps the page type to the config's tab type (4 to 1, 5 to 2, 7 to 4); other types return
     * early. It also returns without change when the index-tab config has no hot-talk list.
     */
    private void addHotTalkItem() {
        IndexTabBean.DataBean dataBean = AppConfig.getIndexTab();
        if (dataBean.getHotTalk() == null) return;

        int tabType;
        switch (pageType) {
            case 4:
                tabType = 1;
                break;
            case 5:
                tabType = 2;
                break;
            case 7:
                tabType = 4;
                break;
            default:
                return;
        }

        List<IndexTabBean.DataBean.HotTalkBean> talkBeans = AppConfig.getIndexTab().getHotTalk();
        // Only the first entry whose tabType matches and whose text is non-empty is added, so the
        // list ends with one HotTalkBean after the users. Clearing on page 1 keeps a refresh from
        // adding a second one.
        for (IndexTabBean.DataBean.HotTalkBean talkBean : talkBeans) {
            if (tabType == talkBean.getTabType()
                    && talkBean.getText() != null && !talkBean.getText().isEmpty()) {

                items.add(talkBean);
                break;
            }
        }
    }

    private Map<String, Object> buildParams() {
        // Always sends type, page and a size of 10. userId and userType are sent only when not -1,
        // and search only on type 3; for example type 4, page 2, userType 2 and userId -1 give
        // type=4, page=2, size=10, userType=2.
        Map<String, Object> params = new HashMap<>();
        params.put("type", pageType);
        params.put("page", pageNum);
        params.put("size", 10);
        if (userId != -1) {
            params.put("userId", userId);
        }
        if (userType != -1) {
            params.put("userType", userType);
        }
        if (pageType == 3) {
            params.put("search", searchKeyword);
        }
        return params;
    }

    private void readArguments() {
        if (getArguments() != null) {
            // A missing key gives -1. With no arguments at all, the fields keep their Java
            // defaults.
            pageType = getArguments().getInt(KEY_TYPE, -1);
            userId = getArguments().getLong(KEY_USER_ID, -1);
            userType = getArguments().getInt(KEY_USER_TYPE, -1);
        }
    }

    @Override
    public BaseFragment setType(int type) {
        // Fixes userType at 2 and userId at -1, so requests from such a fragment never carry
        // userId.
        return withArgs(type, 2, -1);
    }

    /**
     * Arguments are read only in the first onCreateView, so they must be set before then; returns
     * this so that calls can be chained.
     */
    public BaseFragment withArgs(int type, int userType, long userId) {
        Bundle args = new Bundle();
        args.putInt(KEY_TYPE, type);
        args.putInt(KEY_USER_TYPE, userType);
        args.putLong(KEY_USER_ID, userId);
        setArguments(args);
        return this;
    }

    /**
     * Runs on the main thread and reloads from page 1, replacing the list. It is delivered only
     * for types 4, 5 and 7, the types that register in initViews.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void personNotify(LogoutEvent event) {
        pageNum = 1;
        onRetry();
    }
}
