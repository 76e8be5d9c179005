package com.solmetec.hotcar.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.solmetec.hotcar.util.EmptyStateUtil;
import com.solmetec.hotcar.util.event.EventBusUtil;

/**
 * Base of the app's fragments: the root view (kept across onDestroyView, so a subclass may reuse
 * it), the host context, a retry hook for the error layouts and the "TYPE" argument.
 */
public class BaseFragment extends Fragment {

    private static final String KEY_TYPE = "TYPE";

    protected View rootView;
    protected Context context;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    protected <T extends View> T findView(@IdRes int id) {
        // rootView is null until the subclass sets it in onCreateView. Calling this earlier throws
        // NullPointerException.
        return rootView.findViewById(id);
    }

    /**
     * Loads the fragment's data again; called by the error layouts' retry tap.
     */
    protected void onRetry() {
    }

    protected void showErrorLayout(ViewGroup container) {
        // A tap removes the error view and loads again.
        EmptyStateUtil.showNetErrorWithRetry(container, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRetry();
            }
        });
    }

    protected void showNoNetLayout(ViewGroup container) {
        // No separate no-network view: the same retry layout is shown.
        showErrorLayout(container);
    }

    public BaseFragment setType(int type) {
        // Replaces any earlier arguments, so call this before adding other keys, as putTabArgs
        // does. It must also run before the fragment's state is saved.
        Bundle args = new Bundle();
        args.putInt(KEY_TYPE, type);
        setArguments(args);
        return this;
    }

    protected int getType() {
        // getArguments is null when setType was never called, and this then throws.
        return getArguments().getInt(KEY_TYPE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs in onDestroy, not onDestroyView, so a subscriber keeps its events while the
        // retained view is reused.
        EventBusUtil.unregisterSafely(this);
    }
}
