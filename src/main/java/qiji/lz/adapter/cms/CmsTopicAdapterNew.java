/*
 * Fills each item_topic row from a CmsTopicInfo. The topic name, blurb and video names are set as
 * text, and the cover picture is loaded into im_topic_img through ImageLoader.
 */
package qiji.lz.adapter.cms;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import cc.dm_video.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import qiji.lz.bean.cms.CmsTopicBean;
import qiji.lz.util.ImageLoader;

public class  CmsTopicAdapterNew extends BaseQuickAdapter<CmsTopicBean.CmsTopicInfo, BaseViewHolder> {

    public CmsTopicAdapterNew(@Nullable List<CmsTopicBean.CmsTopicInfo> data) {
        super(R.layout.item_topic, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CmsTopicBean.CmsTopicInfo data) {
        helper.setText(R.id.tv_topic_name, data.getTopic_name());
        ImageView im_topic_img = helper.getView(R.id.im_topic_img);
        // mContext is the context field held by BaseQuickAdapter; the topic_pic value is passed
        // directly to ImageLoader.
        ImageLoader.loadImage(mContext, data.getTopic_pic(), im_topic_img);
        helper.setText(R.id.tv_topic_detail, data.getTopic_blurb());
        helper.setText(R.id.tv_topic_videos, data.getTopic_vod_names());
    }
}
