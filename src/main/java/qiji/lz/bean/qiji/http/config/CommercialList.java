/*
 * Banner data from a label's commercial_list. Its vod_id is a string, unlike VodBean's long id,
 * which matches TikTokActivity.start's string id rather than PlayerActivityJavaPip.start's long
 * id.
 */
package qiji.lz.bean.qiji.http.config;

/**
 * A commercial banner: link_type 1 opens link_url, any other type plays vod_id.
 */
public class CommercialList {
    private String pic;
    private int link_type;
    private String link_url;
    private String vod_id;
    private String vod_name;
    private int type_id;

    public String getPic() {
        return pic;
    }

    public int getLink_type() {
        return link_type;
    }

    public String getLink_url() {
        return link_url;
    }

    public String getVod_id() {
        return vod_id;
    }

    public String getVod_name() {
        return vod_name;
    }

    public int getType_id() {
        return type_id;
    }
}
