/*
 * JumpHelper.jumpByEntry passes name on as the screen title and route_key as the route, so only
 * the route "ranking" opens a screen.
 */
package qiji.lz.bean.qiji.http.config;

/**
 * A quick entry: a name and icon that lead to the route named by route_key.
 */
public class EntryList {
    private String name;
    private String icon;
    private String route_key;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getRoute_key() {
        return route_key;
    }
}
