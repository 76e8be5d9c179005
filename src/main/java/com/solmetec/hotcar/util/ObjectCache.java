package com.solmetec.hotcar.util;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 对象磁盘缓存: each key is one file of a serialized object in the app's cache dir.
 */
public class ObjectCache {

    private static final String TAG = "ObjectCache";
    private static final String DIR_NAME = "object_cache";

    private final File dir;

    private ObjectCache(File dir) {
        this.dir = dir;
    }

    public static ObjectCache getInstance(Context context) {
        // Each call builds a new instance. All instances share the same directory and files.
        return new ObjectCache(new File(context.getCacheDir(), DIR_NAME));
    }

    /**
     * Stores a Serializable value (or null) under key.
     */
    public void put(String key, Object value) {
        dir.mkdirs();
        // The key is the file name as is. Writing under a key replaces any earlier value.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(dir, key)))) {
            out.writeObject(value);
        } catch (Exception e) {
            // Failures are only logged; the caller gets no sign that nothing was stored.
            Log.w(TAG, "put " + key, e);
        }
    }

    /**
     * The value stored under key, or null when there is none or it cannot be read.
     */
    public Object get(String key) {
        File file = new File(dir, key);
        if (!file.exists()) return null;
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            // A stored null reads back as null, the same as a missing key.
            return in.readObject();
        } catch (Exception e) {
            Log.w(TAG, "get " + key, e);
            return null;
        }
    }
}
