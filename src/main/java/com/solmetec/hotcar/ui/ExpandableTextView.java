package com.solmetec.hotcar.ui;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView for comment texts: a text longer than MAX_LENGTH shows its first MAX_LENGTH characters
 * followed by "...展开"; tapping that expands it to the whole text followed by "收起".
 * The spans (who is tapped, the toggle) come from the OnSpanChangeListener; the state is reported to
 * the ExpandListener, which keeps it on the item so a recycled row shows it again.
 */
public class ExpandableTextView extends TextView {
    /**
     * Counted in chars of content. A text of exactly 80 shows whole; one of 81 collapses to 80
     * chars plus "...展开", 85 in all.
     */
    private static final int MAX_LENGTH = 80;
    // The listeners' toggle spans cover these: 5 characters when collapsed, 2 when expanded.
    private static final String EXPAND_TEXT = "...展开";
    private static final String COLLAPSE_TEXT = "收起";

    private String content;
    private boolean expanded;
    private ExpandListener expandListener;
    private OnSpanChangeListener mOnSpanChangeListener;

    public interface ExpandListener {
        void onExpand(ExpandableTextView view);

        void onCollapse(ExpandableTextView view);
    }

    public interface OnSpanChangeListener {
        /** Spans for a long text (with its trailing toggle text) offering no toggle (not used: this view offers it). */
        void applyDefaultSpans(SpannableStringBuilder content);

        /** Spans for a long text plus an ExpandToggleSpan over its trailing toggle text. */
        void applyExpandSpans(SpannableStringBuilder content);

        /** The text to show for a text short enough to show whole. */
        CharSequence formatContent(CharSequence origin);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setExpandListener(ExpandListener expandListener) {
        this.expandListener = expandListener;
    }

    public void setmOnSpanChangeListener(OnSpanChangeListener listener) {
        this.mOnSpanChangeListener = listener;
    }

    /**
     * @param expend 1 shows a long text expanded, 0 collapsed
     */
    public void setContent(String text, int expend) {
        // Both listeners must be set before this call, because showContent calls the span listener
        // at once and a long text's tap calls the expand listener.
        content = text;
        // Any value other than 1 shows a long text collapsed.
        expanded = expend == 1;
        showContent();
    }

    /** Expands a collapsed text or collapses an expanded one (ExpandToggleSpan's tap). */
    public void toggle() {
        // Flipped before the listener and showContent run, so both see the new state.
        expanded = !expanded;
        // The listener stores the new state first: the span listeners read it to size the toggle.
        if (expanded) {
            expandListener.onExpand(this);
        } else {
            expandListener.onCollapse(this);
        }
        showContent();
    }

    private void showContent() {
        // A short text gets neither toggle text nor toggle span, and the expanded flag has no
        // effect on it.
        if (content.length() <= MAX_LENGTH) {
            setText(mOnSpanChangeListener.formatContent(content));
            return;
        }
        // Collapsed text is cut at a char index, so the cut can fall inside an emoji or other
        // surrogate pair.
        SpannableStringBuilder builder = new SpannableStringBuilder(expanded ? content : content.substring(0, MAX_LENGTH));
        builder.append(expanded ? COLLAPSE_TEXT : EXPAND_TEXT);
        mOnSpanChangeListener.applyExpandSpans(builder);
        setText(builder);
    }
}
