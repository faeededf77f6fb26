/*
 * Keeps the app-wide home config and signed-in user in static fields that callers set, so every
 * screen reads the same values. getInstance casts the instance that BaseApplication.onCreate
 * stores.
 */
package qiji.lz.app;

import qiji.lz.bean.cms.CmsUserInfo;
import qiji.lz.bean.qiji.http.config.AppConfig;
import qiji.lz.bean.qiji.http.config.AppHomeConfig;
import qiji.lz.bean.qiji.http.config.AppUpdate;

/**
 * Holds the home config loaded at start and the signed-in user; getConfig and getUpdate read the parts of that
 * one stored config.
 */
public class App extends BaseApplication {

    private static AppHomeConfig homeConfig;
    private static CmsUserInfo userInfo;

    public static App getInstance() {
        return (App) instance;
    }

    public static AppHomeConfig getHomeConfig() {
        return homeConfig;
    }

    public static void setHomeConfig(AppHomeConfig config) {
        homeConfig = config;
    }

    public static CmsUserInfo getUserInfo() {
        return userInfo;
    }

    public static void setUserInfo(CmsUserInfo info) {
        userInfo = info;
    }

    /**
     * Requires setHomeConfig to have stored a config first. Both getters read the one static
     * config, so every caller sees the same parts.
     */
    public AppConfig getConfig() {
        return homeConfig.getConfig();
    }

    public AppUpdate getUpdate() {
        return homeConfig.getUpdate();
    }
}
