/*
 * One ranking tab: its name and its videos, kept in the order the server sends them.
 */
package qiji.lz.bean.qiji.http.config;

import java.util.List;

import qiji.lz.bean.cms.VodBean;

public class RankEntity {
    private String name;
    private List<VodBean> vod_list;

    public String getName() {
        return name;
    }

    public List<VodBean> getVod_list() {
        return vod_list;
    }
}
