/*
 * Parsed from the home config. Every label declares all six list fields, but Gson fills only those
 * present in the JSON, so the lists the server leaves out stay null.
 */
package qiji.lz.bean.qiji.http.config;

import java.util.List;

import qiji.lz.bean.cms.VodBean;

/**
 * One section of a home category; label_type says which of the lists it fills.
 */
public class LabelList {
    private int label_id;
    private String label_name;
    private String label_type;
    private String label_icon;
    /**
     * Like label_id, this int becomes 0 when the JSON leaves it out, because it is not boxed.
     */
    private int label_direction;
    /**
     * The section's own videos. Rank and schedule sections instead carry videos nested inside each
     * RankEntity or ScheduleEntity.
     */
    private List<VodBean> vod_list;
    private List<EntryList> entry_list;
    private List<NotificationList> notification_list;
    /**
     * Each entry is one named ranking with its own video list.
     */
    private List<RankEntity> rank_list;
    /**
     * Each entry is one weekday with its own video list.
     */
    private List<ScheduleEntity> schedule_list;
    private List<CommercialList> commercial_list;

    public int getLabel_id() {
        return label_id;
    }

    public String getLabel_name() {
        return label_name;
    }

    public String getLabel_type() {
        return label_type;
    }

    public String getLabel_icon() {
        return label_icon;
    }

    public int getLabel_direction() {
        return label_direction;
    }

    public List<VodBean> getVod_list() {
        return vod_list;
    }

    public List<EntryList> getEntry_list() {
        return entry_list;
    }

    public List<NotificationList> getNotification_list() {
        return notification_list;
    }

    public List<RankEntity> getRank_list() {
        return rank_list;
    }

    public List<ScheduleEntity> getSchedule_list() {
        return schedule_list;
    }

    public List<CommercialList> getCommercial_list() {
        return commercial_list;
    }
}
