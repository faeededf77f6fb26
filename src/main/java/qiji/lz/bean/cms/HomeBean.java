/*
 * Parsed by HomeFg from the init response. HomeFg passes type_id on as a string extra.
 */
package qiji.lz.bean.cms;

/**
 * One category of the older home page.
 */
public class HomeBean {
    private int type_id;
    private String vod_type_name;

    public int getType_id() {
        return type_id;
    }

    public String getVod_type_name() {
        return vod_type_name;
    }
}
