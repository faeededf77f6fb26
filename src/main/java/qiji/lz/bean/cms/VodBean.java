/*
 * One video as it appears in label, rank and schedule lists. Gson fills the private fields by
 * their JSON key names, so those names must stay as they are. vod_id is a long here, unlike
 * CommercialList's string id.
 */
package qiji.lz.bean.cms;

public class VodBean {
    private long vod_id;
    private String vod_name;
    private String vod_pic;
    private String vod_remarks;
    private String vod_link;
    private int type_id;

    public long getVod_id() {
        return vod_id;
    }

    public String getVodName() {
        return vod_name;
    }

    public String getVod_pic() {
        return vod_pic;
    }

    public String getVod_remarks() {
        return vod_remarks;
    }

    public String getVod_link() {
        return vod_link;
    }

    public int getType_id() {
        return type_id;
    }
}
