/*
 * Binds each VideoComBean to a row holding a bitmap image and a time text. Unlike the other list
 * adapters in this package, it has no check box and registers no child clicks.
 */
package com.talvebex.cleangarbage.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvebex.cleangarbage.R;
import com.talvebex.cleangarbage.bean.VideoComBean;

import java.util.List;

public class VideoComAdapter extends BaseQuickAdapter<VideoComBean, BaseViewHolder> {
    public VideoComAdapter(int layoutResId, List<VideoComBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoComBean item) {
        helper.setImageBitmap(R.id.video_com_img, item.getBitmap());
        helper.setText(R.id.video_com_time_tv, item.getTime());
    }
}
