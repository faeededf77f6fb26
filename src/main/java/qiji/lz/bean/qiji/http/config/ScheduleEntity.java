/*
 * week_num is boxed, so it is null when the JSON leaves it out and must be checked before it is
 * unboxed to an int.
 */
package qiji.lz.bean.qiji.http.config;

import java.util.List;

import qiji.lz.bean.cms.VodBean;

/**
 * One weekday of a schedule; week_num runs from 0 (Monday) to 6 (Sunday).
 */
public class ScheduleEntity {
    private String week_name;
    private Integer week_num;
    private List<VodBean> vod_list;

    public String getWeek_name() {
        return week_name;
    }

    public Integer getWeek_num() {
        return week_num;
    }

    public List<VodBean> getVod_list() {
        return vod_list;
    }
}
