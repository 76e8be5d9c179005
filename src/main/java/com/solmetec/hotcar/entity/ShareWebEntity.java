/*
 * Reads share-page data (title, id, link, cover image, description) from a JSONObject and exposes
 * it with fallbacks. Keys missing from the JSON leave their field null. getIdForLong turns the id
 * into a number, and getCover and getDesc replace null with default strings.
 */
package com.solmetec.hotcar.entity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分享页的内容展示类
 */
public class ShareWebEntity {

    // 分享标题
    private String title;
    // 分享ID
    private String id;
    // 分享链接
    private String url;
    // 图片
    private String cover;
    // 分享描述
    private String desc;

    /**
     * A field is read only when its key exists. If a read throws JSONException, the trace is
     * printed, fields read before it keep their values, and the rest stay null.
     */
    public ShareWebEntity(JSONObject jsonObject) {
        try {
            title = jsonObject.has("title") ? jsonObject.getString("title") : null;
            id = jsonObject.has("id") ? jsonObject.getString("id") : null;
            url = jsonObject.has("url") ? jsonObject.getString("url") : null;
            cover = jsonObject.has("cover") ? jsonObject.getString("cover") : null;
            desc = jsonObject.has("desc") ? jsonObject.getString("desc") : null;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getTitle() {
        return title;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns -1 when id is null or not a valid long, because Long.valueOf throws and the catch
     * keeps the default; for example "42" gives 42 and "12a" gives -1.
     */
    public Long getIdForLong() {
        Long idLong = -1l;
        try {
            idLong = Long.valueOf(id);
        } catch (Exception e) {
            // 不处理
        }
        return idLong;
    }

    public String getUrl() {
        return url;
    }

    /**
     * A null cover comes back as an empty string.
     */
    public String getCover() {
        return cover == null ? "" : cover;
    }

    /**
     * A null description comes back as a single space, not as an empty string.
     */
    public String getDesc() {
        return desc == null ? " " : desc;
    }

    @Override
    public String toString() {
        return "ShareWebEntity{" +
                "title='" + title + '\'' +
                ", id='" + id + '\'' +
                ", url='" + url + '\'' +
                ", cover='" + cover + '\'' +
                ", desc='" + desc + '\'' +
                '}';
    }
}
