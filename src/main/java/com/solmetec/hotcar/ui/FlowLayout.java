/*
 * Lays out tags in wrapping lines. onMeasure and onLayout walk the non-GONE children in the same
 * order with the same wrap rule, putting spacing between neighbours on a line and between lines,
 * so the measured size fits where the children end up. maxLines, set through setLines, limits the
 * measured height and decides which children get placed; later children are still measured but add
 * nothing to the size. Both passes cast to MarginLayoutParams, which the generateLayoutParams
 * overrides and checkLayoutParams guarantee.
 */
package com.solmetec.hotcar.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children (tags) out left to right and wraps them onto new lines. setLines caps the
 * number of lines; children that would fall below the last line are not shown.
 */
public class FlowLayout extends ViewGroup {

    /**
     * A pixel gap fixed at construction from the screen density; for example, a density of 2.0
     * gives 16px.
     */
    private final int spacing;
    /**
     * Integer.MAX_VALUE means no line limit until setLines is called.
     */
    private int maxLines = Integer.MAX_VALUE;

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 8dp between tags and between lines.
        spacing = Math.round(8 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * requestLayout is needed because the cap changes both the measured height and which children
     * are placed; with a value of 0 or less, the measured size is the padding alone and every
     * child is laid out empty.
     */
    public void setLines(int maxLines) {
        this.maxLines = maxLines;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // An UNSPECIFIED width gives a limit no line reaches, so nothing wraps.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();
        int lines = 0;
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Each child is measured against the full width less padding and margins, not against
            // the space left on the line; the wrap is decided afterwards.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Worked example: maxWidth 300, spacing 16 and three children 100px wide. The line
            // grows to 100, then 216, then 216+16+100=332, which is over 300, so the third child
            // starts line two.
            if (lines == 0 || lineWidth + spacing + childWidth > maxWidth) {
                lines++;
                if (lines <= maxLines) {
                    // A finished line's height plus one spacing is added only when the next line
                    // starts, and only within maxLines; the first line adds nothing here.
                    height += lines == 1 ? 0 : lineHeight + spacing;
                    lineHeight = childHeight;
                }
                // lineWidth keeps tracking past maxLines so later wraps are still counted, but
                // usedWidth and height stop growing.
                lineWidth = childWidth;
            } else {
                lineWidth += spacing + childWidth;
                if (lines <= maxLines) {
                    lineHeight = Math.max(lineHeight, childHeight);
                }
            }
            if (lines <= maxLines) {
                usedWidth = Math.max(usedWidth, lineWidth);
            }
        }
        // The last counted line's height is added here; past maxLines, lineHeight still holds the
        // last shown line because it stopped updating.
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        int width = usedWidth + getPaddingLeft() + getPaddingRight();
        // resolveSize caps the wanted size at an AT_MOST spec and takes the spec size for EXACTLY.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The right limit inside the padding, relative to this view's own left edge.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lines = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // x already includes the spacing after the previous child, so this mirrors the measure
            // test lineWidth + spacing + childWidth > maxWidth; x > getPaddingLeft() keeps a child
            // that starts an empty line from wrapping again.
            if (lines == 0 || (x > getPaddingLeft() && x + childWidth > maxRight)) {
                if (lines > 0) {
                    x = getPaddingLeft();
                    y += lineHeight + spacing;
                }
                lines++;
                // Reset for each line so the next step in y uses only this line's tallest child.
                lineHeight = 0;
            }
            if (lines > maxLines) {
                // Past the last line: laid out empty, so it is not shown.
                child.layout(0, 0, 0, 0);
                continue;
            }
            int left = x + lp.leftMargin;
            int top = y + lp.topMargin;
            // The child goes inside its margins; x then advances by the width including margins
            // plus spacing.
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += childWidth + spacing;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    @Override
    public LayoutParams generateDefaultLayoutParams() {
        // Default and inflated params are MarginLayoutParams, so the casts in onMeasure and
        // onLayout hold.
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Returning false for other params makes addView convert them through
        // generateLayoutParams(LayoutParams).
        return p instanceof MarginLayoutParams;
    }
}
