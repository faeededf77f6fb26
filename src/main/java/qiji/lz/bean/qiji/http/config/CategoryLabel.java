/*
 * HomeFgV4 turns each category into a tab titled with type_name and a page built from the whole
 * object plus type_id.
 */
package qiji.lz.bean.qiji.http.config;

import java.util.List;

/**
 * One home category with the labels (sections) shown on its page.
 */
public class CategoryLabel {
    private int type_id;
    private String type_name;
    private List<LabelList> label_list;

    public int getType_id() {
        return type_id;
    }

    public String getType_name() {
        return type_name;
    }

    public List<LabelList> getLabel_list() {
        return label_list;
    }
}
