package com.solmetec.hotcar.home;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Finding what the home screens show, for the home tests. */
final class HomeViews {

    private HomeViews() {
    }

    /** The first TextView under root showing exactly text, or null. */
    static TextView text(View root, String text) {
        // contentEquals compares characters with any CharSequence, so styled text still matches.
        // The search goes depth-first, parent before children.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row at position, scrolled into view and laid out. */
    static View row(RecyclerView list, int position) {
        // scrollToPosition only requests a scroll. Without the frames that lay the row out,
        // findViewHolderForAdapterPosition returns null.
        list.scrollToPosition(position);
        frames();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Lets the main looper draw a few frames (layout passes). */
    static void frames() {
        // This runs the posted work and frames that fall due within 100 ms of paused-looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // This returns the first match in the manager's order. Nested child fragments are not
        // searched.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** The activity the app started last (null when none). */
    static Intent started() {
        // Each call takes the next intent off the application's queue, so two calls never return
        // the same one.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
