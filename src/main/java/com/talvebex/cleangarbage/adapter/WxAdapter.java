/*
 * Binds each WxFileBean to a row with a name, icon, size and a check box that mirrors the bean's
 * flag. Check-box clicks are registered, so the owner's child-click listener decides what a tap
 * changes.
 */
package com.talvebex.cleangarbage.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvebex.cleangarbage.R;
import com.talvebex.cleangarbage.bean.WxFileBean;

import java.util.List;

public class WxAdapter extends BaseQuickAdapter<WxFileBean, BaseViewHolder> {
    public WxAdapter(int layoutResId, List<WxFileBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WxFileBean item) {
        helper.setText(R.id.wx_item_name_tv, item.getName());
        helper.setImageDrawable(R.id.wx_item_img, item.getDrawable());
        helper.setText(R.id.wx_item_size_tv, item.getSize());
        helper.setChecked(R.id.wx_item_cb,item.getCb());
        helper.addOnClickListener(R.id.wx_item_cb);
    }
}
