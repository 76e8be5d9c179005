package com.solmetec.hotcar.listener;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Calls onLoadMore once when the list is scrolled to its last item, then stays idle until
 * enableLoadMore is called (after a page that has more behind it).
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    private final LinearLayoutManager layoutManager;
    /**
     * False at start, so nothing loads until the first enableLoadMore.
     */
    private boolean loadMoreEnabled;

    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    protected abstract void onLoadMore();

    public void enableLoadMore() {
        loadMoreEnabled = true;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        int itemCount = layoutManager.getItemCount();
        // itemCount > 0 matters: with 0 items, findLastVisibleItemPosition returns -1, which would
        // equal itemCount - 1.
        if (loadMoreEnabled && itemCount > 0
                && layoutManager.findLastVisibleItemPosition() >= itemCount - 1) {
            // Disabled before the call, so scroll events during the request start no further
            // loads.
            loadMoreEnabled = false;
            onLoadMore();
        }
    }
}
