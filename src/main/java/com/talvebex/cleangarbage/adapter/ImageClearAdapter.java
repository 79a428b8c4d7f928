/*
 * Shows each ImageClearBean as an image that ImageLoader loads from the bean's path into the row's
 * image view. A check box follows the bean's flag and is registered for child-click callbacks, and
 * mContext is the adapter's context from BaseQuickAdapter.
 */
package com.talvebex.cleangarbage.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvebex.cleangarbage.R;
import com.talvebex.cleangarbage.bean.ImageClearBean;
import com.zhy.base.imageloader.ImageLoader;

import java.util.List;

public class ImageClearAdapter extends BaseQuickAdapter<ImageClearBean, BaseViewHolder> {
    public ImageClearAdapter(int layoutResId, List<ImageClearBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageClearBean item) {
        ImageLoader.with(mContext).load(item.getPath(), helper.getView(R.id.img_clear_img));
        helper.setChecked(R.id.img_clear_cb,item.getCb());
        helper.addOnClickListener(R.id.img_clear_cb);
    }
}
