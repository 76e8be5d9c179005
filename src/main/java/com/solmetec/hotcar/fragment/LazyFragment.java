package com.solmetec.hotcar.fragment;

/**
 * A fragment that loads its data only once it is shown: in a ViewPager (FragmentAdapter) the pages
 * not on screen wait until they are selected.
 */
public class LazyFragment extends BaseFragment {

    // Set by the subclass once its views exist.
    protected boolean viewReady;
    // Set by a subclass that loads its first page itself (a search page seeing a new keyword).
    protected boolean loaded;

    /**
     * Runs the first load (onRetry) once, when the views exist and the page is visible.
     */
    protected void loadIfNeeded() {
        // loaded is set before onRetry, so the first load runs at most once even if this is
        // re-entered.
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
        // The hint can arrive before the fragment is resumed; onResume then calls onVisible
        // instead.
        if (isVisibleToUser && isResumed()) {
            onVisible();
        }
        if (isVisibleToUser) {
            loadIfNeeded();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers returning to a page that is already selected, when no new hint arrives.
        if (getUserVisibleHint()) {
            onVisible();
        }
    }
}
