/*
 * Stored once through App.setHomeConfig. App.getConfig, App.getUpdate and HomeFgV4 all read it
 * from there, and HomeFgV4 builds one tab per category_list entry, in list order.
 */
package qiji.lz.bean.qiji.http.config;

import java.util.List;

/**
 * Home config from initV4: the app settings, the update info and the home categories.
 */
public class AppHomeConfig {
    private AppConfig config;
    private AppUpdate update;
    private List<CategoryLabel> category_list;

    public AppConfig getConfig() {
        return config;
    }

    public AppUpdate getUpdate() {
        return update;
    }

    public List<CategoryLabel> getCategory_list() {
        return category_list;
    }
}
