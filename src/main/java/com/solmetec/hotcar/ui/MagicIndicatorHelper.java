/*
 * Builds page tabs by hand inside a MagicIndicator. bindTitles clears the indicator and adds a
 * horizontally scrolling row with one TextView per title; tapping a title sets the ViewPager's
 * current item. A page listener, kept in the indicator's tag so a later bind can detach it,
 * restyles the row through markSelected. markSelected also runs once at bind time for the page
 * already showing. The two public entry points differ only in where the titles and the Context
 * come from.
 */
package com.solmetec.hotcar.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.solmetec.hotcar.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import java.util.Arrays;
import java.util.List;

/**
 * Fills a MagicIndicator with a row of page titles tied to a ViewPager: a tap on a title turns to
 * its page, and the title of the current page is marked (selected, bold, red).
 */
public class MagicIndicatorHelper {

    /**
     * The text colour of the current page's title; COLOR_NORMAL is used for the rest.
     */
    private static final int COLOR_SELECTED = 0xFFE03A3A;
    private static final int COLOR_NORMAL = 0xFF666666;

    public static void createNavigator(Context context, String[] titles, MagicIndicator indicator,
                                       ViewPager viewPager) {
        bindTitles(context, indicator, viewPager, Arrays.asList(titles));
    }

    public static void bindListTitles(MagicIndicator indicator, ViewPager viewPager, List<String> titles) {
        // New views are built with the indicator's own Context.
        bindTitles(indicator.getContext(), indicator, viewPager, titles);
    }

    private static void bindTitles(Context context, MagicIndicator indicator, final ViewPager viewPager,
                                   List<String> titles) {
        // Clearing first lets bindTitles run again on the same indicator without stacking a second
        // row.
        indicator.removeAllViews();
        HorizontalScrollView scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        // When the titles are narrower than the indicator, fillViewport stretches the row and each
        // title's weight of 1 shares out the extra width; when they are wider, the row scrolls.
        scrollView.setFillViewport(true);
        final LinearLayout titleRow = new LinearLayout(context);
        titleRow.setOrientation(LinearLayout.HORIZONTAL);
        // 12dp of side padding per title, which is 24px at a density of 2.0.
        int padding = Math.round(12 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < titles.size(); i++) {
            TextView title = new TextView(context);
            title.setText(titles.get(i));
            title.setGravity(Gravity.CENTER);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            title.setPadding(padding, 0, padding, 0);
            // Copied into a final local so the anonymous click listener captures this title's
            // index.
            final int position = i;
            title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            titleRow.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        scrollView.addView(titleRow, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        indicator.addView(scrollView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // One listener per indicator: binding again replaces the earlier one.
        ViewPager.OnPageChangeListener old =
                (ViewPager.OnPageChangeListener) indicator.getTag(R.id.magic_indicator_listener);
        if (old != null) {
            // Without this, each rebind would leave a listener that restyles a row no longer in
            // the indicator.
            viewPager.removeOnPageChangeListener(old);
        }
        ViewPager.OnPageChangeListener listener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // This fires on page changes only, not at bind time, so the current page is marked
                // directly after the listener is added.
                markSelected(titleRow, position);
            }
        };
        viewPager.addOnPageChangeListener(listener);
        indicator.setTag(R.id.magic_indicator_listener, listener);
        markSelected(titleRow, viewPager.getCurrentItem());
    }

    /**
     * Every title is restyled, not just the old and new ones. A position outside the row, as with
     * an empty title list, leaves all titles unselected. Each child is cast to TextView, so the
     * row must hold only titles.
     */
    private static void markSelected(LinearLayout titleRow, int position) {
        for (int i = 0; i < titleRow.getChildCount(); i++) {
            TextView title = (TextView) titleRow.getChildAt(i);
            boolean selected = i == position;
            title.setSelected(selected);
            title.setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
            title.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        }
    }
}
