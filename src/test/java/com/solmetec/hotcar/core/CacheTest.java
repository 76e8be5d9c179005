package com.solmetec.hotcar.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;


import com.solmetec.hotcar.config.AppConfig;
import com.solmetec.hotcar.util.FileUtil;
import com.solmetec.hotcar.util.ObjectCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/** Cached data outlives the instance that wrote it, until the settings screen clears the cache dir. */
@RunWith(RobolectricTestRunner.class)
public class CacheTest {

    @Test
    public void cacheSurvivesUntilCleared() {
        Context context = RuntimeEnvironment.getApplication();
        ObjectCache.getInstance(context).put("HOT_SEL", new ArrayList<>(Arrays.asList("a", "b")));
        assertEquals(Arrays.asList("a", "b"), ObjectCache.getInstance(context).get("HOT_SEL"));

        FileUtil.deleteDir(AppConfig.rootDir);
        assertNull(ObjectCache.getInstance(context).get("HOT_SEL"));
        ObjectCache.getInstance(context).put("HOT_SEL", "c");
        assertEquals("c", ObjectCache.getInstance(context).get("HOT_SEL"));
    }
}
