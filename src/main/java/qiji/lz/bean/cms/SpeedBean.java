/*
 * A plain mutable row whose fields are public, so callers change the selection directly.
 */
package qiji.lz.bean.cms;

/**
 * One playback speed row; isSelected marks the speed in use.
 */
public class SpeedBean {
    public String speedName;
    public boolean isSelected;

    public SpeedBean(String speedName, boolean isSelected) {
        this.speedName = speedName;
        this.isSelected = isSelected;
    }
}
