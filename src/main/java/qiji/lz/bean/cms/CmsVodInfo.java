/*
 * One video's id, name and type. Gson fills the private fields by their JSON key names.
 */
package qiji.lz.bean.cms;

public class CmsVodInfo {
    private long vod_id;
    private String vod_name;
    private int type_id;

    public long getVodId() {
        return vod_id;
    }

    public String getVodName() {
        return vod_name;
    }

    public int getTypeId() {
        return type_id;
    }
}
