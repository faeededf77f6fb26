/*
 * A text notice plus a link, which is the kind of URL that JumpHelper.openUrl takes.
 */
package qiji.lz.bean.qiji.http.config;

public class NotificationList {
    private String content;
    private String link_url;

    public String getContent() {
        return content;
    }

    public String getLink_url() {
        return link_url;
    }
}
