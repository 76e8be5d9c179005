package com.solmetec.hotcar.fragment;

import com.solmetec.hotcar.util.net.ApiClient;

/**
 * A fragment that loads its data only once it is shown: in a ViewPager (FragmentAdapter) the pages
 * not on screen wait until they are selected.
 */
public class LazyFragment extends BaseFragment {

    // Set by the subclass once its views exist.
    protected boolean viewReady;
    private boolean loaded;

    /**
     * Runs the first load (onRetry) once, when the views exist and the page is visible.
     */
    protected void loadIfNeeded() {
        if (viewReady && !loaded && getUserVisibleHint()) {
            loaded = true;
            onRetry();
        }
    }

    /**
     * Called each time the page becomes visible, after its views exist.
     */
    protected void onVisible() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            int sent = ApiClient.getRequestCount();
            onVisible();
            // A page that onVisible has just loaded (a search page seeing a new keyword) has had its first load.
            loaded |= viewReady && ApiClient.getRequestCount() != sent;
        }
        if (isVisibleToUser) {
            loadIfNeeded();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            onVisible();
        }
    }
}
