/*
 * Describes the display data of one push notification: its text, cover image, how and where it
 * opens, and its notification type. It declares getters but no setters or constructor, is
 * Serializable, and compares by the values of all six fields.
 */
package com.solmetec.hotcar.entity;

import java.io.Serializable;
import java.util.Objects;

/**
 * 推送内容展示类
 */
public class PushEntity implements Serializable {

    // 文案
    private String title;
    // 文案
    private String content;
    // 图片
    private String cover;
    // 打开页面类型
    private String openType;
    // 打开链接
    private String openUrl;
    // 通知类型
    private String notifyType;

    public String getNotifyType() {
        return notifyType;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCover() {
        return cover;
    }

    public String getOpenType() {
        return openType;
    }

    public String getOpenUrl() {
        return openUrl;
    }

    /**
     * Two instances are equal when all six fields match, each compared with Objects.equals so that
     * two nulls count as equal; comparing getClass means a subclass instance never equals a plain
     * PushEntity.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PushEntity that = (PushEntity) o;
        return Objects.equals(title, that.title) &&
                Objects.equals(content, that.content) &&
                Objects.equals(cover, that.cover) &&
                Objects.equals(openType, that.openType) &&
                Objects.equals(openUrl, that.openUrl) &&
                Objects.equals(notifyType, that.notifyType);
    }

    /**
     * Hashes the same six fields that equals compares, so equal instances share a hash code, as
     * HashMap and HashSet require.
     */
    @Override
    public int hashCode() {
        return Objects.hash(title, content, cover, openType, openUrl, notifyType);
    }
}
