package com.solmetec.hotcar.util;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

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
        return new ObjectCache(new File(context.getCacheDir(), DIR_NAME));
    }

    /**
     * Stores a Serializable value under key; null removes the entry.
     */
    public void put(String key, Object value) {
        File file = new File(dir, key);
        if (value == null) {
            file.delete();
            return;
        }
        if (!(value instanceof Serializable)) {
            Log.w(TAG, "not serializable: " + value.getClass().getName());
            return;
        }
        synchronized (ObjectCache.class) {
            dir.mkdirs();
            File tmp = new File(dir, key + ".tmp");
            try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(tmp))) {
                out.writeObject(value);
            } catch (Exception e) {
                Log.w(TAG, "put " + key, e);
                tmp.delete();
                return;
            }
            if (!tmp.renameTo(file)) {
                tmp.delete();
            }
        }
    }

    /**
     * The value stored under key, or null when there is none or it cannot be read.
     */
    public Object get(String key) {
        File file = new File(dir, key);
        if (!file.exists()) return null;
        synchronized (ObjectCache.class) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                return in.readObject();
            } catch (Exception e) {
                Log.w(TAG, "get " + key, e);
                return null;
            }
        }
    }
}
