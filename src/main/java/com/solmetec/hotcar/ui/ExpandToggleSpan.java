package com.solmetec.hotcar.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * The "展开"/"收起" text of an ExpandableTextView: a tap toggles the text.
 */
public class ExpandToggleSpan extends ClickableSpan {

    /**
     * The widget is cast to ExpandableTextView, so this span only works inside that view's text.
     */
    @Override
    public void onClick(@NonNull View widget) {
        ((ExpandableTextView) widget).toggle();
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(0xFF366CF3);
        // No underline, unlike the default ClickableSpan link style.
        ds.setUnderlineText(false);
    }
}
