package com.solmetec.hotcar.util.emptyview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmetec.hotcar.R;

/**
 * 空数据/异常占位: puts one empty view (icon, tip, optional action) into a container.
 */
public class EmptyViewHelper {

    private final ViewGroup parent;
    private final EmptyViewConfig config;

    private EmptyViewHelper(ViewGroup parent, EmptyViewConfig config) {
        this.parent = parent;
        this.config = config;
    }

    public static class EmptyViewConfig {
        /**
         * -1 falls under the "0 or less" rule, so by default no icon is shown.
         */
        private int icon = -1;
        private String tip = "";

        /** A value of 0 or less shows no icon. */
        public EmptyViewConfig setIcon(int icon) {
            this.icon = icon;
            return this;
        }

        public EmptyViewConfig setTip(String tip) {
            this.tip = tip;
            return this;
        }

        public EmptyViewHelper attachTo(ViewGroup parent) {
            return new EmptyViewHelper(parent, this);
        }
    }

    /** Shows the icon and tip. */
    public View show() {
        // One empty view per parent: found by its root id, then reused and reset on every show.
        View emptyView = findEmptyView(parent);
        if (emptyView == null) {
            emptyView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_empty_view, parent, false);
            parent.addView(emptyView);
        }
        ImageView icon = emptyView.findViewById(R.id.empty_view_icon);
        if (config.icon > 0) {
            icon.setImageResource(config.icon);
            icon.setVisibility(View.VISIBLE);
        } else {
            icon.setVisibility(View.GONE);
        }
        ((TextView) emptyView.findViewById(R.id.empty_view_tip)).setText(config.tip);
        // Reset on every show, so a view left by showActionView or showClickView keeps no button
        // or tap handler.
        emptyView.findViewById(R.id.empty_view_action).setVisibility(View.GONE);
        emptyView.setOnClickListener(null);
        emptyView.setClickable(false);
        return emptyView;
    }

    /** Shows the icon and tip; a tap anywhere on them removes the view and calls listener. */
    public void showClickView(final View.OnClickListener listener) {
        show().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removed before the listener runs, so a listener that shows the view again
                // inflates a fresh one.
                hide(parent);
                listener.onClick(v);
            }
        });
    }

    /**
     * Shows the icon and tip with a 重新加载 button; a tap on it removes the view and calls listener
     * with the button, whose tag holds actionType.
     */
    public void showActionView(int actionType, final View.OnClickListener listener) {
        TextView action = show().findViewById(R.id.empty_view_action);
        action.setText(R.string.empty_view_retry);
        // Stored as a boxed Integer.
        action.setTag(actionType);
        action.setVisibility(View.VISIBLE);
        action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide(parent);
                listener.onClick(v);
            }
        });
    }

    /** Removes the empty view from parent, if it has one. */
    public static void hide(ViewGroup parent) {
        View emptyView = findEmptyView(parent);
        if (emptyView != null) {
            parent.removeView(emptyView);
        }
    }

    private static View findEmptyView(ViewGroup parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Relies on layout_empty_view's root carrying the id empty_view_root.
            if (child.getId() == R.id.empty_view_root) {
                return child;
            }
        }
        return null;
    }
}
