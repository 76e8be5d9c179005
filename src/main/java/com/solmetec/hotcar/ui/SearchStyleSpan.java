package com.solmetec.hotcar.ui;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import androidx.annotation.NonNull;

/**
 * Bold text in the given colour (0 keeps the text's own colour), as names are shown in lists.
 */
public class SearchStyleSpan extends MetricAffectingSpan {
    private final int color;

    public SearchStyleSpan(int color) {
        this.color = color;
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // Drawing gets the same fake bold as measuring, so the drawn text matches the measured
        // width.
        updateMeasureState(ds);
        if (color != 0) {
            ds.setColor(color);
        }
    }

    @Override
    public void updateMeasureState(@NonNull TextPaint paint) {
        paint.setFakeBoldText(true);
    }
}
