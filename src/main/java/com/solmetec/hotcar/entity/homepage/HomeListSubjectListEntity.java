/*
 * Wraps a list of HomeListSubjectEntity items for the home page's scrolling subject row; getList
 * returns the list as stored.
 */
package com.solmetec.hotcar.entity.homepage;

import java.util.List;

/**
 * 首页车展专题滑动展示类
 */
public class HomeListSubjectListEntity {

    List<HomeListSubjectEntity> list;

    public HomeListSubjectListEntity(List<HomeListSubjectEntity> list) {
        this.list = list;
    }

    public List<HomeListSubjectEntity> getList() {
        return list;
    }
}
