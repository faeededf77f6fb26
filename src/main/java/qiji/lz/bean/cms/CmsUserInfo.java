/*
 * Read by MyFg, which expects user to be present whenever the info object itself is set.
 */
package qiji.lz.bean.cms;

/**
 * The signed-in user and the video the user watched last.
 */
public class CmsUserInfo {
    public User user;
    public CmsVodInfo history;

    public static class User {
        public String user_name;
    }
}
