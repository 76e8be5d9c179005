package com.solmetec.hotcar.core;

import static org.junit.Assert.assertEquals;

import android.widget.LinearLayout;
import android.widget.TextView;


import com.solmetec.hotcar.R;
import com.solmetec.hotcar.util.EmptyStateUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The error view is shown once however often it is asked for, and a tap removes it and retries. */
@RunWith(RobolectricTestRunner.class)
public class EmptyViewHelperTest {

    @Test
    public void retryRemovesErrorView() {
        LinearLayout container = new LinearLayout(RuntimeEnvironment.getApplication());
        int[] retries = {0};
        EmptyStateUtil.showEmptyMessages(container);
        EmptyStateUtil.showNetErrorWithRetry(container, v -> retries[0]++);
        assertEquals(1, container.getChildCount());
        TextView tip = container.findViewById(R.id.empty_view_tip);
        assertEquals("服务器异常", tip.getText().toString());

        container.getChildAt(0).performClick();
        assertEquals(1, retries[0]);
        assertEquals(0, container.getChildCount());
    }
}
