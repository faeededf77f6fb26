/*
 * A plain mutable tab model. Callers flip ischecked directly to move the selection.
 */
package qiji.lz.bean.cms;

/**
 * One tab of a tag strip; ischecked marks the selected tab.
 */
public class TypeTagBean {
    public String name;
    public boolean ischecked;

    public TypeTagBean(String name, boolean ischecked) {
        this.name = name;
        this.ischecked = ischecked;
    }
}
