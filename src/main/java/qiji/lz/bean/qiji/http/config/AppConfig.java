/*
 * App settings taken from the home config. Both values stay null when the JSON leaves them out.
 */
package qiji.lz.bean.qiji.http.config;

public class AppConfig {
    private String new_ui_enabled;
    private Integer system_type_id;

    public String getNew_ui_enabled() {
        return new_ui_enabled;
    }

    public Integer getSystem_type_id() {
        return system_type_id;
    }
}
