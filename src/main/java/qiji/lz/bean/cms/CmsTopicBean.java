/*
 * A Gson-mapped topic payload. The field names must match the JSON keys, or parsing leaves them
 * empty.
 */
package qiji.lz.bean.cms;

import java.util.List;

public class CmsTopicBean {
    /**
     * Public and read directly by TopicFg. It stays null if the response has no list key.
     */
    public List<CmsTopicInfo> list;

    public static class CmsTopicInfo {
        private String topic_name;
        private String topic_pic;
        private String topic_blurb;
        private String topic_vod_names;

        public String getTopic_name() {
            return topic_name;
        }

        public String getTopic_pic() {
            return topic_pic;
        }

        public String getTopic_blurb() {
            return topic_blurb;
        }

        public String getTopic_vod_names() {
            return topic_vod_names;
        }
    }
}
